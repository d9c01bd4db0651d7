/*
 * Success callback that parses the result as a ReceiverInfoBean and saves it as the default
 * address in RisoContext before posting. Because of that order, subscribers to the view model's
 * defaultAddressEvent find the stored address already updated.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.utils.GsonUtils;

class DefaultAddressSuccessHandler extends RisoPromiseResultHandler {
    /**
     * Must be assigned before handleResult runs; it is dereferenced without a check.
     */
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        ReceiverInfoBean bean = GsonUtils.gsonToBean(result.toString(), ReceiverInfoBean.class);
        RisoContext.getInstance().saveDefaultAddress(bean);
        viewModel.defaultAddressEvent.setSuccess(true);
        viewModel.defaultAddressEvent.setReceiverInfo(bean);

        viewModel.eventBus.post(viewModel.defaultAddressEvent);
        return null;
    }
}
