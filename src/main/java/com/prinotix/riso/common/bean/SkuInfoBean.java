/*
 * Holds one SKU's price, id and stock, all as text, so callers parse price and stock themselves
 * and must handle null or non-numeric values.
 */
package com.prinotix.riso.common.bean;

public class SkuInfoBean  extends RisoBean{
    private String price;
    private String productSkuId;
    private String stock;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
