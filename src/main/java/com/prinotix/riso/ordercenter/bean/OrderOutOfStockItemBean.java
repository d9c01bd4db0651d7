/*
 * Describes one way to handle out-of-stock goods on an order: its code, item code and name, plus a
 * select flag for the current choice. All fields are plain values with getters and setters.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 缺货处理方式：code "1" 为默认选中的方式
 */
public class OrderOutOfStockItemBean extends RisoBean {
    private String code;
    private String itemCode;
    private String itemName;
    /**
     * Starts false. Nothing in this class enforces that only one option is selected.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
