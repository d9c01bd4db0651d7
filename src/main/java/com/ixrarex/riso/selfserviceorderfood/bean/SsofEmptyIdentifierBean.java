/*
 * Wraps a single String flag for whether a tableware pack is present. Any value, null included, is
 * stored and returned unchanged.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 是否有餐具包Bean实体
 */

public class SsofEmptyIdentifierBean extends RisoBean{
    private String emptyIdentifier;
    public String getEmptyIdentifier() {
        return emptyIdentifier;
    }

    public void setEmptyIdentifier(String emptyIdentifier) {
        this.emptyIdentifier = emptyIdentifier;
    }
}
