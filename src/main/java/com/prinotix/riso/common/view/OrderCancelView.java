/*
 * A full-screen popup listing cancellation reasons as radio buttons, with an Other choice that
 * opens an OrderCancelMsgView for typed text. The checked reason's label is kept in selectedReason
 * and sent through SelectListener on confirm. Typed text from the child popup goes through the
 * same listener and also closes this popup. setListener must be called before typed text is
 * confirmed.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.OrderCancelViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description : 取消订单原因选择弹窗
 */

public class OrderCancelView extends PopupWindow implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OrderCancelMsgView.GetMsgListener {

    private Context context;

    private SelectListener listener;

    /**
     * Created once in initView and reused, so text typed earlier is still there when it reopens.
     */
    private OrderCancelMsgView cancelMsgView = null;

    /**
     * Label of the checked reason, or null while Other or nothing is checked.
     */
    private String selectedReason;

    private OrderCancelViewBinding binding;

    public OrderCancelView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.order_cancel_view, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        update();

        // Must exist before bindListeners, which registers this popup as its message listener.
        cancelMsgView = new OrderCancelMsgView(context);

        bindListeners();
    }

    private void bindListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        binding.rbReason4.setOnCheckedChangeListener(this);
        binding.rbReason6.setOnCheckedChangeListener(this);
        binding.rbReason1.setOnCheckedChangeListener(this);
        binding.rbReason5.setOnCheckedChangeListener(this);
        binding.rbReason2.setOnCheckedChangeListener(this);
        binding.rbReason3.setOnCheckedChangeListener(this);
        binding.rbOther.setOnCheckedChangeListener(this);

        binding.rbOther.setOnClickListener(this);
        binding.viewOutside.setOnClickListener(this);
        cancelMsgView.setMsgListener(this);
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setListener(SelectListener msgListener) {
        listener = msgListener;
    }


    /**
     * Typed text dismisses this popup too and goes to the same listener as a chosen reason. The
     * listener must already be set.
     */
    @Override
    public void onMessageConfirmed(String msg) {
        dismiss();
        listener.onReasonSelected(msg);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // "Other" opens the text popup instead of recording its label, so selectedReason is
            // cleared. Checking and clicking rbOther both fire, and the isShowing test
            // keeps the popup from opening twice.
            if (compoundButton == binding.rbOther) {
                selectedReason = null;
                if (!cancelMsgView.isShowing()) {
                    cancelMsgView.show();
                }
            } else {
                selectedReason = compoundButton.getText().toString();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Close and outside taps dismiss without calling the listener.
        if (view == binding.ivClose) {
            dismiss();
        } else if (view == binding.btnConfirm) {
            if (listener != null) {
                // selectedReason is null unless a reason other than rbOther is checked, and it is
                // passed on as is. Without a listener, this popup stays open.
                listener.onReasonSelected(selectedReason);
                dismiss();
            }
        } else if (view == binding.viewOutside) {
            dismiss();
        } else if (view == binding.rbOther) {
            if (!cancelMsgView.isShowing()) {
                cancelMsgView.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface SelectListener {
        void onReasonSelected(String content);
    }
}
