/*
 * Collects a list of ErrorIsFallResBean entries, the valid GoodsResultItemBean lines, and the
 * total price and discount as Strings. The totals are stored as given and are not computed from
 * validProduct.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.ErrorIsFallResBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：预下单结果
 */

public class GoodsToBuyBean extends RisoBean {

    private List<ErrorIsFallResBean> errorIsFallRes;
    private String totalDiscount;
    private String totalPrice;
    /**
     * Typed as ArrayList, unlike errorIsFallRes, which is a List, so its setter rejects other List
     * implementations at compile time.
     */
    private ArrayList<GoodsResultItemBean> validProduct;

    public List<ErrorIsFallResBean> getErrorIsFallRes() {
        return errorIsFallRes;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ArrayList<GoodsResultItemBean> getValidProduct() {
        return validProduct;
    }

    public void setErrorIsFallRes(List<ErrorIsFallResBean> errorIsFallRes) {
        this.errorIsFallRes = errorIsFallRes;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setValidProduct(ArrayList<GoodsResultItemBean> validProduct) {
        this.validProduct = validProduct;
    }
}
