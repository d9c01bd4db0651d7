/*
 * Describes one product for an SKU list: its id, name, brief intro, sale price and stock as text,
 * plus its remark attributes and picture list. Each skuBeanList entry is a RemarkAttrResBean
 * carrying its own detail items, so the data forms a three-level tree of product, attribute and
 * selectable detail.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

/**
 * sku 列表 明细bean
 */
public class SkuNormalBean extends RisoBean {

    private String productId;
    private String productIntroBrief;
    private String productName;
    private String productSalePrice;
    private String stock;
    /**
     * Both lists are stored and returned by reference, not copied, and an unset list is null
     * rather than empty, so check for null before iterating.
     */
    private List<RemarkAttrResBean> skuBeanList;
    private List<String> productPictrues;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String value) {
        this.productId = value;
    }

    public String getProductIntroBrief() {
        return productIntroBrief;
    }

    public void setProductIntroBrief(String value) {
        this.productIntroBrief = value;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String value) {
        this.productName = value;
    }

    public String getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(String value) {
        this.productSalePrice = value;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String value) {
        this.stock = value;
    }

    public List<RemarkAttrResBean> getSkuBeanList() {
        return skuBeanList;
    }

    public void setSkuBeanList(List<RemarkAttrResBean> value) {
        this.skuBeanList = value;
    }

    public List<String> getProductPictrues() {
        return productPictrues;
    }

    public void setProductPictrues(List<String> value) {
        this.productPictrues = value;
    }

}
