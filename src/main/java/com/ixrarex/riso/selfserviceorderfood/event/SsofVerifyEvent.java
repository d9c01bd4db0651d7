/*
 * Result event that keeps one goods-verification bean in its own field, set and read without
 * checks; it reads null until setVerifyGoods is called.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofVerifyGoodsBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofVerifyEvent extends RisoResultEvent {

    private SsofVerifyGoodsBean verifyGoods;

    public void setVerifyGoods(SsofVerifyGoodsBean verifyGoods) {
        this.verifyGoods = verifyGoods;
    }

    public SsofVerifyGoodsBean getVerifyGoods() {
        return verifyGoods;
    }
}
