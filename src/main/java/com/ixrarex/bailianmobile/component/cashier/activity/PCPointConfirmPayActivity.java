/*
 * Shows a points-payment confirmation screen and submits the payment. onCreate reads order, card
 * and key fields from the launching Intent and fills the balance and amount views. Tapping confirm
 * runs doPay, which scales the amounts, encrypts the password and agreement number, then builds
 * and signs a parameter set for the card path (cardPayFlag "1") or the point path.
 * submitWithDialog posts that set on a worker thread and returns to the UI thread, where
 * showResult either finishes the activity on respCode "0000" or shows respMsg. The non-view fields
 * are written only in readIntentExtras and only read afterwards.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.crypto.PinEncryptor;
import cn.com.ixrarex.bailianmobile.libs.crypto.PinKeyProvider;
import cn.com.ixrarex.bailianmobile.libs.network.HttpUtil;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtil;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtils;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class PCPointConfirmPayActivity extends Activity implements View.OnClickListener {
    private ImageView backButton;
    private TextView confirmPayButton;
    /**
     * Selects the path in doPay: "1" means card payment with a PIN block. Any other value,
     * including null (TextUtils.equals accepts null), means point payment.
     */
    private String cardPayFlag;
    private String discountAmount;
    private TextView headTitle;
    private String merchantKey;
    private TextView orderMoneyView;
    /**
     * Decimal amount strings; doPay multiplies them by 100 before signing and sending.
     */
    private String orderAmount;
    private String tranDate;
    private TextView pointBalanceView;
    /**
     * Already in the smaller unit: it is shown divided by 100 and sent unscaled, both as the card
     * amount and in the parameter maps.
     */
    private String needPay;
    private String tranTime;
    /**
     * Plain value from the Intent; doPay encrypts it with the per-transaction key, and on the card
     * path also turns its bytes into a PIN block.
     */
    private String password;
    private String afterPayUrl;
    private String pointBalance;
    private String orderEndTime;
    private String agreementNo;
    private String payChannel;

    /**
     * Runs on the UI thread. A null response only shows a toast. A JSON body with respCode "0000"
     * ends the activity with result code 400 for the caller, and any other code shows respMsg. A
     * missing key or malformed JSON is only logged, with no user feedback.
     */
    private void showResult(String str) {
        if (str != null) {
            try {
                Log.e("result", str);
                JSONObject jSONObject = new JSONObject(str);
                if ("0000".equals(jSONObject.getString("respCode"))) {
                    setResult(400, new Intent(this, PCPointActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, jSONObject.getString("respMsg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.error("PointConfirmPayActivity", e.getMessage());
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitWithDialog(String url, Map<String, String> map2) {
        // The dialog is not cancelable, so it blocks the screen until onResult dismisses it, and
        // confirm cannot be tapped again while a request is in flight.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.blc_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在支付，请稍后...");
        progressDialog.show();
        AsyncRequest.create(new AsyncRequest.Callback() {
            @Override
            public String doInBackground() {
                String str = null;
                try {
                    // Encoding runs on the worker thread. If it throws, str stays null and the
                    // post is still made with that null body.
                    str = PayParamsBuilder.encodeParams(map2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return HttpUtil.post(url, str);
            }

            @Override
            public void onResult(final String result) {
                // runOnUiThread keeps the dialog dismissal and showResult's view work on the UI
                // thread, whichever thread delivers onResult.
                PCPointConfirmPayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        PCPointConfirmPayActivity.this.showResult(result);
                    }
                });
            }
        }).start();
    }

    private void readIntentExtras() {
        this.pointBalance = getIntent().getStringExtra("");
        this.needPay = getIntent().getStringExtra("needPay");
        this.merchantKey = getIntent().getStringExtra("");
        this.payChannel = getIntent().getStringExtra("");
        this.tranDate = getIntent().getStringExtra("tranDate");
        this.tranTime = getIntent().getStringExtra("tranTime");
        this.password = getIntent().getStringExtra("password");
        this.orderEndTime = getIntent().getStringExtra("orderEndTime");
        this.agreementNo = getIntent().getStringExtra("");
        this.orderAmount = getIntent().getStringExtra("orderAmt");
        this.discountAmount = getIntent().getStringExtra("discountAmt");
        this.afterPayUrl = getIntent().getStringExtra("marAfterUrl");
        this.cardPayFlag = getIntent().getStringExtra("");
    }

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.cashier_back);
        this.headTitle = (TextView) findViewById(R.id.head_tv);
        this.pointBalanceView = (TextView) findViewById(R.id.point_balance);
        this.orderMoneyView = (TextView) findViewById(R.id.order_money);
        this.confirmPayButton = (TextView) findViewById(R.id.confirm_pay);
        this.headTitle.setText("");
        this.pointBalanceView.setText(AmountUtil.formatAmount(this.pointBalance) + "");
        // needPay is divided by 100 for display: if parseAmount reads "1050" as 1050, the view
        // shows the formatted form of "10.5".
        this.orderMoneyView.setText(AmountUtil.formatAmount((AmountUtil.parseAmount(this.needPay) / 100.0d) + "") + "");
        this.backButton.setOnClickListener(this);
        this.confirmPayButton.setOnClickListener(this);
    }

    private void doPay() {
        // Order and discount amounts are scaled by 100, and amt2 is their difference. For example,
        // orderAmt 12.50 and discountAmt 2.00, read as 12.5 and 2.0, give "1250.0" and "200.0"
        // before stripDecimal. amt2 is then 1050 if parseCents reads back 1250 and 200.
        String amt = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.orderAmount) * 100.0d) + "");
        String amt1 = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.discountAmount) * 100.0d) + "");
        String amt2 = (AmountUtil.parseCents(amt) - AmountUtil.parseCents(amt1)) + "";
        String random = AmountUtil.randomNumber() + "";
        // Both encrypt calls share one random value and one key built from a config entry plus
        // tranTime, so the password and agreement number use the same key and random value.
        String k = AmountUtil.configValue(42) + AmountUtil.toKeyPart(this.tranTime);
        String encryptedPassword = "";
        String encryptedAgreementNo;
        try {
            encryptedPassword = CipherUtil.encrypt(k, this.password, random);
            encryptedAgreementNo = CipherUtil.encrypt(k, this.agreementNo, random);
        } catch (Exception e) {
            encryptedAgreementNo = "";
        }
        String ep = "";
        String payAgrno = "";
        String busiType = "";
        String cardTranData = null;
        if (TextUtils.equals(this.cardPayFlag, "1")) {
            try {
                // The password bytes become a PIN block, which is wrapped into a one-element JSON
                // array with needPay as the amount and then Base64-encoded. If the PIN step
                // throws, cardTranData stays null and goes into both the sign source and the
                // parameters that way.
                cardTranData = PinEncryptor.encrypt(this.password.getBytes(), PinKeyProvider.getKey(), "1", "0000", "1");
                cardTranData = "[{\"amount\":\"" + this.needPay + "\",\"goodsTypeId\":\"defauleNo\",\"barCodePin\":\"" + cardTranData + "\",\"businessNo\":\"defaultNo\",\"cardMerId\":\"defauleNo\"}]";
                cardTranData = new String(Base64.encode(cardTranData.getBytes(), Base64.DEFAULT));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // The card path passes the plain agreementNo, while the point path passes
            // encryptedAgreementNo. The signed string is built from exactly the values later put
            // in the parameter map, and a null sign is sent if signing throws.
            String signSource = PayParamsBuilder.buildCardPaySignSource("", this.merchantKey, this.payChannel, this.tranDate, ep, this.tranTime, amt2, "1", this.afterPayUrl, payAgrno, this.agreementNo, amt, this.needPay, this.orderEndTime, encryptedPassword, "03", busiType, cardTranData);
            String sign;
            try {
                sign = CipherUtils.sign(signSource, getSignKey());
            } catch (Exception e4) {
                e4.printStackTrace();
                sign = null;
            }
            Map<String, String> paramMap = PayParamsBuilder.buildCardPayParams("", this.merchantKey, this.payChannel, this.tranDate, ep, this.tranTime, amt2, "1", this.afterPayUrl, payAgrno, this.agreementNo, amt, this.needPay, this.orderEndTime, encryptedPassword, "03", busiType, sign, cardTranData);
            submitWithDialog(AmountUtil.configValue(40), paramMap);
        } else {
            // The point path signs with the same merchant-derived key. If signing throws, sign
            // stays null and the request is still sent.
            String signSource = PayParamsBuilder.buildPointPaySignSource("", this.merchantKey, this.payChannel, this.tranDate, ep, this.tranTime, amt2, "", this.afterPayUrl, payAgrno, encryptedAgreementNo, amt, this.needPay, this.orderEndTime, encryptedPassword, "", busiType);
            String sign = null;
            try {
                sign = CipherUtils.sign(signSource, getSignKey());
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            Map<String, String> paramMap = PayParamsBuilder.buildPointPayParams("", this.merchantKey, this.payChannel, this.tranDate, ep, this.tranTime, amt2, "1", this.afterPayUrl, payAgrno, encryptedAgreementNo, amt, this.needPay, this.orderEndTime, encryptedPassword, "03", busiType, sign);
            submitWithDialog(AmountUtil.configValue(40), paramMap);
        }
    }

    /**
     * Derived from merchantKey and used by both branches of doPay.
     */
    String getSignKey() {
        return AmountUtil.signKeyOf(this.merchantKey);
    }

    /**
     * These are independent ifs rather than else-if; since the two ids differ, each click runs at
     * most one branch.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.cashier_back) {
            finish();
        }
        if (view.getId() == R.id.confirm_pay) {
            doPay();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, or the framework throws.
        // readIntentExtras must run before initViews, which formats pointBalance and needPay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_point_confirm_layout);
        readIntentExtras();
        initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
