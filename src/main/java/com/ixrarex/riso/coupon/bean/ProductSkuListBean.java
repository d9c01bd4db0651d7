/*
 * Holds one product SKU id and a quantity for a calculation. Both are strings, so a caller must
 * parse quantity before any arithmetic.
 */
package com.ixrarex.riso.coupon.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ProductSkuListBean extends RisoBean {

    /**
     * 要计算的商品标识
     */
    private String productSkuId;

    /**
     * 要计算的商品数量
     */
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
