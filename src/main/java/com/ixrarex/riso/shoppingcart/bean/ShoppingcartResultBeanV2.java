/*
 * Has the fields of ShoppingcartResultBean plus a totalDiscount and a list of
 * ShoppingcartPromotionBean groups, and its invalid lines are ShoppingcartPromotionItemBean while
 * valid lines stay ShoppingcartResultItemBean. It is a plain holder: no field is computed from
 * another, and lists are kept by reference.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**创建购物车Bean类
 */
public class ShoppingcartResultBeanV2 extends RisoBean {
    private String size;
    private String totalPrice;
    /**
     * Text like totalPrice; neither value is calculated here from any list, so both are returned
     * exactly as set.
     */
    private String totalDiscount;
    private String deliveryFee;//配送费
    private ArrayList<ShoppingcartResultItemBean> validProduct;
    /**
     * Uses a different element type from validProduct, so code walking both lists cannot treat
     * their entries alike without converting one to the other.
     */
    private ArrayList<ShoppingcartPromotionItemBean> invalidProduct;
    /**
     * Null until set; kept by reference like the other lists.
     */
    private ArrayList<ShoppingcartPromotionBean> productSimpleInfoToCartForPromotionBos;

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

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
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

    public ArrayList<ShoppingcartPromotionItemBean> getInvalidProduct() {
        return invalidProduct;
    }

    public void setInvalidProduct(ArrayList<ShoppingcartPromotionItemBean> invalidProduct) {
        this.invalidProduct = invalidProduct;
    }

    public ArrayList<ShoppingcartPromotionBean> getProductSimpleInfoToCartForPromotionBos() {
        return productSimpleInfoToCartForPromotionBos;
    }

    public void setProductSimpleInfoToCartForPromotionBos(ArrayList<ShoppingcartPromotionBean> productSimpleInfoToCartForPromotionBos) {
        this.productSimpleInfoToCartForPromotionBos = productSimpleInfoToCartForPromotionBos;
    }


}
