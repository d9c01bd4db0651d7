package com.prinotix.riso.ordercenter.view;

import com.prinotix.riso.common.view.widget.views.OnWheelScrollListener;
import com.prinotix.riso.common.view.widget.views.WheelView;

class OrderTimePicker$2 implements OnWheelScrollListener {
  OrderTimePicker picker;

  /**
   * Same update as a change, so the highlight settles after a fling. Scroll start does nothing.
   */
  @Override public void onScrollingFinished(WheelView wheel) {
    picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
    picker.highlightSelected(picker.selectedTime, picker.adapter);
  }

  @Override public void onScrollingStarted(WheelView wheel) {

  }
}
