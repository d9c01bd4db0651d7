/*
 * Failure handler for the area lookup: it marks CommonVM's shared selectAreaEvent as failed,
 * copies msg from the ErrorBean parsed from the result, and posts the event on that view model's
 * bus. viewModel must be assigned first.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;

class SelectAreaFailHandler extends RisoPromiseResultHandler {
    CommonVM viewModel;
    @Override
    public Object handleResult(Object result) {
        viewModel.selectAreaEvent.setSuccess(false);
        ErrorBean bean=GsonUtils.gsonToBean(result.toString(),ErrorBean.class);
        viewModel.selectAreaEvent.setMessage(bean.getMsg());
        viewModel.eventBus.post(viewModel.selectAreaEvent);
        return null;
    }
}
