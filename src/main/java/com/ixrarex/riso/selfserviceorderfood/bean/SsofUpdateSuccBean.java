/*
 * Holds a cart update result with totals, a size, a delivery fee and several other values. Only
 * deliveryFee is numeric (int, default 0). Everything else, including validProduct, invalidProduct
 * and recommendProduct, is a single String, unlike the list-typed validProduct in
 * SsofShoppingcartToBuyBean and SsofVerifyGoodsBean.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SsofUpdateSuccBean extends RisoBean {
    private String cmsAdvRes;
    /**
     * Because it is an int, an unset fee reads 0 and cannot be told apart from a fee of zero, and
     * fractional amounts cannot be held.
     */
    private int deliveryFee;
    private String invalidProduct;
    private String productSimpleInfoToCartForPromotionBos;
    private String recommendProduct;
    /**
     * size is a String here, whereas SsofQueryGoodsByStallBean keeps its size as an int.
     */
    private String size;
    private String totalDiscount;
    private String totalPrice;
    /**
     * Any structure inside these product Strings is left to the caller to parse; the bean returns
     * exactly what was set.
     */
    private String validProduct;

    public String getCmsAdvRes() {
        return cmsAdvRes;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public String getInvalidProduct() {
        return invalidProduct;
    }

    public String getProductSimpleInfoToCartForPromotionBos() {
        return productSimpleInfoToCartForPromotionBos;
    }

    public String getRecommendProduct() {
        return recommendProduct;
    }

    public String getSize() {
        return size;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getValidProduct() {
        return validProduct;
    }

    public void setCmsAdvRes(String cmsAdvRes) {
        this.cmsAdvRes = cmsAdvRes;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setInvalidProduct(String invalidProduct) {
        this.invalidProduct = invalidProduct;
    }

    public void setProductSimpleInfoToCartForPromotionBos(String productSimpleInfoToCartForPromotionBos) {
        this.productSimpleInfoToCartForPromotionBos = productSimpleInfoToCartForPromotionBos;
    }

    public void setRecommendProduct(String recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setValidProduct(String validProduct) {
        this.validProduct = validProduct;
    }
}
