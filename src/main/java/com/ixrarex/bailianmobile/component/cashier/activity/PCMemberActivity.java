/*
 * Collects a membership card number and payment password, typed in or filled from the barcode
 * scanner, then posts an encrypted and signed query for that card. The order details from the
 * launching Intent are kept in fields and passed on unchanged to the next screen. A successful
 * query opens the confirm screen when the reply carries a mobile number and the bind screen when
 * it does not, and both are started for a result. Any result other than a scan that comes back
 * with data is passed to this screen's caller with the same result code, and this screen then
 * finishes.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.HttpUtil;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtil;
import com.ixrarex.bailianmobile.component.cashier.util.DigestUtil;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class PCMemberActivity extends Activity implements View.OnClickListener {
    private TextView needMoneyView;
    private EditText cardNumEdit;
    private EditText cardPwdEdit;
    private TextView nextView;
    private ImageView backView;
    private TextView titleView;
    private ImageView scanView;

    /**
     * Order details copied from the launching Intent. None is checked for null here, and needPay
     * is divided by 100 for display in initViews.
     */
    private String needPay;
    private String merId;
    private String merOrderNo;
    private String tranDate;
    private String tranTime;
    private String orderEndTime;
    private String orderAmt;
    private String discountAmt;
    private String marAfterUrl;

    /**
     * Must run before initViews, which formats needPay. A missing extra leaves its field null, and
     * that null is forwarded as it is.
     */
    private void loadIntentExtras() {
        needPay = getIntent().getStringExtra("needPay");
        merId = getIntent().getStringExtra("merId");
        merOrderNo = getIntent().getStringExtra("merOrderNo");
        tranDate = getIntent().getStringExtra("tranDate");
        tranTime = getIntent().getStringExtra("tranTime");
        orderEndTime = getIntent().getStringExtra("orderEndTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        discountAmt = getIntent().getStringExtra("discountAmt");
        marAfterUrl = getIntent().getStringExtra("marAfterUrl");
    }

    /**
     * Handles the raw reply text on the UI thread. A null result is treated as a failed network
     * attempt. Otherwise the JSON must hold Result_code, and when that is the text 200 it must
     * also hold resp_info with dye (passed on as the balance yue) and dsjhm (the mobile number).
     * Any parse error, such as a missing key, ends in the generic query-failure toast.
     */
    private void handleQueryResult(String result) {
        if (result != null) {
            try {
                Log.e("result", result);
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("Result_code");
                if ("200".equals(code)) {
                    JSONObject jsonObjectInfo = jsonObject
                            .getJSONObject("resp_info");
                    String moneyCard = jsonObjectInfo.getString("dye");
                    String mobileCard = jsonObjectInfo.getString("dsjhm");
                    // Compares against the literal text null, which getString gives when dsjhm
                    // holds a JSON null. Any other value, even an empty one, leads to the confirm
                    // screen.
                    if (!"null".equals(mobileCard)) {
                        /****
                         * 会员卡redirect到会员卡支付的确认页面
                         */
                        Intent intent = new Intent(PCMemberActivity.this,
                                PCMemberConfirmPayActivity.class);
                        intent.putExtra("yue", moneyCard);
                        intent.putExtra("mobileNumber", mobileCard);
                        intent.putExtra("needPay", needPay);
                        intent.putExtra("memCardNo", cardNumEdit.getText().toString());
                        intent.putExtra("memCardPwd", cardPwdEdit.getText().toString());
                        intent.putExtra("merId", merId);
                        intent.putExtra("merOrderNo", merOrderNo);
                        intent.putExtra("tranDate", tranDate);
                        intent.putExtra("tranTime", tranTime);
                        intent.putExtra("orderEndTime", orderEndTime);
                        intent.putExtra("orderAmt", orderAmt);
                        intent.putExtra("discountAmt", discountAmt);
                        intent.putExtra("marAfterUrl", marAfterUrl);
                        // Request code 6 marks the confirm screen, but onActivityResult never
                        // looks at request codes, only at result codes.
                        startActivityForResult(intent, 6);
                    } else {

                        // With no bound mobile, the bind screen gets the same extras minus
                        // mobileNumber and is started with request code 7.
                        Intent intent = new Intent(PCMemberActivity.this,
                                PCMemberBindPayActivity.class);
                        intent.putExtra("yue", moneyCard);
                        intent.putExtra("needPay", needPay);
                        intent.putExtra("memCardNo", cardNumEdit.getText().toString());
                        intent.putExtra("memCardPwd", cardPwdEdit.getText().toString());
                        intent.putExtra("merId", merId);
                        intent.putExtra("merOrderNo", merOrderNo);
                        intent.putExtra("tranDate", tranDate);
                        intent.putExtra("tranTime", tranTime);
                        intent.putExtra("orderEndTime", orderEndTime);
                        intent.putExtra("orderAmt", orderAmt);
                        intent.putExtra("discountAmt", discountAmt);
                        intent.putExtra("marAfterUrl", marAfterUrl);
                        startActivityForResult(intent, 7);
                    }
                } else {
                    // A non-200 code shows the server's Result_msg. If that key is missing, the
                    // catch below shows the generic toast instead.
                    Toast.makeText(PCMemberActivity.this,
                            jsonObject.getString("Result_msg"),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.error("MemberActivity", e.getMessage());
                Toast.makeText(PCMemberActivity.this, "查询失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PCMemberActivity.this, "尝试请求网络失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable progress dialog and posts postParams to url through AsyncRequest. It
     * then moves back to the UI thread before touching the dialog or any views, so it does not
     * rely on the thread onResult is called on.
     */
    private void queryMember(final String url, final String postParams) {
        final ProgressDialog dialog = new ProgressDialog(PCMemberActivity.this,
                R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在查询，请稍后...");
        dialog.show();
        AsyncRequest.create(
                new AsyncRequest.Callback() {
                    @Override
                    public String request() {
                        return HttpUtil.post(url,
                                postParams);
                    }

                    @Override
                    public void onResult(final String result) {
                        PCMemberActivity.this
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        handleQueryResult(result);
                                    }
                                });
                    }
                }).execute();
    }

    private void initViews() {
        scanView = (ImageView) findViewById(R.id.member_scan);
        backView = (ImageView) findViewById(R.id.cashier_back);
        needMoneyView = (TextView) findViewById(R.id.member_need_money);
        cardNumEdit = (EditText) findViewById(R.id.membercard_num);
        cardPwdEdit = (EditText) findViewById(R.id.membercard_secret);
        nextView = (TextView) findViewById(R.id.member_next);
        titleView = (TextView) findViewById(R.id.head_tv);
        titleView.setText("会员卡支付");
        // needPay is divided by 100.0 and turned back into text before formatting. If parseAmount
        // reads 1250 as 1250, the string passed to formatAmount is 12.5.
        needMoneyView.setText(AmountUtil.formatAmount(AmountUtil.parseAmount(needPay) / 100.0+""));
        backView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        scanView.setOnClickListener(this);
    }

    /**
     * The signature is the upper-cased digest of card number, pay method 01, password, query state
     * 02, timestamp, config 41 and config 42, in that order, so reordering changes the digest.
     * Card number and password are encrypted with config 42 plus payKeySuffix(timestamp) as key
     * and timestamp + bl as third argument. One timestamp value feeds the signature, the key and
     * the request.
     */
    private void submitQuery() {
        String cardPwd = cardPwdEdit.getText().toString();
        String cardNum = cardNumEdit.getText().toString();
        String timeStamp = AmountUtil.getTimestamp();
        String seed = timeStamp + "bl";
        String payMethod = "01";
        String payQstate = "02";
        String mac = cardNum + payMethod + cardPwd + payQstate + timeStamp
                + AmountUtil.getConfig(41) + AmountUtil.getConfig(42);
        String sign = "";
        try {
            sign = DigestUtil.digest(mac).toUpperCase();
        } catch (Exception e) {
        }
        String key42ts40 = AmountUtil.getConfig(42)
                + AmountUtil.payKeySuffix(timeStamp);
        String finalCardPwd = "";
        String finalCardNum = "";
        try {
            finalCardPwd = CipherUtil.encrypt(key42ts40, cardPwd, seed);
            finalCardNum = CipherUtil.encrypt(key42ts40, cardNum, seed);

        } catch (Exception e2) {
        }

        // Only card number and password are encrypted. Config 41, both codes, the timestamp and
        // the signature are sent as plain values.
        Map<String, String> params = PayParamsBuilder.buildQueryParams(AmountUtil.getConfig(41), payMethod, payQstate, finalCardPwd, finalCardNum, "json", timeStamp, sign );
        String postParams = null;
        try {
            postParams = PayParamsBuilder.encodeParams(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The query goes to the address held in config 44.
        queryMember(AmountUtil.getConfig(44), postParams);
    }

    /**
     * Checks the card number before the password, so only the first empty field gets a toast.
     * Whitespace alone counts as filled, because isEmpty tests only for null or zero length.
     */
    private boolean validateInputs() {
        String cardNum = cardNumEdit.getText().toString();
        String cardPwd = cardPwdEdit.getText().toString();
        if (TextUtils.isEmpty(cardNum)) {
            Toast.makeText(PCMemberActivity.this, "卡号不能为空",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(cardPwd)) {
            Toast.makeText(PCMemberActivity.this, "支付密码不能为空",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Result 100 is read as a scan, and its Code extra goes into the card number field. Any other
     * result with data is relayed to the caller with an Intent naming PCCashierActivity, and this
     * screen closes. One example is 400, which the bind screen sets after a payment succeeds. A
     * return with no data, as after a plain back press, leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        if ("".equals(data))
            return;

        if (resultCode == 100) {
            String code = data.getStringExtra("Code");
            cardNumEdit.setText(code);
        } else {
            Intent intent = new Intent(PCMemberActivity.this, PCCashierActivity.class);
            setResult(resultCode, intent);
            finish();

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The three id checks are separate ifs, and a view matches at most one id. Next runs
     * validation before the network query. The scan icon opens the scanner with request code 0.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.cashier_back) {
            finish();
        }

        if (v.getId() == R.id.member_next) {
            if (validateInputs()) {
                submitQuery();
            }
        }

        if (v.getId() == R.id.member_scan) {
            Intent intent = new Intent();
            intent.setClass(this, BarCodeScannerActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Extras are loaded before initViews because the amount label is built from needPay.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_member_layout);
        loadIntentExtras();
        initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
