package com.ixrarex.cashier.ui;

import com.google.gson.JsonObject;

/** A payment code for the order: once issued the order may be paid with it; a failure shows. */
class PaymentCodeTask extends CashierTask {
    private final CashierActivity cashier;

    PaymentCodeTask(CashierActivity cashier, String url, String json) {
        super(cashier, url, json, true, null);
        this.cashier = cashier;
    }

    @Override
    void done(JsonObject o) {
        if (ok(o)) cashier.pendingPay = true;
        else toast(o);
    }
}
