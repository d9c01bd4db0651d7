/*
 * Click listener base that drops any click arriving within 1000 ms of the last accepted one and
 * forwards the rest to onDebouncedClick.
 */
package com.bl.riso;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes; for clicks at t and t+600 ms, the second is
     * ignored.
     */
    private long lastClickTime = 0;

    protected abstract void onDebouncedClick(View v);

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        //两次点击间隔超过1000ms才响应
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
        // Tracking runs on every click, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
