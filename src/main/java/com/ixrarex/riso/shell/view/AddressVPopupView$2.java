package com.ixrarex.riso.shell.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Confirm click: tells the listener if one is set, then always dismisses the popup and reports the
 * click to Sensors analytics.
 */
class AddressVPopupView$2 implements android.view.View.OnClickListener {
    AddressVPopupView popupView;

    AddressVPopupView$2(AddressVPopupView addressVPopupView) {
        popupView = addressVPopupView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        if (popupView.listener != null) {
            popupView.listener.onConfirm();
        }
        popupView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
