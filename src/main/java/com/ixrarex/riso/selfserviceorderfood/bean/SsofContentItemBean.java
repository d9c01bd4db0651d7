/*
 * Carries one product entry inside a catering category: the category identity and text, the
 * product identity, icon and brief, two label lists plus a joined label string, prices, SKU data,
 * stock and unit. Every scalar value is a String, including prices, counts and stock, so callers
 * must parse before doing arithmetic or comparisons. Each getter returns its field as stored,
 * which is null if it was never set. Each setter overwrites the field without validation, trimming
 * or copying.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/*
 *餐饮一级分类页面数据实体封装类*/
public class SsofContentItemBean extends RisoBean {
    /*商品分类ID*/
    private String categoryId;
    /*商品分类名称*/
    private String categoryName;
    /*商品分类描述*/
    private String categoryNameDescribe;
    /*商品icon地址*/
    private String categoryProductIcon;
    /*商品ID*/
    private String categoryProductId;
    /*商品名称*/
    private String categoryProductName;
    /*商品简介*/
    private String productBrief;
    /*商品标签列表*/
    private List<SsofCategoryLabelBean> productLabelNameList;
    /*商品标签列表*/
    private List<SsofCategoryLabelBean> productLabelNameNewList;
    /*商品标签名称，多个逗号分隔*/
    private String productLabelNames;
    /*商品原价*/
    private String productOriginalPrice;
    /*商品售价*/
    private String productSalePrice;
    /*商品Sku数量*/
    private String productSkuCount;
    /*商品skuid*/
    private String productSkuId;
    /*商品库存*/
    private String productStock;
    /*商品规格*/
    private String productUnit;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameDescribe() {
        return categoryNameDescribe;
    }

    public String getCategoryProductIcon() {
        return categoryProductIcon;
    }

    public String getCategoryProductId() {
        return categoryProductId;
    }

    public String getCategoryProductName() {
        return categoryProductName;
    }

    public String getProductBrief() {
        return productBrief;
    }

    /**
     * First of two label lists of the same element type. The class keeps the two lists independent
     * and never fills one from the other or from productLabelNames.
     */
    public List<SsofCategoryLabelBean> getProductLabelNameList() {
        return productLabelNameList;
    }

    /**
     * Second label list. Setting it leaves productLabelNameList and productLabelNames unchanged,
     * so the caller decides which one the view reads.
     */
    public List<SsofCategoryLabelBean> getProductLabelNameNewList() {
        return productLabelNameNewList;
    }

    /**
     * Labels joined by commas, for example two labels give "A,B". The string is held separately
     * from both lists and is never split or rebuilt here.
     */
    public String getProductLabelNames() {
        return productLabelNames;
    }

    /**
     * Original price as text. It is not parsed, so a value such as "12.50" must be converted
     * before it is compared with productSalePrice.
     */
    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    /**
     * Sale price as text, unrelated to productOriginalPrice by any check here. A sale price above
     * the original price is accepted as given.
     */
    public String getProductSalePrice() {
        return productSalePrice;
    }

    /**
     * SKU count kept as a String. Callers that branch on one SKU versus several must parse it, and
     * a null value means it was never set.
     */
    public String getProductSkuCount() {
        return productSkuCount;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    /**
     * Stock as text. No numeric check is made, so "0", a negative value or a non-number are all
     * stored unchanged.
     */
    public String getProductStock() {
        return productStock;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryNameDescribe(String categoryNameDescribe) {
        this.categoryNameDescribe = categoryNameDescribe;
    }

    public void setCategoryProductIcon(String categoryProductIcon) {
        this.categoryProductIcon = categoryProductIcon;
    }

    public void setCategoryProductId(String categoryProductId) {
        this.categoryProductId = categoryProductId;
    }

    public void setCategoryProductName(String categoryProductName) {
        this.categoryProductName = categoryProductName;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public void setProductLabelNameList(List<SsofCategoryLabelBean> productLabelNameList) {
        this.productLabelNameList = productLabelNameList;
    }

    public void setProductLabelNameNewList(List<SsofCategoryLabelBean> productLabelNameNewList) {
        this.productLabelNameNewList = productLabelNameNewList;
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
}
