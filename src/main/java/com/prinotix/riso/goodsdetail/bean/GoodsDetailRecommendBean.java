/*
 * Holds one recommended product as String fields plus two lists, each with plain getters and
 * setters and no logic. Several facts appear twice, once as a list and once as a single string:
 * productLabelNameList beside productLabelNames, and productSpuAtributeList of GoodsDetailSkuBean
 * beside productSpuAtributes. Nothing keeps each pair in step, so whoever fills the bean must set
 * both forms if readers use both. The flags isNextDay, isPreSale and isRecommend are Strings, not
 * booleans, so their accepted values are whatever the producer writes.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.GoodsDetailSkuBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 功能描述：推荐食材列表Bean
 */

public class GoodsDetailRecommendBean extends RisoBean {

    /**
     * These flags hold text, so a check must compare against a specific string value and must
     * handle null, which is the default.
     */
    private String isNextDay;
    private String isPreSale;
    private String isRecommend;
    private String productArea;
    private String productBrand;
    private String productIcon;
    private String productId;
    /**
     * List form of the labels. Setting productLabelNames later leaves this list untouched, and the
     * reverse holds too.
     */
    private ArrayList<String> productLabelNameList;
    private String productLabelNames;
    /**
     * The original and sale prices are separate strings; no discount is derived from them here.
     */
    private String productOriginalPrice;
    private String productSalePrice;
    private String productShortName;
    /**
     * Elements are GoodsDetailSkuBean from the common bean package, and the setter stores the
     * given ArrayList reference directly.
     */
    private ArrayList<GoodsDetailSkuBean> productSpuAtributeList;
    private String productSpuAtributes;
    /**
     * Stock is text and must be parsed to a number before any comparison.
     */
    private String productStock;
    private String productUnit;

    public String getIsNextDay() {
        return isNextDay;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public String getIsRecommend() {
        return isRecommend;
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

    public ArrayList<GoodsDetailSkuBean> getProductSpuAtributeList() {
        return productSpuAtributeList;
    }

    public String getProductSpuAtributes() {
        return productSpuAtributes;
    }

    public String getProductStock() {
        return productStock;
    }

    public String getProductUnit() {
        return productUnit;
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
     * Stores the caller's list, not a copy.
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

    public void setProductSpuAtributeList(ArrayList<GoodsDetailSkuBean> productSpuAtributeList) {
        this.productSpuAtributeList = productSpuAtributeList;
    }

    public void setProductSpuAtributes(String productSpuAtributes) {
        this.productSpuAtributes = productSpuAtributes;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
