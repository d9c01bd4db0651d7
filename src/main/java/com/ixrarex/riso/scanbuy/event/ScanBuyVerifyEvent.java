package com.ixrarex.riso.scanbuy.event;

import com.ixrarex.riso.scanbuy.bean.ScanBuyVerifyGoodsBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Carries the verify response; getVerifyGoods returns null until setVerifyGoods is called.
 */
public class ScanBuyVerifyEvent extends RisoResultEvent {
    private ScanBuyVerifyGoodsBean verifyGoods;

    public void setVerifyGoods(ScanBuyVerifyGoodsBean verifyGoods) {
        this.verifyGoods = verifyGoods;
    }

    public ScanBuyVerifyGoodsBean getVerifyGoods() {
        return verifyGoods;
    }
}
