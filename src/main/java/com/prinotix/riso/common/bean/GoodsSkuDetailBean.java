/*
 * Holds the detail of one product SKU as plain state: many text fields, two lists of strings and a
 * list of RemarkAttrResBean, each reached through a getter and setter that read or write the field
 * directly. No setter checks, converts or copies its argument. The only getter with logic is
 * getProductSkuId, which turns a missing value into an empty string. No order of calls is needed:
 * any field may be read before it is set, and then gives null, the SKU id aside.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends RisoBean, so code that takes a RisoBean also accepts this detail object; nothing from
 * RisoBean is overridden or called in this body.
 */
public class GoodsSkuDetailBean extends RisoBean {

    /**
     * Stock, count, limit, price and size values below are kept as text. Code that does arithmetic
     * on them has to parse them itself and cope with null, which is what they hold until their
     * setter runs.
     */
    private String activityStock;
    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;
    private String businessMode;
    private String commentCount;
    /**
     * Kept apart from perOrderLimitPurchases; nothing here compares the two limits or keeps one
     * within the other.
     */
    private String eachAccountLimitPurchases;
    /**
     * The is-prefixed fields are strings rather than booleans. This class fixes no set of allowed
     * values, so the meaning of any particular value is decided by the code that reads it.
     */
    private String isAttention;
    private String isBackward;
    private String isFall;
    private String isNextDay;
    private String isOnSale;
    private String isPreSale;
    private String isRecommend;
    private String isReturnable;
    private String materialProductSkuCount;
    private String perOrderLimitPurchases;
    /**
     * picLength and picWidth are independent text values; setting one leaves the other unchanged
     * and no ratio is worked out here.
     */
    private String picLength;
    private String picWidth;
    private String predictDeliveryTime;
    /**
     * The three presale values are stored separately. Setting presaleEndTime does not recompute
     * presaleEndCountdownSecond, so a writer has to keep them consistent itself.
     */
    private String presaleBeginTime;
    private String presaleEndCountdownSecond;
    private String presaleEndTime;
    private String productArea;
    private String productBrand;
    private String productBrief;
    private String productDetailImgUrl;
    private String productFullName;
    private String productId;
    private String productIntro;
    private String productIntroBrief;
    /**
     * The original and sale prices are separate strings with no ordering checked between them;
     * either may be null while the other is set.
     */
    private String productOriginalPrice;
    private String productSalePrice;
    private String productSaleUnit;
    private String productSaleUnitValue;
    private String productScore;
    private String productShortName;
    private String productSkuCount;
    /**
     * Starts as null like every other field, but is never handed out as null: see getProductSkuId.
     */
    private String productSkuId;
    private String productStock;
    private String productType;
    private String productUnit;
    private String qualifications;
    private String saleDisplayStepValue;
    private String saleModel;
    private String skuCode;
    private String videoImg;
    private String videoUrl;
    /**
     * The three lists are held by reference. Setters store the caller's list and getters return
     * that same object, so an element added through either side shows up in the bean at once.
     */
    private List<String> productLabelNameList;
    private List<RemarkAttrResBean> remarkAttrRes;
    /**
     * Typed as ArrayList rather than List, so its setter accepts and its getter gives only that
     * concrete class, unlike the two lists above.
     */
    private ArrayList<String> productPictrues;

    public String getActivityStock() {
        return activityStock;
    }

    public void setActivityStock(String activityStock) {
        this.activityStock = activityStock;
    }

    public String getBannerIcon() {
        return bannerIcon;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getEachAccountLimitPurchases() {
        return eachAccountLimitPurchases;
    }

    public void setEachAccountLimitPurchases(String eachAccountLimitPurchases) {
        this.eachAccountLimitPurchases = eachAccountLimitPurchases;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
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

    public String getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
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

    public String getIsReturnable() {
        return isReturnable;
    }

    public void setIsReturnable(String isReturnable) {
        this.isReturnable = isReturnable;
    }

    public String getMaterialProductSkuCount() {
        return materialProductSkuCount;
    }

    public void setMaterialProductSkuCount(String materialProductSkuCount) {
        this.materialProductSkuCount = materialProductSkuCount;
    }

    public String getPerOrderLimitPurchases() {
        return perOrderLimitPurchases;
    }

    public void setPerOrderLimitPurchases(String perOrderLimitPurchases) {
        this.perOrderLimitPurchases = perOrderLimitPurchases;
    }

    public String getPicLength() {
        return picLength;
    }

    public void setPicLength(String picLength) {
        this.picLength = picLength;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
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

    public String getProductDetailImgUrl() {
        return productDetailImgUrl;
    }

    public void setProductDetailImgUrl(String productDetailImgUrl) {
        this.productDetailImgUrl = productDetailImgUrl;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getProductIntroBrief() {
        return productIntroBrief;
    }

    public void setProductIntroBrief(String productIntroBrief) {
        this.productIntroBrief = productIntroBrief;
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

    public String getProductSaleUnit() {
        return productSaleUnit;
    }

    public void setProductSaleUnit(String productSaleUnit) {
        this.productSaleUnit = productSaleUnit;
    }

    public String getProductSaleUnitValue() {
        return productSaleUnitValue;
    }

    public void setProductSaleUnitValue(String productSaleUnitValue) {
        this.productSaleUnitValue = productSaleUnitValue;
    }

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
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
     * Replaces a null id with the empty string and writes it back to the field, so the first read
     * after construction or after setProductSkuId(null) changes the bean's state. For example, a
     * bean built with no id returns "" here, and from then on the field itself holds "". A caller
     * cannot tell an id that was never set from one set to the empty string.
     */
    public String getProductSkuId() {
        if (productSkuId == null) {
            productSkuId = "";
        }
        return productSkuId;
    }

    /**
     * Accepts null. The getter turns it into the empty string on the next read.
     */
    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    /**
     * Returned exactly as set. Unlike the SKU id, a null stock value is not replaced with any
     * default.
     */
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

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns null until setProductLabelNameList runs; no empty list is created here.
     */
    public List<String> getProductLabelNameList() {
        return productLabelNameList;
    }

    public void setProductLabelNameList(List<String> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }

    /**
     * Returns the stored list object or null. Elements are RemarkAttrResBean instances, and
     * nothing here inspects them.
     */
    public List<RemarkAttrResBean> getRemarkAttrRes() {
        return remarkAttrRes;
    }

    public void setRemarkAttrRes(List<RemarkAttrResBean> remarkAttrRes) {
        this.remarkAttrRes = remarkAttrRes;
    }

    /**
     * Returns null until setProductPictrues runs. There is no empty-list fallback like the one
     * getProductSkuId gives for its id.
     */
    public ArrayList<String> getProductPictrues() {
        return productPictrues;
    }

    /**
     * Stores the given ArrayList itself; later changes the caller makes to that list are seen
     * through getProductPictrues.
     */
    public void setProductPictrues(ArrayList<String> productPictrues) {
        this.productPictrues = productPictrues;
    }
}
