/*
 * Standalone event, not derived from RisoResultEvent, that wraps one PaymentRecommendBean; the
 * bean is null until setRecommend is called.
 */
package com.ixrarex.riso.payment.event;

import com.ixrarex.riso.payment.bean.PaymentRecommendBean;

public class PaymentRecommendEvent {
    private PaymentRecommendBean recommend;

    public PaymentRecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(PaymentRecommendBean recommend) {
        this.recommend = recommend;
    }
}
