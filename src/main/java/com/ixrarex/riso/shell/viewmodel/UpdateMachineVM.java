/*
 * Sends this device's JPush registration ID to UpdateMachineService as the machine code. The
 * request is fired and both its result and any failure are ignored.
 */
package com.ixrarex.riso.shell.viewmodel;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ixrarex.riso.shell.service.UpdateMachineService;
import com.ixrarex.riso.shell.service.builder.UpdateMachineBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;

/**
 * 上传机器推送ID
 */
public class UpdateMachineVM extends BaseViewModel {

    public void updateMachinePushId(Context context) {
        // The code string selects the builder, and the cast requires an UpdateMachineBuilder.
        UpdateMachineBuilder builder = (UpdateMachineBuilder) UpdateMachineService.getInstance().createBuilder("64");
        // The machine code is whatever registration ID JPush holds for this context when the call
        // is made.
        builder.setMachineCode(JPushInterface.getRegistrationID(context));

        BLSRequest request = builder.build();
        request(UpdateMachineService.getInstance(), request)
                .then(new RisoPromiseResultHandler() {
                    // Both handlers do nothing, so the caller gets no sign of success or failure.
                    @Override
                    public Object handleResult(Object obj) {
                        return null;
                    }
                })
                .fail(new RisoPromiseResultHandler() {
                    @Override
                    public Object handleResult(Object obj) {
                        return null;
                    }
                });
    }
}
