/*
 * Failure callback that marks the view model's shared smsCodeEvent as failed, copies the msg from
 * the result parsed as ErrorBean JSON, and posts the event.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class SmsCodeErrorHandler extends RisoPromiseResultHandler {
    /**
     * Must be assigned before handleResult runs; it is dereferenced without a check.
     */
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        viewModel.smsCodeEvent.setSuccess(false);
        viewModel.smsCodeEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
        viewModel.eventBus.post(viewModel.smsCodeEvent);
        return null;
    }
}
