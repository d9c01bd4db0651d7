/*
 * View callbacks the address list presenter uses to show receiver addresses, the store serving
 * one, or an error text.
 */
package com.prinotix.riso.addrmanager.presenter

import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.bean.StoreBean

interface IAddressList {
    fun showReceiverInfos(receiverInfos: ArrayList<ReceiverInfoBean>?)
    fun showStore(store: StoreBean, receiverInfoBean: ReceiverInfoBean)
    fun showError(error: String)
}
