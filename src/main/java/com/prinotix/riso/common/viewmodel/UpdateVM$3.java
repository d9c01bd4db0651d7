package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.bl.riso.log.Logger;

/**
 * Logs the raw payload. String.valueOf prints "null" rather than throwing on null.
 */
class UpdateVM$3 extends RisoPromiseResultHandler {
    @Override
    public Object handleResult(Object data) {
        Logger.error(String.valueOf(data));
        return null;
    }
}
