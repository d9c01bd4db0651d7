/*
 * Holds a cash detail result: a total price kept as a string and a list of ProductBean rows, the
 * same type CashListAdapter renders. The setters store values as given, without checks.
 */
package com.ixrarex.riso.mobilecash.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class CashDetailBean extends RisoBean {

    private String mobileCashPrice;

    private List<ProductBean> productList;

    public String getMobileCashPrice() {
        return mobileCashPrice;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setMobileCashPrice(String mobileCashPrice) {
        this.mobileCashPrice = mobileCashPrice;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }
}
