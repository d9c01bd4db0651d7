/*
 * Reads the order query answer. An OrderStatus of "0000" finishes the cashier with PayStatue "1";
 * otherwise the remaining amount is shown.
 */
package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ixrarex.cashier.util.AmountUtils;

import java.math.BigDecimal;
import java.util.List;

import org.apache.http.NameValuePair;

/** The order's state: a paid order closes the cashier with PayStatue "1"; else what is left to pay. */
class OrderInfoTask extends CashierTask {
    private final CashierActivity cashier;

    OrderInfoTask(CashierActivity cashier, String url, List<NameValuePair> params, ProgressDialog dialog) {
        super(cashier, url, params, dialog);
        this.cashier = cashier;
    }

    @Override
    void done(JsonObject o) {
        if (!ok(o)) {
            toast(o);
            return;
        }
        if ("0000".equals(string(o, "OrderStatus"))) {
            cashier.setResult(Activity.RESULT_OK, new Intent().putExtra("PayStatue", "1").putExtra("Message", string(o, "respMsg")));
            cashier.finish();
            return;
        }
        // The arithmetic is in whole fen: orderAmt "100.00" gives 10000, and a PayAmt of "2500"
        // leaves 7500, which a scale of 2 shows as "75.00".
        long left = AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(cashier.orderAmt) * 100.0))
                - AmountUtils.toDecimal(string(o, "PayAmt"));
        cashier.needPay = BigDecimal.valueOf(left, 2).toPlainString();
        cashier.orderMoney.setText(cashier.orderAmt);
        cashier.readyPay.setText(cashier.needPay);
        // The unpaid notice appears only after a pay attempt has set pendingPay, and clearing the
        // flag keeps a plain refresh quiet.
        if (cashier.pendingPay) {
            cashier.pendingPay = false;
            Toast.makeText(cashier, "订单未支付", Toast.LENGTH_SHORT).show();
        }
    }
}
