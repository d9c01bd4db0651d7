/*
 * Runs the order confirmation screen: it fills a grouped RecyclerView adapter with address,
 * payment, delivery, coupon and e-cash/points sections, then asks ConfirmOrderPresenter to verify
 * and price the order. The presenter answers through the IConfirmOrderView callbacks. The first
 * calculation only requests recommended coupons, and a later calculation with firstLoad false
 * fills the price, delivery and amount groups. Adapter callbacks for coupons, points, address and
 * delivery time write the shared fields ecp, points, couponsPayList and verifyEntity, then
 * recalculate. Submitting sends those fields to the presenter, and the cashier result comes back
 * through onActivityResult with request code 10.
 */
package com.prinotix.riso.ordercenter.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrarex.riso.coupon.bean.CouponInfoBean
import com.ixrarex.riso.coupon.bean.CouponListSalesBean
import com.ixrarex.riso.coupon.bean.CouponRecommmendBean
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.dialog.PayLoading
import com.prinotix.riso.common.event.HomeRefreshEvent
import com.prinotix.riso.common.event.RefreshEvent
import com.prinotix.riso.common.event.SwitchStoreEvent
import com.prinotix.riso.common.utils.PayUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoPayDialog
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.ConfirmOrderAdapter
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean
import com.prinotix.riso.ordercenter.bean.PackproductDetailsEntity
import com.prinotix.riso.ordercenter.bean.TimeSelectedEntity
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity
import com.prinotix.riso.ordercenter.presenter.ConfirmOrderPresenter
import com.prinotix.riso.ordercenter.presenter.IConfirmOrderView
import com.prinotix.riso.ordercenter.utils.DataUtil
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.prinotix.riso.ordercenter.view.DeliveryTimeDialog
import com.prinotix.riso.ordercenter.view.OrderOutOfStockHintView
import com.quasato.groupadapter.GroupEntity
import com.bl.riso.utils.CryptoUtils
import com.bl.riso.utils.StringUtils
import kotlinx.android.synthetic.main.layout_confirm_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @action 确认订单页面
 * */
class ConfirmOrderActivity : RisoActivity(), IConfirmOrderView{

    /**
     * On a store switch, the next loadOrderInfo runs as a first load, so the coupon recommendation
     * step repeats. Coupons chosen for the old store are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSwitchStoreEvent(event: SwitchStoreEvent) {
        firstLoad = true
        //终端切换，重置优惠券
        couponsPayList.clear()
        couponSalesBean = null
    }

    /**
     * Empty when nothing has to be paid; otherwise holds the digest from CryptoUtils.genMD5Str of
     * the entered password.
     */
    private var payPassword = ""
    /**
     * Set only by the adapter's onError callback and sent as the remark argument of submitOrder.
     */
    private var remark: String = ""

    //下单返回的金额
    private var sumAmount: String = "0"
    /**
     * Not reassigned here; it is only read for submit-order tracking.
     */
    private var discountAmount: String = "0"
    private var merOrderNo: String = ""//订单号
    /**
     * points and ecp go to both verifyCalculate and submitOrder. A coupon change resets them to
     * empty strings, and onResult sets them.
     */
    private var points: String = "0"
    private var ecp: String = "0"
    /**
     * Replaced as a whole in onCouponsLoaded and cleared on a store switch; it is never appended
     * to piecemeal.
     */
    private var couponsPayList: ArrayList<CouponInfoBean> = ArrayList()
    /**
     * Stays "0" in this class but is still sent to every calculation.
     */
    private var pointsAmount = "0"

    //加载其他数据
    private var couponSalesBean: CouponListSalesBean? = null

    //订单发票信息
    private var invoiceBean: OrderInvoiceBean? = null

    /**
     * Latest non-first calculation result. Delivery-time selection edits its pack details in
     * place, and submitOrder flattens them into packs.
     */
    private var verifyEntity: VerifyProductCalculateEntity? = null

    private var presenter = ConfirmOrderPresenter(this)

    /**
     * Read once at construction and may be null. initData swaps in an empty bean, and the buy
     * button and onConfirmed read the default address again.
     */
    private var receiverInfoBean: ReceiverInfoBean? = RisoContext.getInstance().getDefaultAddress()

    //缺货弹窗
    private var outOfStockHintView: OrderOutOfStockHintView? = null
    /**
     * Item code of the chosen out-of-stock option; stays empty unless showOutOfStock or the hint
     * view sets it.
     */
    private var outOfStockItemCode = ""

    /**
     * Group keys used here are 0 address, 1 verifyEntity, 2 delivery method, 3 payment method, 4
     * e-cash and points, 5 coupons, 6 amounts and 7 delivery info.
     */
    private var adapter: ConfirmOrderAdapter = ConfirmOrderAdapter()

