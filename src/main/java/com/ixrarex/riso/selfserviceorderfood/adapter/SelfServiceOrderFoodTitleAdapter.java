/*
 * Supplies the category title tabs for a RecyclerView. Each bound row reports its position to the
 * ItemClickListener given at construction. The holder sizes and colours each tab from the
 * adapter's categories list and selectedPosition, and a null list yields zero items.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofCateringCategoryBean;
import com.ixrarex.riso.selfserviceorderfood.databinding.SsofItemRevisiontitleBinding;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 分类标题列表
 */

public class SelfServiceOrderFoodTitleAdapter extends RecyclerView.Adapter<SelfServiceOrderFoodTitleAdapter.SelfServiceOrderFoodTitleHolder> {
    private ItemClickListener itemClickListener;

    private LayoutInflater inflater;
    private Context context;
    private List<SsofCateringCategoryBean> categories;

    /**
     * The position drawn with the red selected background; as an int field it starts at 0, so the
     * first tab is highlighted unless the value changes.
     */
    private int selectedPosition;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public SelfServiceOrderFoodTitleAdapter(Context context, List<SsofCateringCategoryBean> categories, ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public SelfServiceOrderFoodTitleAdapter.SelfServiceOrderFoodTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelfServiceOrderFoodTitleAdapter.SelfServiceOrderFoodTitleHolder(inflater.inflate(R.layout.ssof_item_revisiontitle, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelfServiceOrderFoodTitleAdapter.SelfServiceOrderFoodTitleHolder holder, final int position) {
        // A fresh listener is attached on every bind and captures the position at bind time, so
        // the callback receives the index the row had when it was last bound.
        holder.binding.revisionTitleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // categories must not shrink without the adapter being notified, because get is called
        // with the bound position.
        holder.bindTitle(position, categories.get(position).getCategoryName());
    }

    class SelfServiceOrderFoodTitleHolder extends RecyclerView.ViewHolder {
        private SsofItemRevisiontitleBinding binding;

        public SelfServiceOrderFoodTitleHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindTitle(int position, String title) {
            if (categories != null && categories.size() != 0) {
                // With more than four categories each tab gets a fixed 80dp by 45dp, so the row
                // can be wider than the screen. With one to four the screen width is split evenly;
                // for example, 3 categories on a 1080px-wide screen give 360px tabs.
                if (categories.size() > 4) {
                    binding.revisionTitleRoot.setLayoutParams(new LinearLayout.LayoutParams(UnitUtils.dp2px(80f), UnitUtils.dp2px(45f)));
                } else {
                    binding.revisionTitleRoot.setLayoutParams(new LinearLayout.LayoutParams(PhoneUtils.getScreenWidth(context) / categories.size(), UnitUtils.dp2px(45f)));
                }
            }
            binding.revisionTitleText.setText(title);
            // The selected tab gets white text on the red drawable, and every other tab gets grey
            // text on the plain tile. Setting both cases also resets recycled holders.
            if (position == selectedPosition) {
                binding.revisionTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                binding.revisionTitleRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.ssof_item_newtile_red));
            } else {
                binding.revisionTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_989898));
                binding.revisionTitleRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.ssof_item_tile));
            }
        }
    }
}
