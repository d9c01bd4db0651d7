/*
 * Pairs one productSkuId with a num value, both kept as Strings, so whoever reads the quantity
 * must parse it; GoodsDetailGoodsMapBean collects these pairs in a list.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsDetailGoodsItemBean
        extends RisoBean {
    private String num;
    private String productSkuId;

    public String getNum() {
        return this.num;
    }

    public String getProductSkuId() {
        return this.productSkuId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }
}
