/*
 * Shows a centred popup for switching the app between the PRE, PRD and SIT environments, or for
 * closing it. The layout is bound in the constructor. Each environment button stores and applies
 * the choice, clears the user session, calls loadConfig on a new CommonVM and dismisses the popup,
 * then relaunches the app's launch activity. The context must be an Activity, because show uses
 * its window.
 */
package com.ixrarex.riso.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineViewChooseViewBinding;
import com.prinotix.riso.common.RisoConstant;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.EnvironmentUtil;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.utils.PhoneUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 选择环境对话框
 */
public class ChooseEnvironmentPop extends PopupWindow implements View.OnClickListener {
    /**
     * Set in initView during construction; onClick reads it to tell the buttons apart.
     */
    private ActivityMineViewChooseViewBinding binding;
    private Context context;

    /**
     * The view is built right away, so binding is ready before show can be called.
     */
    public ChooseEnvironmentPop(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    /**
     * Called before restartApp in onClick, so the session is cleared and the popup dismissed
     * before the relaunch intent is sent.
     */
    private void switchEnvironment(String env) {
        EnvironmentUtil.setEnvironment(env);
        RisoConstant.applyEnvironment(context,env);
        Toast.makeText(context, "成功切换到" + env, Toast.LENGTH_SHORT).show();
        RisoContext.getInstance().clearUserSession();
        new CommonVM().loadConfig();
        dismiss();
    }
    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_mine_view_choose_view, null);
        binding = DataBindingUtil.bind(v);
        // Dividing first truncates, so a 1000-pixel width gives 333 * 2 = 666; the height is half
        // the screen height.
        setWidth(PhoneUtils.getScreenWidth(context) / 3 * 2);
        setHeight(PhoneUtils.getScreenHeight(context) / 2);
        setContentView(v);
        //设置背景色
        setBackgroundDrawable(new ColorDrawable(0x00FFFAFA));
        setFocusable(false);
        binding.btnPre.setOnClickListener(this);
        binding.btnPrd.setOnClickListener(this);
        binding.btnSit.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        // Set once here, so the label shows the environment as it was when the popup was built.
        binding.tvCurrentEnvironment.setText("当前为"+ EnvironmentUtil.getEnvironment()+"环境");
        update();

    }
    private void restartApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the launch
        // activity, bringing that instance back to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    /**
     * 选择环境
     */
    public void show() {
        // Casts context to Activity and centres the popup on its decor view with no offset.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Compares by identity against the bound buttons; any other view only reaches the tracking
        // call.
        if (view == binding.btnPre) {
            switchEnvironment("PRE");
            restartApp();
        } else if (view == binding.btnPrd) {
            switchEnvironment("PRD");
            restartApp();
        } else if (view == binding.btnSit) {
            switchEnvironment("SIT");
            restartApp();
        } else if (view == binding.btnClose) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
