/*
 * Holds the data of one goods detail record as a mutable bean: single values are kept as Strings,
 * and nested data is kept as lists of other bean types such as GoodsDetailMaterialBean,
 * GoodsDetailStepBean, SpecBean and RecommendBean. Callers fill it through the setters and read it
 * through the getters. Apart from getProductSkuId, each accessor only stores or returns its field.
 * Lists are held by reference in both directions, so the bean shares each list object with whoever
 * passed it in or read it out. Nothing here checks that related fields agree with each other.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RemarkAttrResBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so every field starts as null and stays null until its setter runs; no
 * setter rejects null, empty or malformed text.
 */
public class GoodsDetailBean extends RisoBean {
    /**
     * Stock-like values are Strings, and activityStock is kept apart from productStock with
     * nothing here tying the two together, so a caller comparing or summing them must parse each
     * one and handle null or non-numeric text.
     */
    private String activityStock;
    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;
    private String businessMode;
    /**
     * commentCount is text rather than a number; GoodsDetailCommentTotalBean has a field with the
     * same name, and neither bean copies the value to the other.
     */
    private String commentCount;
    private String deliveryNextDay;
    /**
     * The per-account limit here and perOrderLimitPurchases below are separate Strings, and the
     * bean does not check one against the other; for example "5" per account with "10" per order
     * is stored exactly as given.
     */
    private String eachAccountLimitPurchases;
    /**
     * Each is-prefixed flag is a String rather than a boolean, and the class defines no accepted
     * values, so tests such as equals must match whatever text the setter was given; a flag that
     * was never set reads back as null.
     */
    private String isAttention;
    private String isBackward;
    private String isFall;
    private String isNextDay;
    private String isOnSale;
    private String isPreSale;
    private String isRecommend;
    private String isReturnable;
    /**
     * Each GoodsDetailMaterialBean in this list carries its own productId and productSkuId; this
     * class never compares them with its own productId or productSkuId, so mismatches are kept as
     * given.
     */
    private ArrayList<GoodsDetailMaterialBean> materialList;
    /**
     * materialProductSkuCount and productSkuCount are independent Strings; neither is derived from
     * the size of materialList or of any other list here.
     */
    private String materialProductSkuCount;
    private String perOrderLimitPurchases;
    /**
     * picLength and picWidth are text, so any ratio must be computed by the caller after parsing;
     * with "750" and "375" the ratio is 2, while a null value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String picLength;
    private String picWidth;
    /**
     * The delivery and presale time fields are opaque Strings, and their format is not checked
     * here.
     */
    private String predictDeliveryTime;
    private String presaleBeginTime;
    /**
     * presaleEndCountdownSecond is stored beside presaleEndTime rather than derived from it, so
     * the two can disagree, and setting one never updates the other.
     */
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
     * productLabelNameList and productLabelNames hold label text in two shapes, a list and a
     * single String; setting one leaves the other unchanged.
     */
    private ArrayList<String> productLabelNameList;
    private String productLabelNames;
    /**
     * Both prices are Strings, and this class does no arithmetic on them and no comparison between
     * the original price and the sale price.
     */
    private String productOriginalPrice;
    /**
     * The getter and setter follow this field's spelling, getProductPictrues and
     * setProductPictrues, so callers must use that spelling too.
     */
    private ArrayList<String> productPictrues;
    /**
     * productPopDetailList and remarkAttrRes are declared as List rather than ArrayList, so their
     * setters accept any List implementation, including an unmodifiable one, and code reading them
     * must not assume ArrayList.
     */
    private List<GoodsDetailPopDetailBean> productPopDetailList;
    private String productSalePrice;
    private String productSaleUnit;
    private String productSaleUnitValue;
    private String productScore;
    private String productShortName;
    private String productSkuCount;
    /**
     * productSkuId is the only field whose getter replaces a null value; see getProductSkuId.
     */
    private String productSkuId;
    /**
     * productStepList is kept apart from saleDisplayStepValue, and nothing here derives one from
     * the other.
     */
    private ArrayList<GoodsDetailStepBean> productStepList;
    private String productStock;
    private String productType;
    private String productUnit;
    /**
     * qualificationList and the plain String qualifications are stored separately and are not kept
     * in step.
     */
    private ArrayList<GoodsDetailQualificationsBean> qualificationList;
    private String qualifications;
    private String qualityReport;

