/*
 * Describes one product entry with seven String fields and plain accessors, and is the element
 * type of the list held by ScanBuyProductsBean. No rule ties productId to productSkuId, and each
 * is stored independently. Every field defaults to null until its setter runs.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyProductItemBean extends RisoBean {
    private String productIcon;
    private String productName;
    private String productId;
    private String productSkuId;
    /**
     * productCount is kept as text: setProductCount("3") stores the string "3", so a reader must
     * parse it before adding counts.
     */
    private String productCount;
    private String productType;
    private String productUnit;

    public String getProductIcon() {
        return productIcon;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
