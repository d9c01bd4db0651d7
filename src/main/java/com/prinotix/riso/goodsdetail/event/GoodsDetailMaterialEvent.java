/*
 * Result event that carries one material product list bean from whoever fills it to whoever reads
 * it.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialProductListBean;

public class GoodsDetailMaterialEvent extends RisoResultEvent {
    private GoodsDetailMaterialProductListBean materialProductList;

    /**
     * The parameter name differs from the field, but it is the same bean type and is stored as is.
     */
    public void setMaterialProductList(GoodsDetailMaterialProductListBean barrelList) {
        this.materialProductList = barrelList;
    }

    public GoodsDetailMaterialProductListBean getMaterialProductList() {
        return materialProductList;
    }
}
