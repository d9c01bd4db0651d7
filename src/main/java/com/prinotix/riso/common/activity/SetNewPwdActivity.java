/*
 * Shows one password field with back, show/hide and clear controls, using the same eye-toggle and
 * clear logic as the login-password screen. onCreate binds the layout, and then initListener wires
 * the four click targets and a TextWatcher that shows or hides the clear icon. Every click is
 * reported to the Sensors tracker after it is handled.
 */
package com.prinotix.riso.common.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ActivitySetNewPwdBinding;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SetNewPwdActivity extends RisoActivity implements View.OnClickListener {

    private ActivitySetNewPwdBinding binding;
    /**
     * Starts false, so the first tap on imgArtboard masks the field; each later tap flips it.
     */
    private boolean flag_eys = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_pwd);
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_修改密码页","修改密码页");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        binding.llyBack.setOnClickListener(this);
        binding.imgArtboard.setOnClickListener(this);
        binding.imgPwdDelete.setOnClickListener(this);
        binding.imgBtnNext.setOnClickListener(this);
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
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.llyBack) {
            finish();
        } else if (v == binding.imgArtboard) {
            // When flag_eys is true the text is made visible with the open icon; otherwise it is
            // masked with the close icon.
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
            // After the input type changes, the cursor is put back at the end of the text.
            Editable edit = binding.etPwd.getText();
            if (edit instanceof Spannable) {
                Spannable spannable = edit;
                Selection.setSelection(spannable, edit.length());
            }
        } else if (v == binding.imgPwdDelete) {
            // Clears only when there is text, so an empty field does not trigger the watcher
            // again.
            if (binding.etPwd.getText().length() > 0) {
                binding.etPwd.setText("");
            }
        } else if (v == binding.imgBtnNext) {
        }
        // Runs after every branch, so each click on a registered view is reported to the Sensors
        // tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
