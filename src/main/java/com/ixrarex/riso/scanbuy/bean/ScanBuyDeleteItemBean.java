/*
 * Identifies one cart entry by its cart item id and SKU id, together with its standard flag, all
 * kept as strings; accessors store and return values unchanged.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ScanBuyDeleteItemBean extends RisoBean {
    private String cartItemId; //购物车商品ID
    private String isStandard;//商品是否标准
    private String skuId;//商品SKU

    public String getCartItemId() {
        return cartItemId;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
