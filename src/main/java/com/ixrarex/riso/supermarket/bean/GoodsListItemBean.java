/*
 * Plain data holder for one product in a goods list; every field is a String except the two label
 * lists. It has no logic. Each field has a getter and a setter, except productLabelNameNewList,
 * whose setter is the void method named RisoLabelBean. SmgoodsGoodsVH.bind reads these fields to
 * choose which views show and to build the detail-route and cart calls.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;
import com.prinotix.riso.common.bean.RisoLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商品列表项
 */
public class GoodsListItemBean extends RisoBean {

    private String productArea;    // 产地
    private String productBrief;    // 商品描述
    private String productFullName;    // 商品名称
    /**
     * Passed straight to SimpleDraweeView.setImageURI when a row binds.
     */
    private String productIcon;    // 商品图标
    private String productId;    // 商品Id
    private String productShortName;    // 商品简称
    /**
     * Kept as text and handed to StockUtils.isInStock; an out-of-stock result masks the image and
     * shows the sold-out label.
     */
    private String productStock;    // 商品库存
    private String productUnit;    // 商品单位
    private String productBrand;    // 商品品牌
    private String isNextDay;    // 是否即时配送
    /**
     * Shown as raw text after the currency symbol; neither this nor the sale price is parsed as a
     * number here.
     */
    private String productOriginalPrice;    // 原价
    private String productSalePrice;    // 超市价
    private String productLabelNames;    // 商品标签
    /**
     * Stored as an ArrayList but returned as a List; the goods row draws its labels from
     * productLabelNameNewList instead.
     */
    private ArrayList<String> productLabelNameList;    // 商品标签列表
    /**
     * D00002 makes the add button call CommonVM.loadGoodsDetail instead of adding to the cart,
     * unless businessMode is BL4105.
     */
    private String isRemarkAttr;    // 是否有备注属性
    /**
     * Label beans handed to UIUtils.addLabels when a row binds; they are assigned only through the
     * method RisoLabelBean below.
     */
    private List<RisoLabelBean> productLabelNameNewList;
    /**
     * Compared with D00002 in the row; together with a businessMode other than BL4105 it selects
     * the pre-sale layout.
     */
    private String isPreSale;    // 是否预售
    /**
     * BL4105 overrides both the pre-sale layout and the add-to-cart path, so the add button opens
     * the detail route.
     */
    private String businessMode;    // 经营方式
    /**
     * Any non-empty value shows the next-day block and clears the sold-out mask; null or empty
     * hides the block.
     */
    private String deliveryNextDay;    // 次日达
    private String productSkuCount;    // SKU数量
    /**
     * The SKU id, not productId, goes to the cart and the add-cart event; productId goes into the
     * detail-route JSON.
     */
    private String productSkuId;    // 商品skuID
    private String productType;    // 商品类别
    private String isRecommend;    // 是否推荐商品
    /**
     * BL6001 makes the price read as sale price, slash, saleDisplayStepValue, then unit.
     */
    private String saleModel;    // 售卖类型
    private String saleDisplayStepValue;    // 显示步长

    /**
     * An ordinary void method that acts as the setter for productLabelNameNewList; it keeps the
     * list object it is given, not a copy.
     */
    public void RisoLabelBean(List<RisoLabelBean> productLabelNameNewList) {
        this.productLabelNameNewList = productLabelNameNewList;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public String getDeliveryNextDay() {
        return deliveryNextDay;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getIsRemarkAttr() {
        return isRemarkAttr;
    }

    public String getProductArea() {
        return productArea;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the stored ArrayList through the List type, so callers share that same object.
     */
    public List<String> getProductLabelNameList() {
        return productLabelNameList;
    }

    public List<RisoLabelBean> getProductLabelNameNewList(){
        return productLabelNameNewList;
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

    public String getProductType() {
        return productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getSaleDisplayStepValue() {
        return saleDisplayStepValue;
    }

    public String getSaleModel() {
        return saleModel;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public void setDeliveryNextDay(String deliveryNextDay) {
        this.deliveryNextDay = deliveryNextDay;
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

    public void setIsRemarkAttr(String isRemarkAttr) {
        this.isRemarkAttr = isRemarkAttr;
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

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setSaleDisplayStepValue(String saleDisplayStepValue) {
        this.saleDisplayStepValue = saleDisplayStepValue;
    }

    public void setSaleModel(String saleModel) {
        this.saleModel = saleModel;
    }
}
