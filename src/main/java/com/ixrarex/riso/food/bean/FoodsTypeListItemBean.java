/*
 * Holds the icon, id and name of one product inside a food category, all as strings stored and
 * returned unchanged.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class FoodsTypeListItemBean extends BaseBean {
    private String categoryProductIcon;
    /**
     * The id is a string, so two ids match only when their text is equal; for example, "07" and
     * "7" differ.
     */
    private String categoryProductId;
    private String categoryProductName;

    public String getCategoryProductIcon() {
        return categoryProductIcon;
    }

    public String getCategoryProductId() {
        return categoryProductId;
    }

    public String getCategoryProductName() {
        return categoryProductName;
    }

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
