/*
 * Describes one cart line, with its id, count, product name, price, SKU id, unit, and remark
 * attributes given both as ids and as names. All eight fields are Strings with plain accessors and
 * no checks, so the count and price are unparsed text that callers must convert.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ShoppingcartGoodsItemBean extends RisoBean {
    /**
     * 购物车行项目的id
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
     * 商品和下规格id
     */
    private String productSkuId;
    /**
     * 商品单位
     */
    private String productUnit;
    /**
     * 备注属性ids
     */
    private String remarkAttributeIds;
    /**
     * 备注属性名字
     */
    private String remarkAttributeNames;
    
    public String getCartItemId() {
        return cartItemId;
    }
    
    /**
     * num is text, so a line total needs both values parsed, for example num "3" and productPrice
     * "4.50" give 13.50.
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
     * Ids and names are held in two separate fields, and nothing here checks that they hold the
     * same number of entries or line up.
     */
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
    
    /**
     * Setting the ids does not change remarkAttributeNames, so a caller changing one must set the
     * other to match.
     */
    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }
    
    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }
}
