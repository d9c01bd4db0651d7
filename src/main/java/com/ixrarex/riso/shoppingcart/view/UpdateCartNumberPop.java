/*
 * Popup for editing a cart item's quantity. onClick works out which bound button was pressed and
 * edits the numberInput text for plus and minus, or dismisses on cancel. On confirm it checks the
 * text and passes the trimmed value to the OnBackUpdataCartNumber listener before dismissing.
 * Every path through onClick, early returns included, reports the clicked view to the Sensors Data
 * click tracker exactly once.
 */
package com.ixrarex.riso.shoppingcart.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.ixrarex.riso.shoppingcart.databinding.ShoppingcartItemUpdataCartNumberBinding;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  修改购物车数量
 */
public class UpdateCartNumberPop extends PopupWindow implements View.OnClickListener {
    /**
     * Used only as the Context for the confirm Toasts.
     */
    private Context context;

    /**
     * Holds the popup's views; onClick matches the clicked view against its buttons by reference.
     */
    private ShoppingcartItemUpdataCartNumberBinding binding;

    /**
     * Optional: when it is null, confirm skips the callback but still dismisses.
     */
    private OnBackUpdataCartNumber listener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.addButton) {
            // The empty check keeps an empty string away from Integer.parseInt; for example "3"
            // becomes "4".
            if (!StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                // 点击加号
                binding.numberInput.setText(Integer.parseInt(binding.numberInput.getText().toString()) + 1 + "");
                // Moves the cursor to the end of the new text, measured on the trimmed text.
                binding.numberInput.setSelection(binding.numberInput.getText().toString().trim().length());
            }
        } else if (v == binding.reduceButton) {
            if (!StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                // 点击按钮减
                int i = Integer.parseInt(binding.numberInput.getText().toString());
                // Anything below 1 resets to "1", and 1 steps down to "0", which confirm then
                // rejects; for example "2" becomes "1" and "1" becomes "0".
                if (i < 1) {
                    binding.numberInput.setText("1");
                } else {
                    binding.numberInput.setText(i - 1 + "");
                    binding.numberInput.setSelection(binding.numberInput.getText().toString().trim().length());
                }
            }
        } else if (v == binding.cancelButton) {
            // 点击取消
            dismiss();
        } else if (v == binding.confirmButton) {
            // 点击确定
            if (StringUtils.isEmpty((Object) binding.numberInput.getText().toString())) {
                // These early returns keep the popup open and still record the click.
                Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // This compares the untrimmed text against exactly "0".
            if ("0".equals(binding.numberInput.getText().toString())) {
                Toast.makeText(context, "数量至少为1", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (listener != null) {
                listener.onNumberConfirmed(binding.numberInput.getText().toString().trim());
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The quantity is delivered as trimmed text, not as a parsed number.
     */
    public interface OnBackUpdataCartNumber {

        void onNumberConfirmed(String number);

    }
}
