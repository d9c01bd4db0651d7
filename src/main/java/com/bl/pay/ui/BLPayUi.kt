/*
 * Cashier home screen. onCreate parses the "param" extra and acts only if its merId is non-empty:
 * it stores the param, creates a BLPayVM with the "ccId" extra, builds the view and creates the
 * loading dialog. Otherwise it shows a tip and finishes. As IBLPayView it lets the vm toggle the
 * loading dialog, show the paid amount and a notice carousel, and reach the activity and the
 * payment-method adapter. Resumes and activity results go to the vm, and both the back icon and
 * system back open a dialog quoting the remaining pay time.
 */
package com.bl.pay.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog

import com.bl.pay.BLPayVM
import com.bl.pay.R
import com.bl.pay.entity.PayParam
import com.bl.pay.holder.PayMethodAdapter
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import com.bl.pay.views.BLPayCountDownLayout
import com.bl.pay.views.IBLPayView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quasato.assignor.Assignor
import com.quasato.looperlayout.LooperLayout

import java.text.SimpleDateFormat
import java.util.Locale

class BLPayUi : Activity(), IBLPayView {
    lateinit var vm: BLPayVM
    lateinit var param: PayParam

    lateinit var adapter: PayMethodAdapter

    /**
     * Created only in onCreate's valid branch; showProgress and hideProgress use safe calls, so
     * they do nothing while it is null.
     */
    private var loadingDialog: LoadingProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the "param" extra into a PayParam; the callback does nothing with the result
        val payParam = Assignor.deserialize<PayParam>(intent.getStringExtra("param")) {}
        if (!TextUtils.isEmpty(payParam?.merId)) {
            // param must be set before initView runs, because initView reads its date, time and
            // expiry fields.
            this.param = payParam!!
            vm = BLPayVM(this, payParam, intent.getStringExtra("ccId"))
            initView()
            loadingDialog = LoadingProgressDialog.create(this)
        } else {
            Tips.showCenter(this, "入参错误...")
            finish()
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        vm.onResume()
    }

    private fun formatRemainTime(): String {
        // The concatenated tranDate and tranTime must match this 14-digit pattern, or parse throws
        // ParseException.
        val sim = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        // Takes the whole minutes from now to tranDate+tranTime, truncated toward zero, and adds
        // orderExpiryEndTime read as minutes. For example, a transaction 10 minutes ago with
        // expiry 30 gives -10 + 30 = 20.
        val remainTimeMin = (sim.parse(param.tranDate + param.tranTime).time - System.currentTimeMillis()) / 60000 + NumberUtils.getNumber(param.orderExpiryEndTime).toLong()
        val units = arrayOf("天", "小时", "分钟")
        return with(StringBuilder()) {
            when {
                // Above one day it shows whole days, then leftover hours. 1500 gives 1天1小时, and
                // 2880 gives just 2天 because 0 hours is skipped.
                remainTimeMin > 24 * 60 -> {
                    append(remainTimeMin / (24 * 60))
                    append(units[0])
                    val hour = remainTimeMin % (24 * 60) / 60
                    if (hour > 0) {
                        append(hour)
                        append(units[1])
                    }
                }
                // Exactly 1440 fails the strict check above, so it is shown as 24 hours rather
                // than 1 day.
                remainTimeMin == 1440L -> {
                    append(24)
                    append(units[1])
                }
                // From 61 to 1439 minutes it shows hours, then leftover minutes; 125 gives 2小时5分钟.
                // Exactly 60 falls through to the minutes branch.
                remainTimeMin > 60 -> {
                    append(remainTimeMin / 60)
                    append(units[1])
                    val min = remainTimeMin % 60
                    if (min > 0) {
                        append(min)
                        append(units[2])
                    }
                }
                else -> {
                    // Once the deadline has passed the value is negative, and it is clamped to 0
                    // minutes.
                    append(if (remainTimeMin < 0) 0 else remainTimeMin)
                    append(units[2])
                }
            }
            toString()
        }

    }

