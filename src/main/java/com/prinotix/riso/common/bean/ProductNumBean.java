/*
 * Collects a product's stock, activity stock, price, per-order limit and sale-unit data as
 * strings, each with a plain getter and setter. Nothing here compares stock with activity stock or
 * with the per-order limit. Callers get the raw values, and null for any field never set.
 */
package com.prinotix.riso.common.bean;

public class ProductNumBean extends RisoBean {

    private String activityStock;                   // 活动库存
    /**
     * The end flag is free text with no enforced values.
     */
    private String isFall;                          // 是否结束
    /**
     * A limit such as "5" is text, so callers must parse it before checking a cart quantity
     * against it.
     */
    private String perOrderLimitPurchases;           // 每个订单限购数
    private String price;                           // 价格
    private String productSaleUnit;                 // 商品售卖单位
    private String productSaleUnitValue;           // 商品单位
    private String stock;                           // 库存
    /**
     * The value is stored verbatim, so callers that branch on type must match the exact strings
     * named in the comment, spelling included.
     */
    private String type;                            // 商品类型  预售为presell 普通为ordainary

    public String getActivityStock() {
        return activityStock;
    }

    public String getIsFall() {
        return isFall;
    }

    public String getPerOrderLimitPurchases() {
        return perOrderLimitPurchases;
    }

    public String getPrice() {
        return price;
    }

    public String getProductSaleUnit() {
        return productSaleUnit;
    }

    public String getProductSaleUnitValue() {
        return productSaleUnitValue;
    }

    public String getStock() {
        return stock;
    }

    public String getType() {
        return type;
    }

    public void setActivityStock(String activityStock) {
        this.activityStock = activityStock;
    }

    public void setIsFall(String isFall) {
        this.isFall = isFall;
    }

    public void setPerOrderLimitPurchases(String perOrderLimitPurchases) {
        this.perOrderLimitPurchases = perOrderLimitPurchases;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductSaleUnit(String productSaleUnit) {
        this.productSaleUnit = productSaleUnit;
    }

    public void setProductSaleUnitValue(String productSaleUnitValue) {
        this.productSaleUnitValue = productSaleUnitValue;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setType(String type) {
        this.type = type;
    }
}
