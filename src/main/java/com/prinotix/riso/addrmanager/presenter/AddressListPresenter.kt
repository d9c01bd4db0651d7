/*
 * Checks whether any store can deliver to a chosen receiver address and loads the member's saved
 * receiver addresses. Both calls report to the IAddressList view passed to the constructor. Each
 * method builds a parameter map and posts it through NetHelper.postMap. An anonymous NetCallBack
 * then sends the parsed list to a view method, or the errMsg of the ResponseEntity passed to
 * handleEntity to showError.
 */
package com.prinotix.riso.addrmanager.presenter

import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

class AddressListPresenter(val iAddressList: IAddressList) {
    /**
     * 根据地址返回是否在配送范围
     */
    fun loadStoresByAddress(entity: ReceiverInfoBean) {
        // Each key below is a request parameter name and takes its value from the matching field
        // of the receiver bean.
        val addrInfoMap = HashMap<String, Any>()

        addrInfoMap["memberAddress"] = entity.completeAddress
        addrInfoMap["memberLat"] = entity.latitude
        addrInfoMap["memberLng"] = entity.longitude
        addrInfoMap["provinceName"] = entity.provinceName
        addrInfoMap["cityName"] = entity.cityName
        addrInfoMap["districtName"] = entity.districtName
        addrInfoMap["storeId"] = entity.fkStoreId
        addrInfoMap["isNextDay"] = entity.isNextDay

        NetHelper.postMap("/store/selectMdmStoreListInfoRange.json", addrInfoMap,
            object : NetCallBack<ArrayList<StoreBean>>() {
                override fun onSuccess(result: ArrayList<StoreBean>) {
                    // An empty store list means no store covers the address, so the view gets an
                    // error text and showStore is skipped.
                    if (result.isEmpty()) {
                        iAddressList.showError("该地址不在配送范围内")
                        return
                    }
                    // Only the first returned store is shown, paired with the receiver bean that
                    // was queried.
                    iAddressList.showStore(result[0], entity)

                }

                override fun handleEntity(responseEntity: ResponseEntity) {
                    iAddressList.showError(responseEntity.errMsg)
                }
            })
    }

    fun loadReceiverStores() {
        val params = HashMap<String, Any>()
        // An empty map is posted, so only the path defines this request.
        NetHelper.postMap("/member/baseinfo/getReceiverInfoStoreList.json",  params, object : NetCallBack<ArrayList<ReceiverInfoBean>>() {
            override fun onSuccess(result: ArrayList<ReceiverInfoBean>) {
                iAddressList.showReceiverInfos(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                iAddressList.showError(responseEntity.errMsg)
            }

        })
    }
}
