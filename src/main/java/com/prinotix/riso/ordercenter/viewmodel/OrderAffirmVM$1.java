package com.prinotix.riso.ordercenter.viewmodel;

import com.prinotix.riso.common.RisoPromiseResultHandler;

/**
 * This handler ignores its result, posts nothing and returns null.
 */
class OrderAffirmVM$1 extends RisoPromiseResultHandler {
    @Override
    public Object handleResult(Object p1) {
        return null;
    }
}
