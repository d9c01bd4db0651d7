/*
 * Popup for choosing a delivery time from a wheel of time strings supplied by TimeAdapter. Three
 * static listener classes each hold a picker reference that must be set before events arrive.
 * After a value change, a finished scroll or an item click, they copy the wheel's current item
 * text into selectedTime and call highlightSelected to enlarge the matching row. The confirm
 * listener passes selectedTime to the CurrentTimeListener, if one is set, and dismisses the popup.
 */
package com.prinotix.riso.ordercenter.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinotix.riso.common.view.widget.adapters.AbstractWheelTextAdapter;
import com.prinotix.riso.common.view.widget.views.OnWheelChangedListener;
import com.prinotix.riso.common.view.widget.views.OnWheelClickedListener;
import com.prinotix.riso.common.view.widget.views.OnWheelScrollListener;
import com.prinotix.riso.common.view.widget.views.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送时间选择
 */

public class OrderTimePicker extends PopupWindow {
  private int selectedTextSize;
  private int normalTextSize;
  String selectedTime;
  TimeAdapter adapter;
  CurrentTimeListener listener;

  public interface CurrentTimeListener {
    public void onTimeChanged(String time);
  }

  class TimeAdapter extends AbstractWheelTextAdapter {

    /**
     * Must be set before the wheel asks for the count or an item's text, since both read it
     * directly.
     */
    private List<String> items;

    @Override public int getItemsCount() {
      return items.size();
    }

    @Override public View getItemView(int index, View cachedView, ViewGroup parent) {
      return super.getItemView(index, cachedView, parent);
    }

    @Override protected CharSequence getItemText(int index) {
      return items.get(index);
    }
  }

  /**
   * Every cached item view must be a TextView. A view whose text exactly equals time gets
   * selectedTextSize and all others get normalTextSize; for example, "10:00" enlarges only the row
   * showing "10:00".
   */
  public void highlightSelected(String time, TimeAdapter adapter) {
    ArrayList<View> items = adapter.getItemViews();
    int length = items.size();
    for (int i = 0; i < length; i++) {
      TextView textView = (TextView) items.get(i);
      textView.setTextSize(time.equals(textView.getText().toString()) ?
          selectedTextSize : normalTextSize);
    }
  }

  static class TimeChangedListener implements OnWheelChangedListener {
    OrderTimePicker picker;

    @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
      // Reads wheel.getCurrentItem rather than newValue, so the text follows the wheel's current
      // position.
      picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
      picker.highlightSelected(picker.selectedTime, picker.adapter);
    }
  }

  static class TimeScrollListener implements OnWheelScrollListener {
    OrderTimePicker picker;

    @Override public void onScrollingFinished(WheelView wheel) {
      picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
      picker.highlightSelected(picker.selectedTime, picker.adapter);
    }

    @Override public void onScrollingStarted(WheelView wheel) {

    }
  }

  static class ConfirmClickListener implements View.OnClickListener {
    OrderTimePicker picker;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      if (picker.listener != null) {
        // The listener receives whatever selectedTime holds at this moment, which the wheel
        // listeners update.
        picker.listener.onTimeChanged(picker.selectedTime);
      }
      picker.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  }

  static class TimeClickedListener implements OnWheelClickedListener {
    OrderTimePicker picker;

    @Override public void onItemClicked(WheelView wheel, int itemIndex) {
      picker.selectedTime = (String) picker.adapter.getItemText(wheel.getCurrentItem());
      picker.highlightSelected(picker.selectedTime, picker.adapter);
    }
  }
}
