/*
 * Plain event outside the RisoResultEvent hierarchy holding one OrderRecommendBean, which stays
 * null until setRecommend stores a reference.
 */
package com.prinotix.riso.ordercenter.event;

import com.prinotix.riso.ordercenter.bean.OrderRecommendBean;

public class OrderRecommendEvent  {

    private OrderRecommendBean recommend;
    public OrderRecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(OrderRecommendBean recommend) {
        this.recommend = recommend;
    }

}
