/*
 * Full-screen popup where the user types a free-text cancel reason. The submit label turns black
 * as soon as the field holds text and gray when it is emptied. Tapping submit with text closes the
 * popup and hands the text to the GetMsgListener, while the back button just closes it. The popup
 * is shown over the decor view of the context, so the context must be an Activity.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.app.Activity;
import android.content.Context;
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

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofOrderCancelMsgViewBinding;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 取消门店内订单原因
 */
public class SsofOrderCancelMsgView extends PopupWindow implements View.OnClickListener {

    private Context context;
    private SsofOrderCancelMsgViewBinding binding;

    private GetMsgListener listener;

    public SsofOrderCancelMsgView(Context context) {
        this.context = context;

        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.ssof_order_cancel_msg_view, null);
        binding = DataBindingUtil.bind(contentView);

        this.setFocusable(true);
        // Fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Replaces the mode set just above, so adjust-resize is the effective mode when the
        // keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        update();

        initListeners();
        update();
    }

    private void initListeners() {
        binding.ibtnBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // StringUtils decides emptiness; only the color changes, the button stays
                // clickable, and onClick repeats the check.
                if(!StringUtils.isEmpty((Object) s.toString())){
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.black));
                }else {
                    binding.tvSubmit.setTextColor(ContextCompat.getColor(context, R.color.color_bbbbbb));
                }
            }
        });
    }

    public void show() {
        this.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    public void setGetMsgListener(GetMsgListener listener) {
        this.listener = listener;
    }

    public interface GetMsgListener {
        void onCancelMsg(String msg);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.ibtnBack) {
            dismiss();
        } else if (v == binding.tvSubmit) {
            // Empty text does nothing and keeps the popup open.
            if(!StringUtils.isEmpty((Object) binding.etMsg.getText().toString())){
                dismiss();
                // The listener is called without a null check, so setGetMsgListener must run
                // before the user can submit; dismiss comes first so the popup is gone when the
                // listener runs.
                listener.onCancelMsg(binding.etMsg.getText().toString());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
