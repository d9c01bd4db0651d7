/*
 * Opens the SafePass page once the pre-order answer is ok and carries a RedirectUrl. It passes
 * that URL and ParamData to the bill web view under request code 4; otherwise respMsg is shown.
 */
package com.ixrarex.cashier.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.gson.JsonObject;

/** The SafePass pre-order: its page opens in the bill web view. */
class SafePassPayTask extends CashierTask {
    private final CashierActivity cashier;

    SafePassPayTask(CashierActivity cashier, String url, String json, ProgressDialog dialog) {
        super(cashier, url, json, true, dialog);
        this.cashier = cashier;
    }

    @Override
    void done(JsonObject o) {
        if (!ok(o) || string(o, "RedirectUrl").isEmpty()) {
            toast(o);
            return;
        }
        cashier.pendingPay = true;
        cashier.startActivityForResult(new Intent(cashier, BillWebviewActivity.class)
                .putExtra("url", string(o, "RedirectUrl")).putExtra("param", string(o, "ParamData")), 4);
    }
}
