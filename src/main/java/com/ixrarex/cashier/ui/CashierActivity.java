/*
 * Shows the payment options for one order and turns the chosen option into a signed request that
 * is sent by a task class. onCreate reads the order from the JSON held in the launching intent and
 * fills the order fields. It then connects the option views to onClick and starts a sub-id query
 * and an order status query. Each request method builds its sign source through OrderParamBuilder,
 * signs it with SignUtils using getSignKey, and passes the result through a helper to a task
 * constructed with this activity. In onRestart, the flags pointPageOpened, memberPageOpened,
 * paying, needRefresh and pendingPay decide whether the status is queried again.
 */
package com.ixrarex.cashier.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.cashier.R;
import com.ixrarex.cashier.api.ApiUrls;
import com.ixrarex.cashier.params.OrderParamBuilder;
import com.ixrarex.cashier.util.AmountUtils;
import com.ixrarex.cashier.util.HashUtils;
import com.ixrarex.cashier.util.SignUtils;
import com.bl.sdk.log.LogUtils;
import com.bl.sdk.util.ObjectUtils;
import com.prinotix.riso.common.bean.OrderCreateResultBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class CashierActivity extends AppCompatActivity implements
        View.OnClickListener {
    RelativeLayout integrationLayout;
    RelativeLayout memberLayout;
    RelativeLayout pointLayout;
    RelativeLayout wechatLayout;
    RelativeLayout alipayLayout;
    RelativeLayout billLayout;
    RelativeLayout safepassLayout;
    String memberId;
    String pointAmount;
    String memberDiscount = "";
    String needPay;
    String merId;
    String tranDate;
    String merOrderNo;
    String orderAmt;
    String orderEndTime;
    String payType;
    String tranTime;
    String discountAmt;
    String marAfterUrl;
    /**
     * Read only in onRestart in this class, where it can trigger a status query together with
     * pendingPay. It is cleared when a sub-page or a payment was in progress.
     */
    boolean needRefresh = false;
    boolean pendingPay = false;
    TextView orderMoney;
    TextView pointChargeText;
    TextView memberChargeText;
    /**
     * Collects every string that buildSignature hashes, one after another, because it is appended
     * to and never cleared.
     */
    StringBuffer signLog;
    TextView readyPay;
    private String subId;
    private ImageView cashierBack;
    private TextView content;

    private IWXAPI wxApi;

    /**
     * registerWxApp sends this object in whatever state it is in at that moment.
     */
    PayReq apiRequest;
    private LinearLayout bulletinBoard;
    /**
     * Every order field in this activity is copied from this object in parseOrderFromIntent.
     */
    private OrderCreateResultBean orderResult;

    /**
     * The "jsonBody" extra is parsed twice. Gson first reads it as a JsonObject, then the
     * "orderCreateResultBean" member, which is itself a JSON string, is turned into the bean by
     * GsonUtils.
     */
    private void parseOrderFromIntent() {
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!ObjectUtils.isEmpty(jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            String s = jsonObject.get("orderCreateResultBean").getAsString();
            orderResult = GsonUtils.gsonToBean(s, OrderCreateResultBean.class);
        }

        merId = orderResult.getMerId();
        merOrderNo = orderResult.getMerOrderNo();
        tranDate = orderResult.getTranDate();
        tranTime = orderResult.getTranTime();
        memberId = orderResult.getMemberId();
        orderEndTime = orderResult.getOrderExpiryEndTime();
        orderAmt = orderResult.getOrderAmt();
        discountAmt = orderResult.getOrderAmt();
        marAfterUrl = orderResult.getMarAfterUrl();
        // This is fixed at "1" whichever option is chosen later.
        payType = "1";
    }

    private void initViews() {
        content = (TextView) findViewById(R.id.content);

        bulletinBoard = (LinearLayout) findViewById(R.id.bulletin_board);

        cashierBack = (ImageView) findViewById(R.id.cashier_back);
        pointLayout = (RelativeLayout) findViewById(R.id.point);
        memberLayout = (RelativeLayout) findViewById(R.id.member);
        wechatLayout = (RelativeLayout) findViewById(R.id.wechat);
        billLayout = (RelativeLayout) findViewById(R.id.bill);
        alipayLayout = (RelativeLayout) findViewById(R.id.alipay);
        safepassLayout = (RelativeLayout) findViewById(R.id.safepass);
        integrationLayout = (RelativeLayout) findViewById(R.id.integration);
        readyPay = (TextView) findViewById(R.id.ready_pay);
        orderMoney = (TextView) findViewById(R.id.order_money);
        pointChargeText = (TextView) findViewById(R.id.point_service_charge);
        memberChargeText = (TextView) findViewById(R.id.member_service_charge);
        // The two amount strings must be valid BigDecimal text, or the constructor throws. For
        // example, "10.00" minus "9.50" gives 0.5, which is formatted into R.string.charge as
        // "0.5". A difference of zero leaves both labels as they are in the layout.
        BigDecimal b1 = new BigDecimal(orderAmt);
        BigDecimal b2 = new BigDecimal(discountAmt);
        double charge = b1.subtract(b2).doubleValue();
        if (charge != 0) {
            String temp = String.format(getString(R.string.charge), charge + "");
            pointChargeText.setText(temp);
            memberChargeText.setText(temp);
        }

        cashierBack.setOnClickListener(this);
        integrationLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        pointLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        billLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        safepassLayout.setOnClickListener(this);
        findViewById(R.id.cancel_img).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cashier_layout);

        wxApi = WXAPIFactory.createWXAPI(this, null);

        apiRequest = new PayReq();
        signLog = new StringBuffer();

        wxApi.registerApp("");
        // This must run before initViews, which builds BigDecimals from orderAmt and discountAmt.
        parseOrderFromIntent();

        initViews();

        // Both queries use the fields filled in by parseOrderFromIntent. Only the status query
        // shows a progress dialog.
        requestSubIdQuery();
        queryPayStatus();
    }

    /**
     * Sends merId, TranDate, SubId and Signature as a JSON body through SubIdQueryTask, with no
     * dialog. The sign source is built from the same three values.
     */
    private void requestSubIdQuery() {
        JSONObject requestObject = new JSONObject();
        String signSource = OrderParamBuilder.subIdSignSource(merId, tranDate, subId);
        String sign = null;
        try {
            // If signing throws, sign stays null and the request is still built and sent.
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            requestObject.put("", merId);
            requestObject.put("TranDate", tranDate);
            requestObject.put("SubId", subId);
            requestObject.put("Signature", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendOrderAsync(ApiUrls.SUB_ID_QUERY_URL, requestObject.toString());
    }

    /**
     * 返回键点击
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so pressing back only opens this dialog. Leaving is
        // up to LeaveConfirmListener, and the null negative listener just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("订单还没完成，稍后可以继续支付，确定离开么？");
        builder.setPositiveButton("", new LeaveConfirmListener(this));
        builder.setNegativeButton("", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 300 or RESULT_CANCELED skips the re-query. Any other code, for example
        // RESULT_OK coming back from PointActivity, calls queryPayStatus, which shows its own
        // progress dialog.
        if (resultCode != 300 && resultCode != RESULT_CANCELED) {
            queryPayStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        Intent intent = null;

        if (v.getId() == R.id.point) {
            // This flag is set before launching so that onRestart, which runs on return, skips its
            // own query and clears the flag instead. Request code 3 marks the points page and 2
            // marks the member page, and both pages get the same extras.
            pointPageOpened = true;
            intent = new Intent(CashierActivity.this, PointActivity.class);
            intent.putExtra("needPay", needPay);
            intent.putExtra("", merId);
            intent.putExtra("", merOrderNo);
            intent.putExtra("tranDate", tranDate);
            intent.putExtra("tranTime", tranTime);
            intent.putExtra("orderEndTime", orderEndTime);
            intent.putExtra("orderAmt", orderAmt);
            intent.putExtra("discountAmt", discountAmt);
            intent.putExtra("marAfterUrl", marAfterUrl);

            startActivityForResult(intent, 3);
        } else if (v.getId() == R.id.member) {
            memberPageOpened = true;
            intent = new Intent(CashierActivity.this, MemberActivity.class);
            intent.putExtra("needPay", needPay);
            intent.putExtra("", merId);
            intent.putExtra("", merOrderNo);
            intent.putExtra("tranDate", tranDate);
            intent.putExtra("tranTime", tranTime);
            intent.putExtra("orderEndTime", orderEndTime);
            intent.putExtra("orderAmt", orderAmt);
            intent.putExtra("discountAmt", discountAmt);
            intent.putExtra("marAfterUrl", marAfterUrl);

            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.wechat) {
            submitWechatOrder();
        } else if (v.getId() == R.id.alipay) {
            submitAlipayOrder();
        } else if (v.getId() == R.id.safepass) {
            requestSafePass();
        } else if (v.getId() == R.id.cashier_back) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("");
            builder.setMessage("订单还没完成，稍后可以继续支付，确定离开么？");
            builder.setPositiveButton("", new BackButtonLeaveListener(this));
            builder.setNegativeButton("", null);

            builder.show();
        }
    }

    // 微信支付
    private void submitWechatOrder() {
        // Both amounts are multiplied by 100 before formatting. chargeFee is the scaled order
        // amount minus the scaled discount amount. For example, if orderAmt parses to 12.34 and
        // discountAmt to 12.00, the values are 1234 and 1200 before formatting. The sign source
        // and the parameter list take the same arguments in the same order, so any change to one
        // has to be made to the other.
        String orderAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0);
        String discountAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(discountAmt) * 100.0);
        String chargeFee = "" + (AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0)) - AmountUtils.toDecimal(discountAmt1));
        String needAmount = calcPayAmount();
        String signSource = OrderParamBuilder.wechatSignSource("", merId,
                merOrderNo, tranDate, "", tranTime, marAfterUrl, chargeFee, "", "", "", "", "",
                orderAmt1, needAmount, orderEndTime);
        String sign = null;
        try {
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> paramList = OrderParamBuilder.wechatParams("", merId, merOrderNo,
                tranDate, "", tranTime, marAfterUrl, chargeFee, "", "", "", "", "", orderAmt1,
                needAmount, orderEndTime, sign);
        startWechatPay(ApiUrls.PAY_URL, paramList);
    }

    // 微信支付
    private void startWechatPay(final String url, final List<NameValuePair> paramList) {
        // The dialog cannot be cancelled by the user and is passed to WechatPayTask together with
        // the request.
        final ProgressDialog pd = new ProgressDialog(this,
                R.style.MyDialog);
        pd.setCancelable(false);
        pd.setMessage("正在进入微信支付...");
        pd.show();
        new WechatPayTask(this, url, paramList, pd).execute();
    }

    private void submitPaymentRequest(String url, List<NameValuePair> paramList) {
        new OrderSubmitTask(this, url, paramList).execute();
    }

    /**
     * This uses the same amount arithmetic as the wallet options, but memberId goes into both the
     * sign source and the parameters. The request is sent through OrderSubmitTask without a
     * dialog.
     */
    protected void submitOrder() {
        String orderAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0);
        String discountAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(discountAmt) * 100.0);
        String chargeFee = "" + (AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0)) - AmountUtils.toDecimal(discountAmt1));
        String needAmount = calcPayAmount();
        String signSource = OrderParamBuilder.orderSignSource(
                this.merId, merOrderNo, tranDate, tranTime,
                marAfterUrl, chargeFee, orderAmt1, needAmount, memberId, orderEndTime);
        String sign = null;
        try {
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> paramList = OrderParamBuilder.orderParams(this.merId, merOrderNo, tranDate, tranTime,
                marAfterUrl, chargeFee, orderAmt1, needAmount, memberId, orderEndTime, sign);
        submitPaymentRequest(ApiUrls.PAY_URL, paramList);
    }

    /**
     * Signs merId, tranDate and memberId, sends them as a JSON body, and then shows a dialog
     * through startPayment.
     */
    private void requestSafePass() {
        JSONObject requestObject = new JSONObject();
        String signSource = OrderParamBuilder.safePassSignSource(merId, tranDate, memberId);
        String sign = null;
        try {
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            requestObject.put("", merId);
            requestObject.put("TranDate", tranDate);
            requestObject.put("memberId", memberId);
            requestObject.put("Signature", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startPayment(ApiUrls.SAFE_PASS_URL, requestObject.toString());
    }

    // 查询订单
    final void queryPayStatus() {
        // Called from onCreate, from onActivityResult and from onRestart. Each call opens a new
        // non-cancellable dialog that is handed to OrderInfoTask.
        String signSource = OrderParamBuilder.querySignSource(merId,
                merOrderNo, tranDate, "", "");
        String sign = null;
        try {
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> paramList = OrderParamBuilder.queryParams("", merId,
                merOrderNo, tranDate, "", sign);
        fetchOrderInfo(ApiUrls.ORDER_QUERY_URL, paramList);
    }

    // 查询订单
    private void fetchOrderInfo(final String url, final List<NameValuePair> paramList) {
        final ProgressDialog pd = new ProgressDialog(this,
                R.style.MyDialog);
        pd.setCancelable(false);
        pd.setMessage("正在获取订单信息...");
        pd.show();
        new OrderInfoTask(this, url, paramList, pd).execute();
    }

    private void sendOrderAsync(final String url, final String jsonStr) {
        new SubIdQueryTask(this, url, jsonStr).execute();
    }

    final void requestPaymentCode() {
        try {
            // The fixed values "0039" and "1" go into both the sign source and the parameter list.
            // The list is then copied into a JSONObject, where a repeated name replaces the
            // earlier value. Any exception in this block, including one from JSONObject.put, is
            // caught, and then nothing is sent.
            String orderAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0);
            String signSource = OrderParamBuilder.paymentCodeSignSource(
                    merId, merOrderNo, orderAmt1, tranDate, "0039",
                    tranTime, memberId, "1", orderEndTime, marAfterUrl);
            String sign = null;
            try {
                sign = SignUtils.sign(signSource, getSignKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<NameValuePair> paramList = OrderParamBuilder.paymentCodeParams(merId, merOrderNo, orderAmt1, tranDate, "0039",
                    tranTime, memberId, "1", orderEndTime, marAfterUrl, sign);
            JSONObject jo = new JSONObject();
            for (NameValuePair nvp : paramList) {
                jo.put(nvp.getName(), nvp.getValue());
            }
            queryOrder(ApiUrls.PAYMENT_CODE_URL, jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryOrder(final String url, final String requestXml) {
        new PaymentCodeTask(this, url, requestXml).execute();
    }

    // 支付宝支付
    private void submitAlipayOrder() {
        String orderAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0);
        String discountAmt1 = AmountUtils.formatAmount("" + AmountUtils.parseAmount(discountAmt) * 100.0);
        String chargeFee = "" + (AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0)) - AmountUtils.toDecimal(discountAmt1));
        String needAmount = calcPayAmount();
        // The fixed values "0024", "1" and "APP" must match in the sign source and in the
        // parameter list. The amounts are computed the same way as for the other options.
        String signSource = OrderParamBuilder.alipaySignSource("", merId,
                merOrderNo, tranDate, "0024", tranTime, marAfterUrl, chargeFee, "1", "", "",
                "APP", "", orderAmt1, needAmount, orderEndTime);
        String sign = null;
        try {
            sign = SignUtils.sign(signSource, getSignKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> paramList = OrderParamBuilder.alipayParams("", merId,
                merOrderNo, tranDate, "0024", tranTime, marAfterUrl, chargeFee, "1", "", "",
                "APP", "", orderAmt1, needAmount, orderEndTime, sign);
        startAlipayPay(ApiUrls.PAY_URL, paramList);
    }

    // 支付宝支付
    private void startAlipayPay(final String url, final List<NameValuePair> paramList) {
        final ProgressDialog pd = new ProgressDialog(this,
                R.style.MyDialog);
        pd.setCancelable(false);
        pd.setMessage("正在进入支付宝...");
        pd.show();
        new AlipayTask(this, url, paramList, pd).execute();
    }

    // 安付宝支付
    private void startPayment(final String url, final String jsonStr) {
        final ProgressDialog pd = new ProgressDialog(this,
                R.style.MyDialog);
        pd.setCancelable(false);
        pd.setMessage("正在进入安付宝...");
        pd.show();
        new SafePassPayTask(this, url, jsonStr, pd).execute();
    }

    protected void registerWxApp() {
        // The app is registered again right before apiRequest is sent, so the send does not rely
        // on the registration made in onCreate.
        wxApi.registerApp("");
        wxApi.sendReq(apiRequest);
    }

    final String buildSignature(List<NameValuePair> paramList) {
        // Each pair is written as name=value& in list order, so reordering the list changes the
        // hash. For example, pairs a=1 and b=2 give "a=1&b=2&key=" followed by the key suffix. The
        // string is logged to signLog and then hashed and upper-cased.
        StringBuilder buffer = new StringBuilder();

        for (int i = 0; i < paramList.size(); i++) {
            buffer.append(paramList.get(i).getName());
            buffer.append('=');
            buffer.append(paramList.get(i).getValue());
            buffer.append('&');
        }

        buffer.append("key=");
        buffer.append("");

        signLog.append("sign str\n" + buffer.toString() + "\n\n");

        return HashUtils.hash(buffer.toString().getBytes()).toUpperCase();
    }

    /**
     * Every signed request in this class takes its key from here, and the choice depends on merId.
     */
    String getSignKey() {
        String keyValue = "";
        try {
            if (TextUtils.equals(merId, "")) {
                keyValue = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyValue;
    }

    final long currentTimeSeconds() {
        // Integer division drops the remainder, so 12345 ms becomes 12.
        return System.currentTimeMillis() / 1000;
    }

    final String randomNonce() {
        // Sixteen bytes from SecureRandom are hashed, so the nonce has the hash's form rather than
        // the raw bytes.
        byte[] seed = new byte[16];
        new SecureRandom().nextBytes(seed);
        return HashUtils.hash(seed);
    }

    private int requestCount = 0;
    /**
     * pointPageOpened and memberPageOpened are set in onClick before a sub-page opens and are
     * cleared in onRestart.
     */
    private boolean pointPageOpened = false;
    private boolean memberPageOpened = false;

    boolean paying = false;

    private String calcPayAmount() {
        String needAmount;
        // With no member discount, the base is the order amount scaled by 100. Otherwise it is the
        // discount amount scaled by 100. pointAmount is then subtracted from either base. For
        // example, a scaled base of 1234 with pointAmount giving 234 leaves 1000.
        if (memberDiscount.equals("")) {
            needAmount = "" + (AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(orderAmt) * 100.0)) - AmountUtils.toDecimal(pointAmount));
        } else {
            needAmount = "" + (AmountUtils.toDecimal(AmountUtils.formatAmount("" + AmountUtils.parseAmount(discountAmt) * 100.0)) - AmountUtils.toDecimal(pointAmount));
        }
        return needAmount;
    }

    @SuppressLint("CashierActivity")
    Handler handler = new CashierHandler(this);

    @Override
    protected void onRestart() {
        LogUtils.log("Riso-onRestart", "onRestart");
        // A status query runs only when a refresh or a pending payment is flagged and none of the
        // sub-page or paying flags is set. When coming back from the points page, the query is
        // skipped and the next block clears the flags.
        if ((needRefresh || pendingPay) && !memberPageOpened && !pointPageOpened && !paying) {
            queryPayStatus();
        }
        // If any of these three flags is set, all four flags are reset, which includes
        // needRefresh. The next restart then starts again from a clean state.
        if (memberPageOpened || pointPageOpened || paying) {
            paying = false;
            memberPageOpened = false;
            pointPageOpened = false;
            needRefresh = false;
        }
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so none of them run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
