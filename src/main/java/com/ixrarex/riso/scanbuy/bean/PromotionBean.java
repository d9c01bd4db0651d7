/*
 * Plain holder for a promotion record together with the items it covers. It has the same match
 * flag and string fields as CartForPromotionBoBean, plus promotiomProductName and a list of
 * ScanBuyPromotionItemBean, the item type that ScanBuyCartBagsAdapter renders. Accessors store and
 * return values unchanged, with no checks.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class PromotionBean extends RisoBean {


    /**
     * false until setMatch is called.
     */
    private boolean match;

    private String productName;

    /**
     * Stored and returned by reference, so edits made through the getter change this bean's list;
     * null until set. ScanBuyCartBagsAdapter copies the entries it is given, so later edits here
     * do not reach an adapter already built from them.
     */
    private ArrayList<ScanBuyPromotionItemBean> productSimpleInfoForCartBos;

    private String promotiomDes;

    private String promotiomName;

    private String promotiomProductName;

    private String promotionId;

    /**
     * Text, not a number; no parsing happens here.
     */
    private String promotionRuleTotalPrice;

    private String promotionType;

    /**
     * Text, not a number.
     */
    private String qty;

    private String spuId;

    public String getProductName() {
        return productName;
    }

    public ArrayList<ScanBuyPromotionItemBean> getProductSimpleInfoForCartBos() {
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

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSimpleInfoForCartBos(ArrayList<ScanBuyPromotionItemBean> productSimpleInfoForCartBos) {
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
