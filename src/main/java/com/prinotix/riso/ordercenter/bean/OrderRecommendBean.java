/*
 * Carries recommendation data for an order, a list of recommended products and an
 * OrderCmsAdvResBean, each set independently with no logic.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderRecommendBean extends RisoBean {
    private ArrayList<RecommendBean> recommendProduct;
    /**
     * cmsAdvRes : {"advName":"优惠券","positionNum":5}
     */

    private OrderCmsAdvResBean cmsAdvRes;

    /**
     * Returns the stored list itself, so edits made through it change this bean; it is null until
     * set.
     */
    public ArrayList<RecommendBean> getRecommendProduct() {
        return recommendProduct;
    }

    public void setRecommendProduct(ArrayList<RecommendBean> recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    public OrderCmsAdvResBean getCmsAdvRes() {
        return cmsAdvRes;
    }

    public void setCmsAdvRes(OrderCmsAdvResBean cmsAdvRes) {
        this.cmsAdvRes = cmsAdvRes;
    }
}
