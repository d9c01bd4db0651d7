/*
 * Screen for signing in with an account name and password. onCreate binds the layout, then runs
 * initView, initData and initListener in that order, so checkSmsVM and the styled hints exist
 * before any listener can reach them. A login starts from the button or from the keyboard's
 * search/Enter action and goes to checkSmsVM.loginMember with the trimmed account, the Wi‑Fi IP
 * address and the password. The outcome comes back as a LoginMemberEvent on the main thread. On
 * success the screen posts UpdateMachineEvent and starts a cart sync, and the SynchronizeCartEvent
 * that follows posts LoginSuccessEvent and routes back to the main page.
 */
package com.prinotix.riso.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ActivityLoginByAccountBinding;
import com.prinotix.riso.common.event.LoginMemberEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.SynchronizeCartEvent;
import com.prinotix.riso.common.event.UpdateMachineEvent;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CheckSmsVM;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByAccountActivity extends RisoActivity implements View.OnClickListener {

    private ActivityLoginByAccountBinding binding;
    /**
     * Starts false and flips on every tap of ivPasswordToggle; its current value decides which
     * icon and input type that tap applies.
     */
    private boolean passwordVisible = false;
    /**
     * Created in initView; both login paths call loginMember on it, so initView must run before
     * any listener set in initListener can fire.
     */
    private CheckSmsVM checkSmsVM;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        // All eight views share this activity's onClick, which tells them apart by comparing the
        // clicked view's reference with the binding fields.
        binding.back.setOnClickListener(this);
        binding.ivPasswordToggle.setOnClickListener(this);
        binding.ivClearAccount.setOnClickListener(this);
        binding.ivClearPassword.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        binding.forgetPassword.setOnClickListener(this);
        binding.phoneLogin.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);

        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入手机号时，显示清除图标
                if (!StringUtils.isEmpty(s.toString())) {
                    binding.ivClearAccount.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearAccount.setVisibility(View.GONE);
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入正则密码时，显示清除图标
                if (!StringUtils.isEmpty(s.toString())) {
                    binding.ivClearPassword.setVisibility(View.VISIBLE);
                    // Length only picks the background: 1–5 characters get login_next_disable and
                    // 6 or more get login_next. An emptied field keeps whatever background it last
                    // had, because the else branch only hides the clear icon.
                    if (s.length() < 6) {
                        binding.btnLogin.setEnabled(true);
                        binding.btnLogin.setBackgroundResource(R.drawable.login_next_disable);
                    } else {
                        binding.btnLogin.setEnabled(true);//设置图片为可用
                        binding.btnLogin.setBackgroundResource(R.drawable.login_next);
                    }
                } else {
                    binding.ivClearPassword.setVisibility(View.GONE);
                }
            }
        });

        binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME search action or to any key event carrying KEYCODE_ENTER.
                // Returning true consumes the action; returning false, including after the
                // empty-field toast, leaves default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (StringUtils.isEmptyObject(binding.etAccount.getText().toString())
                            || StringUtils.isEmptyObject(binding.etPassword.getText().toString())) {
                        Toast.makeText(BaseActivity.context, "账户密码不能为空", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Unlike the button path, the password here is sent without trim(), so leading
                    // or trailing spaces reach loginMember unchanged.
                    checkSmsVM.loginMember(binding.etAccount.getText().toString().trim(), PhoneUtils.getWifiIpAddress(BaseActivity.context), binding.etPassword.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        checkSmsVM = new CheckSmsVM();
        // Each hint is wrapped in an AbsoluteSizeSpan of 16 (the true flag means dip) over its
        // full length, so the hint size stays fixed whatever text size the EditText uses.
        SpannableString ssAccount = new SpannableString(getString(R.string.account_hint));
        AbsoluteSizeSpan asAccount = new AbsoluteSizeSpan(16, true);
        ssAccount.setSpan(asAccount, 0, ssAccount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etAccount.setHint(ssAccount);
        SpannableString ssPassword = new SpannableString(getString(R.string.pwd_hint));
        AbsoluteSizeSpan asPassword = new AbsoluteSizeSpan(16, true);
        ssPassword.setSpan(asPassword, 0, ssPassword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etPassword.setHint(ssPassword);
        //设置窗口状态栏颜色
        UIUtils.setStatusBarColor(getWindow(), LoginByAccountActivity.this, R.color.white);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.back) {// 返回
            finish();
        } else if (v == binding.ivPasswordToggle) {
            // On the first tap the flag goes from false to true and the field gets the masked
            // class-text password type with the close icon. The next tap sets the visible-password
            // variation with the open icon, so a true flag goes with masked input.
            if (passwordVisible) {// 设置密码可见
                passwordVisible = false;
                binding.ivPasswordToggle.setBackgroundResource(R.drawable.icon_artboard_open);
                binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {// 设置密码不可见
                passwordVisible = true;
                binding.ivPasswordToggle.setBackgroundResource(R.drawable.icon_artboard_close);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type can move the caret, so after the redraw request the
            // selection is put back at the end of the text, e.g. after 8 typed characters the
            // caret sits at index 8.
            binding.etPassword.postInvalidate();
            // 将光标移动到文本末尾
            Editable pEditable = binding.etPassword.getText();
            if (pEditable instanceof Spannable) {
                Spannable spanText = (Spannable) pEditable;
                Selection.setSelection(spanText, pEditable.length());
            }
        } else if (v == binding.ivClearAccount) {
            // Clearing a non-empty field triggers its TextWatcher, which hides the matching clear
            // icon.
            if (binding.etAccount.getText().length() > 0) {
                binding.etAccount.setText("");
            }
        } else if (v == binding.ivClearPassword) {
            if (binding.etPassword.getText().length() > 0) {
                binding.etPassword.setText("");
            }
        } else if (v == binding.register) {
            // Register and forgot-password open the same route, whose two parts come from indexes
            // 0 and 1 of one string array. They differ only in the JSON body: {"from":"register"}
            // or {"from":"forget"}.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("from", "register");
            String activity2LoginCheckPhoneNumberActivity = getResources().getStringArray(R.array.login_by_account_activity2login_check_phone_number_activity)[0];
            String aLogin = getResources().getStringArray(R.array.login_by_account_activity2login_check_phone_number_activity)[1];
            ProtocolManager.openRoute(LoginByAccountActivity.this, activity2LoginCheckPhoneNumberActivity, aLogin, jsonObject.toString());
        } else if (v == binding.forgetPassword) {
            //找回密码
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("from", "forget");
            String activity2LoginCheckPhoneNumberActivity = getResources().getStringArray(R.array.login_by_account_activity2login_check_phone_number_activity)[0];
            String aLogin = getResources().getStringArray(R.array.login_by_account_activity2login_check_phone_number_activity)[1];
            ProtocolManager.openRoute(LoginByAccountActivity.this, activity2LoginCheckPhoneNumberActivity, aLogin, jsonObject.toString());
        } else if (v == binding.phoneLogin) {
            //手机验证码登录
            String[] stringArray = getResources().getStringArray(R.array.login_by_account2login_check_phone_number);
            // Opens SMS-code login with FLAG_ACTIVITY_CLEAR_TOP and then finishes, so this screen
            // does not stay behind it.
            ProtocolManager.openRouteForResult(LoginByAccountActivity.this, stringArray[0], stringArray[1]
                    , null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        } else if (v == binding.btnLogin) {
            // The button path trims both fields and has no empty check, unlike the keyboard path.
            checkSmsVM.loginMember(binding.etAccount.getText().toString().trim(), PhoneUtils.getWifiIpAddress(BaseActivity.context), binding.etPassword.getText().toString().trim());
        }
        // Runs after every branch, including clicks that matched none of the views.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be assigned before the init methods run, since all three read from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_by_account);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_账号密码登录页", "账号密码登录页");
    }

    /**
     * Delivered on the main thread, so toasts and dialogs can be shown directly. On success,
     * navigation waits for the SynchronizeCartEvent that follows the cart sync started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginMember(LoginMemberEvent loginMemberEvent) {
        if (loginMemberEvent.isSuccess()) {
            Toast.makeText(LoginByAccountActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            SensorsUtils.trackLogin();
            //神策绑定ID
            SensorsUtils.bindUserId();
            RisoResultEvent updateMachineEvent = new UpdateMachineEvent();
            updateMachineEvent.setSuccess(true);
            eventBus.post(updateMachineEvent);
            CommonVM commonVM = new CommonVM();
            commonVM.synchronizeCart();
        } else {
            // Two specific result codes get a dialog offering phone-code login; any other failure
            // only shows the returned message as a toast.
            if (loginMemberEvent.getError().getResCode().equals("05111037") || loginMemberEvent.getError().getResCode().equals("1000008")) {
                showDialog(loginMemberEvent.getError().getMsg(), "", getString(R.string.common_phone_login),
                        new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                String[] stringArray = getResources().getStringArray(R.array.login_by_account_activity2login_check_phone_number_activity);
                                // The dialog opens the route using BaseActivity.context with no
                                // flags and does not finish this screen, unlike the phoneLogin
                                // button.
                                ProtocolManager.openRoute(BaseActivity.context, stringArray[0], stringArray[1], null);
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        });
            } else {
                Toast.makeText(LoginByAccountActivity.this, loginMemberEvent.getError().getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does not look at the sync event's own result: any SynchronizeCartEvent posts
     * LoginSuccessEvent and then opens the main page with {"target":"back"} and
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynchronizeCartEvent(SynchronizeCartEvent synchronizeCartEvent) {
        RisoResultEvent loginSuccess = new LoginSuccessEvent();
        loginSuccess.setSuccess(true);
        eventBus.post(loginSuccess);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("target", "back");
        //返回主页面
        String[] stringArray = getResources().getStringArray(R.array.check_sms_code2login_main);
        ProtocolManager.openRouteForResult(LoginByAccountActivity.this, stringArray[0], stringArray[1]
                , jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
