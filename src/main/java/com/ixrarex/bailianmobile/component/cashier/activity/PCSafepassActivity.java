/*
 * Runs a card payment screen that requires a six-character code. The launching Intent supplies
 * amounts, order identifiers and a bank list, which parseBankCards splits into per-card maps; the
 * first card is shown at the start. The identify_code button calls requestVerifyCode, whose
 * success stores orderId and starts a one-second countdown that disables the button. The pay
 * button then calls confirmPayment with the typed code. Adding a card calls refreshPaymentRequest,
 * whose response opens PCSafepassWebActivity, and a 900 result from that page is passed back to
 * the caller. All three requests are signed with a key derived from the signKey extra, posted on a
 * worker thread, and brought back to the UI thread through handler, which also carries the
 * countdown ticks.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.HttpUtil;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.BankCardPopup;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PCSafepassActivity extends Activity implements Handler.Callback, View.OnClickListener, BankCardPopup.OnAddCardListener, BankCardPopup.OnCardSelectedListener {
    private ImageView backButton;
    private TextView bankCardView;
    private RelativeLayout bankLayout;
    private String bankListStr;
    private EditText codeInput;
    private String discountAmount;
    private TextView headTitle;
    private TextView needMoneyView;
    private String orderAmount;
    private String tranDate;
    private String tranTime;
    private TextView phoneView;
    /**
     * Seconds left on the code button. It is set to 60 after each successful code request and
     * decremented only in handleMessage.
     */
    private int countdownSeconds;
    private TextView payView;
    private BankCardPopup bankPopup;
    private String afterPayUrl;
    private Button identifyCodeButton;
    private String needPay;
    private String channelId;
    private String orderEndTime;
    private String signKey;
    private String cardOrderNo;
    private String hasPay;
    private String memberId;
    /**
     * Null until a code request succeeds. Pay refuses to proceed without it, and confirmPayment
     * sends it together with the code.
     */
    private String orderId = null;
    /**
     * Index into bankCards for the card shown in the views and used in requests. It starts at the
     * first card and changes only in onCardSelected.
     */
    private int selectedIndex = 0;
    private Timer countdownTimer;
    private CountdownTask countdownTask;
    /**
     * Written on the UI thread in handleMessage and read on the timer thread in CountdownTask;
     * once true, ticks stop being sent.
     */
    private boolean countdownFinished = false;
    private final int timeoutSeconds = 60 * 1;
    /**
     * Filled once in onCreate from the bankList extra; the popup receives this same list.
     */
    List<Map<String, String>> bankCards = new ArrayList();
    /**
     * Created in onCreate on the main thread with this activity as its callback, so posted
     * Runnables and countdown messages both run on the UI thread.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler handler;

    /**
     * A null response only shows a toast. respCode "0000" returns result code 800 to the caller
     * and finishes, and any other code shows respMsg. Malformed JSON or a missing key is only
     * printed.
     */
    private void showResult(String str) {
        if (str != null) {
            try {
                Log.e("result", str);
                JSONObject jSONObject = new JSONObject(str);
                if ("0000".equals(jSONObject.getString("respCode"))) {
                    setResult(800, new Intent(this, PCCashierActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, jSONObject.getString("respMsg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used by confirmPayment. The non-cancelable dialog blocks the screen while the
     * already-encoded body is posted off the UI thread. handler.post brings the result back, and
     * the dialog is closed before showResult runs.
     */
    private void postWithDialog(final String url, final String paramsList) {
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.blc_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在支付，请稍后...");
        progressDialog.show();
        AsyncRequest.create(new AsyncRequest.Callback() {
            @Override
            public String doInBackground() {
                return HttpUtil.post(url, paramsList);
            }

            @Override
            public void onResult(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        showResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * On success, the returned orderId is kept for confirmPayment and a new daemon Timer is
     * scheduled, with its first tick after 1000 ms and then one every 1000 ms. Setting
     * countdownSeconds after schedule() still comes first, because each decrement happens later on
     * the UI thread.
     */
    private void handleCountdownResponse(String str) {
        if (str != null) {
            try {
                Log.e("result", str);
                JSONObject jSONObject = new JSONObject(str);
                if ("0000".equals(jSONObject.getString("respCode"))) {
                    this.orderId = jSONObject.getString("orderId");
                    this.countdownTimer = new Timer(true);
                    this.countdownTask = new CountdownTask();
                    this.countdownTimer.schedule(this.countdownTask, 1000L, 1000L);
                    this.countdownSeconds = 60;
                    this.countdownFinished = false;
                    // The button stays disabled until handleMessage counts down to zero, so
                    // another code request cannot start while this countdown runs.
                    this.identifyCodeButton.setEnabled(false);
                } else {
                    Toast.makeText(this, jSONObject.getString("respMsg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used by requestVerifyCode. The flow matches postWithDialog, but the response goes to
     * handleCountdownResponse.
     */
    private void postWithDialogAndCountdown(final String url, final String paramsList) {
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.blc_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.show();
        AsyncRequest.create(new AsyncRequest.Callback() {
            @Override
            public String doInBackground() {
                return HttpUtil.post(url, paramsList);
            }

            @Override
            public void onResult(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                        handleCountdownResponse(result);
                    }
                });
            }
        }).start();
    }

    /**
     * On success, RedirectUrl and ParamData drive a web page. ParamData is parsed into a map, its
     * pageReturnUrl is pulled out, and the whole map is joined back into one string. These go to
     * PCSafepassWebActivity with request code 10, and onActivityResult reacts to that page's
     * result code. A missing key throws JSONException, which is only printed.
     */
    private void handleRedirectResponse(String str) {
        if (str != null) {
            try {
                Log.e("result===", str);
                JSONObject jSONObject = new JSONObject(str);
                if ("0000".equals(jSONObject.getString("respCode"))) {
                    String urlStr = jSONObject.getString("RedirectUrl");
                    Map<String, Object> params = PayParamsBuilder.parseParamData(jSONObject.getString("ParamData"));
                    String pageReturnUrl = (String) params.get("pageReturnUrl");
                    String paramStr = PayParamsBuilder.joinParams(params);
                    Intent intent = new Intent(this, PCSafepassWebActivity.class);
                    intent.putExtra("url", urlStr);
                    intent.putExtra("param", paramStr);
                    intent.putExtra("pageReturnUrl", pageReturnUrl);
                    intent.putExtra("from", "safepass");
                    startActivityForResult(intent, 10);
                } else {
                    Toast.makeText(this, jSONObject.getString("respMsg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other two senders, this shows no progress dialog, so the screen stays usable
     * while the request runs.
     */
    private void postRequest(final String url, final String paramsList) {
        AsyncRequest.create(new AsyncRequest.Callback() {
            @Override
            public String doInBackground() {
                return HttpUtil.post(url, paramsList);
            }

            @Override
            public void onResult(final String result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleRedirectResponse(result);
                    }
                });
            }
        }).start();
    }

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.cashier_back);
        this.headTitle = (TextView) findViewById(R.id.head_tv);
        this.needMoneyView = (TextView) findViewById(R.id.safepass_need_money);
        this.bankLayout = (RelativeLayout) findViewById(R.id.safepass_bank);
        this.identifyCodeButton = (Button) findViewById(R.id.identify_code);
        this.phoneView = (TextView) findViewById(R.id.phonenum);
        this.codeInput = (EditText) findViewById(R.id.safepass_code);
        this.payView = (TextView) findViewById(R.id.safepass_pay);
        this.bankCardView = (TextView) findViewById(R.id.bankcard);
        this.headTitle.setText("");
        this.needMoneyView.setText(AmountUtil.formatAmount((AmountUtil.parseAmount(this.needPay) / 100.0d) + "") + "");
        // Requires at least one parsed card, and a bankCard value of at least four characters
        // because only the last four are shown; "ABCD1234" shows "(1234)".
        String bankCard = this.bankCards.get(this.selectedIndex).get("bankCard");
        String bankCardTail = bankCard.substring(bankCard.length() - 4);
        String cardType = BankCardPopup.cardTypeName(this.bankCards.get(this.selectedIndex).get("cardType"));
        String bankAbbr = BankCardPopup.bankName(this.bankCards.get(this.selectedIndex).get("bankAbbr"));
        this.bankCardView.setText(bankAbbr + " " + cardType + "  (" + bankCardTail + ")");
        this.phoneView.setText(this.bankCards.get(this.selectedIndex).get("mobileNo"));
        this.backButton.setOnClickListener(this);
        this.identifyCodeButton.setOnClickListener(this);
        this.payView.setOnClickListener(this);
        this.bankLayout.setOnClickListener(this);
    }

    /**
     * Cards are separated by "|" and fields by "&". Each field splits at its first "=" only, so
     * values may contain "=". For example, "a=1&b=x=y|a=2" adds {a=1, b=x=y} and {a=2}. A field
     * without "=", including an empty input, throws ArrayIndexOutOfBoundsException, and null input
     * throws NullPointerException. A repeated key keeps its last value.
     */
    private void parseBankCards(String rawBankList) {
        String[] splitCards = rawBankList.split("\\|");
        for (int index = 0; index < splitCards.length; index++) {
            String[] fields = splitCards[index].split("&");
            Map<String, String> cardInfo = new HashMap();
            for (int fieldIndex = 0; fieldIndex < fields.length; fieldIndex++) {
                String[] keyValue = fields[fieldIndex].split("=", 2);
                cardInfo.put(keyValue[0], keyValue[1]);
            }
            bankCards.add(cardInfo);
        }
    }

    /**
     * channelId must be present, because calcDiffAmount calls equals on it.
     */
    private void readIntentExtras() {
        this.needPay = getIntent().getStringExtra("needPay");
        this.bankListStr = getIntent().getStringExtra("bankList");
        this.signKey = getIntent().getStringExtra("");
        this.cardOrderNo = getIntent().getStringExtra("");
        this.memberId = getIntent().getStringExtra("memberId");
        this.tranDate = getIntent().getStringExtra("tranDate");
        this.tranTime = getIntent().getStringExtra("tranTime");
        this.orderEndTime = getIntent().getStringExtra("orderEndTime");
        this.orderAmount = getIntent().getStringExtra("orderAmt");
        this.discountAmount = getIntent().getStringExtra("discountAmt");
        this.afterPayUrl = getIntent().getStringExtra("marAfterUrl");
        this.channelId = getIntent().getStringExtra("channelId");
        this.hasPay = getIntent().getStringExtra("hasPay");
    }

    /**
     * Sends the same amount fields as requestVerifyCode, plus orderId and the typed code, in both
     * the signed string and the map. If signing fails, the map carries a null sign; if encoding
     * fails, a null body is posted.
     */
    private void confirmPayment() {
        String amt = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.orderAmount) * 100.0d) + "");
        String amt1 = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.discountAmount) * 100.0d) + "");
        // For example, orderAmt 12.50 and discountAmt 2.00, read as 12.5 and 2.0, give amt "1250"
        // and amt1 "200" once stripDecimal drops the fraction, so amt2 is "1050".
        String amt2 = (AmountUtil.parseCents(amt) - AmountUtil.parseCents(amt1)) + "";
        String diffAmount = calcDiffAmount();
        // Read from the card selected when pay is tapped, not when the code was requested.
        String payAgrno = this.bankCards.get(this.selectedIndex).get("payAgrno");
        String verifyCode = this.codeInput.getText().toString();
        String param = PayParamsBuilder.buildConfirmSignSource(this.signKey, this.cardOrderNo, this.memberId, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.orderEndTime, payAgrno, this.orderId, verifyCode);
        String sign = null;
        try {
            sign = CipherUtils.sign(param, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> paramMap = PayParamsBuilder.buildConfirmParams(this.signKey, this.cardOrderNo, this.memberId, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.orderEndTime, payAgrno, this.orderId, verifyCode, sign);
        String url = null;
        try {
            url = PayParamsBuilder.encodeParams(paramMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        postWithDialog(AmountUtil.configValue(40), url);
    }


    /**
     * The sign source and the parameter map take the same eleven values in the same order, and the
     * map adds the signature. The response goes to handleCountdownResponse.
     */
    private void requestVerifyCode() {
        String amt = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.orderAmount) * 100.0d) + "");
        String amt1 = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.discountAmount) * 100.0d) + "");
        String amt2 = (AmountUtil.parseCents(amt) - AmountUtil.parseCents(amt1)) + "";
        String diffAmount = calcDiffAmount();
        String payAgrno = this.bankCards.get(this.selectedIndex).get("payAgrno");
        String signSource = PayParamsBuilder.buildVerifyCodeSignSource(this.signKey, this.cardOrderNo, this.memberId, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.orderEndTime, payAgrno);
        String sign = null;
        try {
            sign = CipherUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> paramMap = PayParamsBuilder.buildVerifyCodeParams(this.signKey, this.cardOrderNo, this.memberId, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.orderEndTime, payAgrno, sign);
        String url = null;
        try {
            url = PayParamsBuilder.encodeParams(paramMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        postWithDialogAndCountdown(AmountUtil.configValue(40), url);
    }

    /**
     * Only the length is checked, so any six characters pass. For any other length a toast is
     * shown and pay stops.
     */
    private boolean checkCodeLength() {
        String code = this.codeInput.getText().toString();
        if (code.length() != 6) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Runs on the Timer's thread, so it only sends a message and leaves the view changes to
     * handleMessage on the UI thread. 69907 is the arg1 value that handleMessage matches.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (!countdownFinished) {
                Message message = new Message();
                message.arg1 = 69907;
                handler.sendMessage(message);
            }
        }
    }

    // Amount in cents (order amount when no channel, otherwise discount amount) minus what was already paid
    private String calcDiffAmount() {
        String amount;
        // An empty channelId picks orderAmount, any other value picks discountAmount. For example,
        // 12.50 with hasPay "500" gives 1250 − 500 = "750" if the helpers read those values as
        // 12.5, 1250 and 500.
        if (this.channelId.equals("")) {
            amount = this.orderAmount;
        } else {
            amount = this.discountAmount;
        }
        return (AmountUtil.parseCents(AmountUtil.stripDecimal((AmountUtil.parseAmount(amount) * 100.0d) + "")) - AmountUtil.parseCents(this.hasPay)) + "";
    }

    @Override
    public void onAddCard() {
        refreshPaymentRequest();
    }

    @Override
    public void onCardSelected(String selectedBank, int index) {
        this.selectedIndex = index;
        this.bankCardView.setText(selectedBank);
        this.phoneView.setText(this.bankCards.get(this.selectedIndex).get("mobileNo"));
    }

    String getSignKey() {
        return AmountUtil.signKeyOf(this.signKey);
    }

    /**
     * Signs and sends the order amounts and identifiers without payAgrno, orderId or a code. The
     * reply is handled by handleRedirectResponse.
     */
    protected void refreshPaymentRequest() {
        String amt = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.orderAmount) * 100.0d) + "");
        String amt1 = AmountUtil.stripDecimal((AmountUtil.parseAmount(this.discountAmount) * 100.0d) + "");
        String amt2 = (AmountUtil.parseCents(amt) - AmountUtil.parseCents(amt1)) + "";
        String diffAmount = calcDiffAmount();
        String param = PayParamsBuilder.buildRedirectSignSource(this.signKey, this.cardOrderNo, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.memberId, this.orderEndTime);
        String signedParam = null;
        try {
            signedParam  = CipherUtils.sign(param, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> paramMap = PayParamsBuilder.buildRedirectParams(this.signKey, this.cardOrderNo, this.tranDate, this.tranTime, this.afterPayUrl, amt2, amt, diffAmount, this.memberId, this.orderEndTime, signedParam);
        String requestParam = null;
        try {
            requestParam = PayParamsBuilder.encodeParams(paramMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        postRequest(AmountUtil.configValue(40), requestParam);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.arg1) {
            case 69907:
                this.countdownSeconds--;
                if (this.countdownSeconds > 0) {
                    this.countdownFinished = false;
                    this.identifyCodeButton.setEnabled(false);
                    this.identifyCodeButton.setText(this.countdownSeconds + "");
                } else {
                    this.countdownFinished = true;
                    this.identifyCodeButton.setEnabled(true);
                    this.identifyCodeButton.setText("");
                    this.countdownTimer.cancel();
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 900) {
            setResult(resultCode, new Intent(this, PCCashierActivity.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cashier_back) {
            finish();
        }
        if (view.getId() == R.id.identify_code) {
            requestVerifyCode();
        }
        if (view.getId() == R.id.safepass_bank) {
            this.bankPopup.showAsDropDown(view);
        }
        if (view.getId() == R.id.safepass_pay && checkCodeLength()) {
            if (this.orderId != null) {
                confirmPayment();
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_safepass_layout);
        this.handler = new Handler(this);
        readIntentExtras();
        parseBankCards(this.bankListStr);
        initViews();
        this.bankPopup = new BankCardPopup(this, this.bankCards);
        this.bankPopup.setOnAddCardListener(this);
        this.bankPopup.setOnCardSelectedListener(this);
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
