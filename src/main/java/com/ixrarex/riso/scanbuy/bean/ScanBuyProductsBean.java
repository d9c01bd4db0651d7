/*
 * Wraps a pages string and a list of ScanBuyProductItemBean entries. The getter returns the stored
 * ArrayList itself, so changes made through it alter this bean, and it is null until
 * setScanCodeProductDetailBos is called.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ScanBuyProductsBean extends RisoBean {
    private String pages;
    private ArrayList<ScanBuyProductItemBean> scanCodeProductDetailBos;

    public String getPages() {
        return pages;
    }

    public ArrayList<ScanBuyProductItemBean> getScanCodeProductDetailBos() {
        return scanCodeProductDetailBos;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setScanCodeProductDetailBos(ArrayList<ScanBuyProductItemBean> scanCodeProductDetailBos) {
        this.scanCodeProductDetailBos = scanCodeProductDetailBos;
    }
}
