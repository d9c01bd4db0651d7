/*
 * Popup window with two nested click listeners. Each listener holds the popup, calls onCancel or
 * onConfirm on the optional PopupBtnListener, dismisses the popup and reports the click to Sensors
 * analytics. The listener field is package-private, so code in this package sets it; while it is
 * null, the buttons only dismiss the popup.
 */
package com.ixrarex.riso.shell.view;

import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddressVPopupView extends PopupWindow {
    PopupBtnListener listener;
    public interface PopupBtnListener{
        void onCancel();
        void onConfirm();
    }

    static class CancelClickListener implements android.view.View.OnClickListener {
        AddressVPopupView popupView;

        CancelClickListener(AddressVPopupView addressVPopupView) {
            popupView = addressVPopupView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (popupView.listener != null) {
                popupView.listener.onCancel();
            }
            // Dismiss runs after the callback, so the callback runs while the popup is still
            // showing.
            popupView.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    static class ConfirmClickListener implements android.view.View.OnClickListener {
        AddressVPopupView popupView;

        ConfirmClickListener(AddressVPopupView addressVPopupView) {
            popupView = addressVPopupView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (popupView.listener != null) {
                popupView.listener.onConfirm();
            }
            popupView.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
