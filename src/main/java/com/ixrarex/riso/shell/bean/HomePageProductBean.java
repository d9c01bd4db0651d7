/*
 * Describes one product as twenty-five text fields and a list of label beans, covering identity,
 * names, brand, area, icon, prices, stock, SKU data, sale and presale flags, delivery time and
 * sale mode. Each field has a getter and setter that store and return the value unchanged, with no
 * parsing, defaults or checks between fields. HomePagePicTypeBean holds these in its productList.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;
import com.prinotix.riso.common.bean.RisoLabelBean;

import java.util.List;

public class HomePageProductBean extends RisoBean {
    private String businessMode;
    /**
     * isHaveRemark, isNextDay, isPreSale and isRecommend are Strings rather than booleans. Their
     * encoding is set by whoever fills them, and a null must be handled separately from a
     * false-like value.
     */
    private String isHaveRemark;
    private String isNextDay;
    private String isPreSale; // 是否是预售
    private String isRecommend; // 是否热销
    private String predictDeliveryTime; //供应时段
    /**
     * The countdown is text, so a caller parses it to use it as a number, e.g. "90" gives 90.
     * Nothing here decrements it or checks it against isPreSale.
     */
    private String presaleEndCountdownSecond; // 预售倒计时
    private String productArea;
    private String productBrand;
    private String productBrief;//副标题
    private String productFullName;
    private String productIcon;
    private String productId;
    /**
     * productLabelNameNewList and productLabelNames are independent, and setting the list does not
     * rebuild the string, so the two can disagree.
     */
    private List<RisoLabelBean> productLabelNameNewList;
    private String productLabelNames;
    /**
     * productName, productFullName and productShortName are three separate fields, with no
     * fallback from one to another when a value is null.
     */
    private String productName;
    /**
     * Both prices are Strings, so no discount is computed here. A caller comparing "12.5" with
     * "9.9" must parse first, since string comparison ranks "12.5" below "9.9".
     */
    private String productOriginalPrice;
    private String productSalePrice;
    private String productShortName;
    /**
     * productSkuCount is text and is not checked against productSkuId, so one can be set while the
     * other is null.
     */
    private String productSkuCount; //sku数量
    private String productSkuId;
    /**
     * productStock is text, and no sale is blocked or checked against it here; parsing and any
     * zero or negative handling are left to callers.
     */
    private String productStock;//库存
    private String productType;
    private String productUnit;
    /**
     * saleDisplayStepValue and productUnit are free text, with no range, unit or step rule
     * enforced.
     */
    private String saleDisplayStepValue;
    private String saleModel;

    public String getBusinessMode() {
        return this.businessMode;
    }

    public String getIsHaveRemark() {
        return this.isHaveRemark;
    }

    public String getIsNextDay() {
        return this.isNextDay;
    }

    public String getIsPreSale() {
        return this.isPreSale;
    }

    public String getIsRecommend() {
        return this.isRecommend;
    }

    public String getPredictDeliveryTime() {
        return this.predictDeliveryTime;
    }

    public String getPresaleEndCountdownSecond() {
        return this.presaleEndCountdownSecond;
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

    public String getProductFullName() {
        return this.productFullName;
    }

    public String getProductIcon() {
        return this.productIcon;
    }

    public String getProductId() {
        return this.productId;
    }

    public List<RisoLabelBean> getProductLabelNameNewList() {
        return this.productLabelNameNewList;
    }

    public String getProductLabelNames() {
        return this.productLabelNames;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductOriginalPrice() {
        return this.productOriginalPrice;
    }

    public String getProductSalePrice() {
        return this.productSalePrice;
    }

    public String getProductShortName() {
        return this.productShortName;
    }

    public String getProductSkuCount() {
        return this.productSkuCount;
    }

    public String getProductSkuId() {
        return this.productSkuId;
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

    public String getSaleDisplayStepValue() {
        return this.saleDisplayStepValue;
    }

    public String getSaleModel() {
        return this.saleModel;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public void setIsHaveRemark(String isHaveRemark) {
        this.isHaveRemark = isHaveRemark;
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

    public void setPredictDeliveryTime(String predictDeliveryTime) {
        this.predictDeliveryTime = predictDeliveryTime;
    }

    public void setPresaleEndCountdownSecond(String presaleEndCountdownSecond) {
        this.presaleEndCountdownSecond = presaleEndCountdownSecond;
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

    /**
     * The setter keeps the caller's label list itself, so later edits to that list show through
     * the getter.
     */
    public void setProductLabelNameNewList(List<RisoLabelBean> productLabelNameNewList) {
        this.productLabelNameNewList = productLabelNameNewList;
    }

    public void setProductLabelNames(String productLabelNames) {
        this.productLabelNames = productLabelNames;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
