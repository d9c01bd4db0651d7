package com.ixrarex.riso.scanbuy.event;

import com.ixrarex.riso.scanbuy.bean.ScanBuyVerifyGoodsBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * Carries the verify response; getVerifyGoods returns null until setVerifyGoods is called. The
 * discount-check flag travels as the event's data.
 */
public class ScanBuyVerifyEvent extends RisoResultEvent {
    private ScanBuyVerifyGoodsBean verifyGoods;

    public void setVerifyGoods(ScanBuyVerifyGoodsBean verifyGoods) {
        this.verifyGoods = verifyGoods;
    }

    public void setDisCheck(Boolean disCheck) {
        setData(disCheck);
    }

    public ScanBuyVerifyGoodsBean getVerifyGoods() {
        return verifyGoods;
    }
}
