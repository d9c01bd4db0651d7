/*
 * Shows a fixed array of order type names as selectable chips in an AdapterView, with one index
 * highlighted. setSelectedIndex stores the choice and triggers a redraw. Each row compares its
 * position with that index to choose white text on the pay background or dark text on the grey
 * background.
 */
package com.prinotix.riso.ordercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinotix.riso.ordercenter.R;

/**
 * 订单类型适配器
 */
public class OrderTypesAdapter extends BaseAdapter {
    private Context context;
    //切换订单类型索引
    private int selectedIndex;

    private String[] types;

    public OrderTypesAdapter(Context context, String[] types) {
        this.context = context;
        this.types = types;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The redraw makes visible rows rebind and move the highlight to the new index.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The types array comes with the constructor, and its length is read directly.
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_type, parent,false);
        }

        // A holder is built per call and looks up the name view with findViewById each time.
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(types[position], position);

        return convertView;
    }

    private class ViewHolder{
        // 订单类型名称
        private TextView nameView;

        public ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_name);
        }

        public void bind(String name, int position){
            nameView.setText(name);
            // Both branches set both the text color and the background, so a recycled row never
            // keeps a stale highlight.
            if (selectedIndex == position) {
                nameView.setTextColor(ContextCompat.getColor(context,R.color.color_FFFFFF));
                nameView.setBackgroundResource(R.drawable.order_bg_corner_pay);
            }else {
                nameView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
                nameView.setBackgroundResource(R.drawable.order_bg_corner_f6f6f6);
            }
        }
    }
}
