/*
 * Binds a mobile number to the membership card chosen on the previous screen and then pays with
 * that card. The user asks for an SMS identify code, which starts a 60-second countdown on the
 * button, then fills in mobile, identify code and a verification field and presses confirm.
 * Confirm posts an encrypted bind request, and only a 200 reply to it triggers the signed payment
 * request. A respCode of 0000 sets result 400 and finishes, and the previous screen relays that
 * result upward. Card number, password and order details arrive as Intent extras and are shared by
 * all three requests.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.ixrarex.bailianmobile.component.cashier.util.SignUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PCMemberBindPayActivity extends Activity implements Handler.Callback,
        View.OnClickListener {
    private TextView balanceView;
    private TextView orderMoneyView;
    private TextView confirmView;
    private EditText mobileEdit;
    private EditText identifyEdit;
    private EditText verifyEdit;
    private Button identifyButton;
    private ImageView backView;
    private TextView titleView;

    /**
     * Values from the member query screen. yue becomes balance, and the plain card number and
     * password are encrypted again for each request here.
     */
    private String balance;
    private String needPay;
    private String memCardNo;
    private String memCardPwd;

    /**
     * Order details from the Intent, used only by the payment request, where merId also selects
     * the signing key.
     */
    private String merId;
    private String merOrderNo;
    private String tranDate;
    private String tranTime;
    private String orderEndTime;
    private String orderAmt;
    private String discountAmt;
    private String marAfterUrl;

    /**
     * Countdown state. timer and timerTask are created anew on each identify-code request.
     * countdown changes only in handleMessage on the main thread, while CountdownTask also reads
     * canResend on the timer thread.
     */
    private Timer timer;
    private CountdownTask timerTask;
    private int countdown;
    private boolean canResend = false;
    private final int resendInterval = 60; // 重新获取间隔
    /**
     * Created in onCreate with this activity as its callback, so each tick is handled by
     * handleMessage on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler;

    /**
     * Shorthand for AmountUtil.getConfig. Here 47, 48 and 40 are used as post addresses, and 41,
     * 42 and 46 go into keys and digests.
     */
    private String getConfig(int index) {
        return AmountUtil.getConfig(index);
    }

    /**
     * Handles the identify-code reply. On 200 only the message is logged and the countdown keeps
     * running. Any other code shows Result_msg. A parse failure is only logged, with no toast.
     */
    private void handleCodeResult(String result) {
        if (result != null) {
            try {
                Log.e("result", result);
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("Result_code");
                String msg = jsonObject.getString("Result_msg");
                if ("200".equals(code)) {
                    Log.e("result", msg);
                } else {
                    Toast.makeText(PCMemberBindPayActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.error("MemberBindPayActivity", e.getMessage());

            }
        } else {
            Toast.makeText(PCMemberBindPayActivity.this, "尝试请求网络失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the identify-code request behind a non-cancelable dialog. The reply is handled on the
     * UI thread after the dialog is cancelled.
     */
    private void sendWithProgress(final String url, final String postParams) {
        final ProgressDialog dialog = new ProgressDialog(
                PCMemberBindPayActivity.this, R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在发送...");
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
                        PCMemberBindPayActivity.this
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.cancel();
                                        handleCodeResult(result);
                                    }
                                });

                    }
                }).execute();
    }

    /**
     * Handles the bind reply. A 200 code leads straight into submitBind, so the payment request is
     * sent only after the card is bound. Any other code shows Result_msg and leaves the user here
     * to try again.
     */
    private void handleBindResult(String result) {
        if (result != null) {
            try {
                Log.e("result", result);
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("Result_code");
                String msg = jsonObject.getString("Result_msg");
                if ("200".equals(code)) {
                    submitBind();
                } else {
                    Toast.makeText(PCMemberBindPayActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.error("MemberBindPayActivity", e.getMessage());
            }
        } else {
            Toast.makeText(PCMemberBindPayActivity.this, "尝试请求网络失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the bind request behind its own dialog. The payment dialog opens from handleBindResult
     * only after this one is cancelled.
     */
    private void bindMemberWithProgress(final String url,
                                        final String postParams) {
        final ProgressDialog dialog = new ProgressDialog(
                PCMemberBindPayActivity.this, R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在绑定会员卡...");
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
                        PCMemberBindPayActivity.this
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.cancel();
                                        handleBindResult(result);
                                    }
                                });
                    }
                }).execute();
    }

    private void loadIntentExtras() {
        balance = getIntent().getStringExtra("yue");
        needPay = getIntent().getStringExtra("needPay");
        memCardNo = getIntent().getStringExtra("memCardNo");
        memCardPwd = getIntent().getStringExtra("memCardPwd");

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
     * The payment address answers with respCode and respMsg instead of Result_code and Result_msg.
     * On 0000 it returns result 400, and PCMemberActivity relays any non-100 result with data to
     * its caller and finishes, so both screens close together.
     */
    private void handlePayResult(String result) {
        if (result != null) {
            try {
                Log.e("result", result);
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("respCode");
                if ("0000".equals(code)) {

                    setResult(400, new Intent(PCMemberBindPayActivity.this,
                            PCMemberActivity.class));
                    finish();
                } else {
                    String msg = jsonObject.getString("respMsg");
                    Toast.makeText(PCMemberBindPayActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.error("MemberBindPayActivity", e.getMessage());
            }
        } else {
            Toast.makeText(PCMemberBindPayActivity.this, "尝试请求网络失败",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dialog and UI-thread pattern as the other two posts, ending in handlePayResult.
     */
    private void payWithProgress(final String url, final String postParams) {
        final ProgressDialog dialog = new ProgressDialog(
                PCMemberBindPayActivity.this, R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在支付，请稍后...");
        dialog.show();
        AsyncRequest.create(
                new AsyncRequest.Callback() {
                    @Override
                    public String request() {
                        return HttpUtil.post(url, postParams);
                    }

                    @Override
                    public void onResult(final String result) {
                        PCMemberBindPayActivity.this
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.cancel();
                                        handlePayResult(result);
                                    }
                                });
                    }
                }).execute();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.cashier_back);
        titleView = (TextView) findViewById(R.id.head_tv);
        balanceView = (TextView) findViewById(R.id.member_balance);
        orderMoneyView = (TextView) findViewById(R.id.member_order_money);
        confirmView = (TextView) findViewById(R.id.member_confirm_pay);
        identifyButton = (Button) findViewById(R.id.get_identify);
        mobileEdit = (EditText) findViewById(R.id.mobile_number);
        identifyEdit = (EditText) findViewById(R.id.identify);
        verifyEdit = (EditText) findViewById(R.id.renzheng);
        // Each of the three fields re-checks the confirm button after every edit, so the button
        // tracks the current contents.
        mobileEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        identifyEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        verifyEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        titleView.setText("会员卡支付");
        // balance is formatted as received, while needPay is divided by 100.0 first. needPay 1250
        // passes 12.5 to formatAmount, the same as the label on the previous screen.
        balanceView.setText("¥" + AmountUtil.formatAmount(balance));
        orderMoneyView.setText("¥"
                + AmountUtil.formatAmount(AmountUtil.parseAmount(needPay) / 100.0 + ""));

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        identifyButton.setOnClickListener(this);
    }

    /**
     * Starts the countdown before the request is sent. The first tick comes after one second and
     * then one each second, with countdown reset to 60 and the button disabled so it cannot be
     * tapped again during the count. A new Timer is made on each call.
     */
    private void requestIdentifyCode() {
        timer = new Timer(true);
        // 任务
        timerTask = new CountdownTask();
        // 计时器
        timer.schedule(timerTask, 1000, 1000);

        // 按钮
        countdown = resendInterval;
        canResend = false;

        identifyButton.setEnabled(false);

        String timestamp = AmountUtil.getTimestamp();
        String key = AmountUtil.bindKeySuffix(timestamp);
        String iv = timestamp + "bl";
        String mobileNumber = mobileEdit.getText().toString();
        // This local merOrderNo, like the local merId below, hides the field of the same name. It
        // is the plain text whose digest becomes mac: M002, card number, okcard, timestamp, config
        // 41 and config 46, in that order. Unlike on the query screen, this digest is not
        // upper-cased.
        String merOrderNo = "M002" + memCardNo + "okcard" + timestamp
                + getConfig(41) + getConfig(46);
        String mac;
        String okID = "M002";
        String cardNo = "";
        String merId = "";
        String mobile = "";

        // The key is config 46 plus bindKeySuffix(timestamp), and timestamp + bl is the third
        // encrypt argument. One timestamp value feeds the key, that argument, the digest and the
        // request.
        String key46ts40 = getConfig(46) + key;

        try {
            mac = DigestUtil.digest(merOrderNo);
        } catch (Exception e) {
            mac = "";
        }
        try {
            cardNo = CipherUtil
                    .encrypt(key46ts40, memCardNo,
                            iv);
            merId = CipherUtil.encrypt(key46ts40, okID,
                    iv);
            mobile = CipherUtil.encrypt(key46ts40,
                    mobileNumber, iv);

        } catch (Exception e) {
        }

        // merId here is the encrypted text M002, not the merchant id from the Intent. The mobile
        // number from the field is sent encrypted.
        Map<String, String> params = PayParamsBuilder.buildIdentifyCodeParams(merId,cardNo,"203.0.113.11",
                "okcard", mobile, mac, timestamp, getConfig(41), "json");

        String postParams = null;
        try {
            postParams = PayParamsBuilder.encodeParams(params);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The identify-code request goes to the address in config 47.
        sendWithProgress(getConfig(47), postParams);
    }

    /**
     * Sends the card-binding request to config 48. All five user values are encrypted with config
     * 46 plus bindKeySuffix(timestamp), with timestamp + bl as the third argument.
     */
    private void submitPayment() {
        String timestamp = AmountUtil.getTimestamp();
        String key = AmountUtil
                .bindKeySuffix(timestamp);
        String iv = timestamp + "bl";
        String cardNo = "";
        String mobileNumber = mobileEdit.getText().toString();
        String mobile = "";
        String identifyCode = identifyEdit.getText().toString();
        String code = "";
        String cardPwd = "";
        String verifyCode = verifyEdit.getText().toString();
        String renzheng = "";
        String mac;
        String key46ts40 = getConfig(46) + key;
        try {
            cardNo = CipherUtil
                    .encrypt(key46ts40, memCardNo,
                            iv);
            mobile = CipherUtil.encrypt(key46ts40,
                    mobileNumber, iv);
            cardPwd = CipherUtil.encrypt(key46ts40,
                    memCardPwd, iv);
            renzheng = CipherUtil.encrypt(key46ts40,
                    verifyCode, iv);
            code = CipherUtil.encrypt(key46ts40,
                    identifyCode, iv);
        } catch (Exception e) {
        }

        // Plain text for mac, in the order card number, mobile, identify code, password, verify
        // field, okcard, timestamp, config 41 and config 46. Any change to this order changes the
        // digest.
        String merOrderNo = memCardNo + mobileNumber + identifyCode
                + memCardPwd + verifyCode + "okcard" + timestamp
                + getConfig(41) + getConfig(46);

        try {
            mac = DigestUtil.digest(merOrderNo);
        } catch (Exception e) {
            mac = "";
        }

        Map<String, String> params = PayParamsBuilder.buildBindParams(cardNo, mobile, code, cardPwd, renzheng, "okcard", "192.168.3.112",
                mac, getConfig(41), timestamp, "json");
        String postParams = null;
        try {
            postParams = PayParamsBuilder.encodeParams(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bindMemberWithProgress(getConfig(48), postParams);
    }

    /**
     * Builds the payment request and posts it to config 40. Here the key suffix comes from the
     * order's tranTime instead of the current time, and the key is config 42 plus that suffix,
     * with timestamp + bl as the third encrypt argument. Password, card number and mobile are
     * encrypted. The identify code is sent as it was typed.
     */
    private void submitBind() {
        String timestamp = AmountUtil.getTimestamp();
        String iv = AmountUtil.payKeySuffix(tranTime);
        String msgID = timestamp + "bl";
        String version = "20140728";
        String payType = "0016";
        String isVer = "1";
        String lytj = "700000000000004";
        String identifyCode = identifyEdit.getText().toString();
        String ctxcPayPwd = "";
        String memberCardNo = "";
        String payAccount = "";
        String floatPayType = "01";
        String mobileNumber = mobileEdit.getText().toString();
        String reserved = "0";
        // Decimal amounts are scaled by 100 first. Suppose parseAmount reads orderAmt 12.50 and
        // discountAmt 2.00 as 12.5 and 2.0. Then formatCents gets 1250.0 and 200.0, and
        // orderPayAmt is the difference of their parseCents values, 1050 for that pair. needPay is
        // sent as received.
        String commodityAmount = AmountUtil.formatCents(AmountUtil.parseAmount(orderAmt) * 100.0
                + "");
        String merPlatDiscountAmt = AmountUtil.formatCents(AmountUtil
                .parseAmount(discountAmt) * 100.0 + "");
        String orderPayAmt = (AmountUtil
                .parseCents(commodityAmount) - AmountUtil
                .parseCents(merPlatDiscountAmt)) + "";
        String clientId = getConfig(41);
        String key = getConfig(42) + iv;
        try {
            ctxcPayPwd = CipherUtil
                    .encrypt(key, memCardPwd, msgID);
            memberCardNo = CipherUtil.encrypt(key, memCardNo,
                    msgID);
            payAccount = CipherUtil.encrypt(key, mobileNumber,
                    msgID);
        } catch (Exception e) {
        }
        // signData is built from the same twenty values, in the same order, as the posted
        // parameters. The signature over it, made with the key from getMerchantKey, is added as
        // the last parameter. If signing throws, the signature is null.
        String signData = PayParamsBuilder.buildPaySignData(version, merId, merOrderNo, tranDate, payType, tranTime, orderPayAmt,
                isVer, payAccount, clientId, marAfterUrl, lytj, commodityAmount, needPay, orderEndTime, memberCardNo, ctxcPayPwd, floatPayType, identifyCode, reserved);
        String signature;
        try {
            signature = SignUtil.sign(signData,
                    getMerchantKey());
        } catch (Exception e) {
            Logger.error("MemberBindPayActivity", e.getMessage());
            signature = null;
        }
        Map<String, String> params = PayParamsBuilder.buildPayParams(version, merId, merOrderNo, tranDate, payType, tranTime, orderPayAmt,
                isVer, payAccount, clientId, marAfterUrl, lytj, commodityAmount, needPay, orderEndTime, memberCardNo, ctxcPayPwd, floatPayType, identifyCode, reserved, signature);
        String postParams = null;
        try {
            postParams = PayParamsBuilder.encodeParams(params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        payWithProgress(getConfig(40), postParams);
    }

    /**
     * The signing key is looked up by the merchant id from the Intent.
     */
    String getMerchantKey() {
        return AmountUtil.getSignKey(merId);
    }

    /**
     * The confirm view is enabled, with white text on pc_corner, only when mobile, identify code
     * and verify field are all non-empty. Otherwise it is grey and disabled, which is the only
     * guard in front of submitPayment.
     */
    protected void updateConfirmButton() {
        String mobile = mobileEdit.getText().toString();
        String identify = identifyEdit.getText().toString();
        String verify = verifyEdit.getText().toString();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(identify)
                && !TextUtils.isEmpty(verify)) {
            confirmView.setBackgroundResource(R.drawable.pc_corner);
            confirmView.setTextColor(Color.parseColor("#ffffff"));
            confirmView.setEnabled(true);
        } else {
            confirmView.setBackgroundResource(R.drawable.pc_corner_gray);
            confirmView.setTextColor(Color.parseColor("#b8b8b8"));
            confirmView.setEnabled(false);
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts a message tagged 0x11111 and leaves view
     * changes to handleMessage on the main thread. Once canResend is set it posts nothing more,
     * which covers ticks that fire before the cancel takes effect.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (!canResend) {
                Message msg = new Message();
                msg.arg1 = 0x11111;
                timerHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Each tick lowers countdown by one. From 60, the first tick shows 59 seconds, and the
     * sixtieth tick reaches 0, enables the button again with its original text and cancels the
     * timer. Messages with any other arg1 are ignored.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.arg1 != 0x11111) {
            return false;
        }

        countdown -= 1;
        if (countdown > 0) {
            canResend = false;
            identifyButton.setEnabled(false);
            identifyButton.setText(countdown + "秒后重新获取");
            identifyButton.setTextColor(Color.parseColor("#858585"));
            identifyButton.setBackgroundColor(Color.parseColor("#e2e2e2"));
        } else {
            canResend = true;
            identifyButton.setEnabled(true);
            identifyButton.setText("获取验证码");
            identifyButton.setTextColor(Color.parseColor("#ffffff"));
            identifyButton.setBackgroundColor(Color.parseColor("#e62233"));

            timer.cancel();
        }
        return false;
    }

    /**
     * Confirm calls submitPayment with no checks of its own and relies on the enabled state set by
     * updateConfirmButton. The identify button needs a non-empty mobile number.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cashier_back) {
            finish();
        }

        if (v.getId() == R.id.member_confirm_pay) {
            submitPayment();
        }

        if (v.getId() == R.id.get_identify) {
            if (!TextUtils.isEmpty(mobileEdit.getText().toString())) {
                requestIdentifyCode();

            } else {
                Toast.makeText(PCMemberBindPayActivity.this, "手机号码不能为空",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * timerHandler is created before any view can start a countdown. initViews relies on the
     * extras already being loaded for its amount labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_member_bind_layout);
        timerHandler = new Handler(this);
        loadIntentExtras();
        initViews();
    }

    /**
     * Stops the timer if a countdown was ever started, and drops queued ticks so handleMessage
     * cannot touch views after destroy.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
