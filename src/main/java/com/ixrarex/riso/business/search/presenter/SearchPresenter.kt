/*
 * Fetches search suggestions for a typed key and forwards them to an ISearchView. Each call posts
 * one request. On success the suggestion list goes to showSuggestions, and on failure the server's
 * error text goes to showError.
 */
package com.ixrarex.riso.business.search.presenter

import com.ixrarex.riso.business.search.entity.SearchSuggest
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

/**
 * 搜索Presenter
 */
class SearchPresenter(val view: ISearchView) {
    fun loadSuggestions(searchKey: String) {
        val map = HashMap<String, Any>()
        map["searchKey"] = searchKey
        map["channelCode"] = "BL0201"
        NetHelper.postMap("/product/searchSuggest.json", map, object : NetCallBack<SearchSuggest>() {
            override fun onSuccess(result: SearchSuggest?) {
                // A null result or a null list is dropped without notice, so the view keeps its
                // previous suggestions.
                result?.suggestList?.let { view.showSuggestions(it) }
            }

            override fun handleEntity(entity: ResponseEntity?) {
                entity?.let { view.showError(it.errMsg) }
            }
        })
    }
}
