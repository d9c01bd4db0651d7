/*
 * A result event that carries one GoodsListBean page. SuperMarketGoodsFragment accepts it only
 * when its tag matches the fragment's categoryId.
 */
package com.ixrarex.riso.supermarket.event;

import com.ixrarex.riso.supermarket.bean.GoodsListBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SuperMarketGoodsListEvent extends RisoResultEvent {
    private GoodsListBean goodsList;
    public void setGoodsList(GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }


    public GoodsListBean getGoodsList() {
        return this.goodsList;
    }
}
