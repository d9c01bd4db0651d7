/*
 * Wraps a list of GoodsDetailGoodsItemBean under the name itemMap; despite that name it is an
 * ArrayList, and it is stored and returned by reference.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class GoodsDetailGoodsMapBean extends RisoBean {
    private ArrayList<GoodsDetailGoodsItemBean> itemMap;

    public ArrayList<GoodsDetailGoodsItemBean> getItemMap() {
        return this.itemMap;
    }

    public void setItemMap(ArrayList<GoodsDetailGoodsItemBean> itemMap) {
        this.itemMap = itemMap;
    }
}
