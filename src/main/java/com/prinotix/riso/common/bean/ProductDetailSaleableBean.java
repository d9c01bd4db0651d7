/*
 * Describes one saleable product entry as strings behind plain getters and setters. It holds
 * names, an icon, a type, SKU and SPU identifiers, a quantity, a sale state and attribute remarks.
 * Values are kept exactly as set, with no parsing or defaults, so a missing field reads back as
 * null.
 */
package com.prinotix.riso.common.bean;

public class ProductDetailSaleableBean extends RisoBean{

    private String productFullName;
    private String productIcon;
    private String productShortName;
    private String productType;
    /**
     * Quantity is text and callers must parse it. An empty or non-numeric value is stored without
     * complaint.
     */
    private String quantity;                // 数量
    private String skuId;
    private String spuId;
    /**
     * The sale state is free text, and the accessors do not map it to a boolean.
     */
    private String onSale;                          // 售罄
    /**
     * Ids and names are held as two separate strings, and nothing here keeps their counts or order
     * in step. A caller that pairs them must split both strings the same way.
     */
    private String remarkAttributeIds;              // 商品属性ids
    private String remarkAttributeNames;            // 商品属性names

    public String getOnSale() {
        return onSale;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getProductShortName() {
        return productShortName;
    }

    public String getProductType() {
        return productType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemarkAttributeIds() {
        return remarkAttributeIds;
    }

    public String getRemarkAttributeNames() {
        return remarkAttributeNames;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductShortName(String productShortName) {
        this.productShortName = productShortName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemarkAttributeIds(String remarkAttributeIds) {
        this.remarkAttributeIds = remarkAttributeIds;
    }

    public void setRemarkAttributeNames(String remarkAttributeNames) {
        this.remarkAttributeNames = remarkAttributeNames;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
