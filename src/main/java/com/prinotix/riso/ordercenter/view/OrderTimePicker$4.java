package com.prinotix.riso.ordercenter.view;

import com.prinotix.riso.common.view.widget.views.OnWheelClickedListener;
import com.prinotix.riso.common.view.widget.views.WheelView;

class OrderTimePicker$4 implements OnWheelClickedListener {
  OrderTimePicker picker;

  /**
   * Uses the wheel's current item rather than itemIndex as the new selection.
   */
  @Override public void onItemClicked(WheelView wheel, int itemIndex) {
    picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
    picker.highlightSelected(picker.selectedTime, picker.adapter);
  }
}
