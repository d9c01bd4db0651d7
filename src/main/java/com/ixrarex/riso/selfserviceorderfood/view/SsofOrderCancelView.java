/*
 * Full-screen popup for picking an order cancel reason from radio buttons. Checking a button
 * stores its label as the selected reason, and confirm passes that label to the SelectListener.
 * The 'other' button also opens a SsofOrderCancelMsgView. Free text submitted there comes back
 * through onCancelMsg, which closes this popup and forwards the text in place of a label.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderCancelViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 取消订单原因
 */
public class SsofOrderCancelView extends PopupWindow implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, SsofOrderCancelMsgView.GetMsgListener {
    private SsofOrderCancelViewBinding binding;
    private Context context;
    private SsofOrderCancelMsgView msgView = null;           //取消原因

    private SelectListener listener;
    /**
     * Label of the most recently checked button; it stays null until one is checked, and confirm
     * sends it as is.
     */
    private String selectedReason;                           //已选择取消预定单原因

    public SsofOrderCancelView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.ssof_order_cancel_view, null);
        binding = DataBindingUtil.bind(contentView);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        update();

        // Created here, before initListeners, which registers this popup as its message listener.
        msgView = new SsofOrderCancelMsgView(context);
        initListeners();
    }

    private void initListeners() {
        //x 关闭
        binding.ivClose.setOnClickListener(this);
        //select 选择原因
        binding.tvConfirm.setOnClickListener(this);

        binding.rbReason1.setOnCheckedChangeListener(this);
        binding.rbReason2.setOnCheckedChangeListener(this);
        binding.rbReason3.setOnCheckedChangeListener(this);
        binding.rbReason4.setOnCheckedChangeListener(this);
        binding.rbReason5.setOnCheckedChangeListener(this);
        binding.rbReason6.setOnCheckedChangeListener(this);
        binding.rbOther.setOnCheckedChangeListener(this);
        // Needed besides the check listener: tapping 'other' while it is already checked changes
        // nothing, so only this click listener reopens the message popup.
        binding.rbOther.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);


        msgView.setGetMsgListener(this);
    }

    public void show() {
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelMsg(String msg) {
        dismiss();
        // Uses listener without a null check, so setSelectListener must have run before a
        // free-text reason arrives.
        listener.onReasonSelected(msg);
    }

    //取消原因
    public interface SelectListener {
        void onReasonSelected(String reason);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // CompoundButton toggles before running the click listener, so a first tap on 'other'
            // opens the message popup here, and the click handler then sees it showing and skips.
            if (buttonView == binding.rbOther && !msgView.isShowing()) {
                selectedReason = buttonView.getText().toString();
                msgView.show();
            } else {
                selectedReason = buttonView.getText().toString();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.ivClose) {
            dismiss();
        } else if (v == binding.tvConfirm) {
            if (listener != null) {
                // Without a listener, confirm neither reports nor closes the popup.
                listener.onReasonSelected(selectedReason);
                dismiss();
            }
        } else if (v == binding.tvCancel) {
            dismiss();
        } else if (v == binding.rbOther) {
            if (!msgView.isShowing()) {
                msgView.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
