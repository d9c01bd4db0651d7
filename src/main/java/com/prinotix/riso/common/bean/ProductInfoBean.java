/*
 * Summarises a product for a page as strings behind plain getters and setters. It holds a page id,
 * a brand, SPU and SKU identifiers, the original and current prices, a short name and a SKU count.
 * Nothing is validated or defaulted, so an unset field reads back as null.
 */
package com.prinotix.riso.common.bean;

public class ProductInfoBean extends RisoBean{

    private String pageId;                  // 页面ID
    private String productBrand;            // 商品品牌
    private String productId;               // SPU ID
    /**
     * Both prices are text, so comparing them needs parsing first, for instance to show a markdown
     * from "12.00" to "9.90". No rule here keeps the sale price at or below the original price.
     */
    private String productOriginalPrice;    //商品原价
    private String productSalePrice;        // 商品当前销售价格
    private String productShortName;        // 商品短名称
    /**
     * The count is not derived from any list; it holds whatever string was set.
     */
    private String productSkuCount;         // 商品 SKU个数

    private String productSkuId;            // 商品SKU ID
    public String getPageId() {
        return pageId;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public String getProductId() {
        return productId;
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

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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
}
