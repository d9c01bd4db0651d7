/*
 * Holds one product line: cart item id, quantity, product name, price, SKU id, unit, and the
 * chosen attribute ids and names. Every field is a String with a plain getter and setter, and
 * nothing is checked or converted here. Any arithmetic on quantity or price needs parsing by the
 * consumer, and this class does not say what unit the price is in.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsAffirmItemBean extends RisoBean {
    /**
     * cartItemId : 3
     * num : 2
     * productName : 人生果新鲜水果
     * productPrice : 7900
     * productSkuId : 92
     * productUnit : 盒
     * remarkAttributeIds : 992
     * remarkAttributeNames : 口味:中等
     */

    private String cartItemId;
    /**
     * Quantity as text, so it must be parsed before it can be multiplied by the price.
     */
    private String num;
    private String productName;
    /**
     * Stored exactly as received. No scaling or formatting happens here.
     */
    private String productPrice;
    private String productSkuId;
    private String productUnit;
    /**
     * Kept separately from the names below. Nothing here checks that the ids and names stay in
     * step.
     */
    private String remarkAttributeIds;
    /**
     * In the sample above, each name takes the form attribute:value.
     */
    private String remarkAttributeNames;

    public String getCartItemId() {
        return cartItemId;
    }

    public String getNum() {
        return num;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getRemarkAttributeIds() {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }
}
