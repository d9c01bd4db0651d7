/*
 * Wraps one list of ScanBuyGoodsItemBean, stored and returned by reference and null until set.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ScanBuyGoodsMapBean extends RisoBean {
    private ArrayList<ScanBuyGoodsItemBean> itemMap;

    public ArrayList<ScanBuyGoodsItemBean> getItemMap() {
        return itemMap;
    }

    public void setItemMap(ArrayList<ScanBuyGoodsItemBean> itemMap) {
        this.itemMap = itemMap;
    }
}
