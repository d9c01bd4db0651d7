/*
 * Fetches limited-time-sale data for the current store and passes it to a HomeLimitedTimeView.
 * loadTimeBuy requests the sale's time entries, and loadGoods requests one ten-item page of its
 * products. Both post a parameter map through NetHelper.postMap and handle the reply in an
 * anonymous NetCallBack. An error entity becomes a toast followed by a null result, and a null
 * success bean also becomes a null result, so the view must accept null in both show methods. Only
 * loadGoods drives the loading indicator.
 */
package com.ixrarex.riso.shell.presenter

import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsBean
import com.ixrarex.riso.shell.presenter.view.HomeLimitedTimeView
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.StoreUtlis
import com.bl.riso.network.okhttp.entity.ResponseEntity

class HomeLimitedTimeBuyPresenter(limiterTimeView: HomeLimitedTimeView) {
    /**
     * Every callback reports to this view, so it receives results for as long as a request is
     * pending.
     */
    private var view = limiterTimeView

    /**
     * num is sent unchanged as the limit parameter.
     */
    fun loadTimeBuy(num: String) {
        val map = HashMap<String, Any>()
        map["advPositionType"] = "BL2236"
        map["limit"] = num
        // Both requests are scoped to the store id returned by StoreUtlis.
        map["storeId"] = StoreUtlis.getPkStoreId()
        NetHelper.postMap("/store/baseinfo/queryXsqgAdvList.json", map, object :
            NetCallBack<HomeLimiterTimeBuyTimeBean>() {
            // For an error entity, the message is toasted and a null result follows; a null entity
            // produces no call at all.
            override fun handleEntity(entity: ResponseEntity?) {
                if (entity != null) {
                    view.showToast(entity.errMsg)
                    view.showTimeBuy(null)
                }
            }

            // A null bean is still reported as null so the view can clear or hide the section.
            override fun onSuccess(bean: HomeLimiterTimeBuyTimeBean?) {
                bean?.let {
                    view.showTimeBuy(it)
                } ?: kotlin.run {
                    view.showTimeBuy(null)
                }
            }

        })
    }

    /**
     * No loading indicator is shown here, unlike loadTimeBuy.
     */
    fun loadGoods(advId: String, advPositionId: String, advPositionType: String, page: Int) {
        view.showLoading()
        val map = HashMap<String, Any>()
        map["advId"] = advId
        map["advPositionId"] = advPositionId
        map["advPositionType"] = advPositionType
        // Paging values are sent as strings; for example, page 2 becomes pageId "2" with pageSize
        // "10".
        map["pageId"] = "${page}"
        map["pageSize"] = "10"
        map["storeId"] = StoreUtlis.getPkStoreId()
        NetHelper.postMap("/store/baseInfo/v1/queryXsqgAdvProduct.json", map, object :
            NetCallBack<HomeLimiterTimeGoodsBean>() {
            override fun handleEntity(entity: ResponseEntity?) {
                // The loader is hidden before the null check, so it goes away even when entity is
                // null and no toast follows.
                view.hideLoading()
                if (entity != null) {
                    view.showToast(entity.errMsg)
                    view.showGoods(null)
                }
            }

            override fun onSuccess(bean: HomeLimiterTimeGoodsBean?) {
                // The loader is hidden first on success too, so every reply path that reaches this
                // callback removes it.
                view.hideLoading()
                bean?.let {
                    view.showGoods(it)
                } ?: kotlin.run {
                    view.showGoods(null)
                }
            }
        })
    }

}
