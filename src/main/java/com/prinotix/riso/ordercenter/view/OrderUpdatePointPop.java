/*
 * Centered popup where the user enters how many points to use, up to maxPoint. The constructor
 * inflates the layout, sizes the window to three quarters of screen width, dims the host activity
 * and wires both buttons. OK checks the entry and passes it to the callback. Either button closes
 * the window, and the dismiss listener restores full brightness.
 */
package com.prinotix.riso.ordercenter.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.databinding.OrderItemUpdatePointBinding;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 订单更新积分窗口
 *
 */
public class OrderUpdatePointPop extends PopupWindow implements View.OnClickListener {

    private OrderItemUpdatePointBinding binding;

    private Context context;

    /**
     * Kept as text; it is shown as the input hint and parsed as an int when OK is pressed.
     */
    private String maxPoint;

    private OnBackUpdatePoint callback = null;

    /**
     * Constructor, take a context and apply it to the window
     *
     * @param context  a Context instance used to access application resources
     * @param maxPoint 最大可使用积分
     */
    public OrderUpdatePointPop(Context context, String maxPoint) {
        this.context = context;
        this.maxPoint = maxPoint;
        initView();
    }

    /**
     * 弹窗显示时背景变暗，关闭时恢复
     *
     * @param activity 界面
     */
    private void dimWindow(Activity activity) {
        // Alpha 0.7 dims the whole activity window. The dismiss listener set here resets it to
        // 1.0, so replacing that listener later would leave the screen dim.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7F;
        activity.getWindow().setAttributes(params);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0F;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    private void bindClickListeners() {
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    /**
     * 初始化界面
     */
    public void initView() {
        View v = View.inflate(context, R.layout.order_item_update_point, null);
        binding = DataBindingUtil.bind(v);
        this.setContentView(v);
        // 设置弹出窗体的宽
        this.setWidth(PhoneUtils.getScreenWidth(context) * 3 / 4);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the input field take keyboard focus inside the popup.
        this.setFocusable(true);
        // 窗口后面的背景变灰
        if (context instanceof Activity) {
            dimWindow((Activity) context);
        }
        // The hint shows maxPoint, which is also the value used when the field is left blank.
        binding.numberInput.setHint(maxPoint);
        bindClickListeners();
    }

    /**
     * set up callback for item click
     *
     * @param callback callback to process event
     */
    public void setCallback(OnBackUpdatePoint callback) {
        this.callback = callback;
    }

    /**
     * show pop up window at main window
     */
    public void showAtCenter() {
        // Casts context to Activity, so the popup can only be shown from an Activity; it is
        // centered over the decor view with no offset.
        this.showAtLocation(((Activity) context).getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    /**
     * 事件点击监听
     *
     * @param v 传入View值
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.cancelButton) {
            // 取消按钮
            dismiss();
        } else if (v == binding.okButton) {
            String number = binding.numberInput.getText().toString();
            // A blank entry or zero means use the full maximum: with maxPoint "500", a blank field
            // sends "500".
            if (StringUtils.isEmpty((Object) number) || Integer.parseInt(number) == 0) {
                number = maxPoint;
            }
            // An entry above the maximum shows a toast and leaves the popup open. The click is
            // tracked here because the return skips the final tracking call.
            if (Integer.parseInt(number) > Integer.parseInt(maxPoint)) {
                Toast.makeText(context, "最大可使用积分为" + maxPoint, Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // With no callback the entry is dropped, but the popup still closes.
            if (callback != null) {
                callback.onPointUpdated(number);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * call back interface for activity
     */
    public interface OnBackUpdatePoint {
        void onPointUpdated(String number);
    }

}
