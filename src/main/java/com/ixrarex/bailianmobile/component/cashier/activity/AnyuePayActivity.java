/*
 * Card payment screen: the user enters a card number and a password, and the activity signs and
 * posts a payment form, then closes with result 400 on success. onCreate must call initViews
 * before loadIntentExtras, because the latter writes the amount and order number into views the
 * former looks up. payYBPayment turns the Intent order fields and the two inputs into encrypted,
 * signed form content and hands it to postYBPay. postYBPay passes the response to
 * handleYBPayResult on the UI thread.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.HttpHelper;

import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtil;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtils;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 安越支付
 */
public class AnyuePayActivity extends AppCompatActivity {
    private View headLayout;
    private ImageView backButton;
    private TextView headTitle;

    private TextView payMoneyView;
    private TextView orderNumberView;
    private EditText cardNumberInput;
    private EditText passwordInput;
    private Button confirmButton;

    //------------------------------------
    private String cardNumber;
    /**
     * This field and cardNumber are copied from the inputs by the text watchers so
     * updateConfirmButton can check their lengths.
     */
    private String password;
    public String tag = "AnyuePayActivity";

    //------------------------------------
    private String orderNumber;
    /**
     * Order data from the launching Intent, set once in loadIntentExtras; needPayAmount is divided
     * by 100 for display and sent as is, while orderAmt and discountAmt are multiplied by 100
     * before signing.
     */
    private String needPayAmount;
    private String memberId;
    private String tranDate;
    private String tranTime;
    private String orderEndTime;
    private String orderAmt;
    private String discountAmt;
    private String marAfterUrl;

//-------------------------------------

    /**
     * 获取后台请求安越支付的返回码和信息
     *
     * @param responseString
     */
    private void handleYBPayResult(String responseString) {

        // A null response only shows a toast and leaves the screen open for another attempt.
        if (responseString == null) {
            Toast.makeText(AnyuePayActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Log.e("result", responseString);
            JSONObject object = new JSONObject(responseString);
            // Only respCode 0000 counts as success: the caller gets result code 400 and the
            // activity closes. Any other code shows respMsg, and a body that is not JSON or lacks
            // these keys is only logged.
            if ("0000".equals(object.getString("respCode"))) {
                setResult(400, new Intent(this, PCMemberActivity.class));
                finish();
            } else {
                Toast.makeText(AnyuePayActivity.this, object.getString("respMsg"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Logger.log(tag,e.getMessage());
        }
    }

    /**
     * 请求安越支付接口
     *
     * @param url
     */
    private void postYBPay(String url, final String formData) {
        // The dialog cannot be cancelled, so it blocks further taps until the response arrives; it
        // is closed inside runOnUiThread together with the result handling, because dialog and
        // toasts must be touched on the UI thread whichever thread delivers onResult.
        final ProgressDialog dialog = new ProgressDialog(this, R.style.blc_MyDialog);
        dialog.setCancelable(false);
        dialog.setMessage("正在支付，请稍后...");
        dialog.show();
//----------------------------------

        AsyncRequest.request(new AsyncRequest.Callback() {
            @Override
            public void onResult(final String responseString) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();

                        handleYBPayResult(responseString);
                    }
                });
            }

            @Override
            public String doInBackground() {
                return HttpHelper.post(url, formData);
            }
        }).execute();

    }


