/*
 * Carries the full detail of one product for a detail page: banner, names and descriptions,
 * prices, stock, SKU identifiers, labels, pictures, recommended products, remark attributes,
 * qualification data and several status flags. Fields are declared between the accessors in
 * several places, which Java allows, so the complete field list is spread across the class. All
 * scalar values, including prices, counts, flags and picture dimensions, are Strings. Every
 * accessor is a plain get or set except getProductSkuId, which replaces a null id with an empty
 * string.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RemarkAttrResBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

public class SsofGoodsDetailBean extends RisoBean {

    private String bannerIcon;
    private String bannerName;
    private String bannerUrl;

    /**
     * Comment count held as text, so it needs parsing before it is used as a number.
     */
    private String commentCount;
    private String isAttention;

    /**
     * The accessor appears before its field declaration further down. Java permits this, and the
     * field still defaults to null until it is set.
     */
    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    private String isNextDay;
    private String productArea;
    private String productBrand;
    private String productDetailImgUrl;
    private String productFullName;
    private String productId;
    private String productIntroBrief;
    private String productOriginalPrice;
    private String productSalePrice;
    private String productShortName;
    private String productSkuId;
    private String productStock;
    private String productUnit;

    /**
     * Score held as text. No range or format is enforced.
     */
    private String productScore;

    public String getProductScore() {
        return productScore;
    }

    public void setProductScore(String productScore) {
        this.productScore = productScore;
    }

    /**
     * Unlike the catering list beans, this label list holds plain Strings rather than label beans.
     * It is kept separate from the joined productLabelNames.
     */
    private ArrayList<String> productLabelNameList;
    private String productLabelNames;

    /**
     * Picture address list, stored by reference. The field keeps its spelling, so the accessors
     * are getProductPictrues and setProductPictrues.
     */
    private ArrayList<String> productPictrues;

    private ArrayList<RecommendBean> recommendProductList;

    /**
     * Declared as List, while the other collections here are ArrayList, so any List implementation
     * can be set.
     */
    private List<RemarkAttrResBean> remarkAttrRes;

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

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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

    public String getProductShortName() {
        return productShortName;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public String getProductSkuId() {
        // A null id is replaced by an empty string and written back into the field. For example,
        // after setProductSkuId(null) the getter returns "", and later reads keep returning ""
        // until a new id is set.
        if (productSkuId == null) {
            productSkuId = "";
        }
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

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public ArrayList<String> getProductLabelNameList() {
        return productLabelNameList;
    }

    public void setProductLabelNameList(ArrayList<String> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }

    public String getProductLabelNames() {
        return productLabelNames;
    }

    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
    }

    public ArrayList<String> getProductPictrues() {
        return productPictrues;
    }

    public void setProductPictrues(ArrayList<String> productPictrues) {
        this.productPictrues = productPictrues;
    }

    public ArrayList<RecommendBean> getRecommendProductList() {
        return recommendProductList;
    }

    public void setRecommendProductList(ArrayList<RecommendBean> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public List<RemarkAttrResBean> getRemarkAttrRes() {
        return remarkAttrRes;
    }

    public void setRemarkAttrRes(List<RemarkAttrResBean> remarkAttrRes) {
        this.remarkAttrRes = remarkAttrRes;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    /**
     * Count held as text, separate from productStock, and not checked against it.
     */
    public String getMaterialProductSkuCount() {
        return materialProductSkuCount;
    }

    public void setMaterialProductSkuCount(String materialProductSkuCount) {
        this.materialProductSkuCount = materialProductSkuCount;
    }

    /**
     * Sale status flag declared near its accessors, away from the main field block. Its value is
     * not interpreted here.
     */
    private String isOnSale;
    private String materialProductSkuCount;

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    /**
     * Pre-sale flag as a String, with no relation enforced to isOnSale or isNextDay.
     */
    private String isPreSale;

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    /**
     * Brief text kept alongside productIntroBrief and productIntro. Each of the three is set and
     * read independently.
     */
    private String productBrief;

    public String getIsReturnable() {
        return isReturnable;
    }

    public void setIsReturnable(String isReturnable) {
        this.isReturnable = isReturnable;
    }

    private String isReturnable;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    private String productType;

    /**
     * Picture width as text, paired with picLength. Neither value is parsed, so any ratio or size
     * calculation must convert both first.
     */
    public String getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public String getPicLength() {
        return picLength;
    }

    public void setPicLength(String picLength) {
        this.picLength = picLength;
    }

    private String picWidth;
    private String picLength;

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    private String productIntro;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * SKU code held apart from productSkuId. Only productSkuId gets the null-to-empty default, so
     * this getter can still return null.
     */
    private String skuCode;
    private String qualifications;
    private String qualityReport;

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getQualityReport() {
        return qualityReport;
    }

    public void setQualityReport(String qualityReport) {
        this.qualityReport = qualityReport;
    }
}
