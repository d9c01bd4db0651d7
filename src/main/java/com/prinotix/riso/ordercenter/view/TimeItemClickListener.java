/*
 * Handles a tap on a time slot: it marks the slot and gives the picker's listener two strings. One
 * is a start,end range built by buildTimeRange, and the other is the day description followed by
 * the slot label. The picker then closes.
 */
package com.prinotix.riso.ordercenter.view;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TimeItemClickListener implements AdapterView.OnItemClickListener {

    OrderTimePickerView picker;

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        picker.timeAdapter.setSelectedIndex(position);
        if (picker.listener != null) {
            // selectedDay is the description shown in the day list, while the range uses the day's
            // delivery-day value.
            final String temp = picker.selectedDay + " "
                    + picker.timesByDay.get(picker.selectedDayIndex).get(position);
            picker.listener.onTimeSelected
                    (picker.buildTimeRange(picker.orderTimeDays.get(picker.selectedDayIndex).getDeliveryDay(),
                            picker.timesByDay.get(picker.selectedDayIndex).get(position)), temp);
        }

        picker.dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }
}
