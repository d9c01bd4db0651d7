/*
 * Defines the callbacks through which MineStoreListPresenter delivers stores or an error message.
 */
package com.ixrarex.riso.mine.presenter.view

import com.prinotix.riso.common.bean.StoreBean

interface MineStoreListView {
    fun showStores(data: ArrayList<StoreBean>)
    fun showError(errMsg: String)
}
