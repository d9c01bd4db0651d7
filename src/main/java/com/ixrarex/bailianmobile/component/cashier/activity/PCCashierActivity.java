/*
 * Runs a checkout screen: it reads an order from the launching intent, asks the server which
 * payment channels to list, and starts whichever channel the user taps. Every server call is
 * packed as a Message with a what code, plus url and urlParm strings in its Bundle, and handed to
 * sendMessage; replyMessage has a branch per code that parses the JSON reply and opens the
 * matching SDK, web page or app. Control comes back through onActivityResult, onRestart, or a
 * blmodule scheme broadcast handled in onResume, and each of these paths can trigger a new
 * order-state query (code 13). The reply to that query is what finishes the screen as paid.
 * Amounts arrive as decimal strings and are sent scaled by 100 to whole numbers.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.PatternMatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.analysis.AnalysisUtils;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;
import cn.com.ixrarex.bailianmobile.libs.util.AppInfo;
import cn.com.ixrarex.bailianmobile.libs.util.device.SeTypeUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.ixrarex.bailianmobile.component.cashier.PCCashierActivityPresenter;
import com.ixrarex.bailianmobile.component.cashier.PayChannelListener;
import com.ixrarex.bailianmobile.component.cashier.PayParamsBuilder;
import com.ixrarex.bailianmobile.component.cashier.PayResult;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.adapter.AntInstallmentAdapter;
import com.ixrarex.bailianmobile.component.cashier.adapter.PCAdapter;
import com.ixrarex.bailianmobile.component.cashier.base.RMBaseActivity;
import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentItem;
import com.ixrarex.bailianmobile.component.cashier.bean.PaymentBean;
import com.ixrarex.bailianmobile.component.cashier.ui.item.ExpandableItem;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;
import com.ixrarex.bailianmobile.component.cashier.util.CashierUtil;
import com.ixrarex.bailianmobile.component.cashier.util.CipherUtils;
import com.ixrarex.bailianmobile.component.cashier.util.DigestUtil;
import com.ixrarex.bailianmobile.component.cashier.util.InstallmentUtil;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;
import com.ixrarex.bailianmobile.component.cashier.util.PaymentFilter;
import com.bestpay.app.PaymentTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.unionpay.UPPayAssistEx;
import com.example.caller.BankABCCaller;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back and bulletin-close buttons, and as the
 * PayChannelListener that the channel adapter calls on taps and on item expansion.
 */
public class PCCashierActivity extends RMBaseActivity implements View.OnClickListener, PayChannelListener {

    public static final String LOG_TAG = PCCashierActivity.class.getSimpleName();
    /**
     * Set by requestCashierConfig from SeTypeUtil and read when code 22 starts a device-wallet
     * payment. Because it is static, the value carries over into later instances of this screen.
     */
    private static String seType = "";
    /**
     * These flags record which external channel was launched. onRestart queries the order again
     * while any of wechatPaying, billPaying, abcPaying, unionPayStarted, okCardStarted,
     * safepassStarted or bestPayStarted is set, unless memberPaying, pointPaying or pendingRestart
     * is also set.
     */
    private boolean wechatPaying = false;
    private boolean billPaying = false;
    private boolean abcPaying = false;
    /**
     * memberPaying and pointPaying are set just before the member and point pages open. Those
     * pages return through onActivityResult, which runs its own order query.
     */
    private boolean memberPaying = false;
    private boolean pointPaying = false;
    private boolean pendingRestart = false;
    private boolean unionPayStarted = false;
    private boolean okCardStarted = false;
    private boolean safepassStarted = false;
    private boolean bestPayStarted = false;
    /**
     * Cleared by hideBulletin. The rotation runnable checks it on every tick and stops
     * rescheduling itself once it is false.
     */
    private boolean is_bulletin = true;
    /**
     * Grows by one on each rotation tick and is taken modulo the ad count, so it never indexes
     * past the list.
     */
    private int adv_index = 0;
    /**
     * The still-unpaid total scaled by 100, set by each order-state reply to orderAmt×100 minus
     * paidAmt. It is null until the first reply arrives, and getNeedPay compares it against the
     * full order total.
     */
    private String needPayAmount;
    private IWXAPI wxApi;
    private PayReq wxPayReq;
    /**
     * Blocking dialog shown while an order-state or installment-list request is running. It cannot
     * be cancelled by the user and is closed only by dismissProgress.
     */
    private ProgressDialog progressDialog;
    private RecyclerView contentRecycler;
    private View ant_view;
    private LinearLayout bulletinBoard;
    private TextView bulletinText;
    private TextView readyPayText;
    private TextView orderMoneyText;
    private ImageView backButton;
    private PCAdapter payAdapter;
    private StringBuffer signLog;
    /**
     * A separate blocking dialog for channel launches. showLoading opens it with a message, and
     * most channel reply branches close it first thing.
     */
    private ProgressDialog loadingDialog;
    private String orderId;
    private String orderNo;
    private String tranDate;
    private String tranTime;
    private String memberId;
    private String orderExpiryEndTime;
    private String orderAmt;
    private String discountAmt;
    private String marAfterUrl;
    private String subId;
    private String goodsTag;
    /**
     * Comma-split from the launch intent and sent as a JSON array in the config request. It stays
     * null when the extra is empty.
     */
    private String[] excludeTemplate;
    /**
     * Channel numbers read from a JSON list extra. It is null when the extra is absent, because
     * Gson returns null for null input.
     */
    private List<Integer> noPaymode;
    /**
     * Goes into both the okpay sign source and its params. It is replaced only when the intent
     * carries a non-empty value.
     */
    private String CommodityMsg = "";

    //微信
    private String wx_appid;
    private String wx_partnerid;
    private String wx_apikey;

    /**
     * orderAmt minus discountAmt as a double string, set by init_payChannels only when the
     * difference is non-zero and both amounts parse. Otherwise it stays null. It is passed to
     * PaymentFilter.
     */
    private String discount;

    /**
     * Whole seconds since the epoch, used as the timestamp in the WeChat pay request.
     */
    private long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Takes a random number from 0 to 9999 and runs its digits through DigestUtil.digest to form
     * the request nonceStr. A new Random is created on each call.
     */
    private String nonce() {
        Random random = new Random();
        String re_value = String.valueOf(random.nextInt(10000));
        return DigestUtil.digest(re_value.getBytes());
    }

    /**
     * Returns the amount to charge now, scaled by 100. If needPayAmount still equals the full
     * order total, nothing is paid yet and the discounted amount is returned. For example,
     * orderAmt 100.00 and discountAmt 90.00 with needPayAmount 10000 give 9000. After 3000 has
     * been paid, needPayAmount is 7000, which no longer matches, so 7000 is returned.
     */
    private String getNeedPay() {

        int _orderAmt = AmountUtil.parseInt(AmountUtil.toIntegerString("" + AmountUtil.parseDouble(orderAmt) * 100.0));

        int _disCountAmt = AmountUtil.parseInt(AmountUtil.toIntegerString("" + AmountUtil.parseDouble(discountAmt) * 100.0));

        if (_orderAmt == AmountUtil.parseInt(needPayAmount)) {
            return _disCountAmt + "";
        }
        return needPayAmount;
    }

    /**
     * Registers the order with the server again, called only after an order-state reply of 3441.
     * Like every channel request, it builds a sign source, encrypts it with the per-order key, and
     * then builds a param map from the same order fields plus the sign. A failed encrypt leaves
     * sign null and the request is still sent.
     */
    private void requestPreOrder() {
        try {
            // Amounts are scaled by 100: orderAmt 100.00 and discountAmt 90.00 become 10000.0 and
            // 9000.0, and are turned into whole numbers. str_method is their difference, 1000.
            String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
            String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
            String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
            String str_payAmt = getNeedPay();

            String cashierOrder = PayParamsBuilder.buildGoodsTagSignSource("", orderId, orderNo, tranDate, "0039", tranTime, marAfterUrl,
                    str_method, "1", "", "", "APP", "", str_amt, str_payAmt, orderExpiryEndTime, goodsTag);

            String sign;
            try {
                sign = CipherUtils.encrypt(cashierOrder, AmountUtil.getSignKey(orderId));
            } catch (Exception e) {
                e.printStackTrace();
                sign = null;
            }

            Map<String, String> map = PayParamsBuilder.buildGoodsTagParams("", orderId, orderNo, tranDate, "", tranTime, marAfterUrl,
                    str_method, "", "", "", "", "", str_amt, str_payAmt, orderExpiryEndTime, sign, goodsTag);

            // Copies the map entry by entry into a JSONObject so the body is sent as a JSON
            // string.
            JSONObject paramsJson = new JSONObject();
            for (String key : map.keySet()) {
                paramsJson.put(key, map.get(key));
            }

            String reqUrl = AmountUtil.getUrl(39);
            String reqBodyJsonObj = paramsJson.toString();
            // Code 14 has a logging line in onSendMessage. replyMessage has no branch for it, so
            // the reply triggers no further action here.
            Message message = obtainMessage(14, null);
            Bundle bundleMessage = new Bundle();
            bundleMessage.putString("url", reqUrl);
            bundleMessage.putString("urlParm", reqBodyJsonObj);
            message.setData(bundleMessage);
            sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("pre_order", "" + e.getMessage());
        }
    }

