/*
 * Holds one recommended product's fields as a data-binding observable, since RisoBean extends
 * BaseObservable. Each field is stored and returned unchanged by a plain getter and setter pair.
 * Every value except the attribute list is kept as text, so callers must parse or compare flags,
 * prices and stock as strings, and any field never set reads as null. No setter raises a
 * property-change notification, so bound views pick up a new value only when they rebind.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

public class RecommendBean extends RisoBean {

    /**
     * This flag is a String rather than a boolean, so a check must compare its text, and when
     * unset it is null, not false.
     */
    private String isNextDay;

    private String isPreSale;

    private String isRecommend;

    private String productArea;

    private String productBrand;

    private String productIcon;

    private String productId;

    private String productLabelNames;

    private String productName;

    /**
     * Original and sale price are separate strings with no link between them, and nothing here
     * checks that either is numeric or that one is below the other.
     */
    private String productOriginalPrice;

    private String productSalePrice;

    private String productShortName;

    /**
     * Stock is also text, so the caller converts it to a number and must handle null or
     * non-numeric values.
     */
    private String productStock;

    private String productType;

    private String productUnit;

    /**
     * This list and productSpuAtributes below are independent, so setting one neither rebuilds nor
     * clears the other.
     */
    private ArrayList<GoodsDetailSkuBean> productSpuAtributeList;

    private String productSpuAtributes;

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

    public String getProductLabelNames() {
        return productLabelNames;
    }

    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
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

    public ArrayList<GoodsDetailSkuBean> getProductSpuAtributeList() {
        // Returns the stored list itself, so adding to or removing from the result changes this
        // bean's contents.
        return productSpuAtributeList;
    }

    public void setProductSpuAtributeList(ArrayList<GoodsDetailSkuBean> productSpuAtributeList) {
        // Keeps the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show through here.
        this.productSpuAtributeList = productSpuAtributeList;
    }

    public String getProductSpuAtributes() {
        return productSpuAtributes;
    }

    public void setProductSpuAtributes(String productSpuAtributes) {
        this.productSpuAtributes = productSpuAtributes;
    }
}
