/*
 * Lists AMap search tips by name and address in an AdapterView. The row icon is the history icon
 * when historyMode is true and the shape icon otherwise. setHistoryMode redraws every row, so one
 * tips list can be shown in either mode.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.amap.api.services.help.Tip;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.databinding.ViewItemAddrHistoryBinding;

import java.util.List;

public class SelectAddrHistoryAdapter extends BaseAdapter {

    private boolean historyMode;//true:历史记录模式
    private Context context;
    private List<Tip> tips;

    public void setHistoryMode(boolean historyMode) {
        // Notifying lets rows already on screen pick up the icon for the new mode.
        this.historyMode = historyMode;
        notifyDataSetChanged();
    }

    public SelectAddrHistoryAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled, but a new holder wraps the view on every
        // call and rebinds name, address and icon.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_addr_history, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.bind(tips.get(position));
        return convertView;
    }

    private class ViewHolder {
        private ViewItemAddrHistoryBinding binding;

        public ViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(Tip tip) {
            binding.nameText.setText(tip.getName());
            binding.addressText.setText(tip.getAddress());
            // The icon is applied as the view's background rather than its image source.
            if (historyMode) {
                binding.iconImage.setBackgroundResource(R.drawable.common_icon_history);
            } else {
                binding.iconImage.setBackgroundResource(R.drawable.common_icon_shape);
            }
        }
    }

}
