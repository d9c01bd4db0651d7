/*
 * Groups a count, a total and a delivery fee, all as Strings, with separate lists of valid and
 * invalid cart lines, each line a ShoppingcartResultItemBean. The bean only stores values; nothing
 * here derives size or totalPrice from the lists, so keeping them consistent is up to whoever
 * fills it.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 提交订单返回的购物车信息
 */
public class ShoppingcartResultBean extends RisoBean {
    private String size;
    private String totalPrice;
    private String deliveryFee;//配送费
    /**
     * Both lists share one element type and are kept by reference; either may be null until set.
     */
    private ArrayList<ShoppingcartResultItemBean> validProduct;
    private ArrayList<ShoppingcartResultItemBean> invalidProduct;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public ArrayList<ShoppingcartResultItemBean> getValidProduct() {
        return validProduct;
    }

    public void setValidProduct(ArrayList<ShoppingcartResultItemBean> validProduct) {
        this.validProduct = validProduct;
    }

    public ArrayList<ShoppingcartResultItemBean> getInvalidProduct() {
        return invalidProduct;
    }

    public void setInvalidProduct(ArrayList<ShoppingcartResultItemBean> invalidProduct) {
        this.invalidProduct = invalidProduct;
    }
}
