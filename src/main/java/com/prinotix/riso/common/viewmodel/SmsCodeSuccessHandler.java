/*
 * Success callback that sets only the success flag on the shared smsCodeEvent before posting it,
 * so any message from an earlier failure stays on the event.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;

class SmsCodeSuccessHandler extends RisoPromiseResultHandler {
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        viewModel.smsCodeEvent.setSuccess(true);

        viewModel.eventBus.post(viewModel.smsCodeEvent);
        return null;
    }
}