    /**
     * Copies launch-intent extras into fields. It must run before init_payChannels, which parses
     * orderAmt and discountAmt and registers wx_appid.
     */
    private void bindData() {
        orderId = getIntent().getStringExtra("");
        orderNo = getIntent().getStringExtra("");
        tranDate = getIntent().getStringExtra("tranDate");
        tranTime = getIntent().getStringExtra("tranTime");
        memberId = getIntent().getStringExtra("memberId");
        orderExpiryEndTime = getIntent().getStringExtra("orderExpiryEndTime");
        orderAmt = getIntent().getStringExtra("orderAmt");
        discountAmt = getIntent().getStringExtra("discountAmt");
        marAfterUrl = getIntent().getStringExtra("marAfterUrl");
        subId = getIntent().getStringExtra("SubId");
        goodsTag = getIntent().getStringExtra("GoodsTag");
        String temp = getIntent().getStringExtra("excludeTemplate");
        // Entries may be empty after the split; requestCashierConfig skips those when it builds
        // the JSON array.
        if (!TextUtils.isEmpty(temp)) {
            excludeTemplate = temp.split("\\,");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CommodityMsg"))) {
            CommodityMsg = getIntent().getStringExtra("CommodityMsg");
        }

        // An anonymous TypeToken subclass keeps the generic List<Integer> type so Gson can build
        // the list element by element.
        Type typeForPaymode = new TypeToken<List<Integer>>() {
        }.getType();
        noPaymode = new Gson().fromJson(getIntent().getStringExtra("noPaymentMethod"), typeForPaymode);

        // A missing WeChat app id or partner id becomes an empty string rather than null, so the
        // PayReq fields set later are never null.
        wx_appid = getIntent().getStringExtra("kBLCashierWeChatAPP_ID") == null ? "" : getIntent().getStringExtra("kBLCashierWeChatAPP_ID");
        wx_partnerid = getIntent().getStringExtra("") == null ? "" : getIntent().getStringExtra("");
        wx_apikey = getIntent().getStringExtra("kBLCashierWeChatPARTNER_ID") == null ? "abcdefghijklmnopqrstuvwxyz123456" : getIntent().getStringExtra("kBLCashierWeChatPARTNER_ID");
    }

    @Override
    public Object createPresenter() {
        // Supplies the presenter object that the base activity requests.
        return new PCCashierActivityPresenter();
    }

    /**
     * Called for each message sent. It only logs, adding a pre-order line when code 14 carries a
     * non-null object.
     */
    @Override
    public void onSendMessage(Message message) {

        Logger.log(LOG_TAG, getClass().getSimpleName() + "" + message.what + "===" + message.arg1 + "===" + message.obj);

        int _what = message.what;

        if (_what == 14) {
            if (message.obj != null) {
                Logger.log(LOG_TAG, "预备下单成功==" + message.obj.toString());
            }
        }

    }

