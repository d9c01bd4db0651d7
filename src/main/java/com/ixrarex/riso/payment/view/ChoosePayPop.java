/*
 * Shows a full-screen popup with a wheel of text options, sliding the panel in from the bottom
 * over a fading shadow, and hands the chosen index and text to a listener when confirm is pressed.
 * The wheel listener stores the latest selection in fields that onClick reads later. Cancel and
 * confirm both play the exit animation and dismiss the popup half a second later. show() needs an
 * Activity context, because it casts the context to reach the window's decor view.
 */
package com.ixrarex.riso.payment.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.payment.R;
import com.ixrarex.riso.payment.databinding.PaymentDialogChooseBinding;
import com.prinotix.riso.common.utils.AnimationUtils;
import com.prinotix.riso.common.view.WheelView;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @Description 选择弹窗
 */

public class ChoosePayPop extends PopupWindow implements View.OnClickListener {

    /**
     * Bound to the inflated layout in initView, and every other method reaches its views through
     * it, so initView must run first; the constructor does this.
     */
    private PaymentDialogChooseBinding binding;

    private List<String> items;
    private OnSelectedListener listener;

    /**
     * Stays null until the wheel reports a selection, which keeps confirm from calling the
     * listener when nothing has been chosen.
     */
    private String selectedItem;
    private int selectedIndex;

    private Context context;


    public ChoosePayPop(Context context, List<String> items) {
        super(context);
        this.context = context;
        this.items = items;
        initView();
    }

    /**
     * Hides the shadow and starts the exit animations, then dismisses after 500 ms so they can
     * play; the Handler posts to the looper of the thread that calls this.
     */
    private void animateOut() {
        binding.llyShadow.setVisibility(View.INVISIBLE);
        binding.llyShadow.setAnimation(AnimationUtils.fadeOutDefault());
        binding.llyPayType.setAnimation(android.view.animation.AnimationUtils.loadAnimation(context, R.anim.bottom_out));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChoosePayPop.this.dismiss();
            }
        }, 500);
    }

    public void initView() {

        View root = View.inflate(context, R.layout.payment_dialog_choose, null);
        setContentView(root);

        binding = DataBindingUtil.bind(root);

        // 设置布局参数
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));

        binding.wheelViewChoose.setOffset(1);
        binding.wheelViewChoose.setItems(items);

        setListeners();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setListeners() {
        binding.btnCancel.setOnClickListener(this);
        binding.btnAffirm.setOnClickListener(this);
        binding.wheelViewChoose.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String item) {
                selectedIndex = index;
                selectedItem = item;
            }
        });
    }

    public void show() {
        // The cast requires an Activity; any other Context type throws ClassCastException here.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        binding.llyPayType.setVisibility(View.VISIBLE);
        binding.llyPayType.setAnimation(android.view.animation.AnimationUtils.loadAnimation(context, R.anim.bottom_in));
        binding.llyShadow.setVisibility(View.VISIBLE);
        binding.llyShadow.setAnimation(AnimationUtils.fadeIn(600));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.btnCancel) {
            animateOut();
        } else if (v == binding.btnAffirm) {
            // The listener runs only if one is set and a non-empty item was recorded; the popup
            // closes either way.
            if (listener != null && !StringUtils.isEmpty((Object) selectedItem)) {
                listener.onItemSelected(selectedIndex, selectedItem);
            }
            animateOut();
        }
        // Reached for every click, after either button has been handled, so analytics sees each
        // one.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnSelectedListener {
        void onItemSelected(int index, String item);
    }
}
