/*
 * Network callback that relays a service-area lookup to an AddrManagerUpdateVM by filling its
 * areaEvent with success, data or message and posting it on the view model's bus.
 */
package com.prinotix.riso.addrmanager.viewmodel;

import com.prinotix.riso.common.bean.SelectAreaByStoreAddressBean;
import com.prinotix.riso.common.callback.NetCallBack;
import com.bl.riso.network.okhttp.entity.ResponseEntity;

/**
 * 获取服务范围接口
 */
class AreaCallBack extends NetCallBack<SelectAreaByStoreAddressBean> {
    /**
     * Must be set before any callback runs, or both handlers dereference null.
     */
    AddrManagerUpdateVM vm;

    @Override
    public void onSuccess(SelectAreaByStoreAddressBean data) {
        vm.areaEvent.setSuccess(true);
        vm.areaEvent.setData(data);
        vm.eventBus.post(vm.areaEvent);
    }

    @Override
    public void handleEntity(ResponseEntity entity) {
        vm.areaEvent.setSuccess(false);
        vm.areaEvent.setMessage(entity.getMessage());
        vm.eventBus.post(vm.areaEvent);
    }
}
