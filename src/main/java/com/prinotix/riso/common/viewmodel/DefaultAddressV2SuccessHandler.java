/*
 * Success callback for the V2 default-address request that parses a ReceiverInfoBean, saves it as
 * the default address in RisoContext, and then posts defaultAddressEventV2. The save comes first,
 * so subscribers find the stored address already updated.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.utils.GsonUtils;

class DefaultAddressV2SuccessHandler extends RisoPromiseResultHandler {
    /**
     * Must be assigned before handleResult runs; it is dereferenced without a check.
     */
    CheckSmsVM viewModel;

    @Override
    public Object handleResult(Object result) {
        ReceiverInfoBean bean = GsonUtils.gsonToBean(result.toString(), ReceiverInfoBean.class);
        RisoContext.getInstance().saveDefaultAddress(bean);
        viewModel.defaultAddressEventV2.setSuccess(true);
        viewModel.defaultAddressEventV2.setReceiverInfo(bean);

        viewModel.eventBus.post(viewModel.defaultAddressEventV2);
        return null;
    }
}
