/*
 * Shows a payment QR code and follows it until the payment result arrives. Setup runs as a chain
 * of view-model requests whose answers come back as events on the main thread: certificate check,
 * then payment methods, then a batch of codes. Each shown code is the code plus the chosen pay
 * type. A 60-second timer polls for an order every second, then moves to the next queued code or
 * fetches more. A push broadcast or a successful order check leads to a result query, whose code
 * opens the result page, shows a failure toast or asks for a payment password.
 */
package com.ixrarex.riso.payment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.payment.R;
import com.ixrarex.riso.payment.bean.PaymentMethodBean;
import com.ixrarex.riso.payment.bean.PaymentVerifyEcpBean;
import com.ixrarex.riso.payment.databinding.ActivityPaymentCodeBinding;
import com.ixrarex.riso.payment.event.PaymentCodeEvent;
import com.ixrarex.riso.payment.event.PaymentEcpEvent;
import com.ixrarex.riso.payment.event.PaymentEcpPwdEvent;
import com.ixrarex.riso.payment.event.PaymentMethodEvent;
import com.ixrarex.riso.payment.event.PaymentOrderCheckEvent;
import com.ixrarex.riso.payment.event.PaymentResultEvent;
import com.ixrarex.riso.payment.utils.PaymentUtils;
import com.ixrarex.riso.payment.view.ChoosePayPop;
import com.ixrarex.riso.payment.viewmodel.PaymentCodeVM;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.QrCodeUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.view.RisoPayDialog;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.CryptoUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentCodeActivity extends RisoActivity implements View.OnClickListener, ChoosePayPop.OnSelectedListener {

    private ActivityPaymentCodeBinding binding;
    private PaymentCodeVM viewModel;
    private MyReceiver receiver;
    // 待显示的二维码队列
    private Queue<String> pendingQrCodes = new LinkedList<>();
    // 密码输入框
    private RisoPayDialog payDialog = null;
    // 当前正在显示的二维码
    private String currentQrCode = "";
    // 订单查询次数
    private int checkCount = 0;
    /**
     * Set by the push receiver and reused when the payment password is submitted.
     */
    private String merchantId;
    private String payOrderNo;
    private String payType;

    private boolean ecpAvailable = true;//用户数字证书是否可用 true-可用 false-不可用
    private ChoosePayPop choosePop = null;
    private List<String> payNames = new ArrayList<>();
    private List<PaymentMethodBean> paymentMethods = null;
    /**
     * One tick per second over 60 seconds, so up to about 60 order checks per shown code. The
     * first tick comes right after start.
     */
    CountDownTimer qrTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //查询是否已有用此码下的订单
            viewModel.checkOrder(PaymentCodeActivity.this);
        }

        @Override
        public void onFinish() {
            // On expiry the next queued code replaces the current one, or a new batch is requested
            // when the queue is empty.
            if (pendingQrCodes.size() > 0) {
                currentQrCode = pendingQrCodes.poll();
                showQrCode(currentQrCode);
            } else {
                viewModel.getPayCode(PaymentCodeActivity.this);
            }
        }
    };
    private void showQrCode(String currentQrCode) {
        // Cancelling first gives every shown code the full 60 seconds, including a redisplay after
        // a pay-type change.
        qrTimer.cancel();
        // The pay type is appended to the code, so switching methods changes the QR content
        // without fetching new codes.
        String qrStr = currentQrCode + payType;
        Bitmap bitmapQrCode = QrCodeUtils.createQrCode(qrStr, UnitUtils.dp2px(300.0F), UnitUtils.dp2px(300.0F), false);
        binding.imgPayQrcode.setImageBitmap(bitmapQrCode);
        qrTimer.start();
    }

    /**
     * 注册极光推送自定义广播接收器
     */
    private void registerJPushReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);//设置广播的优先级
        filter.addAction("com.riso.jpush.MESSAGE_RECEIVED_ACTION");//指定要接收的action
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Priority 1000 places this
        // receiver early among ordered-broadcast receivers.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);//注册广播接收器，接收并处理广播事件
    }


    @Override
    public void onItemSelected(int value, String text) {
        //选中后修改支付方式 二维码
        binding.tvAccount.setText(text);
        // value is 1-based: choosing value 1 picks paymentMethods index 0. This lines up with
        // payNames only because both lists are filled in the same order.
        payType = paymentMethods.get(value-1).getPayType();
        showQrCode(currentQrCode);
    }

    @Override
    protected void initData() {
        PaymentUtils.setScreenBrightness(this, 200);
        //设置头部
        binding.titleBar.tvTitle.setText(getString(R.string.payment_pay));
        binding.titleBar.rlyTitleBar.setBackgroundResource(R.color.transparent);
        binding.titleBar.llyLine.setVisibility(View.GONE);

        //注册极光推送自定义广播接收器
        registerJPushReceiver();

        //查询用户钱包数字证书
        showLoading();
        // Starts the setup chain. The loading indicator stays until the code batch arrives or the
        // method list fails.
        viewModel.verifyEcp();
    }

    @Override
    protected void initListener() {
        binding.titleBar.llyBack.setOnClickListener(this);
        binding.imgPayQrcode.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.titleBar.llyBack || v == binding.btnOutPay) {
            finish();
        } else if (v == binding.imgPayQrcode) {
            //如果有多个二维码，使用展示。如果没有，重新请求获取二维码
            if (pendingQrCodes.size() > 0) {
                currentQrCode = pendingQrCodes.poll();
                showQrCode(currentQrCode);
            } else {
                viewModel.getPayCode(PaymentCodeActivity.this);
            }
        } else if(v == binding.tvChange) {
            //弹出弹框
            if (choosePop == null) {
                choosePop = new ChoosePayPop(this, payNames);
                choosePop.setOnSelectedListener(this);
            }
            choosePop.show();
        }
        // Reports every click to the Sensors click tracker, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_code);
        viewModel = new PaymentCodeVM();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("", "RISO_PaymentQRCode");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from fetching codes after the screen is gone. The receiver
        // registered in initData is released here.
        qrTimer.cancel();
        unregisterReceiver(receiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberInfoEvent(PaymentCodeEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            //请求到的json数组格式字符串转换为数组处理
            JsonArray barCode = new Gson().fromJson(event.getCode(), JsonArray.class);
            for (int i = 0; i < barCode.size(); i++) {
                pendingQrCodes.add(barCode.get(i).getAsString());
            }
            currentQrCode = pendingQrCodes.poll();
            showQrCode(currentQrCode);
        } else {
            showShortToast(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEcpEvent(PaymentEcpEvent event) {
        if (event.isSuccess()) {
            // The flag changes only on success. On failure it stays true, and the methods are
            // still requested.
            ecpAvailable = ((PaymentVerifyEcpBean)event.getData()).isAvailableEcp();
        }
        viewModel.queryPayMethods(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEcpPwdEvent(PaymentEcpPwdEvent event) {
        if (!event.isSuccess()) {
            showShortToast(event.getMessage());
        } else {
            // payDialog is created only on a 0002 result, so this success path relies on that
            // dialog already existing.
            payDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentMethodEvent(PaymentMethodEvent event) {
        if (event.isSuccess()) {
            paymentMethods = event.getMethods();
            for (int i = 0; i < paymentMethods.size(); i++) {
                //若数字证书不可用则移除类型为 05 的支付方式
                if (!ecpAvailable && "05".equals(paymentMethods.get(i).getPayType())) {
                    paymentMethods.remove(paymentMethods.get(i));
                    break;
                }
            }
            payType = paymentMethods.get(0).getPayType();
            binding.tvAccount.setText(paymentMethods.get(0).getPayName());
            for (int i = 0; i < paymentMethods.size(); i++) {
                payNames.add(paymentMethods.get(i).getPayName());
            }
            viewModel.getPayCode(PaymentCodeActivity.this);
        } else {
            hideLoading();
            showShortToast(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentOrderCheckEvent(PaymentOrderCheckEvent event) {
        if (event.isSuccess()) {
            //用查询码去查询支付结果
            viewModel.queryPayResult(this, event.getCode(), event.getMessage2());
        } else {
            //未查询到信息则重试，最多 6 次
            checkCount ++;
            if (checkCount > 6) {
                return;
            }
            viewModel.checkOrder(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentResultEvent(PaymentResultEvent event) {
        String message = "";
        if (event.isSuccess()) {
            // 0000 opens the result page with the third message under result. 0001 and 9999 give
            // the same failure toast. 0002 asks for the payment password, and any other code does
            // nothing.
            if ("0000".equals(event.getCode())) {
                //跳转结果页
                JsonObject param = new JsonObject();
                param.addProperty("result", event.getMessage3());
                String[] str =  getResources().getStringArray(R.array.payment_code2payment_result);
                // The string array supplies the two route parts, used as str[0] and str[1].
                ProtocolManager.openRoute(this, str[0], str[1], param.toString());
                return;
            } else if ("0001".equals(event.getCode())) {
                //支付失败
                message = getString(R.string.payment_pay_fail);
            } else if ("9999".equals(event.getCode())) {
                //码客户端未知错误。
                message = getString(R.string.payment_pay_fail);
            } else if ("0002".equals(event.getCode())) {
                RisoPayDialog.Builder builder = new RisoPayDialog.Builder(this);
                builder.setListener(new RisoPayDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPasswordEntered(DialogInterface dialog, String password) {
                        //提交支付密码
                        viewModel.submitEcpPassword(PaymentCodeActivity.this, CryptoUtils.encrypt(password), merchantId, payOrderNo);
                    }
                });
                payDialog = builder.create();
                payDialog.show();
                return;
            } else {
                return;
            }
        } else {
            //支付失败
            message = event.getMessage();
        }
        showShortToast(message);
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the Sensors push tracking helper before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if ("com.riso.jpush.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                // 处理自定义消息
                String extras = intent.getStringExtra("extras");
                JsonObject jsonObject = new Gson().fromJson(extras, JsonObject.class);
                // The extras string is JSON whose values are read as strings. They are kept in
                // fields for the password step before the result query starts.
                merchantId = jsonObject.get("").getAsString();
                payOrderNo = jsonObject.get("payOrderNo").getAsString();
                String queryId = jsonObject.get("queryId").getAsString();

                //记录收到的极光消息字符串
                Logger.debug("JPush-extras:" +extras);
                //开始查询状态
                viewModel.queryPayResult(PaymentCodeActivity.this, merchantId, queryId);
            }
        }
    }
}
