/*
 * Opens screens in other app components by building CC component calls. Each method names a target
 * component and action, attaches the context and any arguments, and fires the call asynchronously.
 * Arguments travel either as one JSONObject through setParams or one by one through addParam. Most
 * calls drop the result, while openAddressListForResult and requestPermissions hand it to a
 * callback. openWebPage starts an activity directly with a JSON string extra, and openMiniProgram
 * sends a launch request through the WeChat SDK instead of CC.
 */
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

    /**
     * Fires confirmOrder on OrderComponent with no parameters. callAsync returns nothing to the
     * caller, so success or failure is not seen here.
     */
    fun openConfirmOrder(ctx: Context) {
        CC.obtainBuilder("OrderComponent")
                .setActionName("confirmOrder")
                .setContext(ctx)
                .build()
                .callAsync()
    }

    fun openOrderDetail(ctx: Context, tradeCode: String) {
        // tradeCode is packed into a JSONObject under the key tradeCode and passed through
        // setParams, not addParam.
        val param = JSONObject().apply {
            put("tradeCode", tradeCode)
        }

        CC.obtainBuilder("OrderComponent")
                .setActionName("orderDetail")
                .setContext(ctx)
                .setParams(param)
                .build()
                .callAsync()
    }

    /**
     * Same target, action and tag as openAddressList, but it ends by handing callback to
     * callAsyncCallbackOnMainThread() instead of calling callAsync().
     */
    fun openAddressListForResult(
        context: Context,
        tag: String,
        callback: IComponentCallback
    ) {
        CC.obtainBuilder("AddressComponent")
                .setActionName("addressList")
                .setContext(context)
                .addParam("tag", tag)
                .build()
                .callAsyncCallbackOnMainThread(callback)
    }

    fun openScanBuyOrderDetail(
        ctx: Context,
        tradeCode: String,
        tag: String
    ) {
        // Both values share one JSONObject. openAddressList, by contrast, sends its tag through
        // addParam.
        val param = JSONObject().apply {
            put("tradeCode", tradeCode)
            put("tag", tag)
        }

        CC.obtainBuilder("ScanBuyComponent")
                .setActionName("scanBuyOrderDetail")
                .setContext(ctx)
                .setParams(param)
                .build()
                .callAsync()
    }

    fun openPromotionProductList(
        context: Context,
        ruleId: String,
        ruleType: String,
        promotiomDes: String
    ) {
        // The key strings, including promotiomDes, are passed exactly as written, so the receiving
        // side must look them up with the same spelling.
        CC.obtainBuilder("MainComponent")
                .setActionName("promotionProductList")
                .setContext(context)
                .addParam("ruleId", ruleId)
                .addParam("ruleType", ruleType)
                .addParam("promotiomDes", promotiomDes)
                .build()
                .callAsync()
    }

    fun openCouponGoodsList(
        context: Context,
        couponTempId: String,
        couponName: String,
        useTime: String,
        searchKey: String?
    ) {
        // searchKey is the only nullable argument and goes to addParam unchanged. The other three
        // are non-null Strings.
        CC.obtainBuilder("MainComponent")
                .setActionName("couponGoodsList")
                .setContext(context)
                .addParam("couponTempId", couponTempId)
                .addParam("couponName", couponName)
                .addParam("useTime", useTime)
                .addParam("searchKey", searchKey)
                .build()
                .callAsync()
    }

    /**
     * 请求权限
     */
    fun requestPermissions(
        context: Context,
        permissions: List<Int>,
        function: ((Boolean) -> Unit)?
    ) {
        // A null function means the result is ignored. Otherwise function gets result.isSuccess once
        // the call reports back.
        CC.obtainBuilder("permissionComponent")
                .setActionName("requestPermission")
                .addParam("permissions", permissions)
                .setContext(context)
                .build()
                .callAsyncCallbackOnMainThread { _, result -> invokeCallback(function, result) }
    }

    /**
     * A null function skips the call. Otherwise it gets true only when the component call reports
     * success, and false for any other result.
     */
    private fun invokeCallback(function: ((Boolean) -> Unit)?, result: CCResult) {
        function?.invoke(result.isSuccess)
    }

    /**
     * 购物车
     */
    fun openCart(context: Context) {
        // Opens the cart with no parameters. As with most methods here, the asynchronous result is
        // discarded.
        CC.obtainBuilder("CartComponent")
                .setActionName("cartActivity")
                .setContext(context)
                .build()
                .callAsync()
    }

    fun openOrderList(ctx: Context, type: String) {
        // type is sent as the single parameter to. openWaitPayOrderList reaches the same orderList
        // action with to set to waitPay.
        val param: JSONObject = JSONObject().apply { put("to", type) }
        CC.obtainBuilder("OrderComponent")
            .setActionName("orderList")
            .setContext(ctx)
            .setParams(param)
            .build()
            .callAsync()
    }

    fun openGoodsDetail(context: Context, productId: String?, channelMedia: String?) {
        // With org.json, put with a null value removes the key instead of storing null. So a null
        // productId or channelMedia is simply absent from the parameters.
        val param = JSONObject().apply {
            put("productId", productId)
            put("channelMedia", channelMedia)
        }
        CC.obtainBuilder("GoodsDetail")
                .setActionName("detail")
                .setContext(context)
                .setParams(param)
                .build()
                .callAsync()
    }

    //优惠券
    fun openCouponList(context: Context){
        CC.obtainBuilder("CouponComponent")
                .setActionName("couponList")
                .setContext(context)
                .build()
                .callAsync()
    }
    fun openWaitPayOrder(ctx: Context, tradeParentNo: String) {

        // This action is keyed by tradeParentNo, unlike the other order actions, which send
        // tradeCode.
        val param = JSONObject().apply {
            put("tradeParentNo", tradeParentNo)
        }
        CC.obtainBuilder("OrderComponent")
                .setActionName("waitPayOrder")
                .setContext(ctx)
                .setParams(param)
                .build()
                .callAsync()
    }

    /**
     * 跳转邀请页
     */
    fun openInvitation(context: Context) {
        // Opens the invitation screen on MineComponent, passing only the context.
        CC.obtainBuilder("MineComponent")
            .setActionName("invitationActivity")
            .setContext(context)
            .build()
            .callAsync()
    }

    /**
     * 跳转支付结果
     */
    fun openPayResult(context: Context, tradeCode: String?, from: String) {
        // tradeCode may be null and is passed unchanged. from records which caller opened the
        // page, as the two wrappers below show.
        CC.obtainBuilder("OrderComponent")
            .setActionName("payResult")
            .setContext(context)
            .addParam("tradeCode", tradeCode)
            .addParam("from", from)
            .build()
            .callAsync()
    }

    /**
     * 收货地址列表页
     */
    fun openAddressList(context: Context, tag: String) {
        CC.obtainBuilder("AddressComponent")
            .setActionName("addressList")
            .setContext(context)
            .addParam("tag", tag)
            .build()
            .callAsync()
    }

    fun openWebPage(context: Context, url:String, title:String) {
        // Bypasses CC and starts RisoWebActvity directly. url and title are packed into one Gson
        // JsonObject and sent as a string extra named jsonBody.
        val intent = Intent(context, RisoWebActvity::class.java)
        val bodyJson = JsonObject().apply {
            addProperty("url", url)
            addProperty("title", title)
        }
        intent.putExtra("jsonBody", bodyJson.toString())
        context.startActivity(intent)
    }

    fun openScanBuyMain(context: Context) {
        CC.obtainBuilder("ScanBuyComponent")
            .setActionName("scanBuyMain")
            .setContext(context)
            .build()
            .callAsync()
    }

    /**
     * 打开商品详情页（传入已知productId）
     */
    fun openGoodsDetailById(context: Context, productId: String?) {
        // channelMedia is a non-null empty string here, so it stays in the parameters, whereas a
        // null value would drop the key.
        openGoodsDetail(context, productId, "")
    }

    /**
     * 全部搜索
     */
    fun openSearch(context: Context) {
        CC.obtainBuilder("MainComponent")
                .setActionName("searchActivity")
                .setContext(context)
                .build()
                .callAsync()
    }

    /**
     * 支付结果页，来源为订单确认
     */
    fun openOrderAffirm(context: Context, tradeCode: String?) {
        // Only fixes from to orderAffirm. openOrderListByType differs only in passing orderList.
        openPayResult(context, tradeCode, "orderAffirm")
    }

    /**
     * 待支付订单列表
     */
    fun openWaitPayOrderList(context: Context?) {
        // Unlike openOrderList, "to" is passed through addParam() rather than inside a JSONObject, and
        // context may be null.
        CC.obtainBuilder("OrderComponent")
            .setActionName("orderList")
            .setContext(context)
            .addParam("to", "waitPay")
            .build()
            .callAsync()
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
        // tradeCode goes through addParam here, while the OrderComponent detail sends it inside a
        // JSONObject.
        CC.obtainBuilder("SelfHelpFoodComponent")
            .setActionName("SelfHelpFoodOrderDetail")
            .setContext(context)
            .addParam("tradeCode", tradeCode) // 交易码
            .build()
            .callAsync()
    }
    fun openSelfHelpFoodPayResult(context: Context, tradeCode:String) {
        // Same component and parameter as the order detail above. Only the action name differs.
        CC.obtainBuilder("SelfHelpFoodComponent")
            .setActionName("SelfHelpFoodPayResult")
            .setContext(context)
            .addParam("tradeCode", tradeCode) // 交易码
            .build()
            .callAsync()
    }

    fun openMiniProgram(
        context: Context,
        path: String
    ) {
        // A new WeChat API object is created on every call. The Boolean returned by sendReq below
        // is not used, so the caller cannot tell whether the launch request was sent.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        // path picks the mini program page to open and may carry query parameters.
        req.path = path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版

        api.sendReq(req)
    }

}