    private fun initView() {
        setContentView(R.layout.ui_bp_home)
        adapter = PayMethodAdapter()
        findView<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(this)
        findView<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        val sim = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        // Same deadline in seconds for the countdown; the example in formatRemainTime gives -600 +
        // 30 × 60 = 1200.
        val remainTimeSec = (sim.parse(param.tranDate + param.tranTime).time - System.currentTimeMillis()) / 1000 + NumberUtils.getNumber(param.orderExpiryEndTime).toLong() * 60
        findView<BLPayCountDownLayout>(R.id.remain_time)!!.setCountDown(remainTimeSec)
        findView<ImageView>(R.id.iv_back)!!.setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        SensorsDataAnalysis.trackPageView("APP_收银台页", "APP_Payment")
    }

    /**
     * super is not called, so back never closes the screen directly; leaving goes through the
     * dialog's confirm.
     */
    override fun onBackPressed() {
        showCancelDialog()
    }

    private fun showCancelDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        val remainTimeStr = formatRemainTime()
        val msg: String = if (!TextUtils.isEmpty(remainTimeStr)) {
            String.format("您的订单在%s内未完成支付将会被取消，请尽快完成支付。", remainTimeStr)
        } else {
            "订单还没完成，稍后可以继续支付，确定离开么？"
        }
        builder.setMessage(msg)
        // Confirm ends through finishWithFailure, passing the vm's callerId and a cancel message.
        // The negative button has no listener and only dismisses the dialog.
        builder.setPositiveButton("确定"
        ) { dialog, which ->
            ResultUtils.finishWithFailure(this, vm.payData.callerId, "取消支付")
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        builder.setNegativeButton("取消", null)
        builder.show()
    }

    override val activity: Activity
        get() = this

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        vm.onActivityResult(resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Exposes the adapter created in initView to IBLPayView callers.
     */
    override val payMethodAdapter: PayMethodAdapter
        get() = adapter

    // Looks up views by id and caches them
    fun <T : View?> findView(i: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![i]
        if (view == null) {
            view = findViewById<T>(i)
            viewCache!![i] = view
        }
        return view as T?
    }

    override fun showProgress() {
        loadingDialog?.show()
    }

    override fun showPayResult(payAmount: String, orderAmount:String) {
        // Only payAmount is shown, and nothing happens if tv_pay_amount is absent from the layout.
        findView<TextView>(R.id.tv_pay_amount)?.apply {
            text = NumberUtils.formatAmountSpan(payAmount)
        }
    }

    override fun hideProgress() {
        // Dismisses only while showing, so extra calls do nothing.
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onNoticeView(data: List<AdvListBean?>) {
        // Close hides the whole notice bar, and the carousel keeps its data.
        findView<ImageView>(R.id.iv_close)!!.setOnClickListener { view ->
            findView<LinearLayout>(R.id.linear_notice)!!.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findView<LooperLayout>(R.id.looper_layout)!!.setOnLooperAdapter(object : LooperLayout.LooperAdapter<AdvListBean> {
            override fun onCreateView(parent: ViewGroup, i: Int): View? {
                return LayoutInflater.from(parent.context).inflate(R.layout.item_bp_notice, null)
            }

            override fun onBindView(view: View, value: AdvListBean, i: Int) {
                if (view is TextView) {
                    // The text falls back from picDesc1 to picDesc2, then to an empty string. Item
                    // roots that are not TextViews are left untouched.
                    view.text = if (!TextUtils.isEmpty(value.picDesc1)) {
                        value.picDesc1
                    } else if (!TextUtils.isEmpty(value.picDesc2)) {
                        value.picDesc2

                    } else {
                        ""
                    }
                }
            }
        })
        findView<LooperLayout>(R.id.looper_layout)!!.setData(data.toTypedArray())
        // The bar is shown only after the adapter and data are in place.
        findView<LinearLayout>(R.id.linear_notice)!!.visibility = View.VISIBLE
    }
}
