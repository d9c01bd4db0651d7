/*
 * Shows category names in a list view and highlights the one at selectedPosition, using the same
 * coloring as the second-level title adapter. A new list resets the selection to the first entry,
 * and every change rebinds all rows.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultItemBean;

import java.util.List;

public class SsofTypesAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at 0, so the first name is highlighted by default.
     */
    private int selectedPosition = 0;

    private List<SsofSendLevelResultItemBean> items;

    public SsofTypesAdapter(Context context, List<SsofSendLevelResultItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Triggers a full rebind, so only the row matching the new position keeps the highlight color.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A new list always starts with its first entry selected.
     */
    public void setItems(List<SsofSendLevelResultItemBean> items) {
        selectedPosition=0;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Calls size() directly, so items must never be null.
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
        // Inflate only when there is no recycled row; the list attaches the view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ssof_item_second_type, parent,
                    false);
        }
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(items.get(position), position);
        return convertView;
    }

    private class ViewHolder {

        private TextView nameView;

        public ViewHolder(View root) {
            // The name view is looked up again on every getView, since each call makes a fresh
            // holder.
            nameView = (TextView) root.findViewById(R.id.tv_name);
        }

        public void bind(SsofSendLevelResultItemBean bean, int position) {
            nameView.setText(bean.getCategoryName());
            // The selected row gets the highlight color, and every other row is reset to the
            // neutral color, so recycled rows do not keep a stale highlight.
            if (selectedPosition == position) {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_E87D3B));
            } else {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
            }
        }
    }

}
