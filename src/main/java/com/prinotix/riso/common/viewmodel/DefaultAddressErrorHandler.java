/*
 * Failure callback that marks the view model's shared default-address event as failed, copies the
 * msg from the result parsed as ErrorBean JSON, and posts it.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class DefaultAddressErrorHandler extends RisoPromiseResultHandler {
    /**
     * Must be assigned before handleResult runs; it is dereferenced without a check.
     */
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        viewModel.defaultAddressEvent.setSuccess(false);
        viewModel.defaultAddressEvent.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
        viewModel.eventBus.post(viewModel.defaultAddressEvent);
        return null;
    }
}
