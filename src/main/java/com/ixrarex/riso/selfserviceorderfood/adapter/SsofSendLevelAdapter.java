/*
 * Lists second-level category titles in a RecyclerView and colors the title at selectedPosition
 * with the highlight color. Clicks go straight to the listener given to the constructor, with the
 * row's position and item. setItems and setSelectedPosition both rebind every row so the highlight
 * moves; setItems also resets the selection to the first entry.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofSendLevelResultItemBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemSecondTitleBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SsofSendLevelAdapter extends RecyclerView.Adapter<SsofSendLevelAdapter.ViewHodler> {
    private Context context;
    /**
     * Starts at 0, so the first title is highlighted until told otherwise.
     */
    private int selectedPosition = 0;
    private List<SsofSendLevelResultItemBean> items;
    /**
     * Called with no null check on every click, so it must be non-null.
     */
    private OnItemClickListener itemClickListener;

    public SsofSendLevelAdapter(Context context, List<SsofSendLevelResultItemBean> items, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SsofSendLevelResultItemBean item);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(LayoutInflater.from(context).inflate(
                R.layout.ssof_item_second_title, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHodler holder, final int position) {
        //每条商品展示的属性
        holder.bind(items.get(position), position);
        // Re-set on each bind; it captures the position from that bind and reads the item from the
        // current list at click time.
        holder.binding.secondTitleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                itemClickListener.onItemClick(position, items.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * A new list always starts with the first entry highlighted, since the old selection may not
     * exist in it.
     */
    public void setItems(List<SsofSendLevelResultItemBean> items){
        selectedPosition=0;
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        private SsofItemSecondTitleBinding binding;

        public ViewHodler(View flatItem) {
            super(flatItem);
            binding = DataBindingUtil.bind(flatItem);
        }

        public void bind(SsofSendLevelResultItemBean bean, int position) {
            binding.secondTitleText.setText(bean.getCategoryName());
            // Highlight color for the selected row, neutral color for every other row.
            if(selectedPosition==position){
                binding.secondTitleText.setTextColor(ContextCompat.getColor(context,R.color.color_E87D3B));
            }else {
                binding.secondTitleText.setTextColor(ContextCompat.getColor(context,R.color.color_7e7e7e));
            }
        }
    }

    /**
     * Rebinds all rows so the old highlight is cleared as well as the new one drawn.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
