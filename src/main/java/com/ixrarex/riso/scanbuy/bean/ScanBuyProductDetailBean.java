/*
 * Read-only holder for a product's sku id, name and icon: it has getters and no setters, each
 * returns its field unchanged, and a field never set comes back null.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 扫码加入购物车后返回的商品信息
 */
public class ScanBuyProductDetailBean extends RisoBean {
    private String productSkuId;
    private String productName;
    private String productIcon;

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductIcon() {
        return productIcon;
    }
}
