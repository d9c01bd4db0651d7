package com.ixrarex.riso.shell.service;

import com.ixrarex.riso.shell.service.builder.UpdateMachineBuilder;
import com.bl.riso.net.BLSServiceBaseImp;
import com.bl.riso.promise.BLPromise;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.service.IBLSService;

/**
 * Reports the push id of this device (64).
 */
public class UpdateMachineService implements IBLSService {

    private static UpdateMachineService instance = new UpdateMachineService();
    private BLSServiceBaseImp serviceBase = new BLSServiceBaseImp();

    public static UpdateMachineService getInstance() {
        return instance;
    }

    @Override
    public BLPromise request(BLSRequest mainParams) {
        return serviceBase.request(mainParams);
    }

    /**
     * Maps a request code to a new builder; an unknown code gives null.
     */
    public BLSRequestBuilder createBuilder(String code) {
        if ("64".equals(code)) {
            return new UpdateMachineBuilder();
        }
        return null;
    }
}
