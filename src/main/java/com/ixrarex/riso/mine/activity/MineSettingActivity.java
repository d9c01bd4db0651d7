/*
 * Settings screen for logging out, clearing the cache behind a confirmation dialog, opening the
 * account-cancellation web page, and moving to two more screens. Logging out posts a failed
 * cart-count event, blanks the member id and token, resets the new-user flags and clears
 * "userInfoSp". If the cached default address has a phone number, it also clears that address and
 * posts LoginOutEvent. onNewIntent with "updata" closes the screen and opens the login route.
 */
package com.ixrarex.riso.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineSettingBinding;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.bean.ReceiverInfoBean;
import com.prinotix.riso.common.event.LoginOutEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.common.utils.DataCleanManagerUitls;
import com.prinotix.riso.common.utils.EnvironmentUtil;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class MineSettingActivity extends RisoActivity implements View.OnClickListener {
    private ActivityMineSettingBinding binding;
    public String activityUrl1 = "https://promotion.retail.example/nc/APP_HDGL202207120000020323_21186.html";
    public String activityUrl2 = "https://promotion.retail.example/nc/APP_HDGL202207120000020359_21224.html";
    public String activityUrl3 = "https://promotion.retail.example/nc/APP_HDGL202207110000020357_21222.html";
    public String freeWebUrl1 = "https://mh5.retail.example/free-web/view?viewId=65d6b58b229df3bfad187d78";
    public String freeWebUrl2 = "https://mh5.retail.example/free-web/view?viewId=65d6b2cb06ae9356fe71f424";

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.actionButton.setOnClickListener(this);
        binding.logoutRow.setOnClickListener(this);
        binding.notifyRow.setOnClickListener(this);
        binding.accountRow.setOnClickListener(this);
        binding.titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(this, Color.WHITE);
        binding.titleBar.setTvCenterText(getString(R.string.common_setting));
        binding.helpRow.setOnClickListener(this);
        try {
            // Shows the app's total cache size. If measuring fails, the error is only logged and
            // the text keeps its previous value.
            binding.versionText.setText(DataCleanManagerUitls.getTotalCacheSize(BaseActivity.context.getApplicationContext()).toString());

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    /**
     * Opens the URL in RisoRouter's web page, with an empty string as the third argument.
     */
    public void openUrl(String url) {
        RisoRouter.instance.openWebPage(MineSettingActivity.this, url, "");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.actionButton) {
            // 退出登录
            RisoResultEvent event = new QueryCartNumEvent();
            // Posting with success false sends a failed result to every subscriber of
            // QueryCartNumEvent.
            event.setSuccess(false);
            BaseActivity.eventBus.post(event);

            // Logout stores empty strings rather than removing the values.
            RisoContext.getInstance().saveMemberId("");
            RisoContext.getInstance().saveMemberToken("");
            RisoContext.getInstance().saveNewUserShowing(false);
            RisoContext.getInstance().saveShowNewUserDialog(false);
            SharedPreferenceUtils.clear("userInfoSp");

            // 退出登录删除缓存的收货地址
            ReceiverInfoBean addressBean = RisoContext.getInstance().getDefaultAddress();
            // LoginOutEvent is posted only when a cached address with a non-empty phone exists;
            // otherwise logout ends without it.
            if (addressBean!=null && !StringUtils.isEmpty((Object) addressBean.getReceiverMphone())){
                RisoContext.getInstance().clearDefaultAddress();
                RisoResultEvent eventLo = new LoginOutEvent();
                eventLo.setSuccess(true);
                BaseActivity.eventBus.post(eventLo);
            }

            finish();
        } else if (v == binding.helpRow) {
            // Confirming clears the cache, shows a toast and blanks the size text; cancelling only
            // dismisses.
            showDialog("是否清除?", "", getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DataCleanManagerUitls.clearAppCache(MineSettingActivity.this.getApplicationContext());
                    Toast.makeText(MineSettingActivity.this.getApplicationContext(), "清理完毕", Toast.LENGTH_SHORT).show();
                    binding.versionText.setText("");
                    dialog.dismiss();
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (v == binding.logoutRow) {
            Intent intent = new Intent(MineSettingActivity.this, MineRecommendActivity.class);

            startActivity(intent);
        } else if (v == binding.notifyRow) {
            // Only an environment named "PRD", in any letter case, uses the production host; every
            // other environment uses the test host.
            String url = EnvironmentUtil.getEnvironment().equalsIgnoreCase("PRD") ? "https://mh5.retail.example/h5/cancelAccount" : "https://mh5.st.retail.example/h5/cancelAccount";
            RisoRouter.instance.openWebPage(MineSettingActivity.this, url,"");
        } else if (v == binding.accountRow) {

            Intent intent = new Intent(MineSettingActivity.this, MineInfoCollectListActivity.class);

            startActivity(intent);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting);
        // Hands this activity to the layout's binding variable before the init methods run.
        binding.setSettingActivity(this);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_设置页", "设置页");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            JsonObject jsonObj = new Gson().fromJson(jsonBody, JsonObject.class);

            // The key and the expected value are both spelled "updata", and only that exact value
            // restarts at login.
            String update = jsonObj.get("updata").getAsString();
            if ("updata".equals(update)) {
                // finish does not stop this method, so the login route still opens, with
                // FLAG_ACTIVITY_CLEAR_TOP.
                MineSettingActivity.this.finish();
                String[] route = MineSettingActivity.this.getResources().getStringArray(R.array.mine_setting2login_by_account_activity);
                ProtocolManager.openRouteForResult(MineSettingActivity.this, route[0], route[1],
                        null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
    }
}
