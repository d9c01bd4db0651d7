/*
 * Exposes the category's id, name and icon as read-only values. selected is the only field with a
 * setter and starts false, so a list can flip it per entry without touching the rest.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 二级分类
 */
public class CategoryDetailBean extends RisoBean {
    private String categoryId;      // 二级分类id
    private String categoryName;    // 二级分类名称
    private String categoryIcon;    // 二级分类图标
    private boolean selected;       // 是否选中

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
