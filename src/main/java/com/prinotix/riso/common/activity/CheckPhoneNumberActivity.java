/*
 * Collects an 11-digit phone number on a login screen and passes it, with an optional entry
 * source, to a routing call for the SMS code step. onCreate inflates the data binding, initialises
 * the one-tap authorization SDK, then runs initView and initListener, which read the launch intent
 * and attach listeners to the shared binding. The Next button stays disabled until the number has
 * 11 characters and the agreement box is checked, and both the text watcher and the checkbox
 * listener enforce this rule. One-tap authorization and an account-login route are other exits,
 * and a LoginByTokenEvent on the main thread decides whether the screen closes after login.
 */
package com.prinotix.riso.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.databinding.ActivityCheckPhoneNumberBinding;
import com.prinotix.riso.common.event.LoginByTokenEvent;
import com.prinotix.riso.common.event.UpdateMachineEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.EnvironmentUtil;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.oauth.api.BLOauthApi;
import com.bl.oauth.api.OnRespResult;
import com.bl.oauth.api.RespEntity;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入手机号页面
 */
public class CheckPhoneNumberActivity extends RisoActivity {

    /**
     * Set once in onCreate before initView and initListener run; every listener and click handler
     * reads views through it, so it must not be used before setContentView.
     */
    private ActivityCheckPhoneNumberBinding binding;

