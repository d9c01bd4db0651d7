package com.ixrarex.cashier.ui;

import com.google.gson.JsonObject;

import java.util.List;

import org.apache.http.NameValuePair;

/** An order paid with no third-party channel: once submitted, the order's state is asked. */
class OrderSubmitTask extends CashierTask {
    private final CashierActivity cashier;

    OrderSubmitTask(CashierActivity cashier, String url, List<NameValuePair> params) {
        super(cashier, url, params, null);
        this.cashier = cashier;
    }

    @Override
    void done(JsonObject o) {
        if (ok(o)) cashier.queryPayStatus();
        else toast(o);
    }
}
