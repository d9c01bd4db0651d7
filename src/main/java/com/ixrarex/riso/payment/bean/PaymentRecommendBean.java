/*
 * Pairs one ad-position record, PaymentCmsAdvResBean, with a list of RecommendBean products; both
 * stay null until their setters run.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RecommendBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class PaymentRecommendBean  extends RisoBean {

    private PaymentCmsAdvResBean cmsAdvRes;
    /**
     * Typed as ArrayList, so only that list class can be passed in; the getter hands back the same
     * object.
     */
    private ArrayList<RecommendBean> recommendProduct;

    public PaymentCmsAdvResBean getCmsAdvRes() {
        return cmsAdvRes;
    }

    public ArrayList<RecommendBean> getRecommendProduct() {
        return recommendProduct;
    }

    public void setCmsAdvRes(PaymentCmsAdvResBean cmsAdvRes) {
        this.cmsAdvRes = cmsAdvRes;
    }

    public void setRecommendProduct(ArrayList<RecommendBean> recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

}