    //是否首次加载
    private var firstLoad = true

    /**
     * Depends on the layout already being set by onCreate, because checkOutOfStock may hide
     * llyOutOfStockHint. Groups 1, 6 and 7 are not created here; showCalculateResult adds them on
     * the first non-first calculation.
     */
    override fun initData() {

        checkOutOfStock()

        if (receiverInfoBean == null) {
            receiverInfoBean = ReceiverInfoBean()
        }
        //收货地址选择
        adapter.addEntity(0, GroupEntity(0, receiverInfoBean))
        //电子现金和积分
        adapter.addEntity(4, GroupEntity(4, ""))
        //支付方式选择
        adapter.addEntity(3, GroupEntity(3, ""))
        //配送方式选择
        adapter.addEntity(2, GroupEntity(2, ""))
        //优惠券选择
        adapter.addEntity(5, GroupEntity(5, CouponListSalesBean()))
        //加载接口数据
        loadOrderInfo(firstLoad)
    }

    override fun initListener() {
        btnBack.setOnClickListener { finish() }

        adapter.action = (object : ConfirmOrderCallback {
            // The new coupon selection makes the earlier e-cash and points values stale, so both
            // are emptied before recalculating. The coupon list is queried again with the new
            // selection.
            override fun onCouponsLoaded(data: ArrayList<CouponInfoBean>) {
                ecp = ""
                points = ""
                couponsPayList.clear()
                couponsPayList.addAll(data)
                loadOrderInfo(firstLoad)
                //重新计算优惠券列表
                presenter.queryOrderCouponList(DataUtil.getSkuItems(), data, firstLoad)
            }

            override fun onPackproductSelected(entity: PackproductDetailsEntity) {
                // The dialog opens on the day and time positions saved on the tapped pack entity.
                DeliveryTimeDialog.newInstance(
                    supportFragmentManager,
                    entity,
                    entity.currentDayPosition,
                    entity.currentTimePosition,
                    object : DeliveryTimeDialog.DeliveryTimeAction {
                        override fun onTimeSelected(timeSelectedList: ArrayList<TimeSelectedEntity>) {
                            // Each selected slot is copied onto every pack detail with the same
                            // packLineNum in every delivery group. Group 1 is then refreshed, and
                            // submitOrder later sends these slots.
                            verifyEntity?.deliverProductInfos?.forEach { deliverProductInfo ->
                                deliverProductInfo.packproductDetails?.forEach { packproductDetail ->
                                    timeSelectedList.forEach { time ->
                                        if (time.packLineNum == packproductDetail.packLineNum) {
                                            packproductDetail.currentTimePosition = time.currentTimePosition
                                            packproductDetail.currentDayPosition = time.currentDayPosition
                                            packproductDetail.showTime = time.showTime
                                            packproductDetail.receiveTimeSlot = time.receiveTimeSlot
                                        }
                                    }
                                }
                            }
                            adapter.updateGroup(1, GroupEntity(1, verifyEntity!!))
                        }
                    }
                )
            }

            override fun onError(msg: String) {
                remark = msg
            }

            // After an address is confirmed, the new default address is shown and the order is
            // repriced, since delivery and amounts can depend on it. Home is also told to refresh.
            override fun onConfirmed() {
                receiverInfoBean = RisoContext.getInstance().getDefaultAddress()
                adapter.updateGroup(0, GroupEntity(0, receiverInfoBean))
                loadOrderInfo(firstLoad)
                eventBus.post(HomeRefreshEvent())
            }

            override fun onInvoiceSelected(invoiceEntity: OrderInvoiceBean) {//发票信息
                invoiceBean = invoiceEntity
            }

            // The qualified this is needed because the parameters shadow the fields of the same
            // names.
            override fun onResult(points: String, ecp: String) {
                this@ConfirmOrderActivity.points = points
                this@ConfirmOrderActivity.ecp = ecp
                loadOrderInfo(firstLoad)
            }
        })

        // An order can only be placed once the default address has a non-empty addressId. A
        // non-zero ecp requires a password and clears the invoice before the dialog. Otherwise the
        // order is submitted at once with an empty password.
        btnToBuy.setOnClickListener {
            // 点击去支付
            SensorsUtils.trackButtonClick(
                "RISO点击去支付",
                "RISO确认订单页", "页面底部",
                "RISO_ConfirmOrder"
            )

            receiverInfoBean = RisoContext.getInstance().getDefaultAddress()
            if (receiverInfoBean == null || StringUtils.isEmpty(receiverInfoBean!!.addressId)) {
                showError(getString(R.string.ordercenter_add_get_info))
                return@setOnClickListener
            }

            if (!OrderUtils.isZeroAmount(ecp)){//需要支付的时候
                invoiceBean = null
                showPayDialog()
            }else{
                payPassword = ""
                submitOrder()
            }
        }
    }

