package com.ixrarex.riso.business.search.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * 搜索建议
 */
class SearchSuggest : RisoBean() {
    // suggestList: 搜索建议
    var suggestList: ArrayList<String>? = null
}
