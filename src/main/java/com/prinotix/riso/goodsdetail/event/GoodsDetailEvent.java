/*
 * Result event holding one goods-detail bean; the getter returns the reference last passed to the
 * setter, or null before that.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;

public class GoodsDetailEvent extends RisoResultEvent {
    private GoodsDetailBean goodsDetail;

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }
}
