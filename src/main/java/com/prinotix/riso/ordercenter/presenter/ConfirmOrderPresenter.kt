/*
 * Builds request maps for the order confirmation screen, posts them through NetHelper to order and
 * coupon endpoints, and routes each parsed reply or error entity back to IConfirmOrderView.
 * submitOrder combines the caller's amounts, coupons, package items and invoice with the default
 * address, store and tracking values read from global helpers. verifyCalculate asks for a
 * recalculated price. The coupon calls chain: if loadRecommendCoupons fails, it falls back to
 * queryOrderCouponList with an empty recommended list. Apart from the view, the class keeps no
 * state, and a null success bean is dropped without any callback.
 */
package com.prinotix.riso.ordercenter.presenter

import com.ixrarex.riso.coupon.bean.CouponInfoBean
import com.ixrarex.riso.coupon.bean.CouponListSalesBean
import com.ixrarex.riso.coupon.bean.CouponRecommmendBean
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.bean.ProductSkuItemBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.GsonUtils
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.ordercenter.bean.OrderAddrBean
import com.prinotix.riso.ordercenter.bean.OrderInvoiceBean
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockBean
import com.prinotix.riso.ordercenter.bean.PackproductDetailsEntity
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity
import com.prinotix.riso.ordercenter.utils.DataUtil
import com.bl.riso.network.okhttp.entity.ResponseEntity
import com.bl.riso.utils.StringUtils
import com.google.gson.Gson

class ConfirmOrderPresenter(val view: IConfirmOrderView) {

    fun submitOrder(itemCode: String, memberComment: String, tradeAmount: String,
                    pointNum: String, ecpNum: String, ecpPwd: String,
                    packageSkuList: ArrayList<PackproductDetailsEntity>,
                    couponsPayList: ArrayList<CouponInfoBean>,
                    invoice: OrderInvoiceBean?){


        // Typed Any? so that nullable invoice fields can be stored as they are.
        val map = HashMap<String, Any?>()
        map["memberComment"] = memberComment
        map["tradeAmount"] = tradeAmount
        map["pointNum"] = pointNum
        map["itemCode"] = itemCode
        map["ecpNum"] = ecpNum
        map["ecpPayPassword"] = ecpPwd
        // Coupons and package items are sent as JSON strings, while addressInfo below goes in as
        // an object; verifyCalculate instead serializes its address.
        map["couponInfo"] = GsonUtils.gsonString(couponsPayList)
        map["packproductDetails"] = GsonUtils.gsonString(packageSkuList)
        //收货地址
        val receiverInfo = RisoContext.getInstance().defaultAddress

        val addressInfo = OrderAddrBean().apply {
            this.addressId = receiverInfo.addressId
            this.province = receiverInfo.province
            this.city = receiverInfo.city
            this.district = receiverInfo.district
            this.latitude = receiverInfo.latitude
            this.longitude = receiverInfo.longitude
        }

        map["addressInfo"] = addressInfo
        map["address"] = receiverInfo.completeAddress
        map["consignee"] = receiverInfo.receiverName
        map["consigneePhone"] = receiverInfo.receiverMphone

        // isBill is "1" only when an invoice with a non-empty billType is given, and only then are
        // the bill fields added; a null invoice or an empty billType both give "0".
        if (invoice == null) {
            map["isBill"] = "0"
        } else {
            if (StringUtils.isEmpty(invoice.billType)) {
                map["isBill"] = "0"
            } else {
                map["billContent"] = invoice.billContent
                map["billClassifyCode"] = invoice.billClassifyCode
                map["billClassifyName"] = invoice.billClassifyName
                map["billMail"] = invoice.billMail
                map["billPhone"] = invoice.billPhone
                map["billType"] = invoice.billType
                map["billTaxpayer"] = invoice.billTaxpayer
                map["isBill"] = "1"
            }
        }

        // Fixed values sent with every order.
        map["codExplain"] = ""
        map["delivery"] = "1"
        map["isCofim"] = "1"
        map["logisticsId"] = ""
        map["storeId"] = StoreUtlis.getPkStoreId()
        map["tradeChannel"] = "10"
        map["orderSource"] = "10"
        map["payment"] = "10"
        map["needCalFreight"] = "D00002"

        //添加sensor信息
        SensorsUtils.loadResourceEntity().resourceId?.let {
            map["resourceId"] = it
        }
        SensorsUtils.loadResourceEntity().resourceType?.let {
            map["resourceType"] = it
        }
        SensorsUtils.loadResourceEntity().deployId?.let {
            map["deployId"] = it
        }

        //添加webId信息
        map["webId"] = StoreUtlis.getWebId()

        NetHelper.postMap("/order/verify/createMainOrder.json", map, object : NetCallBack<OrderCreateResultBean>() {
            override fun onSuccess(successBean: OrderCreateResultBean?) {
                // The tracking values are cleared only after a successful creation, so a failed
                // attempt sends the same values again on retry.
                SensorsUtils.clearResourceEntity()
                successBean?.apply {
                    view.showOrderCreated(this)
                }
            }

            override fun handleEntity(responseEntity: ResponseEntity) {

                // Error code "1000040" is shown as a tip and any other code as an error.
                if ("1000040" == responseEntity.errCode) {
                    view.showTip(responseEntity.errMsg)
                } else {
                    view.showError(responseEntity.errMsg)
                }
            }

        })
    }

