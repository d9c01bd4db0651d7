/*
 * Carries the fields of one food product as shown in a list: flags, prices, stock, naming, labels
 * and a link. Each value is stored as set and returned by its getter without conversion.
 */
package com.ixrarex.riso.food.bean;

import com.prinotix.riso.common.bean.BaseBean;

import java.util.ArrayList;

public class FoodsListItemBean extends BaseBean {
    /**
     * The three flag fields are strings, not booleans, so any check on them must compare string
     * values and handle null.
     */
    private String isNextDay;
    private String isPreSale;
    private String isRecommend;
    private String linkUrl;
    private String productArea;
    private String productBrand;
    private String productIcon;
    /**
     * The product id and the SKU id are separate fields, and nothing here ties a SKU to its
     * product.
     */
    private String productId;
    /**
     * Labels come both as a list and as one string, and the bean keeps them independent, so
     * setting one does not update the other.
     */
    private ArrayList<String> productLabelNameList;
    private String productLabelNames;
    /**
     * Prices are strings, so they keep whatever format was set and need parsing before any
     * comparison or sum; null stays null.
     */
    private String productOriginalPrice;
    private String productSalePrice;
    private String productShortName;
    /**
     * Counts and stock are strings too, so compare them only after parsing, since string order
     * puts "10" before "9".
     */
    private String productSkuCount;
    private String productSkuId;
    private String productStock;
    private String productUnit;
    /**
     * FoodsAdapter chooses its view type from the position alone, so this field does not affect
     * which layout getItemViewType selects.
     */
    private String viewType;

    public String getIsNextDay() {
        return isNextDay;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getProductArea() {
        return productArea;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's labels.
     */
    public ArrayList<String> getProductLabelNameList() {
        return productLabelNameList;
    }

    public String getProductLabelNames() {
        return productLabelNames;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getProductSalePrice() {
        return productSalePrice;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public String getProductSkuCount() {
        return productSkuCount;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductStock() {
        return productStock;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getViewType() {
        return viewType;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setProductLabelNameList(ArrayList<String> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }

    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }

    public void setProductSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setProductSkuCount(String productSkuCount) {
        this.productSkuCount = productSkuCount;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
