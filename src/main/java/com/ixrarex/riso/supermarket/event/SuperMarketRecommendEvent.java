/*
 * A result event that carries a RecommendGoodsListBean. SuperMarketGoodsFragment reads its page
 * count and recommended products once the event's tag matches its categoryId.
 */
package com.ixrarex.riso.supermarket.event;

import com.ixrarex.riso.supermarket.bean.RecommendGoodsListBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SuperMarketRecommendEvent extends RisoResultEvent {
    private RecommendGoodsListBean recommendGoodsList;
    public void setRecommendGoodsList(RecommendGoodsListBean recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }


    public RecommendGoodsListBean getRecommendGoodsList() {
        return recommendGoodsList;
    }
}
