/*
 * Full-screen popup that lists out-of-stock reasons and reports the one chosen. Callers construct
 * it with an Activity context, register an OutOfStockCodeListener, and call setData before show,
 * because show walks the items and uses the adapter. setData builds the adapter once and
 * preselects the first item whose code is "1"; show then highlights the first item marked
 * selected. Tapping a row selects it through the adapter. The confirm button hands the adapter's
 * selected item to the listener and closes the popup, and the close icon or the background layout
 * closes it without a choice.
 */
package com.prinotix.riso.ordercenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.adapter.OrderOutOfStockHintAdapter;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean;
import com.prinotix.riso.ordercenter.databinding.OrderOutOfStockHintViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderOutOfStockHintView extends PopupWindow
    implements View.OnClickListener, AdapterView.OnItemClickListener {

  private Context context;
  private OrderOutOfStockHintViewBinding binding;

  private OrderOutOfStockHintAdapter adapter = null;
  private List<OrderOutOfStockItemBean> items;
  private OutOfStockCodeListener listener;

  public interface OutOfStockCodeListener {
    public void onCodeSelected(OrderOutOfStockItemBean item);
  }

  public OrderOutOfStockHintView(Context context) {
    this.context = context;
    this.initView();
  }

  @SuppressLint("WrongConstant") private void initView() {
    // binding must be set here before bindListeners runs, because that method reads the bound
    // views.
    View view = View.inflate(context, R.layout.order_out_of_stock_hint_view, null);
    binding = DataBindingUtil.bind(view);
    setFocusable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(view);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
    // This call replaces the mode set by the line above, so the window resizes for the soft
    // keyboard.
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    update();
    bindListeners();
  }

  private void bindListeners() {
    binding.confirmButton.setOnClickListener(this);
    binding.closeImage.setOnClickListener(this);
    binding.goodsList.setOnItemClickListener(this);
    binding.contentLayout.setOnClickListener(this);
  }

  public void show() {
    // 选中已经选择的
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isSelect()) {
        adapter.selectItem(i);
        break;
      }
    }
    // context is cast to Activity to anchor the popup on its decor view, so any other Context type
    // throws ClassCastException.
    showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }

  public void setOutOfStockCodeListener(OutOfStockCodeListener listener) {
    this.listener = listener;
  }

  public void setData(List<OrderOutOfStockItemBean> data) {
    if (data != null) {
      this.items = data;
      // Only the first non-null list creates the adapter and preselects the first item with code
      // "1"; later calls just refresh the existing adapter.
      if (adapter == null) {
        for (int i = 0; i < data.size(); i++) {
          if ("1".equals(data.get(i).getCode())) {
            data.get(i).setSelect(true);
            break;
          }
        }
        adapter = new OrderOutOfStockHintAdapter(context, data);
        binding.goodsList.setAdapter(adapter);
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (view == binding.closeImage || view == binding.contentLayout) {
      dismiss();
    } else if (view == binding.confirmButton) {
      // With no row selected, a toast asks for a reason and the popup stays open.
      if (!adapter.hasSelection()) {
        Toast.makeText(context, "请选择理由", Toast.LENGTH_SHORT).show();
      } else {
        if (adapter != null && listener != null) {
          listener.onCodeSelected(adapter.getSelectedItem());
        }
        dismiss();
      }
    }
    // Click tracking runs after handling for every clicked view, including views that dismissed
    // the popup.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    adapter.selectItem(position);
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }
}
