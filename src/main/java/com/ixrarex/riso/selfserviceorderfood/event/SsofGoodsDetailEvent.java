/*
 * Result event that holds one goods-detail bean in its own field rather than the inherited data
 * slot; it reads null until setGoodsDetail is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofGoodsDetailEvent extends RisoResultEvent {
    private SsofGoodsDetailBean goodsDetail;

    public void setGoodsDetail(SsofGoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public SsofGoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }
}