    override fun initView() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        rvInfo.layoutManager = LinearLayoutManager(this)
        rvInfo.adapter = adapter
    }

    /**
     * The recommended coupons are sent as the first selection. When none are recommended, no
     * coupon-driven recalculation follows, so a non-first calculation is started directly to fill
     * the price groups.
     */
    override fun showRecommendCoupons(recommend: CouponRecommmendBean) {
        val skuItems = DataUtil.getSkuItems()
        presenter.queryOrderCouponList(skuItems, recommend.couponList!!, true)
        if (recommend.couponList.size == 0) {
            loadOrderInfo(false)
        }
    }

    /**
     * The bean gets the current SKU items before group 5 is redrawn, so the coupon view can match
     * coupons to goods.
     */
    override fun showCouponList(salesBean: CouponListSalesBean) {
        this.couponSalesBean = salesBean
        if (salesBean != null) {
            val couponSelectedSkuItems = DataUtil.getSkuItems()
            salesBean.setCouponGoodsList(couponSelectedSkuItems)
            //加载优惠券列表
            adapter.updateGroup(5, GroupEntity(5, salesBean))
        }
    }

    override fun showTip(msg: String) {
        showDialogMsgInLeft(getString(R.string.common_hint), msg, getString(R.string.confirm)) { dialog, which -> dialog.dismiss() }
    }

    /**
     * When several entries have code "1", the last one wins and becomes the default option and
     * label. The hint view and its click handler are created only once. Its data is replaced on
     * every call, and a pick in the view overrides the default.
     */
    override fun showOutOfStock(entity: OrderOutOfStockBean) {
        entity.dataList.forEach {
            if ("1" == it.code) {
                outOfStockItemCode = it.itemCode
                tvQhHint.text = it.itemName
            }
        }
        if (null == outOfStockHintView) {
            outOfStockHintView = OrderOutOfStockHintView(this)
            outOfStockHintView!!.setOutOfStockCodeListener {
                outOfStockItemCode = it.itemCode
                tvQhHint.text = it.itemName
            }
            llyOutOfStockHint.setOnClickListener { if (!outOfStockHintView!!.isShowing) outOfStockHintView!!.show() }
        }
        outOfStockHintView!!.setData(entity.dataList)
        llyOutOfStockHint.visibility = View.VISIBLE
    }

    /**
     * Public entry for a non-first recalculation, so the coupon recommendation step is skipped.
     */
    fun refreshOrderInfo() {
        loadOrderInfo(false)
    }

    /**
     * The tracked amount of each line is unitPrice times cartProductNum, so 2.50 and 3 give an
     * amount worth 7.50. When isPay is "1", payment status polling runs and then the order-affirm
     * page opens. Otherwise the cashier starts with request code 10, which onActivityResult
     * matches.
     */
    override fun showOrderCreated(entity: OrderCreateResultBean) {
        merOrderNo = entity.merOrderNo
        //下单成功
        SensorsUtils.trackSubmitOrder(
            merOrderNo, entity.allNeedMoney, "", DataUtil.getValidProducts().size.toString(),
            discountAmount, entity.allNeedMoney, "1", getString(R.string.ordercenter_online_payment)
        )

        for (item in DataUtil.getValidProducts()) {
            val amount = OrderUtils.multiplyToString(item.unitPrice, item.cartProductNum)
            SensorsUtils.trackSubmitOrderDetail(
                merOrderNo, item.productSpuId, item.productName,
                "", item.brandName, item.unitPrice, item.cartProductNum, amount
            )
        }

        if ("1" == entity.isPay) {
            hideLoading()
            PayLoading.newInstance(this@ConfirmOrderActivity, merOrderNo) {
                RisoRouter.openOrderAffirm(this@ConfirmOrderActivity, merOrderNo)
                finish()
            }.showPayLoading(supportFragmentManager)
        } else {
            PayUtils.startCashierWithLoading(getLoading(), this, entity, 10)
        }
    }

    /**
     * A null or empty delivery list closes the screen. A non-empty list is handed to DataUtil
     * before the groups are built.
     */
    override fun showCalculateResult(entity: VerifyProductCalculateEntity, firstLoad: Boolean) {
        hideLoading()
        entity.deliverProductInfos?.let {
            if (it.size == 0) {
                finish()
            }
            DataUtil.loadPackages(it)
        } ?: finish()

        // The parameter shadows the field, so this.firstLoad is used to clear the field after the
        // recommendation request.
        if (firstLoad) {
            presenter.loadRecommendCoupons(DataUtil.getSkuItems())
            this.firstLoad = false//第一次加载完成
        } else {
            sumAmount = entity.sumAmount//设置订单下单时的总金额
            // The coupon group is redrawn only for a non-zero coupon amount. setFirst always
            // receives false, because this branch runs only when firstLoad is false.
            if (!OrderUtils.isZeroAmount(entity.couponAmount)){
                couponSalesBean?.let {
                    it.setCouponAmount(entity.couponAmount)
                    it.setFirst(firstLoad)
                    it.setCouponGoodsList(DataUtil.getSkuItems())
                    //加载优惠券列表
                    adapter.updateGroup(5, GroupEntity(5, it))
                }
            }

            verifyEntity = entity

            // The first non-first result adds groups 1, 6 and 7, and later results update them in
            // place, so each group holds one entry.
            if (adapter.getGroupItemCount(1) == 0){
                adapter.addEntity(1, GroupEntity(1, verifyEntity!!))
            }else adapter.updateGroup(1, GroupEntity(1, verifyEntity!!))

            //配送方式
            if (adapter.getGroupItemCount(7) > 0){
                adapter.updateGroup(7, GroupEntity(7, entity))
            }else{
                adapter.addEntity(7, GroupEntity(7, entity))
            }

            //金额变化
            if (adapter.getGroupItemCount(6) > 0){
                adapter.updateGroup(6, GroupEntity(6, entity))
            }else{
                adapter.addEntity(6, GroupEntity(6, entity))
            }

            //支付金额
            tvPayMoney.text =  String.format(getString(R.string.ordercenter_need_pay), getString(R.string.common_rmb_symbol), entity.sumAmount)
        }
    }

    override fun showError(msg: String) {
        hideLoading()
        showShortToast(msg)
    }

    /**
     * 加载确认订单的信息
     * @param firstLoad 是否第一次请求
     */
    private fun loadOrderInfo(firstLoad: Boolean) {
        // The loading indicator is hidden again by showCalculateResult or showError.
        showLoading()
        presenter.verifyCalculate(ecp, points, couponsPayList, pointsAmount, DataUtil.toOrderAddr(receiverInfoBean), firstLoad)
    }

    private fun submitOrder() {
        showLoading()
        //准备packs
        val packs = ArrayList<PackproductDetailsEntity>()
        // Pack details from all delivery groups are merged, keeping any chosen time slots. A null
        // verifyEntity leaves packs empty.
        verifyEntity?.deliverProductInfos?.forEach {  deliverProductInfo ->
            deliverProductInfo.packproductDetails?.let {
                packs.addAll(it)
            }
        }

        presenter.submitOrder(outOfStockItemCode, remark, sumAmount,  points, ecp, payPassword, packs, couponsPayList, invoiceBean)
    }

    private fun checkOutOfStock() {
        // The boot config flag is compared to "Y" ignoring case; any other value hides the
        // out-of-stock hint row.
        if ("Y".equals(RisoContext.getInstance().bootConfig.lack_goods_show, true)) {
            //加载配送方式
            presenter.loadDeliveryMode()
        } else {
            llyOutOfStockHint.visibility = View.GONE
        }
    }


    /**
     * Cancelling only dismisses the dialog, so no order is submitted. The password is hashed
     * before submitOrder and never stored in plain form.
     */
    private fun showPayDialog() {
        payPassword = ""
        val builder = RisoPayDialog.Builder(this)
        builder.setListener(object : RisoPayDialog.DialogButtonClickListener {
                override fun onCancel(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onPasswordEntered(dialog: DialogInterface, password: String) {
                    val token = CryptoUtils.genMD5Str(password)
                    payPassword = token
                    submitOrder()
                    dialog.dismiss()
                }
            })
        builder.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10 is the cashier, and result codes RESULT_OK and 20 are both accepted. A
        // PayStatue of "2" refreshes lists and opens the awaiting-payment list. Any other value,
        // including missing extras, goes through payment polling to the order-affirm page.
        if ((resultCode == Activity.RESULT_OK || resultCode == 20) && requestCode == 10) {
            val PayStatue = data?.extras?.getString("PayStatue")
            if (("2" != PayStatue)) {
                PayLoading.newInstance(this@ConfirmOrderActivity, merOrderNo) {
                    RisoRouter.openOrderAffirm(this@ConfirmOrderActivity, merOrderNo)
                    finish()
                }.showPayLoading(supportFragmentManager)
            } else {
                val refreshEvent = RefreshEvent()
                refreshEvent.setRefreshing(true)
                eventBus.post(refreshEvent)
                RisoRouter.openWaitPayOrderList(this)
                finish()
            }
        }
    }

    /**
     * initData runs before initListener, so adapter.action is attached after the first calculation
     * request has already been sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_confirm_order)
        initView()
        initData()
        initListener()
    }

    companion object ConfirmOrderAction
}
