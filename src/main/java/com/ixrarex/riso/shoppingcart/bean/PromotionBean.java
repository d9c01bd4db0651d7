/*
 * Describes one promotion to prompt about. It has the same String fields and match flag as the
 * cart promotion beans, plus a list of ShoppingcartPromotionItemBean entries and a
 * promotiomProductName field. It only stores and returns values. No method reads one field to set
 * another, so productName and promotiomProductName are independent and callers decide which of
 * them to fill.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 需要提示的促销商品
 */
public class PromotionBean extends RisoBean {

    /**
     * 活动商品名
     */
    private String productName;
    /**
     * Items tied to this promotion. The field is null rather than empty until
     * setProductSimpleInfoForCartBos is called.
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
     * A name kept apart from productName. Nothing in this class copies one into the other.
     */
    private String promotiomProductName;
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
    
    /**
     * Returns the stored list reference, so adding or removing items through it changes this bean.
     */
    public ArrayList<ShoppingcartPromotionItemBean> getProductSimpleInfoForCartBos() {
        return productSimpleInfoForCartBos;
    }
    
    public String getPromotiomDes() {
        return promotiomDes;
    }
    
    public String getPromotiomName() {
        return promotiomName;
    }
    
    public String getPromotiomProductName() {
        return promotiomProductName;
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
     * match defaults to false until setMatch(true) is called. No field here is compared to work it
     * out.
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
    
    /**
     * Keeps the list that is passed in rather than a copy, so the caller and this bean share it
     * from then on.
     */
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
    
    public void setPromotiomProductName(String promotiomProductName) {
        this.promotiomProductName = promotiomProductName;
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
