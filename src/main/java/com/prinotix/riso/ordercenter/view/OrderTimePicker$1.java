package com.prinotix.riso.ordercenter.view;

import com.prinotix.riso.common.view.widget.views.OnWheelChangedListener;
import com.prinotix.riso.common.view.widget.views.WheelView;

class OrderTimePicker$1 implements OnWheelChangedListener {
  OrderTimePicker picker;

  /**
   * Reads the wheel's current item, not newValue, then resizes the texts to match.
   */
  @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
    picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
    picker.highlightSelected(picker.selectedTime, picker.adapter);
  }
}
