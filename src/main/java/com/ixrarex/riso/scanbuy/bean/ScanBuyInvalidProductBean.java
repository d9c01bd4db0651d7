/*
 * Holds one product record as a mutable set of text values, with one getter and one setter per
 * field and no logic beyond storing and returning references. Every field is typed String,
 * including ones such as stock, unitPrice and cartProductNum, so any parsing, comparison or
 * arithmetic happens in the code that reads them. Fields start as null and stay null until their
 * setter is called. Nothing here checks a value, so null, empty or malformed text passes through
 * unchanged.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyInvalidProductBean extends RisoBean {
    private String productSkuId;
    private String productSpuId;
    private String productName;
    private String productPicture;
    private String cartProductNum;
    private String productType;
    /**
     * The is-prefixed fields are Strings, not booleans, so their accessors are getIsEffect and
     * setIsEffect rather than isEffect. Callers compare the text themselves, and an unset flag
     * reads as null rather than false.
     */
    private String isEffect;
    private String isGift;
    private String isDiscount;
    private String isStandard;
    private String brandName;
    private String specifications;
    private String pieceWeight;
    private String unit;
    /**
     * barCode sits beside productSkuId and productSpuId with no rule tying them together; setting
     * one leaves the others untouched.
     */
    private String barCode;
    private String merchantId;
    private String merchantName;
    private String productSource;
    /**
     * stock and unitPrice are kept exactly as set. For example, setStock("") followed by
     * getStock() returns "", and no conversion to a number happens here.
     */
    private String stock;
    private String unitPrice;
    /**
     * failureCause is one more independent String. Setting it does not change or clear any other
     * field, so a record can carry a cause together with any combination of the other values.
     */
    private String failureCause;

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public String getProductType() {
        return productType;
    }

    public String getIsEffect() {
        return isEffect;
    }

    public String getIsGift() {
        return isGift;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public String getUnit() {
        return unit;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getStock() {
        return stock;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Like every setter in this class, it replaces the reference without copying or validation, so
     * passing null clears the field.
     */
    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }
}
