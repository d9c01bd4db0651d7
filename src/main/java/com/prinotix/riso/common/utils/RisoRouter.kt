package com.prinotix.riso.common.utils

import android.content.Context
import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback
import com.prinotix.riso.common.activity.RisoWebActvity
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 项目中跨组件的跳转
 */
object RisoRouter {

    /** Java callers reach the object as RisoRouter.instance as well as INSTANCE. */
    @JvmField
    val instance = this

    fun openConfirmOrder(ctx: Context) {
        CC.b("OrderComponent")
                .b("confirmOrder")
                .a(ctx)
                .b()
                .c()
    }

    fun openOrderDetail(ctx: Context, tradeCode: String) {
        // org.json's put removes the key when the value is null, so a null value leaves
        // "tradeCode" out of param.
        val param = JSONObject().apply {
            put("tradeCode", tradeCode)
        }

        CC.b("OrderComponent")
                .b("orderDetail")
                .a(ctx)
                .b(param)
                .b()
                .c()
    }

    /**
     * Same target, action and tag as openAddressList, but it ends by handing callback to b()
     * instead of calling c().
     */
    fun openAddressListForResult(
        context: Context,
        tag: String,
        callback: IComponentCallback
    ) {
        CC.b("AddressComponent")
                .b("addressList")
                .a(context)
                .a("tag", tag)
                .b()
                .b(callback)
    }

    fun openScanBuyOrderDetail(
        ctx: Context,
        tradeCode: String,
        tag: String
    ) {
        val param = JSONObject().apply {
            put("tradeCode", tradeCode)
            put("tag", tag)
        }

        CC.b("ScanBuyComponent")
                .b("scanBuyOrderDetail")
                .a(ctx)
                .b(param)
                .b()
                .c()
    }

    fun openPromotionProductList(
        context: Context,
        ruleId: String,
        ruleType: String,
        promotiomDes: String
    ) {
        // The key "promotiomDes" is spelled as in the parameter. The receiving side must read that
        // exact key.
        CC.b("MainComponent")
                .b("promotionProductList")
                .a(context)
                .a("ruleId", ruleId)
                .a("ruleType", ruleType)
                .a("promotiomDes", promotiomDes)
                .b()
                .c()
    }

    fun openCouponGoodsList(
        context: Context,
        couponTempId: String,
        couponName: String,
        useTime: String,
        searchKey: String?
    ) {
        // searchKey may be null and is passed on as it is.
        CC.b("MainComponent")
                .b("couponGoodsList")
                .a(context)
                .a("couponTempId", couponTempId)
                .a("couponName", couponName)
                .a("useTime", useTime)
                .a("searchKey", searchKey)
                .b()
                .c()
    }

    /**
     * 请求权限
     */
    fun requestPermissions(
        context: Context,
        permissions: List<Int>,
        function: ((Boolean) -> Unit)?
    ) {
        // A null function means the result is ignored. Otherwise function gets result.d() once the
        // call reports back.
        CC.b("permissionComponent")
                .b("requestPermission")
                .a("permissions", permissions)
                .a(context)
                .b()
                .b { _, result -> invokeCallback(function, result) }
    }

    private fun invokeCallback(function: ((Boolean) -> Unit)?, result: CCResult) {
        function?.invoke(result.d())
    }

    /**
     * 购物车
     */
    fun openCart(context: Context) {
        CC.b("CartComponent")
                .b("cartActivity")
                .a(context)
                .b()
                .c()
    }

    fun openOrderList(ctx: Context, type: String) {
        // The order list type goes under the key "to".
        val param: JSONObject = JSONObject().apply { put("to", type) }
        CC.b("OrderComponent")
            .b("orderList")
            .a(ctx)
            .b(param)
            .b()
            .c()
    }

    fun openGoodsDetail(context: Context, productId: String?, channelMedia: String?) {
        // A null productId or channelMedia removes that key from param instead of storing null.
        val param = JSONObject().apply {
            put("productId", productId)
            put("channelMedia", channelMedia)
        }
        CC.b("GoodsDetail")
                .b("detail")
                .a(context)
                .b(param)
                .b()
                .c()
    }

