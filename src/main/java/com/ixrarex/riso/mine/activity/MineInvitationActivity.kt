/*
 * Drives the invite-friends page. On creation it asks the presenter for the banner and rule text,
 * and records a page view. Tapping the invitation row starts a callback chain: the presenter
 * delivers a share picture to showSharePic, which stores it in sharePic and requests a QR code.
 * The presenter then calls showQrCode, which opens a dialog that combines the QR image with the
 * stored picture's fields. onCreate must call initView before the other init steps, because only
 * initView sets the layout that all the findViewById lookups depend on.
 */
package com.ixrarex.riso.mine.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.bean.MineInvitationStatusBean
import com.ixrarex.riso.mine.bean.MineSharePicBean
import com.ixrarex.riso.mine.dialog.InvitationDialog
import com.ixrarex.riso.mine.presenter.MineInvitationPresenter
import com.ixrarex.riso.mine.presenter.view.MineInvitationView
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.facebook.drawee.view.SimpleDraweeView

class MineInvitationActivity : RisoActivity(), MineInvitationView {

    private lateinit var presenter: MineInvitationPresenter
    /**
     * Filled by showSharePic and read later by showQrCode, so it must be set before the QR code
     * arrives; it stays null until the first card request succeeds.
     */
    private var sharePic: MineSharePicBean? = null

    override fun initData() {
        presenter = MineInvitationPresenter(this)

        //加载banner和规则说明
        presenter.loadBanners()

        SensorsUtils.trackPageView("RISO_邀请好友","RISO_Invite")
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.rlInvitation).setOnClickListener {
            //生成邀请卡片
            presenter.loadSharePic()
        }

        //我的兑换券
        findViewById<RelativeLayout>(R.id.rlCheckMyRawards).setOnClickListener {
            startActivity(Intent(this@MineInvitationActivity,MineCheckMyRawardsActivity::class.java))
        }

        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener {
            finish()
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_mine_invitation)
        UIUtils.applyStatusBar(this, Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText(getString(R.string.mine_title_invitation))
    }

    override fun showLoading3() {
        showLoading()
    }

    override fun showError(toast: String) {
        Toast.makeText(this,toast, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoading3() {
        hideLoading()
    }

    /**
     * This is the first step of the card chain: it keeps the data for the dialog, then asks the
     * presenter for a QR code built from the batch number, and the presenter answers through
     * showQrCode.
     */
    override fun showSharePic(data: MineSharePicBean) {
        this.sharePic = data
        presenter.generateQrCode(data.mdBatchno!!)

    }

    /**
     * The dialog takes the QR image URL plus the icon, title and batch number of the stored
     * picture; if sharePic is null, each of those three arguments is passed as null.
     */
    override fun showQrCode(imgUrl: String) {
        InvitationDialog.newInstance(imgUrl,sharePic?.iconUrl,sharePic?.mainTitle,sharePic?.mdBatchno).show(supportFragmentManager,"dialog")
    }

    override fun showBanners(bean: MineInvitationStatusBean) {
        // Only position 0 and its picture 0 are used; for example, two positions holding three
        // pictures each still show one banner. Any null or empty level leaves the banner and the
        // rule text untouched.
        if(null!=bean.cmsAdvPositionInfo && bean.cmsAdvPositionInfo!!.size>0 && null!=bean.cmsAdvPositionInfo!![0].picTypeList){
            val dataList =bean.cmsAdvPositionInfo!![0].picTypeList
            if(null!=dataList && dataList.size>0){
                val banner =dataList[0]

                //显示banner
                findViewById<SimpleDraweeView>(R.id.sd_view).setImageURI(banner?.relativePath)
                if(!TextUtils.isEmpty(banner?.advContent)){
                    // The flag-taking overload of Html.fromHtml exists from API 24 (N) onward, so
                    // older devices fall back to the one-argument form.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        findViewById<TextView>(R.id.mTxtActivityRule).text=Html.fromHtml(banner?.advContent, Html.FROM_HTML_MODE_LEGACY)
                    }else{
                        findViewById<TextView>(R.id.mTxtActivityRule).text=Html.fromHtml(banner?.advContent)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView goes first because it calls setContentView; initData and initListener look up
        // views that only exist after that.
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }
}
