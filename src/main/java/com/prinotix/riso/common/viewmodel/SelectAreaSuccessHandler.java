/*
 * Success handler for the area lookup: it parses the result into a SelectAreaByStoreAddressBean,
 * attaches it to CommonVM's shared selectAreaEvent with success set, and posts the event.
 * viewModel must be assigned before the handler runs.
 */
package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.SelectAreaByStoreAddressBean;
import com.google.gson.Gson;

class SelectAreaSuccessHandler  extends RisoPromiseResultHandler {
    CommonVM viewModel;
    @Override
    public Object handleResult(Object result) {
        viewModel.selectAreaEvent.setSuccess(true);
        SelectAreaByStoreAddressBean selectAreaBean = new Gson().fromJson(result.toString(), SelectAreaByStoreAddressBean.class);
        viewModel.selectAreaEvent.setData(selectAreaBean);
        viewModel.eventBus.post(viewModel.selectAreaEvent);
        return null;
    }
}
