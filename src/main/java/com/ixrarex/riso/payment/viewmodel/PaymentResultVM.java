package com.ixrarex.riso.payment.viewmodel;

import com.ixrarex.riso.payment.bean.PaymentRecommendBean;
import com.ixrarex.riso.payment.event.PaymentInvitationStatusEvent;
import com.ixrarex.riso.payment.event.PaymentRecommendEvent;
import com.ixrarex.riso.payment.service.PaymentService;
import com.ixrarex.riso.payment.service.builder.PaymentRecommendBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 支付结果页VM
 */

public class PaymentResultVM extends BaseViewModel {

    /**
     * Package-private so PaymentResultVM$3 can reach eventBus and invitationStatusEvent.
     */
    EventBus eventBus = BaseActivity.eventBus;
    private PaymentRecommendEvent recommendEvent = new PaymentRecommendEvent();
    PaymentInvitationStatusEvent invitationStatusEvent = new PaymentInvitationStatusEvent();

    /**
     * Only a successful response leads to recommendEvent being handed to eventBus. The failure
     * handler does nothing.
     */
    public void loadRecommend() {
        PaymentRecommendBuilder paymentRecommendBuilder = (PaymentRecommendBuilder) PaymentService
                .getInstance().createBuilder("32");
        BLSRequest request = paymentRecommendBuilder.build();

        request(PaymentService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        Gson gson = new Gson();
                        // The whole response maps straight onto PaymentRecommendBean, and the same
                        // event instance is reused on each call.
                        PaymentRecommendBean bean = gson.fromJson(o.toString(), PaymentRecommendBean.class);
                        recommendEvent.setRecommend(bean);
                        eventBus.post(recommendEvent);
                        return null;
                    }
                }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                return null;

            }
        });

    }
}
