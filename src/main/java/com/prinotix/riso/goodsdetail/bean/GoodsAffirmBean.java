/*
 * Carries a list of GoodsAffirmItemBean entries in the field itemMap, which is an ArrayList and
 * not a map. It has a plain getter and setter.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class GoodsAffirmBean extends RisoBean {
    private ArrayList<GoodsAffirmItemBean> itemMap ;


    public ArrayList<GoodsAffirmItemBean> getItemMap() {
        return itemMap;
    }

    public void setItemMap(ArrayList<GoodsAffirmItemBean> itemMap) {
        this.itemMap = itemMap;
    }
}
