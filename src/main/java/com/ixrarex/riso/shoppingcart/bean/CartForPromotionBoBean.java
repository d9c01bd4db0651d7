/*
 * Holds one promotion entry for a cart as plain fields with getters and setters, and has no logic
 * of its own. Every value except match is stored as a String, so amounts and counts such as qty or
 * promotionRuleTotalPrice stay unparsed. Any caller doing arithmetic must convert them and handle
 * null or non-numeric text. Its fields match the promotion fields of ShoppingcartPromotionBean and
 * PromotionBean, without their item list.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CartForPromotionBoBean extends RisoBean {

    /**
     * 活动商品名
     */
    private String productName;
    /**
     * 促销描述
     */
    private String promotiomDes;
    /**
     * 活动名称
     */
    private String promotiomName;
    /**
     * 活动id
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
     * spuid
     */
    private String spuId;
    /**
     * 是否匹配
     */
    private boolean match;
    

    public String getProductName() {
        return productName;
    }
    
    /**
     * The accessor names keep the promotiom spelling, and under Java bean naming that spelling is
     * the property name, so renaming the method changes the property.
     */
    public String getPromotiomDes() {
        return promotiomDes;
    }
    
    public String getPromotiomName() {
        return promotiomName;
    }
    
    public String getPromotionId() {
        return promotionId;
    }
    
    public String getPromotionRuleTotalPrice() {
        return promotionRuleTotalPrice;
    }
    
    public String getPromotionType() {
        return promotionType;
    }
    
    public String getQty() {
        return qty;
    }
    
    public String getSpuId() {
        return spuId;
    }
    
    /**
     * match is a primitive boolean, so it reads false until setMatch(true) is called and never
     * holds a null state.
     */
    public boolean isMatch() {
        return match;
    }
    
    public void setMatch(boolean match) {
        this.match = match;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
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
    
    /**
     * Stores the text as given, with no check that it is a number or that it is positive.
     */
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
