/*
 * Handles the Alipay pre-order answer. On success, its ParamData order string goes to Alipay's
 * PayTask on a worker thread, and the result is read back on the main thread. Status 9000 makes
 * the cashier ask for the order's state; any other status shows Alipay's memo.
 */
package com.ixrarex.cashier.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quasato.assignor.works.Worker;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import org.apache.http.NameValuePair;

/** The Alipay pre-order, then Alipay's pay: paid (9000) asks the order's state, else its memo shows. */
class AlipayTask extends CashierTask {
    private final CashierActivity cashier;

    AlipayTask(CashierActivity cashier, String url, List<NameValuePair> params, ProgressDialog dialog) {
        super(cashier, url, params, dialog);
        this.cashier = cashier;
    }

    private static String field(String result, String key) {
        // A non-greedy match of key={...}: in "resultStatus={9000};memo={}" the key resultStatus
        // yields "9000", and a missing key yields "".
        Matcher m = Pattern.compile(key + "=\\{(.*?)\\}").matcher(result);
        return m.find() ? m.group(1) : "";
    }

    @Override
    void done(JsonObject o) {
        if (!ok(o)) {
            toast(o);
            return;
        }
        String order = string(o, "ParamData");
        // Set before paying, so that if the later state query finds the order still unpaid,
        // OrderInfoTask shows its notice.
        cashier.pendingPay = true;
        Worker.execute(() -> {
            String result = new PayTask(cashier).pay(order, true);
            cashier.runOnUiThread(() -> {
                if ("9000".equals(field(result, "resultStatus"))) {
                    cashier.queryPayStatus();
                } else {
                    Toast.makeText(cashier, field(result, "memo"), Toast.LENGTH_SHORT).show();
                }
            });
            return Unit.INSTANCE;
        });
    }
}
