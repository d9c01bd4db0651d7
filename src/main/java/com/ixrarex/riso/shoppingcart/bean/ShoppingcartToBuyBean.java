/*
 * Holds a discount and a total as Strings, a list of ErrorIsFallResBean entries and a list of
 * valid ShoppingcartResultItemBean lines, with plain accessors and no logic; the totals are not
 * computed from the lines here.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.ErrorIsFallResBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingcartToBuyBean extends RisoBean {
    private String totalDiscount;
    private String totalPrice;
    /**
     * Declared as List while validProduct is ArrayList, so any List implementation can be set here
     * but only an ArrayList for validProduct.
     */
    private List<ErrorIsFallResBean> errorIsFallRes;
    private ArrayList<ShoppingcartResultItemBean> validProduct;

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<ErrorIsFallResBean> getErrorIsFallRes() {
        return errorIsFallRes;
    }

    public void setErrorIsFallRes(List<ErrorIsFallResBean> errorIsFallRes) {
        this.errorIsFallRes = errorIsFallRes;
    }

    public ArrayList<ShoppingcartResultItemBean> getValidProduct() {
        return validProduct;
    }

    public void setValidProduct(ArrayList<ShoppingcartResultItemBean> validProduct) {
        this.validProduct = validProduct;
    }
}
