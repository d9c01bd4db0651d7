/*
 * Holds a size, total price and delivery fee as Strings plus a list of PromotionBean groups, with
 * plain accessors only. ShoppingcartResultBeanV2 has a list of the same name holding
 * ShoppingcartPromotionBean instead, and since generic lists are invariant the two lists cannot be
 * assigned to each other.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppingcartTotalPriceBean extends RisoBean {
    private String size;
    private String totalPrice;
    private String deliveryFee;
    /**
     * Kept by reference and null until set.
     */
    private ArrayList<PromotionBean> productSimpleInfoToCartForPromotionBos;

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

    public ArrayList<PromotionBean> getProductSimpleInfoToCartForPromotionBos() {
        return productSimpleInfoToCartForPromotionBos;
    }

    public void setProductSimpleInfoToCartForPromotionBos(ArrayList<PromotionBean> productSimpleInfoToCartForPromotionBos) {
        this.productSimpleInfoToCartForPromotionBos = productSimpleInfoToCartForPromotionBos;
    }
}
