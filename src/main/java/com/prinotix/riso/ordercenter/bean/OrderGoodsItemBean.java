/*
 * Describes one cart line of an order, with every value, numbers included, kept as text.
 * OrderGoodsMapBean gathers these items in a list, and this bean does no parsing or checks of its
 * own.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderGoodsItemBean extends RisoBean {
    /**
     * 购物车条目ID
     */
    private String cartItemId;
    /**
     * 数量
     */
    private String num;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品价格
     */
    private String productPrice;
    /**
     * skuID
     */
    private String productSkuId;
    /**
     * The unit label and the remark attribute ids and names are each one opaque string. Nothing
     * here splits or validates them, so any pairing of ids with names depends on whoever fills
     * them.
     */
    private String productUnit;
    private String remarkAttributeIds;
    private String remarkAttributeNames;

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    /**
     * Quantity is text, so parse it before arithmetic: "10" + "2" joins to "102" rather than
     * summing to 12.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Price is text; parsing it with BigDecimal keeps the exact decimal digits, while double can
     * round values such as 0.1.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getRemarkAttributeIds() {
        return remarkAttributeIds;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }
}
