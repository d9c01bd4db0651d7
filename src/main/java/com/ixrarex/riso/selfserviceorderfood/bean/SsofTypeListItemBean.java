/*
 * Describes one product in a category list, with its name, ID and icon address as Strings, and
 * serves as the element type of SsofTypeListBean's product list.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofTypeListItemBean extends RisoBean {
    private String categoryProductName;//商品名称
    private String categoryProductId;//商品ID
    private String categoryProductIcon;//商品图片地址

    public String getCategoryProductIcon() {
        return categoryProductIcon;
    }

    public String getCategoryProductId() {
        return categoryProductId;
    }

    public String getCategoryProductName() {
        return categoryProductName;
    }

    /**
     * Every setter stores its argument as is, so null or an empty String comes back unchanged from
     * the matching getter.
     */
    public void setCategoryProductIcon(String categoryProductIcon) {
        this.categoryProductIcon = categoryProductIcon;
    }

    public void setCategoryProductId(String categoryProductId) {
        this.categoryProductId = categoryProductId;
    }

    public void setCategoryProductName(String categoryProductName) {
        this.categoryProductName = categoryProductName;
    }
}
