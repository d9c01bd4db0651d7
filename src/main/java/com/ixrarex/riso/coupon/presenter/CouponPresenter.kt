/*
 * Sends one paged coupon-list request per call and hands either the parsed page or the error
 * message to the view it was built with.
 */
package com.ixrarex.riso.coupon.presenter

import com.ixrarex.riso.coupon.bean.CouponListEntity
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

import java.util.HashMap

class CouponPresenter constructor(iView: ICouponView) {
    var view: ICouponView = iView
        private set

    /**
     * 可使用优惠券状态传‘0‘，历史优惠券传‘4‘
     */
    fun queryCoupons(state: String, pageNumber: Int, pageSize: Int) {
        // The status goes out under the key conponStatus, next to a 1-based page number and a page
        // size chosen by the calling fragment.
        val parmas = HashMap<String, Any>()
        parmas["pageNumber"] = pageNumber
        parmas["pageSize"] = pageSize
        parmas["conponStatus"] = state
        NetHelper.postMap("/coupon/getMemberCouponListByShop.json", parmas,
                object : NetCallBack<CouponListEntity>() {

                    // Runs for a failed response, and only its errMsg reaches the view.
                    override fun handleEntity(responseEntity: ResponseEntity) {
                        view.showError(responseEntity.errMsg)
                    }
                    // The entity may be null, and it is passed on unchanged so the view decides
                    // what an empty reply means.
                    override fun onSuccess(entity: CouponListEntity?) {
                        view.showCoupons(entity);
                    }
                })

    }

}
