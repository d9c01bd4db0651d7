/*
 * Pairs one advertising slot with a list of recommended products so both can travel together. The
 * list is typed as ArrayList rather than List, so setRecommendProduct accepts only that concrete
 * class.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderRecommendBean extends RisoBean {

    private OrderCmsAdvResBean cmsAdvRes;
    private ArrayList<RecommendBean> recommendProduct;

    public OrderCmsAdvResBean getCmsAdvRes() {
        return cmsAdvRes;
    }

    public ArrayList<RecommendBean> getRecommendProduct() {
        return recommendProduct;
    }

    public void setCmsAdvRes(OrderCmsAdvResBean cmsAdvRes) {
        this.cmsAdvRes = cmsAdvRes;
    }

    public void setRecommendProduct(ArrayList<RecommendBean> recommendProduct) {
        this.recommendProduct = recommendProduct;
    }
}
