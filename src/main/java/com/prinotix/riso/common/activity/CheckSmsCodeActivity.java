/*
 * Drives the SMS code step of several flows, chosen by the "from" value read from the intent's
 * jsonBody: "register", "forget", "updata", or anything else, which means SMS login. onCreate
 * creates the binding and view model, then initView parses the arguments, initListener attaches
 * the input handlers and initData requests the first code through the same dispatch the resend
 * button uses. Results come back as EventBus events handled on the main thread. A successful send
 * starts the 60-second countdown. For login, a LoginEvent triggers a cart sync, and the
 * SynchronizeCartEvent that follows routes to the login main page. For the other flows, a
 * six-digit code is forwarded with the phone and flow name to the password-setting route instead
 * of being sent to the view model.
 */
package com.prinotix.riso.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ActivityCheckSmsCodeBinding;
import com.prinotix.riso.common.event.DefaultAddressRefreshEvent;
import com.prinotix.riso.common.event.LoginEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SendRegisterCodeEvent;
import com.prinotix.riso.common.event.SendSMSEvent;
import com.prinotix.riso.common.event.SmsCodeEvent;
import com.prinotix.riso.common.event.SynchronizeCartEvent;
import com.prinotix.riso.common.event.UpdateMachineEvent;
import com.prinotix.riso.common.event.ValidateCodeMessagEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CheckSmsVM;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短信验证.
 */

public class CheckSmsCodeActivity extends RisoActivity {
    private ActivityCheckSmsCodeBinding binding;
    private CheckSmsVM viewModel;
    private String phone;
    private String from = "";

    /**
     * Counts down 60 000 ms in 1 000 ms ticks and keeps the resend text disabled and grey, showing
     * the seconds left; the int cast truncates, so 42 300 ms left shows 42. It is started by
     * onSmsCodeEvent and sendSMSCodeEvent on success and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            binding.countdownText.setEnabled(false);
            final String duration = String.valueOf((int) (millisUntilFinished / 1000));
            binding.countdownText.setText(String.format(getString(R.string.post_smscode_hint), duration));
            binding.countdownText.setTextColor(ContextCompat.getColor(CheckSmsCodeActivity.this, R.color.color_cccccc));
        }

        @Override
        public void onFinish() {
            // Re-enabling the text at the end is what lets the user request a new code, since
            // onTick disabled it.
            binding.countdownText.setEnabled(true);
            binding.countdownText.setText(getResources().getString(R.string.post_smscode));
            binding.countdownText.setTextColor(ContextCompat.getColor(CheckSmsCodeActivity.this, R.color.color_425566));
        }
    };

    /**
     * Empty or null text is skipped, so a failure event without a message shows no tip.
     */
    private void showTip(String text) {
        if (!TextUtils.isEmpty(text)) {
            Tips.show(this, text);
        }

    }

    /**
     * Asks the captcha component to close its checker; called only after a successful login SMS
     * send.
     */
    private void dismissCaptcha() {
        CC.Builder builder = CC.obtainBuilder("CaptchaComponent");
        builder.setContext(this);
        builder.setActionName("dismissChecker");
        builder.build().call();

    }

