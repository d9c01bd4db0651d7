/*
 * Wraps one ArrayList of GoodsDetailSkuBean; the getter returns that list itself and the setter
 * keeps the caller's reference, so edits are shared.
 */
package com.prinotix.riso.common.bean;

import java.util.ArrayList;

public class SkuParamListBean extends RisoBean {
    private ArrayList<GoodsDetailSkuBean> productSpuParamList;

    public ArrayList<GoodsDetailSkuBean> getProductSpuParamList() {
        return productSpuParamList;
    }

    public void setProductSpuParamList(ArrayList<GoodsDetailSkuBean> productSpuParamList) {
        this.productSpuParamList = productSpuParamList;
    }
}
