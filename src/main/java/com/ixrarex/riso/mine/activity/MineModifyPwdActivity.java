/*
 * Sets up a change-password screen: initView fills in the title and the button's label and
 * background, and tapping the title bar's back area finishes the activity.
 */
package com.ixrarex.riso.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.databinding.ActivityMineModifyPwdBinding;
import com.prinotix.riso.common.activity.RisoActivity;

/**
 * 修改登录密码
 */
public class MineModifyPwdActivity extends RisoActivity implements View.OnClickListener {

    private ActivityMineModifyPwdBinding binding;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // This screen listens on the title bar's own llyBack view, and onClick tells it apart
        // by comparing against that view.
        binding.titleBar.llyBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Sets the title straight on the title bar's text view instead of through setTvCenterText.
        binding.titleBar.tvTitle.setText(getString(R.string.mine_amend_login_pwd));
        binding.modifyButton.setText("确认修改");
        binding.modifyButton.setBackgroundResource(R.drawable.bg_corner_shoppingcart_button);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleBar.llyBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView and initListener, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_modify_pwd);
        initView();
        initData();
        initListener();
    }
}
