/*
 * Carries the cart's checkout view: the valid products as SsofShoppingcartResultItemBean rows, the
 * IDs of invalid cart lines with a message, and price and discount totals as text. The totals are
 * stored as given and are not computed from validProduct.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofShoppingcartToBuyBean extends RisoBean {
    /**
     * Holds plain cart item IDs, not item beans, so details of invalid lines are not kept here.
     */
    private List<String> invalidCartItemId;
    private String invaCartItemMsg;
    private List<SsofShoppingcartResultItemBean> validProduct;
    private String totalPrice;
    private String  totalDiscount;

    public String getInvaCartItemMsg() {
        return invaCartItemMsg;
    }

    public List<String> getInvalidCartItemId() {
        return invalidCartItemId;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<SsofShoppingcartResultItemBean> getValidProduct() {
        return validProduct;
    }

    public void setInvaCartItemMsg(String invaCartItemMsg) {
        this.invaCartItemMsg = invaCartItemMsg;
    }

    public void setInvalidCartItemId(List<String> invalidCartItemId) {
        this.invalidCartItemId = invalidCartItemId;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Keeps the given list reference, so later changes by the caller show through getValidProduct.
     */
    public void setValidProduct(List<SsofShoppingcartResultItemBean> validProduct) {
        this.validProduct = validProduct;
    }
}
