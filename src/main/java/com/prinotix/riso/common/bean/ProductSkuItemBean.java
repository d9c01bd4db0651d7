/*
 * Describes one SKU line as strings: barcode, discount, name, count, price, source, unit and spec.
 * Two fields can be reached under two names each. getQuantity and setQuantity read and write
 * productNum, and getProductSkuId and setProductSkuId read and write skuId, so either pair changes
 * the same value.
 */
package com.prinotix.riso.common.bean;

public class ProductSkuItemBean extends RisoBean {

    private String barCode;         // 条形码
    private String discount;        // 折扣
    private String productName;     // 商品名称
    /**
     * Backs both the productNum and the quantity accessors, so a write through one is seen through
     * the other.
     */
    private String productNum;      // 商品数量
    private String productPrice;    // 商品价格
    /**
     * Backs both the skuId and the productSkuId accessors.
     */
    private String skuId;           // 商品SKU ID
    private String productSource;   // 商品来源
    private String productUnit;     // 商品单位
    private String standard;        // 商品规格

    public String getBarCode() {
        return barCode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSkuId() {
        return skuId;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getProductUnit() {
        return productUnit;
    }

    /**
     * Returns the same field as getProductNum.
     */
    public String getQuantity() {
        return productNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getStandard() {
        return standard;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * Writes skuId, overwriting any value set through setSkuId.
     */
    public void setProductSkuId(String productSkuId) {
        this.skuId = productSkuId;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * Writes productNum, so setQuantity("2") followed by getProductNum() yields "2". Whichever of
     * setProductNum and setQuantity runs last wins.
     */
    public void setQuantity(String quantity) {
        this.productNum = quantity;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