    /**
     * Builds and sends the payment; called only from the confirm button, which is enabled only
     * when both inputs have their required lengths.
     */
    private void payYBPayment() {
        String postUrl = AmountUtil.lookup(40);

        // orderAmt and discountAmt are scaled by 100 and normalized by AmountUtil.toCents; payAmt
        // is the difference of those same two cent values, recomputed inline from identical
        // expressions.
        String orderAmt1 = AmountUtil.toCents(("" + (AmountUtil.parseAmount(orderAmt) * 100)));
        String discountAmt1 = AmountUtil.toCents(("" + (AmountUtil.parseAmount(discountAmt) * 100)));

        String payAmt = (AmountUtil.parseCents(AmountUtil.toCents(("" + (AmountUtil.parseAmount(orderAmt) * 100)))) - AmountUtil.parseCents(AmountUtil.toCents(("" + (AmountUtil.parseAmount(discountAmt) * 100)))))+"";

        Log.e("memberOrderAmt",orderAmt1);
        Log.e("",payAmt);

        // The same nonce and the same key, built from lookup(42) plus the formatted tranTime, feed
        // both encryptions, so card and password share key and nonce.
        String random = AmountUtil.generateNonce() + "";

        String algorithm = AmountUtil.lookup(42);//获取秘钥
        algorithm = algorithm + AmountUtil.formatTime(tranTime);
        String passwd = "";
        String cardID = "";

        try {
            String cardNumber = cardNumberInput.getText().toString();

            // If either encryption throws, the exception is dropped and the initial values are
            // sent.
            passwd = CipherUtil.encrypt(algorithm, passwordInput.getText().toString(), random);
            cardID = CipherUtil.encrypt(algorithm, cardNumber, random);
        } catch (Exception e) {
        }

        // The sign content and the parameter map below take the same arguments in the same order,
        // with the signature appended to the map; a field changed in one call must change in the
        // other, or the signature covers different values than those sent.
        String signedText = PayParamsBuilder.buildSignContent("",memberId,orderNumber,tranDate,"0036",tranTime,payAmt,"1",AmountUtil.lookup(41),marAfterUrl,"",orderAmt1,needPayAmount,orderEndTime,cardID,passwd);


        String memberIdValue = memberId;

        String md5sign = null;
        try {
            // The signing key is looked up per member; if lookup or signing throws, md5sign stays
            // null and the form is still built and posted.
            String key = AmountUtil.getKey(memberIdValue);
            md5sign = CipherUtils.sign(signedText, key);
        } catch (Exception e) {
            Logger.log(tag,e.getMessage());
        }

        Map<String, String> ybPayParmMap = PayParamsBuilder.buildParamMap("", memberId, orderNumber, tranDate, "0036", tranTime, payAmt, "1", AmountUtil.lookup(41), marAfterUrl, "", orderAmt1, needPayAmount, orderEndTime, cardID, passwd, md5sign);

        String yuanbaoPayContent = null;

        try {
            yuanbaoPayContent =  PayParamsBuilder.toFormContent(ybPayParmMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // yuanbaoPayContent is null here if form encoding threw.
        postYBPay(postUrl, yuanbaoPayContent);


    }


    /**
     * 单位是PX
     *
     * @param dip
     * @return
     */
    public int dpToPx(int dip) {
        // Rounds to nearest: at density 2.0, 20 dp gives 20*2+0.5 = 40.5, truncated to 40; at 1.5
        // it gives 30.5, hence 30.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public void loadIntentExtras() {

        orderNumber = getIntent().getStringExtra("");
        needPayAmount = getIntent().getStringExtra("needPay");
        memberId = getIntent().getStringExtra("");
        tranDate = getIntent().getStringExtra("tranDate");
        tranTime = getIntent().getStringExtra("tranTime");
        orderEndTime = getIntent().getStringExtra("orderEndTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        discountAmt = getIntent().getStringExtra("discountAmt");
        marAfterUrl = getIntent().getStringExtra("marAfterUrl");


        // needPayAmount is divided by 100 and formatted by AmountUtil.toYuan; the first character
        // gets the 20 dp size and the rest 36 dp, so setSpan(0, 1) needs payMoney to have at least
        // one character.
        String payMoney = "" + (AmountUtil.parseAmount(needPayAmount) / 100);
        payMoney = "" + AmountUtil.toYuan(payMoney);
        SpannableStringBuilder ssb = new SpannableStringBuilder(payMoney);
        int smallsize = dpToPx(20);
        int bigsize = dpToPx(36);
        AbsoluteSizeSpan absoluteSmallSizeSpan = new AbsoluteSizeSpan(smallsize);//增加文本字体大小的改变
        AbsoluteSizeSpan absoluteBigSizeSpan = new AbsoluteSizeSpan(bigsize);
        ssb.setSpan(absoluteSmallSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ssb.setSpan(absoluteBigSizeSpan, 1, payMoney.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        orderNumberView.setText(TextUtils.isEmpty(orderNumber) ? "" : orderNumber);
        payMoneyView.setText(ssb);
    }

    public void initViews(){
        headLayout = findViewById(R.id.head_layout);
        backButton = (ImageView) headLayout.findViewById(R.id.cashier_back);
        headTitle  = (TextView) headLayout.findViewById(R.id.head_tv);
        payMoneyView = (TextView) findViewById(R.id.pay_money);
        orderNumberView = (TextView) findViewById(R.id.order_number);
        cardNumberInput=(EditText)findViewById(R.id.card_number);
        passwordInput=(EditText)findViewById(R.id.password_number);
        confirmButton=(Button)findViewById(R.id.confirm_to_pay);
        confirmButton.setEnabled(false);
        headTitle.setText("");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Each keystroke copies the text and re-evaluates the button, so its state follows the
        // current input.
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    cardNumber=s.toString();
                    updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password=s.toString();
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payYBPayment();
            }
        });
}




    /**
     * Enables confirm only when the card number is exactly 19 characters and the password exactly
     * 6; a null field, before any typing, counts as invalid, and the text color switches with the
     * enabled state.
     */
    public void updateConfirmButton(){
        if (cardNumber == null || cardNumber.length() != 19 ||
                password == null || password.length() != 6) {
            this.confirmButton.setEnabled(false);
            this.confirmButton.setTextColor(getResources().getColor(R.color.blc_anyue_confirm_not_click_color));
        } else {
            this.confirmButton.setEnabled(true);
            this.confirmButton.setTextColor(getResources().getColor(R.color.blc_anyue_confirm_click_color));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anyue_pay_layout);

        initViews();

        loadIntentExtras();


      }
}
