/*
 * Result event carrying one coupon recommendation bean; getRecommendBean returns the reference
 * given to setRecommendBean, or null if it was never set.
 */
package com.ixrarex.riso.coupon.event;

import com.ixrarex.riso.coupon.bean.CouponRecommmendBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class CouponRecommendEvent extends RisoResultEvent {
    private CouponRecommmendBean recommendBean;

    public void setRecommendBean(CouponRecommmendBean recommendBean) {
        this.recommendBean = recommendBean;
    }

    public CouponRecommmendBean getRecommendBean() {
        return recommendBean;
    }
}
