/*
 * Click listener that closes its OrderTypePop, which notifies the pop's listener, then reports the
 * click to analytics; pop must be set first.
 */
package com.prinotix.riso.ordercenter.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DismissClickListener implements View.OnClickListener {

    OrderTypePop pop;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        pop.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
