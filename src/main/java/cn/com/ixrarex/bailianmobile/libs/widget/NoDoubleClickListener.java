/*
 * Forwards a click to onDebouncedClick only when more than 500 ms have passed since the last
 * forwarded click; every click is still reported to the SensorsData tracking helper.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    protected abstract void onDebouncedClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks leave lastClickTime unchanged, so of clicks 400 and 600 ms after a
        // forwarded one, only the second is forwarded.
        if (currentTime - this.lastClickTime > 500L) {
            this.lastClickTime = currentTime;
            onDebouncedClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
