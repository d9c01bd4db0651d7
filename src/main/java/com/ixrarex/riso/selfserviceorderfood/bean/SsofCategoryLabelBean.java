/*
 * Holds a label's type and pop strings, exposed only through getters with no setters in this
 * class.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 商品标签：type 1 为红色标签，其他为灰色
 */
public class SsofCategoryLabelBean extends RisoBean {
    private String type;
    private String pop;

    public String getType() {
        return type;
    }

    public String getPop() {
        return pop;
    }
}
