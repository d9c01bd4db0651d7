/*
 * Runs the card payment screen, where an order is paid either with a points card (first page) or a
 * member card (second page), with the amount and a countdown to order expiry shown above. initView
 * builds the pager pages before the tabs that control them, then asks vm to load card and points
 * data. Each page has a scanner button that opens the barcode scanner, and onActivityResult uses
 * the request code to tell which page the result belongs to. The points page works in two modes:
 * one single card field, or a number-plus-password pair once a code has been scanned.
 * isIntegralValid and the pay button both read this mode from the visibility of relative_card.
 */
package com.bl.pay.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil

import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity
import com.bl.pay.R
import com.bl.pay.holder.CardPageAdapter
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import com.bl.pay.views.BLPayCountDownLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CardPayUI : TemplateUi() {
    /**
     * Request codes that let onActivityResult route a scan result to the points page (100) or the
     * member page (102).
     */
    private val integralRequestCode = 100
    private val memberRequestCode = 102
    /**
     * Both page views are lateinit and are assigned in initPager, so every listener and
     * onActivityResult depends on initView having run first.
     */
    private lateinit var integralView: View
    private lateinit var memberView: View

    override fun initView() {
        setContentView(R.layout.ui_bp_switch_card)
        // Only the two known pay types get a title; any other payType leaves the toolbar title
        // empty.
        setToolbarTitle(
            when (param.payType) {
                "okRCard" -> "储值卡"
                "okBCard" -> "OK卡"
                else -> ""
            }
        )
        findViewById<TextView>(R.id.money).text = NumberUtils.formatAmountSpan(param.needPay)

        // tranDate and tranTime are joined and parsed as one timestamp in the default time zone;
        // text that does not match the pattern makes parse throw.
        val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val date: Date = df.parse("${param.tranDate}${param.tranTime}")
        // The result is in seconds: the transaction's offset from now plus the expiry window given
        // in minutes. For example, a transaction 120 s ago with orderExpiryEndTime "15" gives -120
        // + 900 = 780 s.
        val remainTime = (date.time - System.currentTimeMillis()) / 1000 + NumberUtils.getNumber(param.orderExpiryEndTime).toLong() * 60
        findViewById<BLPayCountDownLayout>(R.id.remain_time).setCountDown(remainTime)

        // initPager fills the lateinit page views and sets the pager adapter before the tabs are
        // bound to that pager.
        initPager()
        initTabs()
        vm.initCardPay()
        vm.initIntegral()
    }

    private fun initTabs() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Must match the two pages placed in CardPageAdapter by initPager.
                return 2
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.selectedColor = Color.parseColor("#000000")
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setBold(true)
                // Index 0 is the points page and index 1 the member page, in the same order as the
                // page list.
                simplePagerTitleView.text = if (i == 0) {
                    "积点卡"
                } else {
                    "会员卡"
                }
                // Tapping a title jumps the pager to that page. Swipes are synced back to the
                // indicator by ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.content).currentItem = i
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.lineHeight = UnitUtil.dp2pxFloat(3f)
                linePagerIndicator.xOffset = UnitUtil.dp2pxFloat(5f)
                linePagerIndicator.setColors(Color.parseColor("#FF4A4A"))
                linePagerIndicator.roundRadius = UnitUtil.dp2pxFloat(1.5f)
                return linePagerIndicator
            }
        }
        findViewById<MagicIndicator>(R.id.cate).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.cate), findViewById<ViewPager>(R.id.content))
    }

    private fun initPager() {
        // Inflated with no parent because CardPageAdapter takes the view and attaches it itself.
        integralView = LayoutInflater.from(this).inflate(R.layout.item_bp_integral_card, null)
        val etC = integralView.findViewById<EditText>(R.id.et_card)
        // For the okBCard pay type, both the single card field and the password field become
        // numeric fields with hidden input.
        if (TextUtils.equals(param.payType, "okBCard")) {
            etC.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val etD = integralView.findViewById<EditText>(R.id.et_card_pwd)
        if (TextUtils.equals(param.payType, "okBCard")) {
            etD.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        bindIntegralListeners()

        memberView = LayoutInflater.from(this).inflate(R.layout.item_bp_member_card, null)
        bindMemberListeners()

        (findViewById<ViewPager>(R.id.content)).adapter =
            CardPageAdapter(mutableListOf(integralView, memberView))
    }

    private fun bindIntegralListeners() {
        // The scan result comes back through onActivityResult with integralRequestCode.
        integralView.findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            val intent = Intent(this, BarCodeScannerActivity::class.java)
            intent.putExtra("desiredBarcodeFormats", 1)
            startActivityForResult(intent, integralRequestCode)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        integralView.findViewById<Button>(R.id.bt_next).setOnClickListener {
            // Validation runs first. When the input is invalid, a tip is shown and the debounce
            // check is not reached.
            if (isIntegralValid() && ResultUtils.passesDebounce500()) {
                val r = integralView.findViewById<RelativeLayout>(R.id.relative_card)
                // The mode decides the code. In scanned mode the number and password are joined,
                // so "1234" and "5678" become "12345678". Otherwise the single field is
                // upper-cased with the default locale.
                val code = if (r.visibility == View.GONE) {
                    integralView.findViewById<EditText>(R.id.et_card_num).text.toString() +
                            integralView.findViewById<EditText>(R.id.et_card_pwd).text.toString()
                } else {
                    integralView.findViewById<EditText>(R.id.et_card).text.toString().uppercase(Locale.getDefault())
                }
                vm.payWithPassword(code)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Shows a tip only for the first empty field in the current mode and returns false; it returns
     * true only when every field in that mode is filled.
     */
    private fun isIntegralValid(): Boolean {
        //  扫码后 relative_card 隐藏，改为卡号、密码两栏输入
        if (integralView.findViewById<RelativeLayout>(R.id.relative_card).visibility == View.GONE) {
            if (TextUtils.isEmpty(integralView.findViewById<EditText>(R.id.et_card_num).text.toString())) {
                vm.showTips("卡号不能为空")
            } else if (TextUtils.isEmpty(integralView.findViewById<EditText>(R.id.et_card_pwd).text.toString())) {
                vm.showTips("密码不能为空")
            } else {
                return true
            }
        } else {
            // In single-field mode the one field is treated as the password, so an empty field
            // shows the password tip.
            if (TextUtils.isEmpty(integralView.findViewById<EditText>(R.id.et_card).text.toString())) {
                vm.showTips("密码不能为空")
            } else {
                return true
            }
        }
        return false
    }

    private fun bindMemberListeners() {
        // Unlike the points scanner, this launches the scanner without a barcode-format extra.
        memberView.findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            val intent = Intent(this, BarCodeScannerActivity::class.java)
            startActivityForResult(intent, memberRequestCode)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        memberView.findViewById<Button>(R.id.bt_next).setOnClickListener {
            // The account and password that are sent are also written onto param once payByAccount
            // has been called.
            if (isMemberValid() && ResultUtils.passesDebounce500()) {
                val account = memberView.findViewById<EditText>(R.id.et_card_num).text.toString()
                val pwd = memberView.findViewById<EditText>(R.id.et_card_pwd).text.toString()
                vm.payByAccount(account, pwd, param)
                param.cardNo = account
                param.pwwd = pwd
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The card number is checked before the password, so when both are empty only the card-number
     * tip appears.
     */
    private fun isMemberValid(): Boolean {
        val account = memberView.findViewById<EditText>(R.id.et_card_num).text.toString()
        val pwd = memberView.findViewById<EditText>(R.id.et_card_pwd).text.toString()
        if (TextUtils.isEmpty(account)) {
            vm.showTips("卡号不能为空")
        } else if (TextUtils.isEmpty(pwd)) {
            vm.showTips("密码不能为空")
        } else {
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For both scanner request codes the resultCode is not checked. A null Intent or a missing
        // "Code" extra leaves the page unchanged.
        if (integralRequestCode == requestCode) {
            if (data == null) return
            data.getStringExtra("Code")?.let {
                val r = integralView.findViewById<RelativeLayout>(R.id.relative_card)
                // Switching to two-field mode here is what makes isIntegralValid and the pay
                // button use et_card_num and et_card_pwd. Nothing in this class switches back to
                // single-field mode.
                r.visibility = View.GONE
                val l = integralView.findViewById<LinearLayout>(R.id.linear_card)
                l.visibility = View.VISIBLE
                integralView.findViewById<EditText>(R.id.et_card_num).setText(it)
            }
        } else if (memberRequestCode == requestCode) {
            if (data == null) return
            data.getStringExtra("Code")?.let {
                // On the member page a scan only fills the card number, and the password is still
                // typed by hand.
                memberView.findViewById<EditText>(R.id.et_card_num).setText(it)
            }
        } else if (-1 == resultCode) {
            //      其他页面返回成功时，回传结果并关闭本页
            setResult(resultCode)
            // For any other request code, a result of -1 (Activity.RESULT_OK) is passed on to this
            // screen's caller and the screen closes.
            finish()
        }
    }
}
