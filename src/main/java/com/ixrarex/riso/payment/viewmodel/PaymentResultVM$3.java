package com.ixrarex.riso.payment.viewmodel;

import com.ixrarex.riso.payment.bean.PaymentInvitationStatusBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

/**
 * Both outcomes end by handing invitationStatusEvent to eventBus.
 */
class PaymentResultVM$3 extends NetCallBack<PaymentInvitationStatusBean> {

    PaymentResultVM resultVM;

        @Override
        public void onSuccess(PaymentInvitationStatusBean bean) {
            // Enabled only when the first ad position has at least one pic type. Any later
            // positions are ignored.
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
            // An error response disables the invitation.
            resultVM.invitationStatusEvent.setEnabled(false);
            resultVM.eventBus.post(resultVM.invitationStatusEvent);
        }
    }
