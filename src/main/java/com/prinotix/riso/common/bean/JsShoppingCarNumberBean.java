/*
 * Carries an H5 add-to-cart request as three strings: SKU id, quantity and the isRemarkAttr flag.
 * Quantity is kept as text, so whoever uses it as a number must parse it and handle non-numeric
 * input.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 加入购物车的参数
 */
public class JsShoppingCarNumberBean extends RisoBean {
    private String skuId;
    private String quantity;
    private String isRemarkAttr;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getIsRemarkAttr() {
        return isRemarkAttr;
    }

    public void setIsRemarkAttr(String isRemarkAttr) {
        this.isRemarkAttr = isRemarkAttr;
    }
}
