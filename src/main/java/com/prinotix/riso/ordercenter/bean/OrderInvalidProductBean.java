/*
 * Describes one cart product that cannot be checked out, with a text failure cause alongside its
 * product, merchant, price, stock and attribute data. Every value is a String, including counts,
 * prices and the 0/1 flags shown in the sample, so callers parse or compare strings themselves.
 * The class has no logic and no defaults, so an absent value reads as null.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderInvalidProductBean extends RisoBean{

    /**
     * brandName : 未开通品牌管理
     * cartProductNum : 1
     * failureCause : 商品已下架
     * isBackward : 0
     * isEffect : 0
     * isFall : 1
     * isGift : 0
     * lunchBoxPrice : 6.00
     * merchantId : 1
     * pieceWeight : 500
     * productName : 汇源100%蚕丝面膜50mL
     * productPicture : upload/store/company/34/image/20171010/15077117537642.jpg
     * productSkuId : 2533
     * productSpuId : 764
     * productType : 2
     * remarkAttributeIds : 1954_1956_1961_1964:1_1
     * remarkAttributeNames : 饭店类型:中餐厅;主要业务:!DELETE!;包装盒:带包装盒;餐具:带餐具
     * saleDisplayStepValue : 2.5*2.5
     * saleModel : 0
     * specifications : 50mL
     * stock : 139
     * unit : 件
     * unitPrice : 3.00
     * weighQuantity : 1
     */

    private String brandName;
    /**
     * A count held as text, "1" in the sample; parse it before doing arithmetic.
     */
    private String cartProductNum;
    /**
     * Holds a readable reason sentence rather than a code, as the sample shows, so matching it
     * against string literals breaks if the wording changes.
     */
    private String failureCause;
    /**
     * The is* flags hold "0" or "1" in the sample; test them with "1".equals(...), because a
     * non-null check alone is true for both values.
     */
    private String isBackward;
    private String isEffect;
    private String isFall;
    private String isGift;
    /**
     * Prices such as "6.00" and "3.00" in the sample are decimal text; BigDecimal keeps them
     * exact, while double can round their sums.
     */
    private String lunchBoxPrice;
    private String merchantId;
    /**
     * The merchant name sits beside merchantId, but the two are set separately, so nothing keeps
     * them in step.
     */
    private String merchantName;
    /**
     * Weight is whole-number text, "500" in the sample; parse it before use.
     */
    private String pieceWeight;
    private String productName;
    /**
     * The picture path in the sample is relative, with no scheme or host, so on its own it is not
     * a complete URL.
     */
    private String productPicture;
    /**
     * SKU and SPU ids are separate text ids with different values in the sample, so one cannot
     * stand in for the other.
     */
    private String productSkuId;
    private String productSpuId;
    private String productType;
    /**
     * The remark attribute ids and names are each one packed string; this bean stores them as
     * given and never splits them.
     */
    private String remarkAttributeIds;
    private String remarkAttributeNames;
    /**
     * The step value in the sample is free text, not a plain number, so parsing it directly as a
     * number can fail.
     */
    private String saleDisplayStepValue;
    private String saleModel;
    private String specifications;
    /**
     * Stock is text; compare it only after parsing, because string order puts "139" before "20"
     * even though 139 > 20.
     */
    private String stock;
    private String unit;
    private String unitPrice;
    /**
     * Weigh quantity is text, "1" in the sample.
     */
    private String weighQuantity;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCartProductNum() {
        return cartProductNum;
    }

    public void setCartProductNum(String cartProductNum) {
        this.cartProductNum = cartProductNum;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public String getIsBackward() {
        return isBackward;
    }

    public void setIsBackward(String isBackward) {
        this.isBackward = isBackward;
    }

    public String getIsEffect() {
        return isEffect;
    }

    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    public String getIsFall() {
        return isFall;
    }

    public void setIsFall(String isFall) {
        this.isFall = isFall;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getLunchBoxPrice() {
        return lunchBoxPrice;
    }

    public void setLunchBoxPrice(String lunchBoxPrice) {
        this.lunchBoxPrice = lunchBoxPrice;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getSaleDisplayStepValue() {
        return saleDisplayStepValue;
    }

    public void setSaleDisplayStepValue(String saleDisplayStepValue) {
        this.saleDisplayStepValue = saleDisplayStepValue;
    }

    public String getSaleModel() {
        return saleModel;
    }

    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getWeighQuantity() {
        return weighQuantity;
    }

    public void setWeighQuantity(String weighQuantity) {
        this.weighQuantity = weighQuantity;
    }
}
