/*
 * Shows a screen with a title bar and a web view, and its only action is the title bar's back area
 * closing the screen. onCreate sets the layout through data binding before running initView,
 * initData and initListener, because each of them reads the binding.
 */
package com.ixrarex.riso.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineAgreementBinding;
import com.prinotix.riso.common.activity.RisoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MineAgreementActivity extends RisoActivity implements View.OnClickListener {
  private ActivityMineAgreementBinding binding;

  @Override protected void initData() {
    binding.titleBar.tvTitle.setText(getString(R.string.mine_user_agreement));
  }

  @Override protected void initListener() {
    binding.titleBar.llyBack.setOnClickListener(this);
  }

  @Override protected void initView() {
    // Turns off the web view's form password saving setting.
    binding.webAgreement.getSettings().setSavePassword(false);
  }

  @Override @SensorsDataInstrumented public void onClick(View v) {
    // Only the back area finishes the activity. Every click, from any view, still reaches the
    // tracking call below.
    if (v == binding.titleBar.llyBack) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_agreement);
    initView();
    initData();
    initListener();
  }
}
