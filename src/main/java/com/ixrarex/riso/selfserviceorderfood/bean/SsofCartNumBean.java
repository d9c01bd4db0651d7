/*
 * Holds a cart summary: an int size, a list of ValidProductBean entries, and the total price and
 * total discount as strings. size is set separately and never derived from the list's length, so
 * the two can differ when they are set apart; the list is stored and returned by reference.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofCartNumBean extends RisoBean
{

    private int size;
    private List<ValidProductBean> validProduct;
    private String totalPrice;
    private String totalDiscount;

    public int getSize()
    {
        return size;
    }

    public String getTotalDiscount()
    {
        return totalDiscount;
    }

    public String getTotalPrice()
    {
        return totalPrice;
    }

    public List<ValidProductBean> getValidProduct()
    {
        return validProduct;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setTotalDiscount(String totalDiscount)
    {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPrice(String totalPrice)
    {
        this.totalPrice = totalPrice;
    }

    public void setValidProduct(List<ValidProductBean> validProduct)
    {
        this.validProduct = validProduct;
    }

}
