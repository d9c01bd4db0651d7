package com.ixrarex.cashier.ui;

import com.bl.sdk.log.LogUtils;
import com.google.gson.JsonObject;

/** The merchant's sub id query: its answer is logged. */
class SubIdQueryTask extends CashierTask {
    SubIdQueryTask(CashierActivity cashier, String url, String json) {
        super(cashier, url, json, true, null);
    }

    @Override
    void done(JsonObject o) {
        LogUtils.log("SubId", o.toString());
    }
}
