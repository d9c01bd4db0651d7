/*
 * Wraps one SearchSuggest result in an immutable event, fixed at construction and read back
 * through getResult.
 */
package com.prinotix.riso.common.event;

import com.ixrarex.riso.business.search.entity.SearchSuggest;

/**
 * 搜索联想词的结果（SearchDialog发出）
 */
public class SearchEvent {
    private final SearchSuggest result;

    public SearchEvent(SearchSuggest result) {
        this.result = result;
    }

    public SearchSuggest getResult() {
        return result;
    }
}