    /**
     * Opens the captcha checker asynchronously. Only a successful result shows loading and sends
     * the login code with the returned verifyCode and verifyType (0 when absent); any other result
     * does nothing.
     */
    private void showCaptcha() {
        CC.Builder builder = CC.obtainBuilder("CaptchaComponent");
        builder.setContext(this);
        builder.setActionName("showChecker");
        builder.build().callAsync(new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                if (result.isSuccess()) {
                    showLoading();
                    viewModel.sendLoginValidateCode(String.valueOf((Object) result.getDataItem("verifyCode")), result.getDataItemOrDefault("verifyType", 0));
                }
            }

        });

    }

    /**
     * Sends the first code on entry: register uses sendRegisterCode, forget and updata use
     * validateCode, both with the Wi-Fi IP. Any other value, including the default empty string
     * when "from" is missing, goes through the captcha. btnGetSmsCodeClick repeats this dispatch,
     * so the two must change together.
     */
    @Override
    protected void initData() {
        if (from.equals("register")) {
            viewModel.sendRegisterCode(phone, PhoneUtils.getWifiIpAddress(context));
        } else if (from.equals("forget") || from.equals("updata")) {
            viewModel.validateCode(phone, PhoneUtils.getWifiIpAddress(context));
        } else
            showCaptcha();
    }


    @Override
    protected void initListener() {
        binding.smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only at exactly six characters.
                if (editable.length() == 6) {
                    ButtonUtil.enableButton(binding.nextButton);

                } else {
                    ButtonUtil.disableButton(binding.nextButton);
                }
            }
        });
        binding.smsCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action bypasses the button, which is why submitSmsCode checks
                // the length again.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    submitSmsCode();
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

        binding.loginByAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The array supplies the two route arguments at indices 0 and 1; no body is sent
                // and FLAG_ACTIVITY_CLEAR_TOP is requested.
                String[] array = getResources().getStringArray(R.array.login_check_sms_code2login_by_account);
                ProtocolManager.openRouteForResult(
                        CheckSmsCodeActivity.this, array[0], array[1],
                        null, Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
            }
        });
    }

    @Override
    protected void initView() {

        // Must run first: phone and from are read below and by initData.
        parseJsonBody();
        ButtonUtil.disableButton(binding.nextButton);
        // The view model keeps the mobile for the later login() call in submitSmsCode.
        viewModel.setMobile(phone);
        String smsDesc = String.format(getString(R.string.sms_hint), phone);
        binding.phoneHintText.setText(smsDesc);
        UIUtils.applyStatusBar(this, Color.WHITE);
    }

    /**
     * 解析跳转参数
     */
    private void parseJsonBody() {
        // jsonBody and its phoneNo entry are required here; only the "from" lookup below is
        // guarded.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
        phone = jsonObject.get("phoneNo").getAsString();
        try {
            // A missing "from" makes get return null and getAsString throw; the catch logs it and
            // from stays "", selecting the login path.
            from = jsonObject.get("from").getAsString();
        } catch (Exception e) {
            Logger.error("账户登录入口跳转异常----" + e.getMessage());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before the init methods, which all dereference
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_sms_code);
        viewModel = new CheckSmsVM();
        DefaultAddressRefreshEvent event = new DefaultAddressRefreshEvent();
        initView();
        initListener();
        initData();
        SensorsUtils.trackPageView("RISO_注册登录页", "RISO_Login");
    }

    /**
     * 提交短信验证码
     */
    private void submitSmsCode() {
        // The three non-login branches build the same JSON of from, mobile and smsCode and open
        // the same route with CLEAR_TOP, differing only in the from value. The login branch hands
        // the code to the view model, and the result comes back as a LoginEvent. Any length other
        // than 6 only shows a toast.
        if (binding.smsCodeEdit.getText().length() == 6) {
            if (from.equals("register")) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("from", "register");
                jsonObject.addProperty("mobile", phone);
                jsonObject.addProperty("smsCode", binding.smsCodeEdit.getText().toString());
                String[] array = getResources().getStringArray(R.array.check_sms_code2set_login_pwd_activity);
                ProtocolManager.openRouteForResult(
                        this, array[0], array[1],
                        jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
            } else if (from.equals("forget")) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("from", "forget");
                jsonObject.addProperty("mobile", phone);
                jsonObject.addProperty("smsCode", binding.smsCodeEdit.getText().toString());
                String[] array = getResources().getStringArray(R.array.check_sms_code2set_login_pwd_activity);
                ProtocolManager.openRouteForResult(
                        this, array[0], array[1],
                        jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
            } else if (from.equals("updata")) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("from", "updata");
                jsonObject.addProperty("mobile", phone);
                jsonObject.addProperty("smsCode", binding.smsCodeEdit.getText().toString());
                String[] array = getResources().getStringArray(R.array.check_sms_code2set_login_pwd_activity);
                ProtocolManager.openRouteForResult(
                        this, array[0], array[1],
                        jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP
                );

            } else {
                // This loading indicator is hidden again in onLoginEvent.
                showLoading();
                viewModel.setSmsCode(binding.smsCodeEdit.getText().toString());
                viewModel.login();
            }
        } else {
            Toast.makeText(this, R.string.prompt_smscode_invalid, Toast.LENGTH_LONG).show();
        }
    }

    public void btnBackClick(View view) {
        finish();
    }

    /**
     * Resend handler; it mirrors initData, so the countdown only restarts when the matching
     * success event arrives.
     */
    public void btnGetSmsCodeClick(View view) {
        if (from.equals("register")) {
            viewModel.sendRegisterCode(phone, PhoneUtils.getWifiIpAddress(context));
        } else if (from.equals("forget") || from.equals("updata")) {
            viewModel.validateCode(phone, PhoneUtils.getWifiIpAddress(context));
        } else
            showCaptcha();
    }

    public void btnNextClick(View view) {
        submitSmsCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the binding after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * On success the user id is bound for tracking, an UpdateMachineEvent marked successful is
     * posted and a cart sync is started on a new CommonVM. The page is left only when the
     * SynchronizeCartEvent arrives. On failure a toast is shown and the user stays here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            SensorsUtils.bindUserId();
            RisoResultEvent resultEvent = new UpdateMachineEvent();
            resultEvent.setSuccess(true);
            eventBus.post(resultEvent);
            new CommonVM().synchronizeCart();
        } else {
            Toast.makeText(this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsCodeEvent(SmsCodeEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            // The countdown starts only on success; the toast shows either the fixed success text
            // or the event's own message.
            countDownTimer.start();
        }

        Toast.makeText(this, event.isSuccess() ? getString(R.string.prompt_getsmscode_success) : event.getMessage()
                , Toast.LENGTH_SHORT).show();
    }

    /**
     * Does not look at the event's outcome: it always posts a successful LoginSuccessEvent, then
     * opens the login main route with target "back" and CLEAR_TOP. LoginActivity.onNewIntent
     * finishes itself when it receives that target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizeCartEvent(SynchronizeCartEvent event) {
        RisoResultEvent resultEvent = new LoginSuccessEvent();
        resultEvent.setSuccess(true);
        eventBus.post(resultEvent);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("target", "back");
        String[] array = getResources().getStringArray(R.array.check_sms_code2login_main);
        ProtocolManager.openRouteForResult(
                this, array[0], array[1],
                jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
    }

    //注册短信发送是否成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRegisterCodeEvent(SendRegisterCodeEvent event) {
        // Register send result: only hides loading and toasts; the countdown is not started here.
        hideLoading();
        Toast.makeText(BaseActivity.context, event.isSuccess() ? "注册短信发送成功" : "注册短信发送失败", Toast.LENGTH_SHORT).show();
    }

    //发送短信是否成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSMSCodeEvent(SendSMSEvent event) {
        // Login send result: on success it shows the event's phone as a tip, closes the captcha
        // and starts the countdown; on failure it shows the message, if any.
        hideLoading();
        if (event.isSuccess()) {
            Tips.show(this, event.phone);
            dismissCaptcha();
            countDownTimer.start();
        } else {
            showTip(event.getMessage());
        }
    }

    //重置短信发送是否成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void validateCodeMessag(ValidateCodeMessagEvent event) {
        // Result of the validateCode send used by forget and updata: only a toast, with no
        // countdown.
        hideLoading();
        Toast.makeText(BaseActivity.context, event.isSuccess() ? "重置短信发送成功" : "重置短信发送失败", Toast.LENGTH_SHORT).show();

    }
}