    //优惠券
    fun openCouponList(context: Context){
        CC.b("CouponComponent")
                .b("couponList")
                .a(context)
                .b()
                .c()
    }
    fun openWaitPayOrder(ctx: Context, tradeParentNo: String) {

        val param = JSONObject().apply {
            put("tradeParentNo", tradeParentNo)
        }
        CC.b("OrderComponent")
                .b("waitPayOrder")
                .a(ctx)
                .b(param)
                .b()
                .c()
    }

    /**
     * 跳转邀请页
     */
    fun openInvitation(context: Context) {
        CC.b("MineComponent")
            .b("invitationActivity")
            .a(context)
            .b()
            .c()
    }

    /**
     * 跳转支付结果
     */
    fun openPayResult(context: Context, tradeCode: String?, from: String) {
        CC.b("OrderComponent")
            .b("payResult")
            .a(context)
            .a("tradeCode", tradeCode)
            .a("from", from)
            .b()
            .c()
    }

    /**
     * 收货地址列表页
     */
    fun openAddressList(context: Context, tag: String) {
        CC.b("AddressComponent")
            .b("addressList")
            .a(context)
            .a("tag", tag)
            .b()
            .c()
    }

    fun openWebPage(context: Context, url:String, title:String) {
        val intent = Intent(context, RisoWebActvity::class.java)
        // Gson builds and escapes the JSON. RisoWebActvity receives it as one string under the
        // extra "jsonBody".
        val bodyJson = JsonObject().apply {
            addProperty("url", url)
            addProperty("title", title)
        }
        intent.putExtra("jsonBody", bodyJson.toString())
        context.startActivity(intent)
    }

    fun openScanBuyMain(context: Context) {
        CC.b("ScanBuyComponent")
            .b("scanBuyMain")
            .a(context)
            .b()
            .c()
    }

    /**
     * 打开商品详情页（传入已知productId）
     */
    fun openGoodsDetailById(context: Context, productId: String?) {
        // Passing "" rather than null keeps the "channelMedia" key present in param.
        openGoodsDetail(context, productId, "")
    }

    /**
     * 全部搜索
     */
    fun openSearch(context: Context) {
        CC.b("MainComponent")
                .b("searchActivity")
                .a(context)
                .b()
                .c()
    }

    /**
     * 支付结果页，来源为订单确认
     */
    fun openOrderAffirm(context: Context, tradeCode: String?) {
        // Only the from value differs between this and openOrderListByType.
        openPayResult(context, tradeCode, "orderAffirm")
    }

    /**
     * 待支付订单列表
     */
    fun openWaitPayOrderList(context: Context?) {
        // Unlike openOrderList, "to" is passed through a() rather than inside a JSONObject, and
        // context may be null.
        CC.b("OrderComponent")
            .b("orderList")
            .a(context)
            .a("to", "waitPay")
            .b()
            .c()
    }

    /**
     * 支付结果页，来源为订单列表
     */
    fun openOrderListByType(context: Context, tradeCode: String?) {
        openPayResult(context, tradeCode, "orderList")
    }

    /**
     * 订单详情
     */
    fun openSelfHelpFoodOrderDetail(context: Context, tradeCode:String) {
        CC.b("SelfHelpFoodComponent")
            .b("SelfHelpFoodOrderDetail")
            .a(context)
            .a("tradeCode", tradeCode) // 交易码
            .b()
            .c()
    }
    fun openSelfHelpFoodPayResult(context: Context, tradeCode:String) {
        CC.b("SelfHelpFoodComponent")
            .b("SelfHelpFoodPayResult")
            .a(context)
            .a("tradeCode", tradeCode) // 交易码
            .b()
            .c()
    }

    fun openMiniProgram(
        context: Context,
        path: String
    ) {
        // A new API object is created on every call and none is kept between launches.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        req.path = path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 0 is the SDK's release type. The development and trial types use other values.
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版

        api.sendReq(req)
    }

}
