/*
 * Carries a product sku id and a quantity, both as Strings. The quantity must be parsed before any
 * arithmetic, and both are null until set.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 功能描述：购物车更新用料信息
 */

public class GoodsDetailUpdateMaterialBean extends RisoBean {

    private String productSkuId;
    private String quantity;

    public String getProductSkuId() {
        return productSkuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
