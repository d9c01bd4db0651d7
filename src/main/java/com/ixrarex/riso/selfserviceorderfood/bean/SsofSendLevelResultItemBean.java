/*
 * Keeps the category name and both bounds as strings, so callers must parse startIndex and
 * endIndex before using them as list positions.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 二级分类：名称及其商品在列表中的起止下标
 */
public class SsofSendLevelResultItemBean extends RisoBean {
    private String categoryName;
    private String startIndex;
    private String endIndex;

    public String getCategoryName() {
        return categoryName;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public String getEndIndex() {
        return endIndex;
    }
}
