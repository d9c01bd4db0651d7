/*
 * Centered popup, three quarters of the screen wide, for entering how many points to use, with the
 * maximum shown as the input hint. Confirm turns an empty or zero entry into the full maximum. It
 * rejects anything above the maximum with a message and stays open; otherwise it passes the value
 * to the callback and closes.
 */
package com.prinotix.riso.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ItemUpdatePointBinding;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdatePointPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private ItemUpdatePointBinding binding;
    private String maxPoint;

    public UpdatePointPop(Context context, String maxPoint) {
        super();
        this.context = context;
        this.maxPoint = maxPoint;
        initView();
    }

    /**
     * Dims the whole activity window to 70% opacity and restores full opacity on dismiss. It runs
     * from initView, so the dimming starts at construction rather than at show8. A later
     * setOnDismissListener call replaces the restoring listener.
     */
    private void dimBackground(final Activity activity) {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    private void bindListeners() {
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_update_point, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
        setWidth(PhoneUtils.getScreenWidth(context) * 3 / 4);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        if (context instanceof Activity) {
            dimBackground((Activity) context);
        }
        binding.pointInput.setHint(maxPoint);
        bindListeners();
    }

    public void setCallback(OnBackUpdatePoint onBackUpdatePoint) {
        this.callback = onBackUpdatePoint;
    }

    private OnBackUpdatePoint callback = null;

    public interface OnBackUpdatePoint {
        void onBackUpdatePoint(String data);
    }

    /**
     * context must be an Activity, because the popup centers on its decor view.
     */
    public void show8() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.cancelButton) {
            dismiss();
        } else if (v == binding.confirmButton) {
            String point = binding.pointInput.getText().toString();
            // With maxPoint 500, an empty or 0 entry becomes 500, 600 shows the limit message and
            // keeps the popup open, and 200 is sent as entered.
            if (StringUtils.isEmpty((Object) point) || (Integer.parseInt(point) == 0)) {
                point = maxPoint;
            }
            if (Integer.parseInt(point) > Integer.parseInt(maxPoint)) {
                Toast.makeText(context, "最大可使用积分为" + maxPoint, Toast.LENGTH_SHORT).show();
                // The early return records the click here, because it skips the shared tracking
                // call below.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (callback != null) {
                callback.onBackUpdatePoint(point);
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
