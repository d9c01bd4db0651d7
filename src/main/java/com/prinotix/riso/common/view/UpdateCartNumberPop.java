/*
 * Full-screen popup for editing a cart quantity with plus, minus, cancel and confirm buttons. The
 * quantity lives only as text in the input field, and each button reads it back from there.
 * Confirm clamps the quantity to the purchase cap, which is the parsed max limited to 99, then
 * hands it to the callback and closes. The context must be an Activity for show7, which opens the
 * popup and the keyboard.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.PopUpdateCartNumberBinding;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车修改数量的dialog
 *
 */
public class UpdateCartNumberPop extends PopupWindow implements android.view.View.OnClickListener {

    private Context context;
    private PopUpdateCartNumberBinding binding;
    private InputMethodManager inputMethodManager;
    private int maxCount;

    public UpdateCartNumberPop(Context context, String data, String max) {
        super();
        this.context = context;
        initView();
        // initView runs first because the binding used below is created there. max is parsed as a
        // decimal and truncated, so "12.7" gives 12. Null or unparseable text gives 0.
        try {
            maxCount = new Double(max).intValue();
        } catch (Exception e) {
            maxCount = 0;
        }
        binding.numberInput.setText(data);
        inputMethodManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    private void bindListeners() {
        binding.plusButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public void initView() {
        View view = View.inflate(context, R.layout.pop_update_cart_number, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setWidth(PhoneUtils.getScreenWidth(context));
        setHeight(PhoneUtils.getScreenHeight(context));
        setFocusable(true);
        bindListeners();
    }

    public void setCallback(OnBackUpdataCartNumber onBackUpdataCartNumber) {
        this.callback = onBackUpdataCartNumber;
    }

    private OnBackUpdataCartNumber callback = null;

    //回调接口
    public interface OnBackUpdataCartNumber {
        void onBackUpdataCartNumber(String data);
    }

    public void show7() {
        // 弹出窗口显示位置
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Puts the cursor after the existing digits so typing appends to the number.
        if (!StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
            binding.numberInput.setSelection(binding.numberInput.getText().toString().trim().length());
        }
        // 设置弹出dialog软键盘可以弹出
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(500, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Plus raises the number by one up to min(maxCount, 99). With maxCount 150 it stops at 99,
        // with 5 it stops at 5, and with 0 it never rises.
        if (v == binding.plusButton) {
            if (!StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                int num = Integer.parseInt(binding.numberInput.getText().toString());
                if (maxCount > 99) {
                    if (num < 99)
                        num = num + 1;
                } else {
                    if (num < maxCount)
                        num = num + 1;
                }
                binding.numberInput.setText(num + "");
                binding.numberInput.setSelection(binding.numberInput.getText().toString().trim().length());
            }
        } else if (v == binding.minusButton) {
            if (!StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                int num = Integer.parseInt(binding.numberInput.getText().toString());
                // Below 1 the field is reset to 1. Otherwise it drops by one, so 1 becomes 0,
                // which confirm then refuses.
                if (num < 1)
                    binding.numberInput.setText("1");
                else {
                    num = num - 1;
                    binding.numberInput.setText(num + "");
                    binding.numberInput.setSelection(binding.numberInput.getText().toString().trim().length());
                }
            }
        } else if (v == binding.cancelButton) {
            // Hides the keyboard before dismissing, because show7 opened it.
            inputMethodManager.hideSoftInputFromWindow(binding.numberInput.getWindowToken(), 0);
            dismiss();
        } else if (v == binding.confirmButton) {
            // Each early return records the click itself, because it skips the shared tracking
            // call at the end of onClick.
            if (StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            else if ("0".equals(binding.numberInput.getText().toString())) {
                Toast.makeText(context, "数量至少为1", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int count = Integer.parseInt(binding.numberInput.getText().toString());
            // Over the cap, the field is rewritten to the cap and the callback receives that
            // value: maxCount 150 with 120 entered sends 99.
            if (maxCount > 99) {
                if (count > 99) {
                    Toast.makeText(context, "超过最大可购买数量", Toast.LENGTH_SHORT).show();
                    binding.numberInput.setText("99");
                }
            } else {
                if (maxCount <= 99) {
                    if (count > maxCount) {
                        Toast.makeText(context, "超过最大可购买数量", Toast.LENGTH_SHORT).show();
                        binding.numberInput.setText(maxCount + "");
                    }
                }
            }
            if (callback != null) {
                callback.onBackUpdataCartNumber(binding.numberInput.getText().toString().trim());
            }
            inputMethodManager.hideSoftInputFromWindow(binding.numberInput.getWindowToken(), 0);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
