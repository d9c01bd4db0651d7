package com.prinotix.riso.ordercenter.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OrderTimePicker$3 implements View.OnClickListener {
  OrderTimePicker picker;

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Reports the last recorded time; the popup is dismissed even without a listener.
    if (picker.listener != null) {
      picker.listener.onTimeChanged(picker.selectedTime);
    }
    picker.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
