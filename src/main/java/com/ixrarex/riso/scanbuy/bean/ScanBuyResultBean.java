/*
 * Bundles four String summary values (totalPrice, totalDiscount, size and deliveryFee) with two
 * lists: cartBagList of ScanBuyPromotionItemBean, and productSimpleInfoToCartForPromotionBos of
 * ScanBuyPromotionBean, whose entries hold their own item lists. No value is derived here: size is
 * not counted from either list and totalPrice is not summed from the entries. Each value reflects
 * only what was set.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ScanBuyResultBean extends RisoBean {
    private String totalPrice;
    private String totalDiscount;
    private String size;
    private String deliveryFee;
    /**
     * Declared as ArrayList, unlike the List-typed cartBagList in ScanBuyPromotionItemBean. A list
     * obtained from an item's getCartBagList therefore cannot be passed to setCartBagList here
     * without a cast or a copy.
     */
    private ArrayList<ScanBuyPromotionItemBean> cartBagList;
    private ArrayList<ScanBuyPromotionBean> productSimpleInfoToCartForPromotionBos;

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getSize() {
        return size;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public ArrayList<ScanBuyPromotionItemBean> getCartBagList() {
        return cartBagList;
    }

    public ArrayList<ScanBuyPromotionBean> getProductSimpleInfoToCartForPromotionBos() {
        return productSimpleInfoToCartForPromotionBos;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setCartBagList(ArrayList<ScanBuyPromotionItemBean> cartBagList) {
        this.cartBagList = cartBagList;
    }

    public void setProductSimpleInfoToCartForPromotionBos(ArrayList<ScanBuyPromotionBean> productSimpleInfoToCartForPromotionBos) {
        this.productSimpleInfoToCartForPromotionBos = productSimpleInfoToCartForPromotionBos;
    }
}