    /**
     * recommendProductList and remarkAttrRes hold bean types from the common package, stored
     * without inspection.
     */
    private ArrayList<RecommendBean> recommendProductList;
    private List<RemarkAttrResBean> remarkAttrRes;
    private String saleDisplayStepValue;
    private String saleModel;
    private String skuCode;
    /**
     * specMap holds an ArrayList of SpecBean, not a Map, and its getter and setter use that list
     * type.
     */
    private ArrayList<SpecBean> specMap;
    /**
     * videoImg and videoUrl are independent Strings, so either one may be null while the other is
     * set.
     */
    private String videoImg;
    private String videoUrl;

    public String getActivityStock() {
        return this.activityStock;
    }

    public String getBannerIcon() {
        return this.bannerIcon;
    }

    public String getBannerName() {
        return this.bannerName;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public String getBusinessMode() {
        return this.businessMode;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public String getDeliveryNextDay() {
        return this.deliveryNextDay;
    }

    public String getEachAccountLimitPurchases() {
        return this.eachAccountLimitPurchases;
    }

    public String getIsAttention() {
        return this.isAttention;
    }

    public String getIsBackward() {
        return this.isBackward;
    }

    public String getIsFall() {
        return this.isFall;
    }

    public String getIsNextDay() {
        return this.isNextDay;
    }

    public String getIsOnSale() {
        return this.isOnSale;
    }

    public String getIsPreSale() {
        return this.isPreSale;
    }

    public String getIsRecommend() {
        return this.isRecommend;
    }

    public String getIsReturnable() {
        return this.isReturnable;
    }

    /**
     * Like every list getter in this class, returns the stored list itself rather than a copy, so
     * adding or removing elements through the result changes this bean; the result is null if the
     * list was never set.
     */
    public ArrayList<GoodsDetailMaterialBean> getMaterialList() {
        return this.materialList;
    }

    public String getMaterialProductSkuCount() {
        return this.materialProductSkuCount;
    }

    public String getPerOrderLimitPurchases() {
        return this.perOrderLimitPurchases;
    }

    public String getPicLength() {
        return this.picLength;
    }

    public String getPicWidth() {
        return this.picWidth;
    }

    public String getPredictDeliveryTime() {
        return this.predictDeliveryTime;
    }

    public String getPresaleBeginTime() {
        return this.presaleBeginTime;
    }

    public String getPresaleEndCountdownSecond() {
        return this.presaleEndCountdownSecond;
    }

    public String getPresaleEndTime() {
        return this.presaleEndTime;
    }

    public String getProductArea() {
        return this.productArea;
    }

    public String getProductBrand() {
        return this.productBrand;
    }

    public String getProductBrief() {
        return this.productBrief;
    }

    public String getProductDetailImgUrl() {
        return this.productDetailImgUrl;
    }

    public String getProductFullName() {
        return this.productFullName;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductIntro() {
        return this.productIntro;
    }

    public String getProductIntroBrief() {
        return this.productIntroBrief;
    }

    public ArrayList<String> getProductLabelNameList() {
        return this.productLabelNameList;
    }

    public String getProductLabelNames() {
        return this.productLabelNames;
    }

    public String getProductOriginalPrice() {
        return this.productOriginalPrice;
    }

    public ArrayList<String> getProductPictrues() {
        return this.productPictrues;
    }

    public List<GoodsDetailPopDetailBean> getProductPopDetailList() {
        return this.productPopDetailList;
    }

    public String getProductSalePrice() {
        return this.productSalePrice;
    }

    public String getProductSaleUnit() {
        return this.productSaleUnit;
    }

    public String getProductSaleUnitValue() {
        return this.productSaleUnitValue;
    }

    public String getProductScore() {
        return this.productScore;
    }

    public String getProductShortName() {
        return this.productShortName;
    }

    public String getProductSkuCount() {
        return this.productSkuCount;
    }

    /**
     * Turns a null productSkuId into the empty string and stores it, so the first read of an unset
     * id changes the bean and later reads return "" without entering the branch. Only null is
     * replaced: an id set to "" or to blank text is returned unchanged.
     */
    public String getProductSkuId() {
        if (productSkuId == null)
            productSkuId = "";
        return productSkuId;
    }

    public ArrayList<GoodsDetailStepBean> getProductStepList() {
        return this.productStepList;
    }

    public String getProductStock() {
        return this.productStock;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getProductUnit() {
        return this.productUnit;
    }

    public ArrayList<GoodsDetailQualificationsBean> getQualificationList() {
        return this.qualificationList;
    }

    public String getQualifications() {
        return this.qualifications;
    }

    public String getQualityReport() {
        return this.qualityReport;
    }

    public ArrayList<RecommendBean> getRecommendProductList() {
        return this.recommendProductList;
    }

    public List<RemarkAttrResBean> getRemarkAttrRes() {
        return this.remarkAttrRes;
    }

    public String getSaleDisplayStepValue() {
        return this.saleDisplayStepValue;
    }

    public String getSaleModel() {
        return this.saleModel;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public ArrayList<SpecBean> getSpecMap() {
        return this.specMap;
    }

    public String getVideoImg() {
        return this.videoImg;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setActivityStock(String activityStock) {
        this.activityStock = activityStock;
    }

    public void setBannerIcon(String bannerIcon) {
        this.bannerIcon = bannerIcon;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDeliveryNextDay(String deliveryNextDay) {
        this.deliveryNextDay = deliveryNextDay;
    }

    public void setEachAccountLimitPurchases(String eachAccountLimitPurchases) {
        this.eachAccountLimitPurchases = eachAccountLimitPurchases;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsBackward(String isBackward) {
        this.isBackward = isBackward;
    }

    public void setIsFall(String isFall) {
        this.isFall = isFall;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsReturnable(String isReturnable) {
        this.isReturnable = isReturnable;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getMaterialList; the same holds for every list setter below.
     */
    public void setMaterialList(ArrayList<GoodsDetailMaterialBean> materialList) {
        this.materialList = materialList;
    }

    public void setMaterialProductSkuCount(String materialProductSkuCount) {
        this.materialProductSkuCount = materialProductSkuCount;
    }

    public void setPerOrderLimitPurchases(String perOrderLimitPurchases) {
        this.perOrderLimitPurchases = perOrderLimitPurchases;
    }

    public void setPicLength(String picLength) {
        this.picLength = picLength;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public void setPredictDeliveryTime(String predictDeliveryTime) {
        this.predictDeliveryTime = predictDeliveryTime;
    }

    public void setPresaleBeginTime(String presaleBeginTime) {
        this.presaleBeginTime = presaleBeginTime;
    }

    public void setPresaleEndCountdownSecond(String presaleEndCountdownSecond) {
        this.presaleEndCountdownSecond = presaleEndCountdownSecond;
    }

    public void setPresaleEndTime(String presaleEndTime) {
        this.presaleEndTime = presaleEndTime;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public void setProductDetailImgUrl(String productDetailImgUrl) {
        this.productDetailImgUrl = productDetailImgUrl;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public void setProductIntroBrief(String productIntroBrief) {
        this.productIntroBrief = productIntroBrief;
    }

    public void setProductLabelNameList(ArrayList<String> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }

    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public void setProductPictrues(ArrayList<String> productPictrues) {
        this.productPictrues = productPictrues;
    }

    public void setProductPopDetailList(List<GoodsDetailPopDetailBean> productPopDetailList) {
        this.productPopDetailList = productPopDetailList;
    }

    public void setProductSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public void setProductSaleUnit(String productSaleUnit) {
        this.productSaleUnit = productSaleUnit;
    }

    public void setProductSaleUnitValue(String productSaleUnitValue) {
        this.productSaleUnitValue = productSaleUnitValue;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setProductSkuCount(String productSkuCount) {
        this.productSkuCount = productSkuCount;
    }

    /**
     * Accepts null, which getProductSkuId turns back into "" on the next read; for example,
     * setProductSkuId(null) followed by getProductSkuId() leaves the field holding "".
     */
    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductStepList(ArrayList<GoodsDetailStepBean> productStepList) {
        this.productStepList = productStepList;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setQualificationList(ArrayList<GoodsDetailQualificationsBean> qualificationList) {
        this.qualificationList = qualificationList;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public void setQualityReport(String qualityReport) {
        this.qualityReport = qualityReport;
    }

    public void setRecommendProductList(ArrayList<RecommendBean> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public void setRemarkAttrRes(List<RemarkAttrResBean> remarkAttrRes) {
        this.remarkAttrRes = remarkAttrRes;
    }

    public void setSaleDisplayStepValue(String saleDisplayStepValue) {
        this.saleDisplayStepValue = saleDisplayStepValue;
    }

    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSpecMap(ArrayList<SpecBean> specMap) {
        this.specMap = specMap;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
