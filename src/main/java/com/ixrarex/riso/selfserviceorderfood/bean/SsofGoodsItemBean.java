/*
 * Describes one product line in a cart: the cart item id, quantity, name, price, SKU id, unit, and
 * remark attribute ids and names as comma-separated strings. All values are Strings stored and
 * returned unchanged. The remark attribute accessors drop the plural of their fields, so code
 * going through getters and setters sees remarkAttributeId and remarkAttributeName.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 商品对象信息实体封装类
 */
public class SsofGoodsItemBean extends RisoBean {
    /*商品在购物车 id*/
    private String cartItemId;
    /*商品数量*/
    private String num;
    /*商品名称*/
    private String productName;
    /*商品价格*/
    private String productPrice;
    /*sku 编号*/
    private String productSkuId;
    /*商品规格*/
    private String productUnit;
    /*商品属性ID(逗号分隔)*/
    private String remarkAttributeIds;
    /*商品属性名称(逗号分隔)*/
    private String remarkAttributeNames;

    public String getCartItemId() {
        return cartItemId;
    }

    /**
     * Quantity as text. It is not parsed or multiplied with productPrice here.
     */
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

    /**
     * Returns the remarkAttributeIds field. The ids are comma-joined, for example two attributes
     * give "3,7".
     */
    public String getRemarkAttributeId() {
        return remarkAttributeIds;
    }

    /**
     * Comma-joined attribute names, expected to line up position by position with the ids. Nothing
     * here checks that the two lists have the same length.
     */
    public String getRemarkAttributeName() {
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

    /**
     * Writes the plural field despite the singular method name. The whole comma-joined string is
     * replaced, not appended to.
     */
    public void setRemarkAttributeId(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeName(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }
}
