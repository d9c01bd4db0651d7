/*
 * A base screen for card payments whose subclasses supply only the endpoint and the transaction
 * type. onCreate builds the layout in code. A tap on pay signs the CARD fields and posts them as a
 * form through CashierTask; on success it sets RESULT_OK and closes. Amounts arrive as yuan extras
 * and are sent in fen.
 */
package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrarex.cashier.params.OrderParamBuilder;
import com.ixrarex.cashier.util.AmountUtils;
import com.ixrarex.cashier.util.SignUtils;

/**
 * Pays what the cashier asks (needPay) with a card and its password; a payment made closes the
 * page with RESULT_OK, so that the cashier asks the order's state again.
 */
abstract class CardPayActivity extends Activity implements View.OnClickListener {
    private static final String[] CARD = {"TranType", "TranDate", "TranTime", "CardNo", "Password", "PayAmt",
            "OrderAmt", "MarAfterUrl"};
    EditText cardNo;
    EditText password;

    abstract String url();

    abstract String tranType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(this);
        amount.setText("¥" + getIntent().getStringExtra("needPay"));
        cardNo = new EditText(this);
        cardNo.setHint("卡号");
        password = new EditText(this);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button pay = new Button(this);
        pay.setText("支付");
        pay.setOnClickListener(this);
        for (View v : new View[]{amount, cardNo, password, pay}) page.addView(v);
        setContentView(page);
    }

    /**
     * Converts a yuan extra to whole fen: "12.5" becomes 1250.0 and then "1250". A missing extra
     * counts as 0 and gives "0".
     */
    private String fen(String key) {
        return AmountUtils.formatAmount("" + AmountUtils.parseAmount(getIntent().getStringExtra(key)) * 100.0);
    }

    @Override
    public void onClick(final View v) {
        // The values follow CARD's order, plus a trailing null slot that will hold the signature.
        // source reads only the first CARD.length entries, so that slot stays out of the signed
        // string.
        String[] values = {tranType(), getIntent().getStringExtra("tranDate"), getIntent().getStringExtra("tranTime"),
                cardNo.getText().toString(), password.getText().toString(), fen("needPay"), fen("orderAmt"),
                getIntent().getStringExtra("marAfterUrl"), null};
        try {
            values[CARD.length] = SignUtils.sign(OrderParamBuilder.source(CARD, values), "");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The button is disabled while the request is in flight so that a second tap can't send
        // the payment again. It is enabled again only on failure.
        v.setEnabled(false);
        new CashierTask(this, url(), OrderParamBuilder.pairs(CARD, values), null) {
            @Override
            void done(JsonObject o) {
                // Success is either the gateway's "0000" or a respCode of "200".
                if (!ok(o) && !"200".equals(string(o, "respCode"))) {
                    toast(o);
                    v.setEnabled(true);
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        }.execute();
    }
}
