/*
 * Drives the account page: login state, order-count badges, points, coupon count, an invitation
 * entry, and a banner for the first unpaid order with a live countdown. Clicks are reported
 * through SensorsUtils and routed to activities or router targets, several only after a login
 * check. Data arrives asynchronously: refreshLoginState and onRefresh ask MineVM to load, and the
 * EventBus handlers below, all on the main thread, update the views. The fields tradeCode,
 * tradeType and tradeParentNo are shared by the wait-pay event, the pay and banner clicks, the
 * pay-result event and onActivityResult, so that flow depends on the wait-pay event having arrived
 * first.
 */
package com.ixrarex.riso.mine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityOptionsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.activity.MineAboutActivity
import com.ixrarex.riso.mine.activity.MineConvertCouponActivity
import com.ixrarex.riso.mine.activity.MineDeliveryRangeActivity
import com.ixrarex.riso.mine.activity.MineMemberQrCodeActivity
import com.ixrarex.riso.mine.activity.MineSettingActivity
import com.ixrarex.riso.mine.activity.MineStoreList
import com.ixrarex.riso.mine.bean.MineOrderListBean
import com.ixrarex.riso.mine.bean.MineOrderListItemBean
import com.ixrarex.riso.mine.event.MemberInfoEvent
import com.ixrarex.riso.mine.event.MineCouponEvent
import com.ixrarex.riso.mine.event.MineInvitationStatusEvent
import com.ixrarex.riso.mine.event.MineMemberCenterEvent
import com.ixrarex.riso.mine.event.MineWaitPayEvent
import com.ixrarex.riso.mine.view.MineScrollView
import com.ixrarex.riso.mine.viewmodel.MineVM
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.activity.RisoFragment
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.event.LoginSuccessEvent
import com.prinotix.riso.common.event.OrderPayEvent
import com.prinotix.riso.common.utils.EnvironmentUtil
import com.prinotix.riso.common.utils.LoginUtils
import com.prinotix.riso.common.utils.PayUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.protocol.ProtocolManager
import com.bl.riso.utils.SharedPreferenceUtils
import com.bl.riso.utils.StringUtils
import com.google.gson.JsonObject
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.fragment_mine.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : RisoFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    MineScrollView.OnScollChangedListener {

    /**
     * Starts the user, member-centre, wait-pay, coupon and invitation loads; this class never
     * reads results from it directly, only through the event handlers below.
     */
    private var mineVM: MineVM = MineVM()
    /**
     * Timer for the unpaid-order banner. It is created in onMineWaitPayEvent and cancelled before
     * each reload, on logout, after a pay result other than "2", and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * pageId and pageName go with every button click sent to SensorsUtils; pageId also tags the
     * page view in onViewCreated.
     */
    private val pageId = "RISO_My"
    private val pageName = "RISO我的页"
    /**
     * Copied from the first unpaid order in onMineWaitPayEvent; tradeCode is later replaced by the
     * merchant order number in onOrderPayEvent. All stay empty until that event, so pay and banner
     * clicks made before it send empty values.
     */
    private var tradeCode = ""
    private var tradeType = ""
    private var tradeParentNo = ""
    /**
     * Target for the invitation entry, set from the invitation event's message; when empty, the
     * click falls back to RisoRouter.openInvitation.
     */
    private var invitationLink = ""


    override fun initView() {
        // Tints the pull-to-refresh spinner with the same colour resource used for the translucent
        // status bar in onScrollChanged2.
        srl_refresh.setColorSchemeResources(R.color.color_425566)
    }

    override fun initData() {}

    /**
     * Attaches this page's name and id so every button event from the page is reported with the
     * same identity.
     */
    private fun trackButtonClick(btnName: String, btnPosition: String) {
        SensorsUtils.trackButtonClick(btnName, pageName, btnPosition, pageId)
    }

    /**
     * Login gate: the order list opens only when redirectToLoginIfNeeded returns false, which is
     * how onClick treats every login-gated entry.
     */
    private fun routeToOrderList(orderType: String) {
        if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
            RisoRouter.openOrderList(activity!!, orderType)
        }
    }

    /**
     * Hides and clears all four badges, including the coupon count, so counts from an earlier
     * session do not stay visible while logged out.
     */
    private fun resetOrderBadges() {
        tv_wait_pay_num.visibility = View.GONE
        tv_wait_pay_num.text = ""
        tv_wait_evaluat_num.visibility = View.GONE
        tv_wait_evaluat_num.text = ""
        tv_coupon_num.visibility = View.GONE
        tv_coupon_num.text = ""
        tv_wait_send_num.visibility = View.GONE
        tv_wait_send_num.text = ""
    }

    /**
     * lly_qrcode is reached with ?. here and in refreshLoginState, unlike the other views.
     */
    private fun showLoggedInState() {
        lly_login_success.visibility = View.VISIBLE
        tv_login_register.visibility = View.GONE
        lly_qrcode?.visibility = View.VISIBLE
    }

    /**
     * Picks the evaluate-column label from the boot config: only the exact value "N" switches to
     * the alternative text, and any other value, including null, keeps the evaluate label.
     * onMineMemberCenterEvent, by contrast, shows the evaluate badge only for "Y".
     */
    fun loadDataIfReady() {
        tv_wait_evaluate.text = if ("N" == RisoContext.getInstance().getBootConfig().getEnable_evaluation()) "已完成" else "待评价"
    }

    /**
     * Must run after the layout is inflated, because the synthetic view references are looked up
     * in the fragment's view; onViewCreated calls it after initView. Registering the scroll view
     * with this fragment is what drives onScrollChanged2.
     */
    private fun bindClickListeners() {
        tv_login_register.setOnClickListener(this)
        tv_all_orders.setOnClickListener(this)
        rly_distribution_range.setOnClickListener(this)
        coupon_rl.setOnClickListener(this)
        rly_receipt_address.setOnClickListener(this)
        lly_wait_pay.setOnClickListener(this)
        lly_watting_send.setOnClickListener(this)
        lly_wait_evaluat.setOnClickListener(this)
        lly_customer_service.setOnClickListener(this)
        img_setting.setOnClickListener(this)
        rly_about.setOnClickListener(this)
        lly_qrcode.setOnClickListener(this)
        rly_help_center.setOnClickListener(this)
        srl_refresh.setOnRefreshListener(this)
        rly_contact_client.setOnClickListener(this)
        rly_convert_coupon.setOnClickListener(this)
        scr_llview.setScollChangedListener(this)
        tv_go_pay.setOnClickListener(this)
        lly_go_pay.setOnClickListener(this)
        rl_invitation.setOnClickListener(this)
    }

    /**
     * Redraws the page from the stored session. The QR entry is hidden first and comes back only
     * through showLoggedInState.
     */
    fun refreshLoginState() {
        lly_qrcode?.visibility = View.GONE
        // Token present: if the cached user info already has a mobile, it is shown now; otherwise
        // user info is requested and onMemberInfoEvent fills the header later.
        if (!StringUtils.isEmpty(RisoContext.getInstance().getMemberToken())) {
            if (!StringUtils.isEmpty(RisoContext.getInstance().getUserInfo().mobile)) {
                showLoggedInState()
                tv_name.text = RisoContext.getInstance().getUserInfo().mobile
            } else {
                mineVM.loadUserInfo()
            }
            // The old timer is cancelled before reloading, because onMineWaitPayEvent replaces the
            // reference with a new timer and the old one would otherwise keep ticking on the same
            // views.
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            mineVM.loadWaitPayOrders()
        } else {
            // No token: the banner is hidden only when a timer exists, so a banner that never
            // started is left as it is.
            if (countDownTimer != null) {
                lly_go_pay.visibility = View.GONE
                countDownTimer!!.cancel()
            }
            lly_login_success.visibility = View.GONE
            tv_login_register.visibility = View.VISIBLE
            resetOrderBadges()
        }
        // Member-centre counts are gated by LoginUtils.isLoggedIn, checked separately from the
        // token above; the invitation status is requested in both states.
        if (LoginUtils.isLoggedIn()) {
            mineVM.loadMemberCenter()
        }
        mineVM.loadInvitationStatus()
        // Shows the version marker when the "isUpdate" flag in the "VersionUpdate" preferences is
        // true.
        if (SharedPreferenceUtils.getBoolean("VersionUpdate", "isUpdate")) {
            tv_version.visibility = View.VISIBLE
        } else {
            tv_version.visibility = View.GONE
        }
    }

    /**
     * Switches the status-bar style once the scroll offset reaches the header height. Each ||
     * chain stops at the first setter that returns true, and the colour is applied only when one
     * did. Example: with a 300 px header, y = 320 takes the first branch (dark icons, white bar),
     * while y = 120 restores light icons or the fullscreen layout with color_425566.
     */
    override fun onScrollChanged2(scrollView: MineScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        val window: Window = activity!!.window
        // 头部滚出后切换状态栏样式
        if (y >= ll_sethead.height) {
            if (UIUtils.setMeizuDarkStatusIcon(window, true) || UIUtils.setMiuiDarkStatusIcon(window, true) || UIUtils.setDarkStatusBarIcon(window, true)) {
                UIUtils.setStatusBarColorCompat(window, activity, R.color.white)
            }
        } else {
            if (UIUtils.setMeizuDarkStatusIcon(window, false) || UIUtils.setMiuiDarkStatusIcon(window, false) || UIUtils.setLayoutFullscreen(window, true)) {
                UIUtils.setTranslucentStatusColor(window, activity, R.color.color_425566)
            }
        }
    }

    /**
     * Handles the cashier result for request code 101, started in onOrderPayEvent; both RESULT_OK
     * and result code 20 are accepted. The extras must carry "PayStatue", and any value other than
     * "2" clears the timer and banner and opens a result page. tradeCode here is the merchant
     * order number set in onOrderPayEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK || resultCode == 20) {
            if (requestCode == 101) {
                if (data!!.getExtras()!!.getString("PayStatue") != "2") {
                    countDownTimer?.cancel()
                    lly_go_pay.visibility = View.GONE
                    val orderListBean = JsonObject()
                    orderListBean.addProperty("tradeCode", tradeCode)
                    orderListBean.addProperty("from", "orderList")
                    // tradeType chooses the result route: "1220" and "1221" each have their own
                    // string-array route, and every other type uses the generic pay-result one.
                    // Each array supplies the route's first two arguments; only "1221" adds the
                    // "tag" property.
                    if ("1220" == tradeType) {
                        val pathAry = resources.getStringArray(R.array.mine_main2self_service_order_food_pay_succes)
                        ProtocolManager.openRoute(activity, pathAry[0], pathAry[1], orderListBean.toString())
                    } else if ("1221" == tradeType) {
                        orderListBean.addProperty("tag", "result")
                        val pathAry = resources.getStringArray(R.array.mine_main2scan_buy_result)
                        ProtocolManager.openRoute(activity, pathAry[0], pathAry[1], orderListBean.toString())
                    } else {
                        val pathAry = resources.getStringArray(R.array.mine_main2order_pay_resul)
                        ProtocolManager.openRoute(activity, pathAry[0], pathAry[1], orderListBean.toString())
                    }
                }
            }
        }
    }

    /**
     * One handler for every listener bound in bindClickListeners, matched by view identity. Most
     * branches report a named click first, then navigate; the pay, banner and invitation branches
     * report none. SensorsDataAutoTrackHelper.trackViewOnClick runs at the end for every click.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (view == tv_login_register) {
            trackButtonClick("RISO登录注册", "页面顶部")
            // The login screen opens with the bottom_in and bottom_out animations, passed as an
            // options bundle.
            val options = ActivityOptionsCompat.makeCustomAnimation(activity!!, R.anim.bottom_in, R.anim.bottom_out)
            val pathAry = resources.getStringArray(R.array.mine_main2login_register)
            ProtocolManager.openRouteBundle(activity, pathAry[0], pathAry[1], null, options.toBundle())
        } else if (view == rly_distribution_range) {
            trackButtonClick("RISO配送范围", "页面中间")
            val jsonBody = JsonObject()
            jsonBody.addProperty("from", "mine")
            val intent = Intent(activity, MineDeliveryRangeActivity::class.java)
            intent.putExtra("jsonBody", jsonBody.toString())
            startActivity(intent)
        } else if (view == coupon_rl) {
            trackButtonClick("RISO优惠券按钮", "页面中间")
            // Coupons, addresses, orders, QR code, coupon conversion and invitation all go through
            // redirectToLoginIfNeeded and proceed only when it returns false.
            if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
                RisoRouter.openCouponList(activity!!);
            }
        } else if (view == rly_receipt_address) {
            trackButtonClick("RISO收货地址按钮", "页面中间")
            if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
                RisoRouter.openAddressList(context!!, "mine");
            }
        } else if (view == tv_all_orders) {
            trackButtonClick("RISO我的订单按钮", "页面中间")
            routeToOrderList("all")
        } else if (view == lly_wait_pay) {
            trackButtonClick("RISO待支付按钮", "页面中间")
            routeToOrderList("waitPay")
        } else if (view == lly_watting_send) {
            trackButtonClick("RISO待收货按钮", "页面中间")
            routeToOrderList("waitSend")
        } else if (view == lly_wait_evaluat) {
            trackButtonClick("RISO待评价按钮", "页面中间")
            routeToOrderList("waitEvaluat")
        } else if (view == lly_customer_service) {
            trackButtonClick("RISO售后按钮", "页面中间")
            routeToOrderList("customerService")
        } else if (view == img_setting) {
            //跳转设置
            trackButtonClick("RISO设置按钮", "页面中间")
            val intent = Intent(activity, MineSettingActivity::class.java)
            startActivity(intent)
        } else if (view == rly_about) {
            //关于RISO
            trackButtonClick("RISO关于riso按钮", "页面底部")
            val intent = Intent(activity, MineAboutActivity::class.java)
            startActivity(intent)
        } else if (view == lly_qrcode) {
            trackButtonClick("RISO我的页会员码按钮", "页面中间")
            if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
                val jsonBody = JsonObject()
                // The QR page receives whatever name the header currently shows, which
                // refreshLoginState and onMemberInfoEvent set to the mobile number.
                jsonBody.addProperty("memberName", tv_name.text.toString())
                val intent = Intent(activity, MineMemberQrCodeActivity::class.java)
                intent.putExtra("jsonBody", jsonBody.toString())
                startActivity(intent)
            }
        } else if (view == rly_help_center) {
            trackButtonClick("RISO帮助中心按钮", "页面中间")
            // The help page address depends on the environment: "PRD", in any letter case, selects
            // one host, and every other environment selects the other.
            val helpUrl = if (EnvironmentUtil.getEnvironment().equals("PRD", ignoreCase = true)) "http://m.shop.example/h5/help.html" else "https://st.shop.example/h5/help.html"
            RisoRouter.openWebPage(activity!!, helpUrl, getString(R.string.mine_help_center))
        } else if (view == rly_contact_client) {
            trackButtonClick("RISO联系客服按钮", "页面中间")
            val intent = Intent(activity, MineStoreList::class.java)
            startActivity(intent)
        } else if (view == rly_convert_coupon) {
            //兑换优惠券码
            trackButtonClick("RISO兑换优惠券码按钮", "页面中间")
            if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
                val intent = Intent(activity, MineConvertCouponActivity::class.java)
                startActivity(intent)
            }
        } else if (view == tv_go_pay) {
            // Starts payment for the banner order; the loading indicator is hidden again in
            // onOrderPayEvent. For types "1220" and "1221" the second argument is empty; otherwise
            // it is tradeParentNo.
            showLoading2()
            val code = if (tradeType == "1220" || tradeType == "1221") "" else tradeParentNo
            CommonVM().payOrder(tradeCode, code)
        } else if (view == lly_go_pay) {
            // A banner tap opens the stored order's detail, with the route chosen by tradeType as
            // in onActivityResult. The generic case passes tradeParentNo rather than tradeCode.
            if ("1220" == tradeType) {
                RisoRouter.openSelfHelpFoodOrderDetail(activity!!, tradeCode)
            } else if ("1221" == tradeType) {
                RisoRouter.openScanBuyOrderDetail(activity!!, tradeCode, "orderDetail")
            } else {
                activity?.let {
                    RisoRouter.openWaitPayOrder(it, tradeParentNo)
                }
            }
        } else if (view == rl_invitation) {
            // Invitation opens the link supplied by the invitation event when one arrived, and the
            // default invitation route otherwise.
            if (!LoginUtils.redirectToLoginIfNeeded(activity)) {
                if (TextUtils.isEmpty(invitationLink)) {
                    activity?.let {
                        RisoRouter.openInvitation(it)
                    }
                } else {
                    RisoProtocolManager.open(activity, invitationLink)
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching (attachToRoot false), leaving the fragment manager to add the
        // view to the container.
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    /**
     * Order: spinner colour, evaluate label, click listeners, then page-view tracking. Login state
     * is not drawn here; refreshLoginState runs on a LoginSuccessEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadDataIfReady()
        bindClickListeners()
        SensorsUtils.trackPageView("RISO_我的首页", pageId)
    }

    /**
     * Stops the countdown so no further ticks update the banner after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Pull-to-refresh. When logged in, the spinner keeps running until onMemberInfoEvent or
     * onMineMemberCenterEvent stops it. When logged out, it stops at once and the badges are
     * cleared.
     */
    override fun onRefresh() {
        if (LoginUtils.isLoggedIn()) {
            // 刷新用户
            mineVM.loadUserInfo()
            // 刷新会员中心
            mineVM.loadMemberCenter()
            // 刷新已下单
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            mineVM.loadWaitPayOrders()
        } else {
            srl_refresh.isRefreshing = false
            resetOrderBadges()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberInfoEvent(event: MemberInfoEvent) {
        srl_refresh.isRefreshing = false
        val userInfo = event.getUserInfo()
        if (userInfo != null) {
            showLoggedInState()
            tv_name.text = RisoContext.getInstance().getUserInfo().mobile
        } else {
            lly_login_success.visibility = View.GONE
            tv_login_register.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        refreshLoginState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMimeInvitationStatusEvent(event: MineInvitationStatusEvent){
        if (event.isEnabled()) {
            rl_invitation.visibility = View.VISIBLE
            tv_invitation_name.text = event.getStatus()
            invitationLink = event.message
        } else {
            rl_invitation.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCouponEvent(event: MineCouponEvent) {
        if (event.isEnabled()) {
            var hint = ""
            if (StringUtils.isEmpty(event.getCoupon()) || StringUtils.isEmpty(event.getCoupon().getUseCouponCount()) || "0" == event.getCoupon().getUseCouponCount()) {
                tv_coupon_num.visibility = View.GONE
            } else {
                tv_coupon_num.visibility = View.VISIBLE
                hint = event.getCoupon().getUseCouponCount() + "张优惠券可用"
            }
            tv_coupon_num.text = hint
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineMemberCenterEvent(mineMemberCenterEvent: MineMemberCenterEvent) {
        srl_refresh.isRefreshing = false
        if (mineMemberCenterEvent.isSuccess()) {
            val centerBean = mineMemberCenterEvent.getMemberCenter()
            if (!StringUtils.isEmpty(centerBean.getMemberPoint())) {
                tv_points.visibility = View.VISIBLE
                tv_points.text = "剩余积分：" + centerBean.getMemberPoint()
            } else {
                tv_points.visibility = View.GONE
                tv_points.text = ""
            }
            if (StringUtils.isEmpty(centerBean.getToBePaid()) || "0" == centerBean.getToBePaid()) {
                tv_wait_pay_num.visibility = View.GONE
                tv_wait_pay_num.text = ""
            } else {
                tv_wait_pay_num.visibility = View.VISIBLE
                tv_wait_pay_num.text = centerBean.getToBePaid()
            }
            if (StringUtils.isEmpty(centerBean.getToBeReceived()) || "0" == centerBean.getToBeReceived()) {
                tv_wait_send_num.visibility = View.GONE
                tv_wait_send_num.text = ""
            } else {
                tv_wait_send_num.visibility = View.VISIBLE
                tv_wait_send_num.text = centerBean.getToBeReceived()
            }
            if (StringUtils.isEmpty(centerBean.getBeEvaluated()) || "0" == centerBean.getBeEvaluated() || "Y" != RisoContext.getInstance().getBootConfig().getEnable_evaluation()) {
                tv_wait_evaluat_num.visibility = View.GONE
                tv_wait_evaluat_num.text = ""
            } else {
                tv_wait_evaluat_num.visibility = View.VISIBLE
                tv_wait_evaluat_num.text = centerBean.getBeEvaluated()
            }
            mineVM.loadCouponList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineWaitPayEvent(event: MineWaitPayEvent) {
        if (event.isSuccess()) {
            val orderListBean = event.getData() as MineOrderListBean
            val size = orderListBean.getList().size
            if (size > 0) {
                lly_go_pay.visibility = View.VISIBLE
                val orderListItemBean = orderListBean.getList()[0] as MineOrderListItemBean
                sdv_pic.setImageURI(orderListItemBean.getOrderSkuList()[0].getSkuImg())
                tradeCode = orderListItemBean.getTradeCode()
                tradeType = orderListItemBean.getTradeType()
                tradeParentNo = orderListItemBean.getTradeParentNo()
                tv_pay_money.text = "待支付" + getString(R.string.common_rmb_symbol) + orderListItemBean.getTradeAmount()
                countDownTimer = object : CountDownTimer((orderListItemBean.getWaitPayTime().toInt() * 1000).toLong(), 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        val s = PayUtils.formatCountdown(millisUntilFinished.toInt())
                        tv_countdown.text = s
                    }

                    override fun onFinish() {
                        tv_countdown.text = "00:00:00"
                        lly_go_pay.visibility = View.GONE
                    }
                }
                countDownTimer!!.start()
            } else {
                lly_go_pay.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPayEvent(orderPayEvent: OrderPayEvent) {
        hideLoading()
        if (orderPayEvent.isSuccess()) {
            val orderCreateResultBean = orderPayEvent.getData() as OrderCreateResultBean
            tradeCode = orderCreateResultBean.getMerOrderNo()
            PayUtils.startCashier(this.activity, orderCreateResultBean, 101)
        }
    }

    companion object {
        private var instance: MineFragment? = null

        /**
         * Creates the fragment on the first call and caches it; every later call returns that same
         * object.
         */
        fun getInstance(): MineFragment {
            if (instance == null) {
                instance = MineFragment()
            }
            return instance as MineFragment
        }
    }
}
