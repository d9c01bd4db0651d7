/*
 * Carries a stall goods query result: a count, price and discount totals kept as text, and
 * products grouped by area through SsofQueryGoodsByStallListBean, whose entries hold
 * SsofQueryGoodsByStallListItemBean rows. The bean only stores and returns what is set; it
 * computes and checks nothing.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofQueryGoodsByStallBean extends RisoBean {
    /**
     * Primitive int, so it reads 0 until set, while the String totals and the list read null.
     */
    private int size;
    private String totalPrice;
    private String totalDiscount;
    private List<SsofQueryGoodsByStallListBean> areaValidProduct;

    public List<SsofQueryGoodsByStallListBean> getAreaValidProduct() {
        return areaValidProduct;
    }

    public int getSize() {
        return size;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setAreaValidProduct(List<SsofQueryGoodsByStallListBean> areaValidProduct) {
        this.areaValidProduct = areaValidProduct;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
