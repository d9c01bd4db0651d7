/*
 * Lists out-of-stock items in an AdapterView, each row a data-bound checkbox. The chosen item is
 * recorded through the select flag on the item beans themselves. selectItem and the checkbox
 * listener both set that flag and then clear it on items with a different item code.
 * getSelectedItem and hasSelection scan the same list to read the choice back. The constructor
 * stores the caller's list as given, so the caller's beans carry the changed flags.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean;
import com.prinotix.riso.ordercenter.databinding.OrderItemOutOfStockBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 库存不足提醒 适配器
 */
public class OrderOutOfStockHintAdapter extends BaseAdapter {
    private Context context;
    //数据
    private List<OrderOutOfStockItemBean> items = null;

    public OrderOutOfStockHintAdapter(Context context, List<OrderOutOfStockItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 清除非指定item的其他所有选中条目
     */
    private void clearOtherSelections(OrderOutOfStockItemBean bean) {
        // Items are compared with equals on getItemCode, so each item code must be non-null. Any
        // item that shares the chosen code keeps its flag.
        for (int i = 0; i < items.size(); i++) {
            //ItemCode中筛选
            if (!items.get(i).getItemCode().equals(bean.getItemCode())) {
                items.get(i).setSelect(false);
            }
        }
    }

    //获取选中的条目
    public OrderOutOfStockItemBean getSelectedItem() {
        OrderOutOfStockItemBean bean = null;
        // The scan covers the whole list, so if several items are flagged the last one is
        // returned. It returns null when none is flagged.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                bean = items.get(i);
            }
        }
        return bean;
    }

    //选中条目操作，其他条目设置为false
    public void selectItem(int position) {
        // This does not call notifyDataSetChanged, so the caller must refresh the list before the
        // checkboxes show the new choice.
        items.get(position).setSelect(true);
        clearOtherSelections(items.get(position));
    }

    //是否有选中条目
    public boolean hasSelection() {
        boolean isSelected = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    @Override
    public int getCount() {
        // Unlike getCount in the other adapters, this one has no null check, so the list must be
        // non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item_out_of_stock, parent, false);
        }

        // DataBindingUtil.bind returns the binding already attached to a reused row, so a new
        // holder per call still drives the same binding.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(items.get(position));

        return convertView;
    }

    private class ViewHolder {
        //item绑定类
        private OrderItemOutOfStockBinding binding;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(@NonNull OrderOutOfStockItemBean bean) {
            //赋值数据
            binding.setItem(bean);
            //点击事件监听
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a box flags this bean, clears the others and redraws so the other
                    // checkboxes show their cleared flags. Unchecking only clears this bean and
                    // leaves the rest unchanged.
                    if (isChecked) {
                        bean.setSelect(true);
                        clearOtherSelections(bean);
                        notifyDataSetChanged();
                    } else {
                        bean.setSelect(false);
                    }
                    // The click is tracked after the flags are updated, in both branches.
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

        }
    }
}
