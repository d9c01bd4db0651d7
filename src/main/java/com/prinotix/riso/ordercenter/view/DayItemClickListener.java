/*
 * Handles a tap on a day row of the picker: it stores the chosen index and day description on the
 * picker, highlights that row, and hands that day's time slots to the time list. The picker field
 * must be set before the listener is attached.
 */
package com.prinotix.riso.ordercenter.view;

import android.view.View;
import android.widget.AdapterView;

import com.prinotix.riso.ordercenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DayItemClickListener implements AdapterView.OnItemClickListener {

    OrderTimePickerView picker;

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first two rows get a hint when their slot list is empty; an empty later day
        // leaves the hint text as it was.
        if ((position == 0) && (picker.timesByDay.get(position).size() == 0)) {
            picker.binding.tvHint.setText(picker.context.getString(R.string.order_today_not));
        } else if ((position == 1) && (picker.timesByDay.get(position).size() == 0)) {
            picker.binding.tvHint.setText(picker.context.getString(R.string.order_tomorrow_not));
        }
        picker.selectedDayIndex = position;
        picker.dayAdapter.setSelectedIndex(position);
        picker.selectedDay = picker.orderTimeDays.get(position).getDeliveryDayDesc();
        picker.timeAdapter.setTimes(picker.timesByDay.get(position));
        //神策
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
