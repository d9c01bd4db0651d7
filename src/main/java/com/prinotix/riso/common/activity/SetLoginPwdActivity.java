/*
 * Lets a user choose a login password after SMS verification, in one of three flows picked by the
 * "from" value inside the "jsonBody" intent extra: "register", "forget" or "updata".
 * readIntentParams parses that JSON once, during initView, and fills a RegitsterMeberBean for
 * "register" or a ResetPasswordByBean for the other two, each holding the mobile number and SMS
 * code. btnNextClick later adds the MD5 hex of the typed password and passes the bean to
 * CheckSmsVM. Results come back as EventBus events on the main thread, where the two subscriber
 * methods show a toast and open the next route with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.prinotix.riso.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.RegitsterMeberBean;
import com.prinotix.riso.common.bean.ResetPasswordByBean;
import com.prinotix.riso.common.databinding.ActivitySetLoginPwdBinding;
import com.prinotix.riso.common.event.RegisterMemberEvent;
import com.prinotix.riso.common.event.ResetPasswordBySmsCodeEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.event.UpdateMachineEvent;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.viewmodel.CheckSmsVM;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.ApkUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetLoginPwdActivity extends RisoActivity implements View.OnClickListener {

    private ActivitySetLoginPwdBinding binding;
    /**
     * Starts false, so the first tap on imgArtboard takes the masking branch in onClick; each
     * later tap flips it.
     */
    private boolean flag_eys = false;
    private CheckSmsVM vm;
    /**
     * Built only when from is "register"; it stays null in the other flows.
     */
    private RegitsterMeberBean bean;
    /**
     * Built only when from is "forget" or "updata"; it stays null for registration.
     */
    private ResetPasswordByBean regitsterMeberBean;
    /**
     * Defaults to "" so the equals checks in btnNextClick never meet null; with "" none of the
     * flow branches run and nothing is sent.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_login_pwd);
        vm = new CheckSmsVM();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_设置密码页", "设置密码页");
    }


    private void readIntentParams() {
        // If the "from" key is missing, get returns null and getAsString throws inside the try;
        // the exception is only logged and from keeps "".
        JsonObject jsonObject = new Gson().fromJson(getIntent().getStringExtra("jsonBody"), JsonObject.class);
        try {
            from = jsonObject.get("from").getAsString();
        } catch (Exception e) {
            Logger.error("账户登录入口跳转异常----" + e.getMessage());
        }

        //注册功能
        if ("register".equals(from)) {
            bean = new RegitsterMeberBean();
            bean.setAppMobileType(Build.BRAND);
            bean.setAppName("RISO");
            bean.setAppVersion(ApkUtils.getVersionName(this));
            // The mobile and smsCode keys are read with no guard, so a missing key throws out of
            // onCreate for these flows.
            bean.setLoginId(jsonObject.get("mobile").getAsString());
            bean.setLoginIp(PhoneUtils.getWifiIpAddress(context));
            bean.setMobile(jsonObject.get("mobile").getAsString());
            bean.setMobileType("Android");
            bean.setSmsCode(jsonObject.get("smsCode").getAsString());
        }
        //忘记密码
        if ("forget".equals(from)) {
            regitsterMeberBean = new ResetPasswordByBean();
            regitsterMeberBean.setMobile(jsonObject.get("mobile").getAsString());
            regitsterMeberBean.setSmsCode(jsonObject.get("smsCode").getAsString());
            binding.tvIgnore.setVisibility(View.GONE);
        }
        //修改密码
        if ("updata".equals(from)) {
            regitsterMeberBean = new ResetPasswordByBean();
            regitsterMeberBean.setMobile(jsonObject.get("mobile").getAsString());
            regitsterMeberBean.setSmsCode(jsonObject.get("smsCode").getAsString());
            binding.tvIgnore.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        readIntentParams();
        // This runs after readIntentParams, so tvIgnore ends up hidden in every flow, including
        // "register".
        binding.tvIgnore.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

        binding.llyBack.setOnClickListener(this);
        binding.tvIgnore.setOnClickListener(this);
        binding.imgArtboard.setOnClickListener(this);
        binding.imgPwdDelete.setOnClickListener(this);
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                if (!StringUtils.isEmpty(s.toString())) {
                    binding.imgPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.imgPwdDelete.setVisibility(View.GONE);
                }
                // The whole field is checked on each edit, and the enabled state and background
                // change together so the button looks the way it acts. For example, clearing the
                // field disables it again at once.
                if (RegularUtils.isPassword(binding.etPwd.getText().toString())) {
                    binding.imgBtnNext.setEnabled(true);
                    binding.imgBtnNext.setBackgroundResource(R.drawable.login_next);
                } else {
                    binding.imgBtnNext.setEnabled(false);
                    binding.imgBtnNext.setBackgroundResource(R.drawable.login_next_disable);
                }
            }
        });
        binding.etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /* 判断是否是搜索键或回车键 */
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (RegularUtils.isPassword(binding.etPwd.getText().toString())) {
                        btnNextClick(v);
                    } else {
                        Toast.makeText(context, "输入密码不符合规范", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Sends the request for the current flow, using whichever bean readIntentParams built for it.
     * The typed password goes out only as PhoneUtils.md5Hex of the field text, never as plain
     * text.
     */
    public void btnNextClick(View view){
        //注册功能
        if (from.equals("register")) {
            bean.setPassword(PhoneUtils.md5Hex(binding.etPwd.getText().toString()));
            vm.register(bean);
        }
        // 找回密码功能 修改密码
        if (from.equals("forget") || from.equals("updata")) {
            regitsterMeberBean.setNewPass(PhoneUtils.md5Hex(binding.etPwd.getText().toString()));
            // The new password passed here is the hash stored on the line above, not the raw field
            // text.
            vm.resetPasswordBySmsCode(regitsterMeberBean.getMobile(), regitsterMeberBean.getNewPass(), regitsterMeberBean.getSmsCode());
        }
    }

    /**
     * On success, first posts an UpdateMachineEvent marked successful, then opens the route named
     * by the first two entries of the string array, passing {"target":"back"}. On failure, the
     * event message is appended to the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberRegister(RegisterMemberEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();
            RisoResultEvent updateMachineEvent = new UpdateMachineEvent();
            updateMachineEvent.setSuccess(true);
            eventBus.post(updateMachineEvent);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("target", "back");
            String[] objects = getResources().getStringArray(R.array.set_login_pwd_activity2login_main_activity);
            ProtocolManager.openRouteForResult(this, objects[0], objects[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            Toast.makeText(context, "注册失败" + event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The success path depends on from: "updata" goes to the settings route with
     * {"updata":"updata"}, and "forget" goes to the account-login route with {"target":"back"}. A
     * success under any other from shows nothing and does not navigate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordBySmsCode(ResetPasswordBySmsCodeEvent event) {
        JsonObject jsonObject;
        String[] objects;
        if (event.isSuccess()) {
            if ("updata".equals(from)) {//修改密码，返回到设置页
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                jsonObject = new JsonObject();
                jsonObject.addProperty("updata", "updata");
                objects = getResources().getStringArray(R.array.set_login_pwd_activity2mine_setting_activity);
                ProtocolManager.openRouteForResult(this, objects[0], objects[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if ("forget".equals(from)) {//忘记密码，返回到登录页
                Toast.makeText(context, "重置成功", Toast.LENGTH_SHORT).show();
                jsonObject = new JsonObject();
                jsonObject.addProperty("target", "back");
                objects = getResources().getStringArray(R.array.set_login_pwd_activity2login_by_account_activity);
                ProtocolManager.openRouteForResult(this, objects[0], objects[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            Toast.makeText(context, "重置失败" + event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch compares the view identity with a bound view, so only these four views get
        // an action.
        if (v == binding.llyBack) {
            finish();
        } else if (v == binding.tvIgnore) {
            showDialog("确认不设置登录密码", "您可以在\"个人中心-设置\"设置密码", getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Registers with the bean exactly as readIntentParams built it; no password is
                    // set on it here.
                    vm.register(bean);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        } else if (v == binding.imgArtboard) {
            // When flag_eys is true the text is made visible and the open icon is shown; otherwise
            // the field is masked and the close icon is shown.
            if (flag_eys) {
                flag_eys = false;
                binding.imgArtboard.setBackgroundResource(R.drawable.icon_artboard_open);
                binding.etPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                flag_eys = true;
                binding.imgArtboard.setBackgroundResource(R.drawable.icon_artboard_close);
                binding.etPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
            }
            binding.etPwd.postInvalidate();
            // After the input type changes, the cursor is moved back to the end of the text, so
            // typing continues where it left off.
            Editable edit = binding.etPwd.getText();
            if (edit instanceof Spannable) {
                Spannable spannable = edit;
                Selection.setSelection(spannable, edit.length());
            }
        } else if (v == binding.imgPwdDelete) {
            // Clears only when there is text, so an empty field does not trigger the TextWatcher
            // again.
            if (binding.etPwd.getText().length() > 0) {
                binding.etPwd.setText("");
            }
        }
        // Runs after every branch, so each click on a registered view is reported to the Sensors
        // tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
