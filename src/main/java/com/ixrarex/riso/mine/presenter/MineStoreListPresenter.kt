/*
 * Requests the store list for a member's coordinates and forwards the returned StoreBean list to
 * MineStoreListView, or the server error message on failure. The latitude and longitude strings
 * are sent exactly as given, and no loading indicator is shown or hidden.
 */
package com.ixrarex.riso.mine.presenter

import com.ixrarex.riso.mine.presenter.view.MineStoreListView
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

class MineStoreListPresenter(val iView: MineStoreListView) {

    fun loadStoreList(memberLat: String, memberLng: String) {
        val map = HashMap<String, Any>()
        map["memberLat"] = memberLat
        map["memberLng"] = memberLng
        NetHelper.postMap("/store/selectMdmStoreList.json", map, object : NetCallBack<ArrayList<StoreBean>>() {

            override fun onSuccess(result: ArrayList<StoreBean>) {
                iView.showStores(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                iView.showError(responseEntity.errMsg)
            }
        })
    }
}
