/*
 * Groups the String attributes of one promotion with a nested list of ScanBuyPromotionItemBean
 * entries and a boolean match flag; ScanBuyResultBean holds a list of these. The accessors only
 * store and return values, so the list is shared by reference rather than copied, and it starts as
 * null.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ScanBuyPromotionBean extends RisoBean {
    private String promotionId;
    private String promotionType;
    /**
     * promotionRuleTotalPrice and qty are text like the other fields. For example, setQty("2")
     * stores "2", and nothing here compares it with the rule total.
     */
    private String promotionRuleTotalPrice;
    private String promotiomName;
    private String promotiomDes;
    private String spuId;
    private String productName;
    /**
     * The element type is ScanBuyPromotionItemBean, the same class that ScanBuyResultBean uses for
     * its cartBagList, so the types allow one item object to appear in both lists.
     */
    private ArrayList<ScanBuyPromotionItemBean> productSimpleInfoForCartBos;
    private String qty;
    /**
     * match is a primitive boolean, so unlike the String fields it reads as false before setMatch
     * is called, never null. Through isMatch and setMatch, its JavaBeans property name is match.
     */
    private boolean match;

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPromotionRuleTotalPrice() {
        return promotionRuleTotalPrice;
    }

    public String getPromotiomName() {
        return promotiomName;
    }

    public String getPromotiomDes() {
        return promotiomDes;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getProductName() {
        return productName;
    }

    public ArrayList<ScanBuyPromotionItemBean> getProductSimpleInfoForCartBos() {
        return productSimpleInfoForCartBos;
    }

    public String getQty() {
        return qty;
    }

    public boolean isMatch() {
        return match;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionRuleTotalPrice(String promotionRuleTotalPrice) {
        this.promotionRuleTotalPrice = promotionRuleTotalPrice;
    }

    public void setPromotiomName(String promotiomName) {
        this.promotiomName = promotiomName;
    }

    public void setPromotiomDes(String promotiomDes) {
        this.promotiomDes = promotiomDes;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSimpleInfoForCartBos(ArrayList<ScanBuyPromotionItemBean> productSimpleInfoForCartBos) {
        this.productSimpleInfoForCartBos = productSimpleInfoForCartBos;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }
}
