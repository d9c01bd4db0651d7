/*
 * Handles a tap on an order type row: it marks the row selected in the pop's adapter, passes the
 * name and value at that index to the pop's listener, then closes the pop.
 */
package com.prinotix.riso.ordercenter.view;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ItemClickListener implements AdapterView.OnItemClickListener {

    OrderTypePop pop;

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        pop.adapter.setSelectedIndex(position);
        if (pop.listener != null) {
            // names and values are parallel arrays, so position must be in range for both.
            pop.listener.onItemSelected(pop.names[position], pop.values[position]);
        }
        pop.dismiss();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
