package com.ixrarex.riso.shell.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Cancel click: tells the listener if one is set, then always dismisses the popup and reports the
 * click to Sensors analytics.
 */
class AddressVPopupView$1 implements android.view.View.OnClickListener {
    AddressVPopupView popupView;

    AddressVPopupView$1(AddressVPopupView addressVPopupView) {
        popupView = addressVPopupView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        if (popupView.listener != null) {
            popupView.listener.onCancel();
        }
        popupView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
