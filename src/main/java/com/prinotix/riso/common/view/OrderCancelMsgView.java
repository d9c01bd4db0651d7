/*
 * A full-screen popup with a text box for a typed cancellation reason, which is handed to a
 * GetMsgListener on submit. The submit text turns black while the box holds text and grey when it
 * is empty. Submit does nothing until text is entered.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.OrderCancelMsgViewBinding;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description: 取消订单原因输入弹窗
 */
public class OrderCancelMsgView extends PopupWindow implements View.OnClickListener {
    private OrderCancelMsgViewBinding binding;

    private Context context;

    private GetMsgListener listener;

    public OrderCancelMsgView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.order_cancel_msg_view, null);
        binding = DataBindingUtil.bind(view);
        // Focusable with a transparent background, so the text box can take input and the back key
        // can dismiss the popup.
        setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(drawable);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        bindListeners();
        update();
    }

    private void bindListeners() {
        binding.ibtnBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The color is recomputed after every edit, so pasting or clearing text updates it
                // immediately.
                if (!StringUtils.isEmpty(editable.toString())) {
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
                }
            }
        });
    }

    public void show() {
        // Context must be an Activity, because the popup is centered on that Activity's decor
        // view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setMsgListener(GetMsgListener msgListener) {
        listener = msgListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.ibtnBack) {
            dismiss();
        } else if (v == binding.tvSubmit) {
            // Empty input is ignored. Otherwise the popup dismisses before handing the text over,
            // so setMsgListener must have been called first.
            if (!StringUtils.isEmpty(binding.etMsg.getText().toString())) {
                dismiss();
                listener.onMessageConfirmed(binding.etMsg.getText().toString());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface GetMsgListener {
        void onMessageConfirmed(String msg);
    }
}
