/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass the launching intent to the SDK
 * object, which calls back into onResp. For a pay response, error codes -1 and -2 show a long
 * toast, and every pay response then closes the screen. Responses of other types, and all
 * requests, are ignored.
 */
package com.ixrarex.riso.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixrarex.riso.R;
import com.bl.riso.log.Logger;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付后的回调类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxpayentry_layout);
        // The API object is created only here and reused by onNewIntent, so onNewIntent depends on
        // onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new result rather than
        // the one that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         * 支付回调
         */
        Logger.debug("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        // Only pay responses close the activity; a response of any other type leaves it open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            String text="";
            // Any other code, success included, shows no toast and only reaches finish below.
            if (resp.errCode == -1) {// 支付错误
                text = "支付失败";
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            } else if (resp.errCode == -2) {// 用户取消
                text = "用户取消";
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();

            }

            // Finishing for every pay response means this screen never stays visible after a
            // payment result.
            finish();

        }
    }
}
