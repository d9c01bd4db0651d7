/*
 * Fetches recommendation data and invitation status and passes each to the UI as an event on the
 * EventBus shared through BaseActivity. loadRecommend parses the response into a
 * PaymentRecommendBean and posts the reused recommend event; its failure path posts nothing.
 * InvitationStatusCallback enables the invitation event only when the first ad position has a
 * non-empty picture-type list. It posts that same reused event after a success or an error entity.
 */
package com.ixrarex.riso.payment.viewmodel;

import com.ixrarex.riso.payment.bean.PaymentRecommendBean;
import com.ixrarex.riso.payment.bean.PaymentInvitationStatusBean;
import com.ixrarex.riso.payment.event.PaymentInvitationStatusEvent;
import com.ixrarex.riso.payment.event.PaymentRecommendEvent;
import com.ixrarex.riso.payment.service.PaymentService;
import com.ixrarex.riso.payment.service.builder.PaymentRecommendBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.callback.NetCallBack;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 支付结果页VM
 */

public class PaymentResultVM extends BaseViewModel {

    /**
     * Package-private so InvitationStatusCallback can reach eventBus and invitationStatusEvent.
     */
    EventBus eventBus = BaseActivity.eventBus;
    /**
     * One event object is reused by every loadRecommend call and carries the latest bean.
     */
    private PaymentRecommendEvent recommendEvent = new PaymentRecommendEvent();
    /**
     * Shared by every callback; when the status is disabled, picTypes is not cleared, so it keeps
     * whatever an earlier success set.
     */
    PaymentInvitationStatusEvent invitationStatusEvent = new PaymentInvitationStatusEvent();

    public void loadRecommend() {
        PaymentRecommendBuilder paymentRecommendBuilder = (PaymentRecommendBuilder) PaymentService
                .getInstance().createBuilder("32");
        BLSRequest request = paymentRecommendBuilder.build();

        request(PaymentService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object o) {
                        Gson gson = new Gson();
                        // A fresh Gson maps the whole response text onto PaymentRecommendBean.
                        PaymentRecommendBean bean = gson.fromJson(o.toString(), PaymentRecommendBean.class);
                        recommendEvent.setRecommend(bean);
                        eventBus.post(recommendEvent);
                        return null;
                    }
                }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // The failure is swallowed, and no event is posted.
                return null;

            }
        });

    }

    static class InvitationStatusCallback extends NetCallBack<PaymentInvitationStatusBean> {

        /**
         * Must be set before any handler runs, because both handlers dereference it.
         */
        PaymentResultVM resultVM;

            @Override
            public void onSuccess(PaymentInvitationStatusBean bean) {
                // The checks run left to right, so get(0) is reached only after the list is known
                // to be non-null and non-empty.
                if (bean != null && bean.getCmsAdvPositionInfo() != null && bean.getCmsAdvPositionInfo().size() > 0
                        && bean.getCmsAdvPositionInfo().get(0).getPicTypeList() != null
                        && bean.getCmsAdvPositionInfo().get(0).getPicTypeList().size() > 0) {
                    resultVM.invitationStatusEvent.setEnabled(true);
                    resultVM.invitationStatusEvent.setPicTypes(bean.getCmsAdvPositionInfo().get(0).getPicTypeList());
                } else {
                    resultVM.invitationStatusEvent.setEnabled(false);
                }
                resultVM.eventBus.post(resultVM.invitationStatusEvent);
            }

            @Override
            public void handleEntity(ResponseEntity entity) {
                // An error entity disables the invitation but still posts, so the UI gets an
                // answer.
                resultVM.invitationStatusEvent.setEnabled(false);
                resultVM.eventBus.post(resultVM.invitationStatusEvent);
            }
        }
}
