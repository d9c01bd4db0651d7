/*
 * Failure callback for the V2 default-address request: it marks defaultAddressEventV2 as failed,
 * copies the msg from the result parsed as ErrorBean JSON, and posts it.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class DefaultAddressV2ErrorHandler extends RisoPromiseResultHandler {
    /**
     * Must be assigned before handleResult runs; it is dereferenced without a check.
     */
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        viewModel.defaultAddressEventV2.setSuccess(false);
        viewModel.defaultAddressEventV2.setMessage(GsonUtils.gsonToBean(result.toString(), ErrorBean.class).getMsg());
        viewModel.eventBus.post(viewModel.defaultAddressEventV2);
        return null;
    }
}
