/*
 * Adds one SKU with a quantity to the cart through SkuVM.addSkuToCart, passing null for its two
 * trailing arguments.
 */
package com.prinotix.riso.common.presenter;

import com.prinotix.riso.common.viewmodel.SkuVM;

/**
 * 单品加入购物车，结果为SkuAddCartEvent
 */
public class CartAddPresenter extends SkuVM {

    public void addCart(String skuId, String quantity) {
        addSkuToCart(skuId, quantity, null, null);
    }
}
