/*
 * Describes one recommended product as flat state: text fields for ids, names, prices, stock and
 * flags, plus a list of GoodsLabelBean. Each field has a getter and setter that move the value
 * straight in or out, with nothing checked, converted or copied, so every field reads as null
 * until set. Many field names match GoodsSkuDetailBean, but the two classes share only RisoBean as
 * a supertype. Moving data between them therefore means copying field by field.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class GuessYouLikeItemBean extends RisoBean {

    /**
     * areaId and areaName are stored separately; setting one does not look up or change the other.
     */
    private String areaId;
    private String areaName;
    private String belongWarehouse;
    private String businessMode;
    private String classNameCn;
    /**
     * frostStock, productStock, safeStock and virtualStock are four independent text values. None
     * is derived from another, so any sum or comparison of them is done by the caller after
     * parsing each one.
     */
    private String frostStock;
    /**
     * The flags are strings, not booleans, with no allowed values fixed here.
     */
    private String isBackward;
    private String isFall;
    private String isNextDay;
    private String isPreSale;
    private String isRecommend;
    /**
     * GoodsSkuDetailBean has no field of this name, only its remarkAttrRes list, so this flag is
     * dropped when an item is copied into a detail bean field by field.
     */
    private String isRemarkAttr;
    private String isReturnable;
    private String predictDeliveryTime;
    /**
     * The presale begin, end and countdown values are set one by one; nothing here keeps the
     * countdown in step with the end time.
     */
    private String presaleBeginTime;
    private String presaleEndCountdownSecond;
    private String presaleEndTime;
    private String productArea;
    private String productBrand;
    private String productBrief;
    /**
     * productFullName, productName and productShortName are three separate fields. No getter falls
     * back from one to another when one is null.
     */
    private String productFullName;
    private String productIcon;
    private String productId;
    private String productName;
    /**
     * Both prices are held as text with no ordering between them checked.
     */
    private String productOriginalPrice;
    private String productSalePrice;
    private String productShortName;
    private String productSkuCount;
    /**
     * Unlike the same field in GoodsSkuDetailBean, this one has no null-to-empty handling in its
     * getter.
     */
    private String productSkuId;
    private String productStock;
    private String productType;
    private String productUnit;
    private String safeStock;
    private String saleDisplayStepValue;
    private String saleModel;
    private String showClassId;//类型id
    private String splitPackType;
    private String skuCode;
    private String virtualStock;
    /**
     * Holds GoodsLabelBean objects, whereas GoodsSkuDetailBean keeps plain strings in
     * productLabelNameList. The list is stored and returned by reference and is null until set.
     */
    private List<GoodsLabelBean> productLabelNameNewList;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBelongWarehouse() {
        return belongWarehouse;
    }

    public void setBelongWarehouse(String belongWarehouse) {
        this.belongWarehouse = belongWarehouse;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getClassNameCn() {
        return classNameCn;
    }

    public void setClassNameCn(String classNameCn) {
        this.classNameCn = classNameCn;
    }

    public String getFrostStock() {
        return frostStock;
    }

    public void setFrostStock(String frostStock) {
        this.frostStock = frostStock;
    }

    public String getIsBackward() {
        return isBackward;
    }

    public void setIsBackward(String isBackward) {
        this.isBackward = isBackward;
    }

    public String getIsFall() {
        return isFall;
    }

    public void setIsFall(String isFall) {
        this.isFall = isFall;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsRemarkAttr() {
        return isRemarkAttr;
    }

    public void setIsRemarkAttr(String isRemarkAttr) {
        this.isRemarkAttr = isRemarkAttr;
    }

    public String getIsReturnable() {
        return isReturnable;
    }

    public void setIsReturnable(String isReturnable) {
        this.isReturnable = isReturnable;
    }

    public String getPredictDeliveryTime() {
        return predictDeliveryTime;
    }

    public void setPredictDeliveryTime(String predictDeliveryTime) {
        this.predictDeliveryTime = predictDeliveryTime;
    }

    public String getPresaleBeginTime() {
        return presaleBeginTime;
    }

    public void setPresaleBeginTime(String presaleBeginTime) {
        this.presaleBeginTime = presaleBeginTime;
    }

    public String getPresaleEndCountdownSecond() {
        return presaleEndCountdownSecond;
    }

    public void setPresaleEndCountdownSecond(String presaleEndCountdownSecond) {
        this.presaleEndCountdownSecond = presaleEndCountdownSecond;
    }

    public String getPresaleEndTime() {
        return presaleEndTime;
    }

    public void setPresaleEndTime(String presaleEndTime) {
        this.presaleEndTime = presaleEndTime;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public String getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public String getProductSkuCount() {
        return productSkuCount;
    }

    public void setProductSkuCount(String productSkuCount) {
        this.productSkuCount = productSkuCount;
    }

    /**
     * Returns null while the id is unset, so a call such as getProductSkuId().equals(x) throws
     * NullPointerException on a fresh bean.
     */
    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductStock() {
        return productStock;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getSafeStock() {
        return safeStock;
    }

    public void setSafeStock(String safeStock) {
        this.safeStock = safeStock;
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

    /**
     * Returns the text exactly as set, or null; the id is not parsed or checked.
     */
    public String getShowClassId() {
        return showClassId;
    }

    public void setShowClassId(String showClassId) {
        this.showClassId = showClassId;
    }

    public String getSplitPackType() {
        return splitPackType;
    }

    public void setSplitPackType(String splitPackType) {
        this.splitPackType = splitPackType;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * Like the other stock getters, gives back the raw text or null; no zero default is applied.
     */
    public String getVirtualStock() {
        return virtualStock;
    }

    public void setVirtualStock(String virtualStock) {
        this.virtualStock = virtualStock;
    }

    /**
     * Returns the same list object that was set, so removing a label through it changes this bean.
     */
    public List<GoodsLabelBean> getProductLabelNameNewList() {
        return productLabelNameNewList;
    }

    /**
     * Storing null is allowed and makes the getter return null again.
     */
    public void setProductLabelNameNewList(List<GoodsLabelBean> productLabelNameNewList) {
        this.productLabelNameNewList = productLabelNameNewList;
    }
}
