package com.prinotix.riso.ordercenter.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinotix.riso.common.view.widget.adapters.AbstractWheelTextAdapter;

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
  /**
   * selectedTime is what confirm reports. The wheel listeners overwrite it on change, on scroll
   * end and on item click.
   */
  CurrentTimeListener listener;

  public interface CurrentTimeListener {
    public void onTimeChanged(String time);
  }

  class TimeAdapter extends AbstractWheelTextAdapter {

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
   * Every item view must be a TextView. Only views whose text equals time get the selected size.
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
}