    /**
     * Defaults to an empty string, so submitPhoneNumber always sends a "from" property even when
     * the launch intent carries no source; it is set only from the first intent in initView, not
     * from onNewIntent.
     */
    private String fromSource = ""; //外部来源

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows whenever there is any text, whatever the checkbox state.
                if (s.length() > 0) {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.GONE);
                }

                // Same rule as the checkbox listener, checked from the text side: typing the 11th
                // digit while the box is unchecked leaves Next disabled, and deleting one digit
                // from 11 disables it again.
                if (s.length() == 11 && binding.cbAgreement.isChecked()) {
                    ButtonUtil.enableButton(binding.btnNext);
                } else {
                    ButtonUtil.disableButton(binding.btnNext);
                }
            }
        });

        binding.etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action goes to submitPhoneNumber only when the agreement is
                // checked, as the Next button's enabled state requires.
                if (actionId == EditorInfo.IME_ACTION_DONE && binding.cbAgreement.isChecked()) {
                    submitPhoneNumber();
                }
                // Returning false leaves the event unconsumed, so the editor's default Done
                // handling still runs after any submit.
                return false;
            }
        });

        binding.tvLoginByAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first two entries of this string array are the two route arguments, and the
                // route is opened for a result with CLEAR_TOP.
                String[] login_check_phone_number2login_by_account = getResources().getStringArray(R.array.login_check_phone_number2login_by_account);
                ProtocolManager.openRouteForResult(CheckPhoneNumberActivity.this, login_check_phone_number2login_by_account[0],
                        login_check_phone_number2login_by_account[1], null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        });

        binding.btnOneKeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback reads member_token only when the response code is 0; codes 1 and 2
                // show toasts, and any other code inside the 256 branch is ignored.
                BLOauthApi.getInstance().authorize("YOUR_OAUTH_APP_ID", new OnRespResult() {
                    @Override
                    public void onRespResult(int i, RespEntity respEntity) {
                        if(256 == i) {//仅处理授权结果码256，其余结果忽略
                            if (0 == respEntity.getRespCode()) {
                                //0为认证成功
                                String memberToken = respEntity.getResult().optString("member_token");

                                // A fresh CommonVM is created for each successful authorization;
                                // this class keeps no reference to it.
                                new CommonVM().loginByToken(memberToken);

                            } else if (1 == respEntity.getRespCode()) {
                                //1为认证失败
                                showShortToast("授权失败,请稍后再试");
                            } else if (2 == respEntity.getRespCode()) {
                                //2为用户取消授权
                                showShortToast("用户取消授权");
                            }
                        }
                    }
                });
            }
        });

        /*
         * 服务协议、隐私政策check
         * */
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the text watcher: checking the box with exactly 11 characters enables
                // Next, and unchecking always disables it, whatever the text.
                if (isChecked && binding.etPhoneNumber.getText().length() == 11) {
                    ButtonUtil.enableButton(binding.btnNext);
                } else {
                    ButtonUtil.disableButton(binding.btnNext);
                }
            }
        });
    }

    @RequiresApi
    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);

        // Next starts disabled because no listener has fired yet for the initial empty text.
        ButtonUtil.disableButton(binding.btnNext);

        binding.etPhoneNumber.requestFocus();

        String jsonBody = getIntent().getStringExtra("jsonBody");
        // Only a non-empty jsonBody extra is parsed; without it fromSource stays empty.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonBody, JsonObject.class);
            try {
                // A missing "from" key makes get return null and getAsString throw, and an object
                // value throws too; both are caught and logged, leaving fromSource unchanged.
                fromSource = jsonObject.get("from").getAsString();
            } catch (Exception e) {
                Logger.error("账户登录入口跳转异常----" + e.getMessage());
            }
        }

        //一键登录：开关打开且支持授权时显示
        if ("1".equals(RisoContext.getInstance().getBootConfig().getOneKeyLogin())
                && BLOauthApi.getInstance().isSupportAuthorize()) {
            // Shown only when the boot config flag is exactly "1" and the SDK reports
            // authorization support; any other flag value, or null, hides it.
            binding.layoutOneKeyLogin.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOneKeyLogin.setVisibility(View.GONE);
        }

        // The account-login entry is hidden only in the "PRD" environment and visible in every
        // other one.
        if ("PRD".equals(EnvironmentUtil.getEnvironment())) {
            binding.tvLoginByAccount.setVisibility(View.GONE);
        } else {
            binding.tvLoginByAccount.setVisibility(View.VISIBLE);
        }

        /*
         * 服务协议、隐私政策
         * */
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance()); //设置点击跳转事件
        // The HTML holds two anchors, one for the user agreement and one for the privacy policy;
        // taps on them open the links only because LinkMovementMethod is set on this view just
        // before.
        binding.tvAgreement.setText(UIUtils.fromHtmlWithLinks(this, "我已阅读并同意" +
                "<a href='https://agreement.example/free-web/view?viewId=65d6b2cb06ae9356fe71f424'>riso用户注册协议</a>" +
                "、<a href='https://agreement.example/free-web/view?viewId=65d6b58b229df3bfad187d78'>riso隐私政策</a>"));
    }

    public void btnDeleteClick(View view) {
        // Clearing the text triggers afterTextChanged, which hides the delete icon and disables
        // Next.
        binding.etPhoneNumber.setText("");
    }

    public void btnBackClick(View view) {
        finish();
        // Uses the same transition pair as onCreate and onBackPressed, so every exit animates
        // alike.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    public void btnNextClick(View view) {
        submitPhoneNumber();
    }

    private void submitPhoneNumber() {
        // Both checks must pass: "12345678901" is routed, while "23456789012" has 11 digits but
        // fails the leading-1 test and shows the invalid-number toast. The Done key reaches this
        // method without any length check in onEditorAction, so this test is what stops short
        // numbers on that path.
        if (binding.etPhoneNumber.getText().length() == 11 && binding.etPhoneNumber.getText().toString().startsWith("1")) {
            JsonObject jsonBody = new JsonObject();
            jsonBody.addProperty("from", fromSource);
            jsonBody.addProperty("phoneNo", binding.etPhoneNumber.getText().toString());
            String[] check_phone2check_sms_code = getResources().getStringArray(R.array.check_phone2check_sms_code);
            // The JSON built above is passed as a string, and the array's first two entries are
            // the route arguments.
            ProtocolManager.openRoute(this, check_phone2check_sms_code[0], check_phone2check_sms_code[1], jsonBody.toString());
        } else {
            Toast.makeText(CheckPhoneNumberActivity.this, R.string.prompt_phonenum_invalid, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delivered on the main thread, so toasts and finish can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginByTokenEvent loginEvent) {
        hideLoading();

        if (loginEvent.isSuccess()) {
            Toast.makeText(CheckPhoneNumberActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            SensorsUtils.trackLogin();
            SensorsUtils.bindUserId();

            UpdateMachineEvent updateMachineEvent = new UpdateMachineEvent();
            updateMachineEvent.setSuccess(true);
            // The success flag is set before posting so subscribers to UpdateMachineEvent on the
            // shared bus see a completed login; the post happens before the cart sync and before
            // the screen closes.
            BaseActivity.eventBus.post(updateMachineEvent);

            CommonVM commonVM = new CommonVM();
            commonVM.synchronizeCart();

            // The screen closes only on success; on failure it stays open so the user can try
            // again.
            finish();
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        } else {
            Toast.makeText(CheckPhoneNumberActivity.this, getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_phone_number);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        //初始化一键登录
        BLOauthApi.getInstance().init(this);
        // initView runs after BLOauthApi.init because it asks the SDK whether authorization is
        // supported; both steps need the binding assigned above.
        initView();
        initListener();

        // The page view is tracked on every onCreate, including when the activity is recreated.
        SensorsUtils.trackPageView("APP_输入手机号页", "输入手机号页");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String jsonBody = intent.getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonBody, JsonObject.class);
            // This handler reads the key "target", not "from"; only the value "back" closes this
            // instance, and a missing key yields null, which leaves it open.
            String source = jsonObject.has("target") ? jsonObject.get("target").getAsString() : null;
            if ("back".equals(source)) {
                finish();
            }
        }
    }

}