    /**
     * 验证并计算
     */
    fun verifyCalculate(ecp: String, points: String,
                        couponInfo: ArrayList<CouponInfoBean>,
                        isFreePostage: String, addressInfo: OrderAddrBean,
                        compensate: Boolean) {

        val map = HashMap<String, Any>()
        map["ecp"] = ecp
        map["points"] = points
        map["deliveryType"] = "BL3002" //配送模式
        // Serialized with a new Gson instance, while the other JSON fields use GsonUtils.
        map["couponInfo"] = Gson().toJson(couponInfo)
        map["isFreePostage"] = isFreePostage
        map["needCalFreight"] = "D00002"
        map["addressInfo"] = GsonUtils.gsonString(addressInfo)

        NetHelper.postMap("/order/verify/verifyProductCalculateCart.json", map, object : NetCallBack<VerifyProductCalculateEntity>() {
            override fun onSuccess(successBean: VerifyProductCalculateEntity?) {
                // compensate is passed to the view unchanged, so the caller decides how the result
                // is used.
                successBean?.apply { view.showCalculateResult(this, compensate) }
            }

            override fun handleEntity(entity: ResponseEntity?) {
				// A null entity produces no callback at all.
				entity?.apply { view.showError(this.errMsg) }
            }

        })
    }

    fun loadRecommendCoupons(data:ArrayList<ProductSkuItemBean>) {
        val map = HashMap<String, Any>()
        map["channelId"] = "13"
        map["memberId"] = RisoContext.getInstance().memberId
        // The SKU list is put in as a list here, whereas queryOrderCouponList sends a JSON string.
        map["productInfos"] = data

        NetHelper.postMap("/coupon/getRecommendCoupon.json", map, object : NetCallBack<CouponRecommmendBean>(){
            override fun onSuccess(bean: CouponRecommmendBean?) {
                bean?.let { it -> view.showRecommendCoupons(it) }
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
				// On failure the passed data is not reused: the full coupon list is requested with
				// DataUtil.getSkuItems(), no recommended coupons and isFirst true.
				view.hideLoading()
                queryOrderCouponList(DataUtil.getSkuItems(), ArrayList(), true)
            }
        })
    }

    fun queryOrderCouponList(productSkuList: ArrayList<ProductSkuItemBean>,
                             recommendCoupons: ArrayList<CouponInfoBean>,
                             isFirst: Boolean) {
        val map = HashMap<String, Any>()
        map["channelId"] = "13"
        map["channelCode"] = "BL0201"
        map["productInfos"] = GsonUtils.gsonString(productSkuList)
        map["coupons"] = GsonUtils.gsonString(recommendCoupons)

        NetHelper.postMap("/coupon/getOrderCouponListV2.json", map, object : NetCallBack<CouponListSalesBean>(){
            override fun handleEntity(entity: ResponseEntity?) {
				// On failure the view still receives a list, an empty CouponListSalesBean whose
				// first flag is left unset.
				view.showCouponList(CouponListSalesBean())
            }

            override fun onSuccess(bean: CouponListSalesBean?) {
                bean?.also {
                    // Copies isFirst onto the reply, so the view can tell the first load apart
                    // from later queries.
                    it.first = isFirst
                    view.showCouponList(it)
                }
            }
        })
    }

    /**
     * load the out of stock
     */
    fun loadDeliveryMode() {
        // Posted without parameters; a null reply bean produces no callback.
        NetHelper.post("/order/baseinfo/getModeForShort.json", object : NetCallBack<OrderOutOfStockBean>(){
            override fun onSuccess(bean: OrderOutOfStockBean?) {
                bean?.also { view.showOutOfStock(it) }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                entity?.apply { view.showError(this.errMsg) }
            }

        })
    }

}
