/*
 * Describes a promotion for the cart, with its own fields and a list of
 * ShoppingcartPromotionItemBean entries, all stored and read through plain accessors. Its fields
 * match PromotionBean's except for promotiomProductName, and they match CartForPromotionBoBean's
 * plus the item list. Amounts, quantities and the type are Strings, and match is a primitive flag
 * that reads false until it is set.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppingcartPromotionBean extends RisoBean {

    /**
     * 活动商品名
     */
    private String productName;
    /**
     * Null until setProductSimpleInfoForCartBos is called. After that the getter returns the very
     * list that was passed in.
     */
    private ArrayList<ShoppingcartPromotionItemBean> productSimpleInfoForCartBos;
    /**
     * 促销描述
     */
    private String promotiomDes;
    /**
     * 活动名称
     */
    private String promotiomName;
    /**
     * 活动Id
     */
    private String promotionId;
    /**
     * 触发优惠的金额，如果是满减活动和折扣活动的话，那么就是值
     */
    private String promotionRuleTotalPrice;
    /**
     * 活动类型
     */
    private String promotionType;
    /**
     * 触发优惠活动的数量
     */
    private String qty;
    /**
     * spuId
     */
    private String spuId;
    /**
     * 是否匹配
     */
    private boolean match;
    
    public String getProductName() {
        return productName;
    }
    
    public ArrayList<ShoppingcartPromotionItemBean> getProductSimpleInfoForCartBos() {
        return productSimpleInfoForCartBos;
    }
    
    public String getPromotiomDes() {
        return promotiomDes;
    }
    
    public String getPromotiomName() {
        return promotiomName;
    }
    
    public String getPromotionId() {
        return promotionId;
    }
    
    /**
     * The threshold is text, so checking a cart total against it (for example "100" against 86.00)
     * means parsing it first.
     */
    public String getPromotionRuleTotalPrice() {
        return promotionRuleTotalPrice;
    }
    
    public String getPromotionType() {
        return promotionType;
    }
    
    /**
     * qty is text, and Integer.parseInt throws NumberFormatException on null or non-numeric
     * values, so callers must guard before comparing it with item counts.
     */
    public String getQty() {
        return qty;
    }
    
    public String getSpuId() {
        return spuId;
    }
    
    public boolean isMatch() {
        return match;
    }
    
    /**
     * This setter is the only place match changes. Nothing in this class derives it from the other
     * fields.
     */
    public void setMatch(boolean match) {
        this.match = match;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setProductSimpleInfoForCartBos(
            ArrayList<ShoppingcartPromotionItemBean> productSimpleInfoForCartBos) {
        this.productSimpleInfoForCartBos = productSimpleInfoForCartBos;
    }
    
    public void setPromotiomDes(String promotiomDes) {
        this.promotiomDes = promotiomDes;
    }
    
    public void setPromotiomName(String promotiomName) {
        this.promotiomName = promotiomName;
    }
    
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
    
    public void setPromotionRuleTotalPrice(String promotionRuleTotalPrice) {
        this.promotionRuleTotalPrice = promotionRuleTotalPrice;
    }
    
    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
    
    public void setQty(String qty) {
        this.qty = qty;
    }
    
    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
