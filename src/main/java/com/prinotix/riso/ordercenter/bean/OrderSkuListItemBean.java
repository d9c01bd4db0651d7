/*
 * Carries the display and pricing data for one SKU line: identifiers, name, image, spec, unit,
 * prices, quantities, order id and status, and several is-prefixed markers. All 28 fields are
 * Strings, each with one getter and one setter and no logic between them, so numbers and markers
 * arrive and leave as raw text. No field is tied to another, so any relationship between them must
 * be kept by the code that fills the bean.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderSkuListItemBean extends RisoBean {
    private String businessMode;
    private String depotName;
    /**
     * discountValue, discrepancyPrice, mktPrice, salesPrice, singleAmount and singleMktPrice are
     * separate strings, and no getter derives one from another. For example, setting salesPrice to
     * "9.90" and quantity to "2" leaves singleAmount as it was, null if never set.
     */
    private String discountValue;
    private String discrepancyPrice;
    /**
     * The six is-prefixed fields from here through isStandard hold text rather than booleans, so
     * any string or null may be stored, and only callers decide how each is read.
     */
    private String isBackward;
    private String isFall;
    private String isGift;
    private String isHaveProm;
    private String isPresale;
    private String isStandard;
    private String mktPrice;
    /**
     * Each item carries its own orderId and orderStatus strings with no reference to an order
     * object, so keeping them consistent across items is up to the code that fills them.
     */
    private String orderId;
    private String orderStatus;
    /**
     * quantity and weightingQuantity are independent strings, and neither is computed from the
     * other.
     */
    private String quantity;
    private String remarkName;
    private String saleDisplayStepValue;
    private String saleModel;
    private String salesPrice;
    private String singleAmount;
    private String singleMktPrice;
    private String skuId;
    /**
     * The image value is stored as given, with no path or format check here.
     */
    private String skuImg;
    private String skuName;
    private String skuSpec;
    private String skuType;
    /**
     * spuId and skuId are set separately, and nothing checks that they belong together.
     */
    private String spuId;
    private String unit;
    private String weightingQuantity;
    /**
     * Getters return the field as stored, including null when its setter was never called.
     */
    public String getBusinessMode() {
        return businessMode;
    }
    public String getDepotName() {
        return depotName;
    }
    public String getDiscountValue() {
        return discountValue;
    }
    public String getDiscrepancyPrice() {
        return discrepancyPrice;
    }
    public String getIsBackward() {
        return isBackward;
    }
    public String getIsFall() {
        return isFall;
    }
    public String getIsGift() {
        return isGift;
    }
    public String getIsHaveProm() {
        return isHaveProm;
    }
    public String getIsPresale() {
        return isPresale;
    }
    public String getIsStandard() {
        return isStandard;
    }
    public String getMktPrice() {
        return mktPrice;
    }
    public String getOrderId() {
        return orderId;
    }
    public String getOrderStatus() {
        return orderStatus;
    }
    public String getQuantity() {
        return quantity;
    }
    public String getRemarkName() {
        return remarkName;
    }
    public String getSaleDisplayStepValue() {
        return saleDisplayStepValue;
    }
    public String getSaleModel() {
        return saleModel;
    }
    public String getSalesPrice() {
        return salesPrice;
    }
    public String getSingleAmount() {
        return singleAmount;
    }
    public String getSingleMktPrice() {
        return singleMktPrice;
    }
    public String getSkuId() {
        return skuId;
    }
    public String getSkuImg() {
        return skuImg;
    }
    public String getSkuName() {
        return skuName;
    }
    public String getSkuSpec() {
        return skuSpec;
    }
    public String getSkuType() {
        return skuType;
    }
    public String getSpuId() {
        return spuId;
    }
    public String getUnit() {
        return unit;
    }
    public String getWeightingQuantity() {
        return weightingQuantity;
    }
    /**
     * Setters overwrite without validation, so calling one twice keeps only the last value.
     */
    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }
    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }
    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }
    public void setDiscrepancyPrice(String discrepancyPrice) {
        this.discrepancyPrice = discrepancyPrice;
    }
    public void setIsBackward(String isBackward) {
        this.isBackward = isBackward;
    }
    public void setIsFall(String isFall) {
        this.isFall = isFall;
    }
    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }
    public void setIsHaveProm(String isHaveProm) {
        this.isHaveProm = isHaveProm;
    }
    public void setIsPresale(String isPresale) {
        this.isPresale = isPresale;
    }
    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }
    public void setMktPrice(String mktPrice) {
        this.mktPrice = mktPrice;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
    public void setSaleDisplayStepValue(String saleDisplayStepValue) {
        this.saleDisplayStepValue = saleDisplayStepValue;
    }
    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }
    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }
    public void setSingleMktPrice(String singleMktPrice) {
        this.singleMktPrice = singleMktPrice;
    }
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }
    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }
    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }
    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setWeightingQuantity(String weightingQuantity) {
        this.weightingQuantity = weightingQuantity;
    }
}
