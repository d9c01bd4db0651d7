/*
 * Getter and setter holder for one promotion record: a boolean match flag and eight string fields,
 * with no check or conversion in any accessor. Numeric values such as the rule total price and
 * quantity stay text exactly as set. Strings start as null and match starts as false.
 * PromotionBean has all of these fields as well, plus an item list and promotiomProductName.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CartForPromotionBoBean extends RisoBean {
    /**
     * false until setMatch is called.
     */
    private boolean match;

    private String productName;

    private String promotiomDes;

    private String promotiomName;

    private String promotionId;

    /**
     * Kept as text; a caller that needs a number has to parse it.
     */
    private String promotionRuleTotalPrice;

    private String promotionType;

    /**
     * Also text, not an int.
     */
    private String qty;

    private String spuId;

    public String getProductName() {
        return productName;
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
