/*
 * Describes a product for listing, covering its flags, origin, brand, prices, stock, unit and
 * labels, each with a getter and a setter and no logic. The flags, prices and stock are Strings
 * rather than booleans or numbers, so any comparison must parse them first. Labels are kept twice,
 * once as a list and once as one comma-separated string. The two setters are independent and
 * nothing keeps the two forms in step.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class GoodsBean extends RisoBean {

    /**
     * 是否隔日达
     */
    private String isNextDay;
    /**
     * 是否预售
     */
    private String isPreSale;
    /**
     * 是否为推荐
     */
    private String isRecommend;
    
    /**
     * 产地
     */
    private String productArea;
    
    /**
     * 品牌
     */
    private String productBrand;
    
    /**
     * 商品图标
     */
    private String productIcon;
    
    /**
     * 商品ID
     */
    private String productId;
    
    /**
     * 标签名列表
     */
    private ArrayList<String> productLabelNameList;
    /**
     * 标签名以","分割
     */
    private String productLabelNames;
    
    /**
     * 商品原价
     */
    private String productOriginalPrice;
    
    /**
     * 商品销售价
     */
    private String productSalePrice;
    
    /**
     * 商品短名
     */
    private String productShortName;
    
    /**
     * 商品和规格ID
     */
    private String productSkuId;
    /**
     * 库存
     */
    private String productStock;
    
    /**
     * 商品单位
     */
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
    
    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * alter this bean.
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
    
    public String getProductSkuId() {
        return productSkuId;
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
     * Keeps the caller's list reference, so later changes to that list show here. Passing null
     * makes getProductLabelNameList return null.
     */
    public void setProductLabelNameList(ArrayList<String> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }
    
    /**
     * Setting this string does not update productLabelNameList, and setting the list does not
     * rebuild the string, so a caller that uses both must set both.
     */
    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
    }
    
    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice;
    }
    
    /**
     * Prices stay as text. Showing a discount means parsing both first, for example original
     * "12.50" and sale "9.90" give a 2.60 difference.
     */
    public void setProductSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }
    
    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }
    
    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }
    
    /**
     * Stock is text, so "0" is still a non-empty value, and an in-stock check must parse it rather
     * than test for null or empty.
     */
    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }
    
    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