    /**
     * Single dispatcher for server and SDK results, branching on message.what. Most channel
     * branches close loadingDialog, read respCode, and either start the channel (0000 or 1018,
     * depending on the branch) or show respMsg in a toast. A null obj gives a toast, and a parse
     * exception in most branches is only printed.
     */
    @Override
    public void replyMessage(Message message) {
        String m_msg = "";
        Logger.log(LOG_TAG, getClass().getSimpleName() + " replyMessage 接受消息====" + message.what + "===" + message.arg1 + "===" +message.obj);

        // Code 34 carries the bulletin resources. It is requested only from onCreate, and only
        // when the package name matches.
        if(message.what == 34) {

            try {
                // The cast is unchecked. A wrong object type or a null inner list throws into the
                // catch below, which only prints the trace.
                ArrayList<OtherResourceBean> advList = (ArrayList<OtherResourceBean>) message.obj;

                // The board is shown only when the first resource holds at least one ad; any later
                // resources are never read.
                if (advList.size() > 0 && advList.get(0).advList.size() > 0) {
                    bulletinBoard.setVisibility(View.VISIBLE);
                }

                if(advList.size() > 0 && advList.get(0).advList.size() > 0) {
                    // picDesc1 is preferred and picDesc2 is the fallback. When both are empty, the
                    // text is left unchanged.
                    if (!TextUtils.isEmpty(advList.get(0).advList.get(0).picDesc1)) {
                        bulletinText.setText(advList.get(0).advList.get(0).picDesc1);
                    } else if(!TextUtils.isEmpty(advList.get(0).advList.get(0).picDesc2)) {
                        bulletinText.setText(advList.get(0).advList.get(0).picDesc2);
                    }

                    final Animation in = AnimationUtils.loadAnimation(this, R.anim.pc_slide_bottom_to_top);
                    // Rotation starts only with two or more ads, since a single ad has nothing to
                    // cycle to.
                    if (advList.get(0).advList.size() > 1) {
                        startAdvRotation(advList, in);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else if(message.what == 12) {
            // Code 12 is the reply to requestCashierConfig: a JSON array of channels that fills
            // the RecyclerView.
            Gson gson = new Gson();
            if(message.obj != null) {
                List<PaymentBean> payBeans = gson.fromJson(message.obj.toString(), new TypeToken<List<PaymentBean>>() {}.getType());
                // Starts from the channels that the launch intent disallows, then adds installment
                // channels based on discountAmt.
                List<String> noPaymodeList = PaymentFilter.toChannelIds(noPaymode);
                // An amount that InstallmentUtil rejects drops both huabei and abcinstalpay. An
                // amount above 20000 drops only abcinstalpay. BigDecimal.compareTo returns 1 only
                // when greater, so 20000.00 keeps it and 25000.00 removes it.
                if(!InstallmentUtil.isValidAmount(discountAmt)) {
                    noPaymodeList.add("huabei");
                    noPaymodeList.add("abcinstalpay");
                } else if (new BigDecimal(discountAmt).compareTo(new BigDecimal(20000)) == 1) {
                    noPaymodeList.add("abcinstalpay");
                }

                // If the filter returns null, no adapter is set and the list stays as it was.
                List<PaymentBean> paymentBeans = PaymentFilter.filter(payBeans, noPaymodeList, discount, orderAmt, this);
                if(paymentBeans != null) {
                    payAdapter = new PCAdapter(new ArrayList<>(paymentBeans), this);
                    contentRecycler.setAdapter(payAdapter);
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }


        } else if(message.what == 13) {
            // Code 13 is the order-state reply. Every path through this branch closes the progress
            // dialog, and several paths end the screen with result code 20.
            dismissProgress();

            if(message.obj != null) {
                try {
                    Logger.log(LOG_TAG, "[order state info]===" + message.obj.toString());
                    JSONObject resultJson = new JSONObject(message.obj.toString());
                    // getString throws when a key is absent. That exception falls to the catch
                    // below, which ends the screen with PayStatue 2.
                    String respCode = resultJson.getString("respCode");
                    String respMsg = resultJson.getString("respMsg");

                    // 0000 means the query itself succeeded. OrderStatus, read next, separately
                    // tells whether the order is fully paid.
                    if("0000".equals(respCode)) {

                        String orderStatus = resultJson.getString("OrderStatus");
                        // paidAmt is in scaled units: it is subtracted from orderAmt×100 below and
                        // divided by 100 for the result extra.
                        String paidAmt = resultJson.getString("");

                        String TransAmt = "";
                        String DiscountAmt = "";
                        String FlatAmt = "";
                        // ReturnResv is read only when something has been paid. It is a JSON array
                        // string with one entry per channel transaction.
                        if(AmountUtil.parseDouble(paidAmt) > 0) {

                            String ReturnResv = resultJson.getString("ReturnResv");
                            JSONArray returnResvOBJ = new JSONArray(ReturnResv);
                            List<String> channelIdList = new ArrayList<>();
                            // TransAmt, DiscountAmt and FlatAmt are overwritten by each entry that
                            // has them, so the last such entry wins.
                            for (int i = 0; i < returnResvOBJ.length(); i++) {
                                JSONObject json = returnResvOBJ.getJSONObject(i);
                                String channelId = json.getString("ChannelId").trim();
                                // Only entries whose TranStat is 0000 add their trimmed ChannelId
                                // to the list; the amount fields are read from every entry.
                                if ("0000".equals(json.getString("TranStat"))) {
                                    channelIdList.add(channelId);
                                }
                                if (json.has("TransAmt")) {
                                    TransAmt = json.getString("TransAmt");
                                }
                                if (json.has("DiscountAmt")) {
                                    DiscountAmt = json.getString("DiscountAmt");
                                }
                                if (json.has("")) {
                                    FlatAmt = json.getString("");
                                }
                            }
                            if(!channelIdList.contains("")) {
                                channelIdList.contains("");
                            }
                        }

                        // Only these two launch flags are cleared here; the others stay set until
                        // a later reply or onRestart clears them.
                        billPaying = false;
                        abcPaying = false;

                        // For example, orderAmt 100.00 and paidAmt 3000 give 10000 - 3000 = 7000.
                        needPayAmount = (AmountUtil.parseInt(AmountUtil.toIntegerString("" + AmountUtil.parseDouble(orderAmt) * 100.0)) - AmountUtil.parseInt(paidAmt)) + "";

                        // When nothing is paid and the discounted amount is lower, both labels
                        // show discountAmt. Otherwise the ready label shows the remainder (7000
                        // becomes 70.0 before formatting) and the order label shows the full
                        // orderAmt.
                        if(AmountUtil.parseDouble(paidAmt) == 0 && AmountUtil.parseDouble(discountAmt) < AmountUtil.parseDouble(orderAmt)) {
                            readyPayText.setText("" + AmountUtil.formatAmount(AmountUtil.parseDouble(discountAmt) + ""));
                            orderMoneyText.setText("" + AmountUtil.formatAmount(discountAmt));
                        } else {
                            readyPayText.setText("" + AmountUtil.formatAmount((AmountUtil.parseDouble(needPayAmount) / 100.0 + "")));
                            orderMoneyText.setText("" + AmountUtil.formatAmount(orderAmt));
                        }
                        // The order is complete. The result intent is built from the paid amount
                        // and the ReturnResv figures gathered above.
                        if ("0000".equals(orderStatus)) {

                            Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);

                            BigDecimal newPayAmt = new BigDecimal(paidAmt);

                            // The division by 100 is done in double, so 9000 becomes the string
                            // 90.0.
                            String newPayString = (newPayAmt.doubleValue() / 100.0) + "";

                            // The pay-type extra is added only when CashierUtil finds one in the
                            // reply.
                            if(CashierUtil.getUserPayType(resultJson) != null) {
                                intent.putExtra("userPayType", CashierUtil.getUserPayType(resultJson));
                            }

                            if (!TransAmt.equals("")) {
                                intent.putExtra("TransAmt", "" + (new BigDecimal(TransAmt).doubleValue() / 100.0));
                            }
                            // Adds DiscountAmt and FlatAmt; for example, 500 + 200 = 700, stored
                            // as 7.0. The extra is added only when the sum is non-zero.
                            double DiscountPrice = 0;
                            if (!DiscountAmt.equals("")) {
                                DiscountPrice = new BigDecimal(DiscountAmt).doubleValue() + DiscountPrice;
                            }

                            if (!FlatAmt.equals("")) {
                                DiscountPrice = new BigDecimal(FlatAmt).doubleValue() + DiscountPrice;
                            }

                            if (DiscountPrice != 0) {
                                intent.putExtra("DiscountAmt", "" + (DiscountPrice / 100.0));
                            }

                            Logger.log(getClass().getSimpleName(), "amt price ==" + DiscountPrice);
                            Logger.log("[call back intent]===" + TransAmt + "===" + DiscountAmt + "===" + FlatAmt);

                            intent.putExtra("", newPayString);

                            intent.putExtra("PayStatue", "1");
                            intent.putExtra("Message", "");

                            // Result code 20 is used both for success (PayStatue 1) and for every
                            // failure or exit path (PayStatue 2).
                            setResult(20, intent);
                            finish();
                            Logger.log(getClass().getSimpleName(), "finsh end ===");
                        }
                    } else if("3441".equals(respCode)) {
                        //重新请求预下单接口
                        wechatPaying = false;
                        // Reply 3441 clears every launch flag, shows discountAmt in both labels,
                        // and resets needPayAmount to the full order total so getNeedPay again
                        // returns the discounted amount. It then calls requestPreOrder.
                        billPaying = false;
                        abcPaying = false;
                        unionPayStarted = false;
                        okCardStarted = false;
                        safepassStarted = false;
                        bestPayStarted = false;

                        readyPayText.setText("" + AmountUtil.formatAmount(discountAmt));
                        orderMoneyText.setText("" + AmountUtil.formatAmount(discountAmt));
                        needPayAmount = AmountUtil.toIntegerString("" + AmountUtil.parseDouble(orderAmt) * 100.0);
                        // The screen stays open here. The user can pick a channel again once the
                        // pre-order is resent.
                        requestPreOrder();
                    } else {

                        // Any other respCode clears all launch flags and ends the screen as
                        // failed, passing the server's respMsg back as Message.
                        wechatPaying = false;
                        billPaying = false;
                        unionPayStarted = false;
                        okCardStarted = false;
                        safepassStarted = false;
                        bestPayStarted =false;
                        abcPaying = false;

                        Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);

                        intent.putExtra("PayStatue", "2");
                        intent.putExtra("Message", respMsg);
                        setResult(20, intent);
                        finish();
                    }

                } catch (Exception e) {
                    // A malformed reply, including a missing key or an unparsable amount, also
                    // ends the screen as failed.
                    e.printStackTrace();
                    Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);
                    intent.putExtra("PayStatue", "2");
                    intent.putExtra("Message", "");
                    setResult(20, intent);
                    finish();
                }
            } else {
                // A null reply is treated as a failure too, so an unanswered query always closes
                // the screen.
                Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);
                intent.putExtra("PayStatue", "2");
                intent.putExtra("Message", "");
                setResult(20, intent);
                finish();
            }

        } else if(message.what == 15 || message.what == 25) {
            // Codes 15 (direct pay) and 25 (installment pay) share this branch. Their replies have
            // the same shape and differ only in the title extra for the web fallback.
            dismissLoading();

            String result = (String) message.obj;
            Log.e(LOG_TAG, "" +result);
            if(result != null) {
                try {
                    // Set before parsing, so onRestart re-queries the order even if the launch
                    // below fails.
                    safepassStarted = true;
                    JSONObject responseJson = new JSONObject(result);
                    String respCode = responseJson.getString("respCode");
                    if("0000".equals(respCode)) {
                        // ParamData is itself a JSON string, so it is parsed a second time to read
                        // TOKEN.
                        String customParam = responseJson.getString("ParamData");
                        String requestUrl = responseJson.getString("RedirectUrl");

                        JSONObject ParamDataObj = new JSONObject(customParam);
                        String TOKEN = ParamDataObj.getString("TOKEN");

                        // Builds the web fallback URL by appending the token to RedirectUrl as a
                        // TOKEN query parameter.
                        String reqUrl = requestUrl + "?TOKEN=" + TOKEN;
                        Log.e(LOG_TAG, "" + reqUrl + "====" + TOKEN);

                        // When BankABCCaller reports its app as available, the token goes straight
                        // to that app and PCCashierProxy is named as the class to return to.
                        // Otherwise a web page is opened.
                        if(BankABCCaller.isBankABCAvaiable(this)) {
                            BankABCCaller.startBankABC(this, getPackageName(), PCCashierProxy.class.getName(), "", TOKEN);
                        } else {
                            Intent intent = new Intent(this, PCSafepassWebActivity.class);
                            intent.putExtra("url", reqUrl);
                            intent.putExtra("param", "");
                            // This return URL uses the same scheme, authority and path prefix that
                            // registerSchemeReceiver listens for.
                            intent.putExtra("pageReturnUrl", "blmodule://ibaiLian/cashier");
                            intent.putExtra("from", "ABPay");
                            if(message.what == 15) {
                                intent.putExtra("title_font", "");
                            } else if(message.what == 25) {
                                intent.putExtra("title_font", "");
                            }
                            // Request code 14 comes back through onActivityResult, which checks
                            // pay_result or queries the order.
                            startActivityForResult(intent, 14);
                        }

                    } else {
                        // Any respCode other than 0000 just shows the server's message, and the
                        // user stays on the channel list.
                        String respMsg = responseJson.getString("respMsg");
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }


        } else if(message.what == 16) {
            // Code 16 is the WeChat prepay reply. Unlike the other branches, it reads fields with
            // optString, so a missing respCode takes the toast path instead of the catch.
            dismissLoading();
            String result = (String) message.obj;
            if(!TextUtils.isEmpty(result)) {
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.optString("respCode");
                    String respMsg = jsonObject.optString("respMsg");
                    // 1018 is the success code for this channel, not 0000.
                    if("1018".equals(respCode)) {
                        // Set before the SDK call so that onRestart queries the order when the
                        // user returns from the WeChat app.
                        wechatPaying = true;
                        String prepay_id = jsonObject.getString("prepay_id");

                        wxPayReq.appId = wx_appid;
                        wxPayReq.partnerId = wx_partnerid;
                        wxPayReq.prepayId = prepay_id;
                        // The packageValue string is a fixed literal set for every request.
                        wxPayReq.packageValue = "Sign=WXPay";
                        // nonceStr and timeStamp are created fresh for each request and are part
                        // of the signed fields.
                        wxPayReq.nonceStr = nonce();
                        wxPayReq.timeStamp = currentTime() + "";

                        // The pairs are added in ascending key order. signParams joins them in
                        // exactly the order given, so this list order is the signing order.
                        List<SignPair> ncdes = new LinkedList<SignPair>();
                        ncdes.add(new SignPair("appid", wxPayReq.appId));
                        ncdes.add(new SignPair("noncestr", wxPayReq.nonceStr));
                        ncdes.add(new SignPair("package", wxPayReq.packageValue));
                        ncdes.add(new SignPair("partnerid", wxPayReq.partnerId));
                        ncdes.add(new SignPair("prepayid", wxPayReq.prepayId));
                        ncdes.add(new SignPair("timestamp", wxPayReq.timeStamp));

                        // The sign must be computed after every other PayReq field is set, because
                        // it covers their final values.
                        wxPayReq.sign = signParams(ncdes);
                        // registerApp is called again before sending, even though init_payChannels
                        // has already registered the same id.
                        registerWxApp();
                    } else {
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        } else if(message.what == 1) {
            // Code 1 is posted by the background PayTask thread (codes 18 and 23) and carries the
            // raw result string from the SDK.
            PayResult payResult = new PayResult((String) message.obj);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();

            // Either of these two statuses leads to an order query, and the server's order state
            // decides the outcome. Other statuses only show a toast, and the screen stays open.
            if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
                requestOrderInfo();
            } else {
                if (TextUtils.equals(resultStatus, "4000")) {
                    m_msg = "";
                    Toast.makeText(this, m_msg, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    m_msg = "";
                    Toast.makeText(this, m_msg, Toast.LENGTH_SHORT).show();
                }
            }
        } else if(message.what == 17) {
            // Code 17 is the UnionPay reply. Its success code is 1018, and orderInfo carries the
            // transaction number passed to the SDK.
            dismissLoading();

            if(message.obj != null) {
                String result = (String) message.obj;
                Log.i(LOG_TAG, "银联支付吊起报文==" + result);
                try {
                    JSONObject resultObj = new JSONObject(result);

                    String respCode = resultObj.getString("respCode");
                    if ("1018".equals(respCode)) {
                        // Set before the launch so that onRestart re-queries the order when the
                        // user returns.
                        unionPayStarted = true;
                        String tn = resultObj.getString("orderInfo");
                        if (!TextUtils.isEmpty(tn)) {
                            // The server mode passed to the SDK is 00 normally and 01 when
                            // AmountUtil reports a test environment.
                            String serverMode = "00";
                            if (AmountUtil.isTestEnv()) {
                                serverMode = "01";
                            }
                            Log.i(LOG_TAG, "" +serverMode);
                            UPPayAssistEx.startPay(this, null, null, tn, serverMode);
                            // Returning here skips the toast below, which is meant only for the
                            // failure paths.
                            return;
                        } else {
                            // A 1018 reply with an empty orderInfo is treated as a failure and
                            // shows a toast.
                            m_msg = "";
                        }
                    } else {
                        m_msg = resultObj.getString("respMsg");
                    }
                    Toast.makeText(this, m_msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }

        } else if(message.what == 18 || message.what == 23) {
            // Codes 18 (direct pay) and 23 (installment pay) both hand ParamData to PayTask.
            dismissLoading();

            if (message.obj != null) {
                String result = (String) message.obj;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.getString("respCode");
                    if ("0000".equals(respCode)) {
                        String ParamDataStr = jsonObject.getString("ParamData");

                        final String paramData = ParamDataStr;

                        // PayTask.pay blocks until the user finishes, so it runs on a new thread
                        // rather than the UI thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(PCCashierActivity.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(paramData, true);

                                // The result comes back to the UI side as code 1 through
                                // postMessage, where the branch above reads it.
                                Message msg = obtainMessage(1, result);
                                postMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        String respMsg = jsonObject.getString("respMsg");
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }

        } else if(message.what == 19) {
            // Code 19 is the okpay reply, which either opens a web form (0000) or launches the
            // card app (1018 while okCardOn is set).
            dismissLoading();
            if(message.obj != null) {
                String result = (String) message.obj;
                try {
                    // Set as soon as a reply arrives, before respCode is checked, so onRestart
                    // queries the order after any return.
                    okCardStarted = true;
                    Log.e("result===", result);
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.getString("respCode");
                    if ("0000".equals(respCode)) {
                        String ParamDataStr = jsonObject.getString("RedirectUrl");
                        String tranData = jsonObject.getString("ParamData");
                        // ParamData holds the form fields. pageReturnUrl is taken from them and
                        // handed to the web page along with the rest, encoded by toPostParams.
                        Map<String, Object> formData = PayParamsBuilder.parseParams(tranData);

                        String pageReturnUrl = null;
                        if(formData != null) {
                            pageReturnUrl = (String) formData.get("pageReturnUrl");
                        }

                        String params = PayParamsBuilder.toPostParams(formData);

                        Logger.log(LOG_TAG, "");

                        Intent intent = new Intent(this, PCSafepassWebActivity.class);

                        intent.putExtra("url", ParamDataStr);
                        intent.putExtra("param", params);
                        intent.putExtra("pageReturnUrl", pageReturnUrl);
                        intent.putExtra("from", "cashier");
                        intent.putExtra("title_font", "");
                        // Request code 1 returns through onActivityResult, which checks pay_result
                        // or queries the order.
                        startActivityForResult(intent, 1);

                    } else if(okCardOn && "1018".equals(respCode)) {
                        // okCardOn is the value requestOkPay stored when this request was sent, so
                        // the card app is used only when it was available then.
                        Logger.log(LOG_TAG, "");
                        String signStr = jsonObject.getString("ParamData");
                        launchOkCard(signStr);
                    } else {
                        String respMsg = jsonObject.getString("respMsg");
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                    }


                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        } else if(message.what == 20) {
            // Code 20 opens a bill-payment web page. Its URL is AmountUtil's address 51 with
            // ParamData turned into a query string, not the RedirectUrl from the reply.
            dismissLoading();
            if (message.obj != null) {
                String result = (String) message.obj;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.getString("respCode");
                    if ("0000".equals(respCode)) {
                        // Set only on 0000, so onRestart re-queries the order after the web page
                        // closes.
                        billPaying = true;

                        jsonObject.getString("RedirectUrl");
                        Map<String, Object> requestParams = PayParamsBuilder.parseParams(jsonObject.getString("ParamData"));
                        String params = PayParamsBuilder.toQueryString(requestParams);

                        String webUrl = AmountUtil.getUrl(51) + "?" + params;
                        Intent intent = new Intent(this, PCBillWebviewActivity.class);
                        intent.putExtra("url", webUrl);
                        intent.putExtra("param", params);
                        // Request code 4 comes back through onActivityResult. The return below
                        // skips the shared toast.
                        startActivityForResult(intent, 4);
                        return;

                    } else {
                        String respMsg = jsonObject.getString("respMsg");
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }

        } else if(message.what == 21) {
            // Code 21 passes ParamData to PaymentTask.pay. bestPayStarted lets onRestart query the
            // result once the user comes back.
            dismissLoading();

            if (message.obj != null) {
                String result = (String) message.obj;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.getString("respCode");
                    if ("0000".equals(respCode)) {
                        bestPayStarted = true;
                        String ParamDataStr = jsonObject.getString("ParamData");

                        final String paramDataToSend = ParamDataStr;
                        Logger.log(paramDataToSend);

                        PaymentTask paymentTask = new PaymentTask(PCCashierActivity.this);
                        paymentTask.pay(paramDataToSend);
                    } else {
                        String respMsg = jsonObject.getString("respMsg");
                        Toast.makeText(this, respMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }

        } else if(message.what == 22) {

            // Code 22 is the device-wallet reply for mipay, huaweipay, samsungpay and meizupay.
            // Its success code is 1018.
            dismissLoading();
            if (message.obj != null) {
                String result = (String) message.obj;
                Log.i(LOG_TAG, "android支付吊起报文==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String respCode = jsonObject.getString("respCode");
                    if ("1018".equals(respCode)) {
                        unionPayStarted = true;
                        String tn = jsonObject.getString("orderInfo");
                        if (!TextUtils.isEmpty(tn)) {
                            String serverMode = "00";
                            if (AmountUtil.isTestEnv()) {
                                serverMode = "01";
                            }
                            Log.i(LOG_TAG, "" +serverMode);
                            // The SE payment starts only when requestCashierConfig found an SE
                            // type. Otherwise nothing is launched, yet the return still skips the
                            // toast.
                            if(!TextUtils.isEmpty(seType)) {
                                UPPayAssistEx.startSEPay(this, null, null, tn, serverMode, seType);
                            }
                            return;
                        }
                    } else {
                        m_msg = jsonObject.getString("respMsg");
                    }
                    Toast.makeText(this, m_msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        } else if(message.what == 24) {
            // Code 24 is the installment-period list from requestPeriodPay. It closes the progress
            // dialog that requestPeriodPay opened.
            dismissProgress();

            if(message.obj != null) {
                String result = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resCode = jsonObject.optString("resCode");
                    String msg = jsonObject.optString("msg");
                    // On a matching resCode, the obj array is parsed into InstallmentItems and
                    // shown in a popup anchored to ant_view, the row tapped in onPayChannelClick.
                    if(TextUtils.equals(resCode, "")) {
                        JSONArray obj = jsonObject.optJSONArray("obj");
                        List<InstallmentItem> list = InstallmentUtil.parseInstallments(obj);
                        showHuabeiInstallment(ant_view, list, "");
                    } else {
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }



        }
    }

    /**
     * Asks the server which payment templates to offer; the reply arrives as code 12. The body
     * carries the device SE type (when known), the excluded templates, fixed channel fields and
     * the order id.
     */
    private void requestCashierConfig() {
        String reqUrl, reqBodyJsonObj;
        Message message;

        JsonObject jsonObject = new JsonObject();

        // This local variable shadows the static field. The static field is written only when a
        // type is found, so an earlier non-empty value is kept otherwise.
        String seType = SeTypeUtil.getSeType(this);
        if(!TextUtils.isEmpty(seType)) {
            PCCashierActivity.seType = seType;
            jsonObject.addProperty("androidSeType", seType);
        }

        JsonArray jsonArray = new JsonArray();
        // Empty template names are skipped. A null array still sends an empty excludeTemplate
        // list.
        if(excludeTemplate != null) {
            for (String template : excludeTemplate) {
                if (!TextUtils.isEmpty(template))
                    jsonArray.add(template);
            }
        }
        jsonObject.add("excludeTemplate", jsonArray);
        jsonObject.addProperty("version", "4.10.0");
        jsonObject.addProperty("blchannelId", "1");
        jsonObject.addProperty("busiType", "0001");
        jsonObject.addProperty("", orderId);
        jsonObject.addProperty("supportAfbApp", "");
        jsonObject.addProperty("supportApplePay", "");
        reqUrl = AmountUtil.getUrl(37);
        reqBodyJsonObj = jsonObject.toString();
        message = obtainMessage(12, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", reqUrl);
        bundleMessage.putString("urlParm", reqBodyJsonObj);
        message.setData(bundleMessage);
        sendMessage(message);
    }

    /**
     * Computes the discount and prepares the WeChat API. It must follow bindData, since it reads
     * orderAmt, discountAmt and wx_appid.
     */
    private void init_payChannels() {
        try {
            BigDecimal orderPrice = new BigDecimal(orderAmt);
            BigDecimal disCountPrice = new BigDecimal(discountAmt);

            // For example, 100.00 - 90.00 gives 10.0, stored as the string 10.0. Any parse error
            // is swallowed, and discount stays null.
            double DiscountPrice = orderPrice.subtract(disCountPrice).doubleValue();
            if (DiscountPrice != 0) {
                discount = (DiscountPrice + "") + "";
            }
        } catch (Exception e) {

        }

        // wxPayReq and signLog are created here. The code 16 branch and signParams use them, so
        // this method must run before any WeChat reply arrives.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxPayReq = new PayReq();
        signLog = new StringBuffer();
        wxApi.registerApp(wx_appid);

    }

    /**
     * Joins each pair as key=value&, appends key= and wx_apikey, digests the result and
     * upper-cases it. For the six WeChat pairs, the string starts appid=...&noncestr=... and ends
     * &key= followed by the key.
     */
    private String signParams(List<SignPair> nameValuePairs) {
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < nameValuePairs.size(); i++) {
            sb.append(nameValuePairs.get(i).key);
            sb.append('=');
            sb.append(nameValuePairs.get(i).value);
            sb.append('&');
        }
        sb.append("key=");
        sb.append(wx_apikey);

        signLog.append("sign str\n" + sb.toString() + "\n\n");

        String appSign = DigestUtil.digest(sb.toString().getBytes());

        return appSign.toUpperCase();

    }

    /**
     * Simple key and value holder, kept in a list so the signing order is explicit.
     */
    private class SignPair {
        public String key, value;
        public SignPair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
    /**
     * Registers the app id and sends the prepared PayReq. Any outcome is picked up later through
     * onRestart, because wechatPaying is set.
     */
    protected void registerWxApp() {
        wxApi.registerApp(wx_appid);
        wxApi.sendReq(wxPayReq);
    }

    /**
     * Handles returns from every page opened with startActivityForResult. Either the pay_result
     * extra is passed to handlePayCallback, or the order is queried.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        String resultXml = null;
        try {
            // A null data or missing extras throws here. The exception is caught and leaves
            // resultXml null, so the order query still runs.
            resultXml = data.getExtras().getString("pay_result");
            Log.i(LOG_TAG, "" +resultXml);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Shows toasts for cancel or error result codes, but only when the returned intent carries
        // a result extra.
        handleResultCode(resultCode, data);

        if (null != resultXml) {
            handlePayCallback(resultXml);
        } else {
            requestOrderInfo();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Checks resultCode only when data has a result string. RESULT_CANCELED and code 1 each show a
     * toast; neither changes state.
     */
    private void handleResultCode(int resultCode, Intent data) {
        try {
            if (data == null || data.getStringExtra("result") == null) {
                return;
            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
            if (resultCode == 1) {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a pay_result value to an action. success queries the order, which can finish the
     * screen. cancel and fail only toast. Any other value is ignored, and no query is made.
     */
    private void handlePayCallback(String callbackCode) {

        String tip = "";
        switch(callbackCode) {
            case "success":
                //支付成功。
                requestOrderInfo();
                return;
            case "cancel":
                tip = "用户取消支付";
                Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
                break;
            case "fail":
                tip = "";
                Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }

    /**
     * Must run after init_views, because backButton is looked up there.
     */
    private void setListeners() {

        backButton.setOnClickListener(this);
        findViewById(R.id.cancel_img).setOnClickListener(this);
    }

    /**
     * Binds the views and creates both blocking dialogs. It must run before any request, because
     * showProgress and showLoading use the dialogs.
     */
    private void init_views() {
        contentRecycler = (RecyclerView) findViewById(R.id.pc_pay_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(layoutManager);
        backButton = (ImageView) findViewById(R.id.cashier_back);
        bulletinText = (TextView) findViewById(R.id.content);
        bulletinBoard = (LinearLayout) findViewById(R.id.bulletin_board);
        readyPayText = (TextView) findViewById(R.id.ready_pay);
        orderMoneyText = (TextView) findViewById(R.id.order_money);
        progressDialog = new ProgressDialog(this, R.style.blc_MyDialog);
        progressDialog.setCancelable(false);
        loadingDialog = new ProgressDialog(this, R.style.blc_MyDialog);
        loadingDialog.setCancelable(false);
    }

    private void dismissLoading() {
        if(loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private PopupWindow popupWindow;

    /**
     * Builds a full-screen popup listing installment periods. Confirm sends the first item flagged
     * isSelected to onInstallmentSelected, and nothing is sent when none is selected.
     */
    private void showHuabeiInstallment(View parent, List<InstallmentItem> list, String type) {
        View popView = LayoutInflater.from(this).inflate(R.layout.blc_ant_installment_popup, null);
        TextView leftBtn = (TextView) popView.findViewById(R.id.tv_cancel);
        TextView rightBtn = (TextView) popView.findViewById(R.id.tv_confirm_pay);
        RecyclerView rvAntInstalment = (RecyclerView) popView.findViewById(R.id.rv_installment);
        rvAntInstalment.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        AntInstallmentAdapter antInstallmentAdapter = new AntInstallmentAdapter(list);
        rvAntInstalment.setAdapter(antInstallmentAdapter);
        antInstallmentAdapter.notifyDataSetChanged();

        // SafeClickListener wraps the click; both buttons close the popup first.
        leftBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if(popupWindow != null)
                popupWindow.dismiss();
            }
        });

        rightBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if(popupWindow != null)
                    popupWindow.dismiss();

                if(list != null && list.size() > 0) {

                    // Only the first selected item is used, because the loop returns as soon as it
                    // finds one.
                    for(InstallmentItem item : list) {
                        if(item.isSelected) {
                            onInstallmentSelected(item, type);
                            return;
                        }
                    }
                }
            }
        });

        // The new window replaces the popupWindow field, so the buttons and onBackPressed always
        // act on the most recent popup.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title = (TextView) popupWindow.getContentView().findViewById(R.id.title);
        if(TextUtils.equals(type, "")) {
            title.setText("");
        } else if(TextUtils.equals(type, "")) {
            title.setText("");
        }
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0 , 0);
        // Outside-touch and focus are set after showAtLocation.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Builds the period list locally from getNeedPay instead of asking the server, unlike the
     * abcinstalpay path through code 24.
     */
    private void showHuabeiInstallment(View parent) {
        List<InstallmentItem> list = InstallmentUtil.buildInstallments(getNeedPay());
        showHuabeiInstallment(parent, list, "");
    }

    /**
     * Called by the adapter when an expandable row changes; the adapter swaps that item for its
     * children.
     */
    @Override
    public void onItemUpdate(ExpandableItem item) {
        if(payAdapter != null) {
            payAdapter.replaceWithChildren(item);
        }
    }

    /**
     * Routes the chosen period to the first or the second installment request depending on type.
     */
    private void onInstallmentSelected(InstallmentItem item, String type) {
        if(TextUtils.equals(type, "")) {
            //花呗
            requestHuabeiPay(item.installmentPeriod);
        } else if (TextUtils.equals(type, "")) {
            //农行
            requestInstallmentPay(item.installmentPeriod);
        }
    }

    /**
     * cancel_img closes the bulletin board and stops the rotation. The back arrow asks for
     * confirmation before leaving.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.cancel_img) {
            hideBulletin();
        } else if(view.getId() == R.id.cashier_back) {
            showExitDialog();
        }
    }


    /**
     * Dispatches a channel id from the adapter to its request method. Most request methods send a
     * signed order and wait for the matching reply code.
     */
    @Override
    public void onPayChannelClick(String payId, View view) {
        switch (payId) {
            case "wechat":
                requestWechat();
                break;
            case "blcard":
                openPointPage();
                break;
            case "okcard":
                openMemberPage();
                break;
            case "alipay":
                requestAlipay();
                break;
            case "unionpay":
                requestUnionPay();
                break;
            case "okpay":
                requestOkPay();
                break;
            case "abcpay":
                requestAbcPay();
                break;
            case "wingpay":
                requestWingPay();
                break;
            case "huabei":
                showHuabeiInstallment(view);
                break;
            case "abcinstalpay":
                //农行分期, 需要从服务器请求到分期列表再往下走
                ant_view = view;
                // The tapped view is stored first, because the code 24 reply anchors its popup to
                // ant_view.
                requestPeriodPay();
                break;
            // The four device-wallet ids all go to requestMiPay; the server reply and seType
            // decide what opens.
            case "mipay":
                requestMiPay();
                break;
            case "huaweipay":
                requestMiPay();
                break;
            case "samsungpay":
                requestMiPay();
                break;
            case "meizupay":
                requestMiPay();
                break;
            case "allinpay":
                // Opens a separate pay page with the order fields and needPayAmount. Its result
                // comes back with request code 15 to onActivityResult.
                Intent intent = new Intent(this, AnyuePayActivity.class);
                intent.putExtra("", orderNo);
                intent.putExtra("needPay",needPayAmount);
                intent.putExtra("",orderId);
                intent.putExtra("", orderNo);
                intent.putExtra("tranDate",tranDate);
                intent.putExtra("tranTime",tranTime);
                intent.putExtra("orderEndTime",orderExpiryEndTime);
                intent.putExtra("orderAmt", orderAmt);
                intent.putExtra("discountAmt", discountAmt);
                intent.putExtra("marAfterUrl", marAfterUrl);
                startActivityForResult(intent,15);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the installment periods for the amount getNeedPay returns. The progress dialog is
     * shown before sending, and the code 24 reply closes it.
     */
    private void requestPeriodPay() {
        String periodPayUrl = AmountUtil.getUrl(60);
        JSONObject queryParamsJson = new JSONObject();
        try{
            queryParamsJson.put("method","periodClaForPal");
            queryParamsJson.put("",getNeedPay());
            queryParamsJson.put("",orderId);
            queryParamsJson.put("platForm","");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String _ParamsJsonObj = queryParamsJson.toString();
        Message message = obtainMessage(24, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", periodPayUrl);
        bundleMessage.putString("urlParm", _ParamsJsonObj);
        message.setData(bundleMessage);
        showProgress();
        sendMessage(message);
    }

    /**
     * Sends the signed bank order with channel code 0052. The reply arrives as code 15, which
     * opens BankABCCaller or the web fallback.
     */
    private void requestAbcPay() {

        try {

            String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
            String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
            String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
            String str_payAmt = getNeedPay();

            // This sign source passes the blmodule return URL, which matches the scheme receiver's
            // filter.
            String reqOrderId = PayParamsBuilder.buildBankSignSource(orderId,
                    orderNo,
                    tranDate,
                    tranTime,
                    marAfterUrl,
                    str_method,
                    str_amt,
                    str_payAmt,
                    memberId,
                    orderExpiryEndTime,
                    "0052",
                    "",
                    "blmodule://ibaiLian/cashier",
                    "");

            String sign;
            try {
                sign = CipherUtils.encrypt(reqOrderId, AmountUtil.getSignKey(orderId));
            } catch (Exception e) {
                e.printStackTrace();
                sign = null;
            }

            Map<String, String> map = PayParamsBuilder.buildBankParams(orderId,
                    orderNo,
                    tranDate,
                    tranTime,
                    marAfterUrl,
                    str_method,
                    str_amt,
                    str_payAmt,
                    memberId,
                    orderExpiryEndTime,
                    sign,
                    "0052",
                    "",
                    "blmodule://ibaiLian/cashier",
                    "");

            String reqUrl = AmountUtil.getUrl(40);

            // Unlike requestPreOrder, this body is encoded by PayParamsBuilder.encodeOrderParams
            // rather than by a JSONObject.
            String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);

            showLoading("正在进入农行快e付...");

            Message message = obtainMessage(15, null);
            Bundle bundleMessage = new Bundle();
            bundleMessage.putString("url", reqUrl);
            bundleMessage.putString("urlParm", reqBodyJsonObj);
            message.setData(bundleMessage);
            sendMessage(message);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Signs and sends the order-state query as code 13. Its reply sets needPayAmount and decides
     * whether the screen ends.
     */
    private void requestOrderInfo() {
        try {
            String reqOrderId = PayParamsBuilder.buildQuerySignSource(orderId,
                    orderNo,
                    tranDate,
                    "0502",
                    "");

            String sign;
            try {
                sign = CipherUtils.encrypt(reqOrderId, AmountUtil.getSignKey(orderId));
            } catch (Exception e) {
                e.printStackTrace();
                sign = null;
            }

            // The params builder receives the same order fields and transaction code as the sign
            // source, plus the sign.
            Map<String, String> map = PayParamsBuilder.buildQueryParams("",
                    orderId,
                    orderNo,
                    tranDate,
                    "0502",
                    sign);

            String reqUrl = AmountUtil.getUrl(38);

            String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);

            Message message = obtainMessage(13, null);
            Bundle bundleMessage = new Bundle();
            bundleMessage.putString("url", reqUrl);
            bundleMessage.putString("urlParm", reqBodyJsonObj);
            message.setData(bundleMessage);
            // The progress dialog stays up until the code 13 reply calls dismissProgress.
            showProgress();
            sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checking isShowing keeps repeated queries from calling show on a dialog that is already
     * open.
     */
    private void showProgress() {

        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    private void dismissProgress() {
        if(progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Runs when the user comes back to this screen from an external app or page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(LOG_TAG, "onRestart");
        // For example, a return from the WeChat app with wechatPaying set and no member or point
        // flag triggers a query. A return from the member page skips it, since onActivityResult
        // queries the order.
        if(wechatPaying || billPaying || abcPaying || unionPayStarted || okCardStarted || safepassStarted || bestPayStarted) {
            if(memberPaying || pointPaying || pendingRestart) {

            } else {
                Logger.log(LOG_TAG, "onRestart requestOrderInfo");
                requestOrderInfo();
            }
        }

        // After a member, point or pending return, most launch flags are cleared. billPaying and
        // abcPaying are left unchanged here.
        if(memberPaying || pointPaying || pendingRestart) {
            pendingRestart = false;
            memberPaying = false;
            pointPaying = false;
            wechatPaying = false;
            unionPayStarted = false;
            okCardStarted = false;
            safepassStarted = false;
            bestPayStarted = false;
        }
    }

    /**
     * Opens the member payment page with the amounts and order fields, using request code 2.
     * memberPaying stops onRestart from sending a second query.
     */
    private void openMemberPage() {
        memberPaying = true;

        Intent intent = new Intent(this, PCMemberActivity.class);
        intent.putExtra("needPay", needPayAmount);
        intent.putExtra("", orderId);
        intent.putExtra("", orderNo);
        intent.putExtra("tranDate", tranDate);
        intent.putExtra("tranTime", tranTime);
        intent.putExtra("orderEndTime", orderExpiryEndTime);
        intent.putExtra("orderAmt", orderAmt);
        intent.putExtra("discountAmt", discountAmt);
        intent.putExtra("marAfterUrl", marAfterUrl);
        startActivityForResult(intent, 2);
    }

    /**
     * Same as openMemberPage but for the point page, with request code 3 and pointPaying.
     */
    private void openPointPage() {
        pointPaying = true;

        Intent intent = new Intent(this, PCPointActivity.class);
        intent.putExtra("needPay", needPayAmount);
        intent.putExtra("", orderId);
        intent.putExtra("", orderNo);
        intent.putExtra("tranDate", tranDate);
        intent.putExtra("tranTime", tranTime);
        intent.putExtra("orderEndTime", orderExpiryEndTime);
        intent.putExtra("orderAmt", orderAmt);
        intent.putExtra("discountAmt", discountAmt);
        intent.putExtra("marAfterUrl", marAfterUrl);
        startActivityForResult(intent, 3);
    }

    /**
     * Sends the signed WeChat order with channel code 0006. The reply arrives as code 16, which
     * builds and sends the PayReq.
     */
    private void requestWechat() {
        //微信支付
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String cashierOrder = PayParamsBuilder.buildGoodsTagSignSource("",
                orderId,
                orderNo,
                tranDate,
                "0006",
                tranTime,
                marAfterUrl,
                str_method,
                "1",
                "",
                "",
                "APP",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                goodsTag);

        // A failed encrypt leaves sign null, and the request is still sent.
        String sign = null;
        try {
            sign = CipherUtils.encrypt(cashierOrder, AmountUtil.getSignKey(orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildGoodsTagParams("",
                orderId,
                orderNo,
                tranDate,
                "",
                tranTime,
                marAfterUrl,
                str_method,
                "",
                "",
                "",
                "",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                sign,
                goodsTag);

        try {
            String reqUrl = AmountUtil.getUrl(40);
            // This channel wraps the map in a JSONObject, while most other channels use
            // encodeOrderParams.
            String reqBodyJsonObj = new JSONObject(map).toString();

            showLoading("正在进入微信支付...");
            Message message = obtainMessage(16, null);
            Bundle bundleMessage = new Bundle();
            bundleMessage.putString("url", reqUrl);
            bundleMessage.putString("urlParm", reqBodyJsonObj);
            message.setData(bundleMessage);
            sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the signed order with channel code 0024, using its own sign-source and params
     * builders. The reply arrives as code 18.
     */
    private void requestAlipay() {
        //支付宝支付
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String cashierOrder = PayParamsBuilder.buildAlipaySignSource("",
                orderId,
                orderNo,
                tranDate,
                "0024",
                tranTime,
                marAfterUrl,
                str_method,
                "1",
                "",
                "",
                "APP",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime);

        String sign = null;
        try {
            sign = CipherUtils.encrypt(cashierOrder, AmountUtil.getSignKey(orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildAlipayParams("",
                orderId,
                orderNo,
                tranDate,
                "0024",
                tranTime,
                marAfterUrl,
                str_method,
                "1",
                "",
                "",
                "APP",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                sign
                );

        String reqUrl = AmountUtil.getUrl(40);

        String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);
        showLoading("正在进入支付宝...");
        Message message = obtainMessage(18, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", reqUrl);
        bundleMessage.putString("urlParm", reqBodyJsonObj);
        message.setData(bundleMessage);
        sendMessage(message);
    }

    /**
     * Sends the signed order with channel code 0042. The reply arrives as code 17, which starts
     * the UnionPay SDK.
     */
    private void requestUnionPay() {
        //银联支付
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String cashierOrder = PayParamsBuilder.buildGoodsTagSignSource("",
                orderId,
                orderNo,
                tranDate,
                "0042",
                tranTime,
                marAfterUrl,
                str_method,
                "1",
                "",
                "",
                "APP",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                goodsTag);

        String sign = null;
        try {
            sign = CipherUtils.encrypt(cashierOrder, AmountUtil.getSignKey(orderId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildGoodsTagParams("",
                orderId,
                orderNo,
                tranDate,
                "",
                tranTime,
                marAfterUrl,
                str_method,
                "",
                "",
                "",
                "",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                sign,
                goodsTag);



        String reqUrl = AmountUtil.getUrl(40);

        String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);
        showLoading("正在进入银联支付...");
        Message message = obtainMessage(17, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", reqUrl);
        bundleMessage.putString("urlParm", reqBodyJsonObj);
        message.setData(bundleMessage);
        sendMessage(message);
    }

    /**
     * Sends the signed bank-format order with channel code 0054. The reply arrives as code 21,
     * which starts PaymentTask.
     */
    private void requestWingPay() {
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String sign;
        try {
            sign = CipherUtils.encrypt(PayParamsBuilder.buildBankSignSource(orderId, orderNo, tranDate, tranTime, marAfterUrl, str_method, str_amt, str_payAmt, memberId, orderExpiryEndTime, "0054",
                    "", "blmodule://ibaiLian/cashier", ""), AmountUtil.getSignKey(orderId));
        } catch (Exception e) {
            e.printStackTrace();
            sign = null;
        }

        Map<String, String> map = PayParamsBuilder.buildBankParams(orderId, orderNo, tranDate, tranTime, marAfterUrl, str_method, str_amt, str_payAmt, memberId, orderExpiryEndTime, sign,
                "0054",
                "",
                "blmodule://ibaiLian/cashier",
                "");
        String reqUrl = AmountUtil.getUrl(40);
        String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);
        showLoading("正在进入翼支付...");
        Message message = obtainMessage(21, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", reqUrl);
        bundleMessage.putString("urlParm", reqBodyJsonObj);
        message.setData(bundleMessage);
        sendMessage(message);
    }

    /**
     * Set by requestOkPay and read by the code 19 reply to decide whether to launch the card app.
     */
    private boolean okCardOn;
    private void requestOkPay() {

        // The availability check runs on every tap, so a card app installed in the meantime is
        // detected.
        okCardOn = CashierUtil.isOkCardAvailable(getApplicationContext());

        // orderType depends on okCardOn, and the same value goes into both the sign source and the
        // params.
        String orderType = okCardOn ? "" : "";

        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String MD5KeyOut = null;
        try {
            MD5KeyOut = CipherUtils.encrypt(PayParamsBuilder.buildOkPaySignSource(orderId, orderNo, tranDate, tranTime, marAfterUrl, str_method, str_amt, str_payAmt, memberId, orderExpiryEndTime,
                    orderType, CommodityMsg), AmountUtil.getSignKey(orderId));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildOkPayParams(orderId, orderNo, tranDate, tranTime, marAfterUrl, str_method, str_amt, str_payAmt, memberId, orderExpiryEndTime, MD5KeyOut,
                orderType, CommodityMsg);
        showLoading("");
        // The reply arrives as code 19. The loading dialog opens with no message text.
        Message message = obtainMessage(19, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", AmountUtil.getUrl(40));
        bundleMessage.putString("urlParm", PayParamsBuilder.encodeOrderParams(map));
        message.setData(bundleMessage);
        sendMessage(message);
    }

    /**
     * Builds the same sign source as requestUnionPay (code 0042), but the reply arrives as code
     * 22, which uses the SE launch with seType.
     */
    private void requestMiPay() {
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String MD5KeyOut = null;
        try {
            MD5KeyOut = CipherUtils.encrypt(PayParamsBuilder.buildGoodsTagSignSource("", orderId, orderNo, tranDate, "0042", tranTime, marAfterUrl, str_method, "1", "", "", "APP", "",
                    str_amt, str_payAmt, orderExpiryEndTime, goodsTag), AmountUtil.getSignKey(orderId));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildGoodsTagParams("", orderId, orderNo, tranDate, "", tranTime, marAfterUrl, str_method, "", "", "", "", "",
                str_amt, str_payAmt, orderExpiryEndTime, MD5KeyOut, goodsTag);

        String reqUrl = AmountUtil.getUrl(40);

        String reqBodyJsonObj = PayParamsBuilder.encodeOrderParams(map);
        showLoading("正在进入银联支付...");
        Message message = obtainMessage(22, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", reqUrl);
        bundleMessage.putString("urlParm", reqBodyJsonObj);
        message.setData(bundleMessage);
        sendMessage(message);
    }


    //分期接口
    private void requestHuabeiPay(String installmentPeriod) {
        // Sends an installment order with channel code 0056 and the chosen period. The reply
        // arrives as code 23, which shares PayTask with code 18.
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String MD5KeyOut = null;
        try {
            MD5KeyOut = CipherUtils.encrypt(PayParamsBuilder.buildInstallmentSignSource("",
                    orderId,
                    orderNo,
                    tranDate,
                    "0056",
                    tranTime,
                    marAfterUrl,
                    str_method,
                    "1",
                    "",
                    "",
                    "APP",
                    "",
                    str_amt,
                    str_payAmt,
                    orderExpiryEndTime,
                    installmentPeriod), AmountUtil.getSignKey(orderId));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildInstallmentParams("",
                orderId,
                orderNo,
                tranDate,
                "0056",
                tranTime,
                marAfterUrl,
                str_method,
                "1",
                "",
                "",
                "APP",
                "",
                str_amt,
                str_payAmt,
                orderExpiryEndTime,
                MD5KeyOut,
                installmentPeriod);
        showLoading("正在进入花呗分期...");
        Message message = obtainMessage(23, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", AmountUtil.getUrl(40));
        bundleMessage.putString("urlParm", PayParamsBuilder.encodeOrderParams(map));
        message.setData(bundleMessage);
        sendMessage(message);

    }


    //农行分期 与花呗分期不一样
    private void requestInstallmentPay(String installmentPeriod) {
        // Sends a bank-format installment order with channel code 0060 and the chosen period. The
        // reply arrives as code 25, which shares the code 15 launch path.
        String str_amt = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(orderAmt) + "");
        String str_cash = AmountUtil.toIntegerString(100 * AmountUtil.parseDouble(discountAmt) + "");
        String str_method = (AmountUtil.parseInt(str_amt) - AmountUtil.parseInt(str_cash)) + "";
        String str_payAmt = getNeedPay();

        String MD5KeyOut = null;
        try {
            MD5KeyOut = CipherUtils.encrypt(PayParamsBuilder.buildBankSignSource(orderId,
                    orderNo,
                    tranDate,
                    tranTime,
                    marAfterUrl,
                    str_method,
                    str_amt,
                    str_payAmt,
                    memberId,
                    orderExpiryEndTime,
                    "0060",
                    "",
                    "blmodule://ibaiLian/cashier",
                    installmentPeriod), AmountUtil.getSignKey(orderId));
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Map<String, String> map = PayParamsBuilder.buildBankParams(orderId,
                orderNo,
                tranDate,
                tranTime,
                marAfterUrl,
                str_method,
                str_amt,
                str_payAmt,
                memberId,
                orderExpiryEndTime,
                MD5KeyOut,
                "0060",
                "",
                "blmodule://ibaiLian/cashier",
                installmentPeriod);
        showLoading("正在进入农行分期...");
        Message message = obtainMessage(25, null);
        Bundle bundleMessage = new Bundle();
        bundleMessage.putString("url", AmountUtil.getUrl(40));
        bundleMessage.putString("urlParm", PayParamsBuilder.encodeOrderParams(map));
        message.setData(bundleMessage);
        sendMessage(message);

    }


    /**
     * The message is applied only when the dialog is hidden, so a second call while loading keeps
     * the first message.
     */
    private void showLoading(String msg) {
        if(!loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
    }

    /**
     * Setup order matters. Views and dialogs come first, then intent data, listeners and channel
     * state. Only after that are requests sent, because the replies touch the views and the parsed
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView; the platform rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_new_main_content);
        AnalysisUtils.track(this, "", "APP_Payment", AppInfo.getInfo());
        init_views();
        bindData();
        setListeners();
        init_payChannels();

        // Bulletin resources are requested only when running inside the package named here.
        if(TextUtils.equals("cn.com.ixrarex.bailianmobile", getPackageName())) {
            Message message = obtainMessage(34, "");
            sendMessage(message);
        }
        requestCashierConfig();
        // The first order query sets needPayAmount, which getNeedPay and the member and point
        // pages rely on.
        requestOrderInfo();
        // The receiver is registered for the life of the screen and unregistered in onDestroy.
        registerSchemeReceiver();
    }

    /**
     * Only stores the incoming intent. The handling is deferred to onResume so it runs when the
     * screen is in the foreground.
     */
    private BroadcastReceiver okCardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(LOG_TAG, "okCardReceiver onreceive" + intent);
            receivedIntent = intent;
        }
    };

    private void registerSchemeReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_VIEW);
        intentFilter.addDataAuthority("ibaiLian", null);
        intentFilter.addDataScheme("blmodule");
        intentFilter.addDataPath("/cashier", PatternMatcher.PATTERN_PREFIX);
        registerReceiver(okCardReceiver, intentFilter);

    }

    /**
     * Opens the card app with an implicit ACTION-less view intent for the blemall checkstand URI.
     * signStr, notifyUrl and appId are added as query parameters.
     */
    private void launchOkCard(String signStr) {
        Intent intent = new Intent();
        // This formatted string is only logged. The launched URI comes from the builder below,
        // whose appendQueryParameter percent-encodes each value.
        String requestUri = String.format("blemall://okcardpay/checkstand?signStr=%s&notifyUrl=%s&appId=%s", signStr,
                "blmodule://ibaiLian/cashier", "00001");
        Uri uri = Uri.parse("blemall://okcardpay/checkstand").buildUpon()
                .appendQueryParameter("signStr", signStr)
                .appendQueryParameter("notifyUrl", "blmodule://ibaiLian/cashier")
                .appendQueryParameter("appId", "00001")
                .build();
        Logger.log(LOG_TAG, "ok card request uri===" + requestUri);
        Logger.log(LOG_TAG, "new uri ===" + uri.toString());
        intent.setData(uri);
        // startActivity throws ActivityNotFoundException if no app handles the URI, and nothing
        // here catches it.
        startActivity(intent);
    }

    private Intent receivedIntent;
    /**
     * Reads the status query parameter from the stored intent. CANCEL shows a toast, SUCCESS is
     * only logged, and anything else is ignored. A null URI throws into the catch.
     */
    private void handleUriResult() {
        try {
            Uri uri = receivedIntent.getData();
            String status = uri.getQueryParameter("status");
            if("CANCEL".equals(status)) {
                ToastUtil.show(this, "");
            } else if("SUCCESS".equals(status)) {
                Logger.log(LOG_TAG, "");
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the from_bankabc_param extra; the order outcome still comes from the next order
     * query.
     */
    private void handleOkCardReturn() {
        try {
            String okCardReturnData = receivedIntent.getStringExtra("from_bankabc_param");
            Logger.log(LOG_TAG, "农行返回参数==" + okCardReturnData);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stored scheme intent is handled once and then cleared, so a later resume does not repeat
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(receivedIntent != null) {
            handleUriResult();
            handleOkCardReturn();
            receivedIntent = null;
        }

    }

    /**
     * An open installment popup is closed first. Only a second press shows the leave dialog, whose
     * positive button ends the screen with PayStatue 2.
     */
    @Override
    public void onBackPressed() {

        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("");
        normalDialog.setMessage("订单还没完成，稍后可以继续支付，确定离开么？");
        normalDialog.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);
                intent.putExtra("PayStatue", "2");
                intent.putExtra("Message", "");
                setResult(20, intent);
                finish();
            }
        });

        // A null listener on the negative button just closes the dialog, and the user stays on
        // this screen.
        normalDialog.setNegativeButton("", null);
        normalDialog.show();
    }

    /**
     * Every 3000 ms it advances the shown ad and posts itself again, and it stops once is_bulletin
     * is false. With three ads, adv_index 1, 2, 3, 4 shows items 1, 2, 0, 1, since item 0 is
     * already on screen.
     */
    private void startAdvRotation(final ArrayList<OtherResourceBean> advList, final Animation in) {

        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(!is_bulletin){
                    return;
                }
                adv_index = adv_index + 1;

                bulletinText.startAnimation(in);

                // The ad list is re-read on each tick, so the modulo always uses the current size
                // of the first resource's list.
                int mAdvIndex = adv_index % advList.get(0).advList.size();
                AdvListBean bean = advList.get(0).advList.get(mAdvIndex);

                if (!TextUtils.isEmpty(bean.picDesc1)) {
                    bulletinText.setText(bean.picDesc1);
                } else if(!TextUtils.isEmpty(bean.picDesc2)){
                    bulletinText.setText(bean.picDesc2);
                }

                getHandler().postDelayed(this, 3000);
            }
        }, 3000);

    }

    /**
     * Hides the board and clears is_bulletin, which ends the rotation on its next tick.
     */
    private void hideBulletin() {
        bulletinBoard.setVisibility(View.GONE);
        is_bulletin = false;
    }

    /**
     * Same confirmation as onBackPressed, but with no popup check first. Confirming ends the
     * screen with result code 20 and PayStatue 2.
     */
    private void showExitDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("");
        normalDialog.setMessage("订单还没完成，稍后可以继续支付，确定离开么？");
        normalDialog.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PCCashierActivity.this, PCMainActivity.class);
                intent.putExtra("PayStatue", "2");
                intent.putExtra("Message", "");
                setResult(20, intent);
                finish();
            }
        });

        normalDialog.setNegativeButton("", null);
        normalDialog.show();
    }

    /**
     * Dialogs are closed so they are not leaked past the activity. The receiver is unregistered,
     * and all pending handler callbacks are removed, which stops the ad rotation and any queued
     * messages.
     */
    @Override
    protected void onDestroy() {
        dismissLoading();
        dismissProgress();
        unregisterReceiver(okCardReceiver);
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
