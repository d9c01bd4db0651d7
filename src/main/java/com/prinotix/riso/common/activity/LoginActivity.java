/*
 * Login entry page that opens either the phone-check route or the account-login route, and closes
 * with a bottom slide animation. When it is relaunched with a jsonBody whose target is "back", it
 * finishes, so a flow that completes elsewhere can dismiss it by routing here with that body.
 * Neither route handler passes a body or asks for a result.
 */
package com.prinotix.riso.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 登陆页
 */

public class LoginActivity extends RisoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The status bar is drawn translucent over the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SensorsUtils.trackPageView("APP_登录页面主页","登录页面主页");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jsonBody = intent.getStringExtra("jsonBody");
        // Only a non-empty jsonBody is parsed; without one the page stays open.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
            // A missing target gives null, so the page stays open.
            String target = jsonObject.has("target") ? jsonObject.get("target").getAsString() : null;
            if ("back".equals(target))
                finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBarStyle(getWindow(), this, R.color.white);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The bottom slide animation is applied right after finishing, matching btnCloseClick.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    public void btnLoginClick(View view) {
        String[] array = getResources().getStringArray(R.array.login_main2check_phone);
        // The two array entries are the route arguments; no body is passed.
        ProtocolManager.openRoute(
                this, array[0], array[1],
                null
        );
    }

    public void btnLoginByAccountClick(View view) {
        String[] array = getResources().getStringArray(R.array.login_main2login_by_account);
        ProtocolManager.openRoute(
                this, array[0], array[1],
                null
        );
    }

    public void btnCloseClick(View view) {
        // finish comes first and the animation override follows, the same order used in
        // onBackPressed.
        finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

}
