package com.prinotix.riso.common.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.bl.riso.log.Logger;

/**
 * Same as UpdateVM$3: the payload is logged as text and null becomes "null".
 */
class UpdateVM$4 extends RisoPromiseResultHandler {
    @Override
    public Object handleResult(Object data) {
        Logger.error(String.valueOf(data));
        return null;
    }
}
