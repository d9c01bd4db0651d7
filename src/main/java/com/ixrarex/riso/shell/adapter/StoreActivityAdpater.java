/*
 * Shows store activity cards in a RecyclerView. Each holder sizes its card from the screen width
 * once, when it is created. bind then fills in the name, time range and store name, sets the
 * sign-up label from the booking method, and picks the click target from the activity form. Form
 * "1" hides the label and uses the entity's own app URL. Any other form shows the label and builds
 * the URL from the H5 base plus the benefit code. Taps open the target through RisoProtocolManager
 * and are tracked.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.StoreActivityEntity;
import com.ixrarex.riso.databinding.HomeItemStoreActivityViewBinding;
import com.prinotix.riso.common.RisoConstant;
import com.prinotix.riso.common.RisoProtocolManager;
import com.bl.riso.utils.PhoneUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 门店活动Adapter
 */
public class StoreActivityAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<StoreActivityEntity> entities;

    public StoreActivityAdpater(Context context, List<StoreActivityEntity> entities) {
        this.context = context;
        // One inflater is made from the context and reused for every holder created.
        inflater = LayoutInflater.from(context);
        this.entities = entities;
    }

    public void setEntities(List<StoreActivityEntity> list) {
        this.entities = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the RecyclerView draws nothing until setEntities
        // supplies data.
        return entities == null ? 0 : entities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.home_item_store_activity_view, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this inner ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(entities.get(position));
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private HomeItemStoreActivityViewBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            double layout_width = 0.9d;
            double relation_height = 0.35d;
            // The card is 90% of the screen width, and its height is 35% of that truncated width.
            // For example, a 1080 px screen gives 972.0, so the width is 972 and the height is
            // 340.2, truncated to 340.
            double layoutWidth = PhoneUtils.getScreenWidth(context) * layout_width;
            int layoutWidthInt = new Double(layoutWidth).intValue();
            int layoutHeightInt = new Double(layoutWidthInt * relation_height).intValue();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidthInt, layoutHeightInt);
            binding.activityLayout.setLayoutParams(layoutParams);
        }


        public void bind(StoreActivityEntity entity) {
            binding.nameText.setText(entity.getBenefitName());
            // Start and end times are joined exactly as returned, so a null time prints as the
            // text "null".
            binding.timeText.setText("活动时间：" + entity.getRuleStartTime() + "-" + entity.getRuleEndTime());
            binding.addressText.setText("活动地址：" + entity.getStoreName());
            // Only book methods "1" and "2" set this label. Any other value clears it.
            if ("1".equals(entity.getBookMethod())) {
                binding.signUpText.setText("免费报名 ▸");
            } else if ("2".equals(entity.getBookMethod())) {
                // For a book cost of 50, the label reads "50积分报名 ▸".
                binding.signUpText.setText(entity.getBookCost() + "积分报名" + " ▸");
            } else {
                binding.signUpText.setText("");
            }

            String appUrl;
            // Whatever the booking method set above, form "1" hides the label entirely, so the
            // label only matters for the other forms.
            if ("1".equals(entity.getActivityForm())) {
                binding.signUpText.setVisibility(View.GONE);
                appUrl = entity.getAppUrl();
            } else {
                binding.signUpText.setVisibility(View.VISIBLE);
                appUrl = RisoConstant.h5BaseUrl + entity.getBenefitCode();
            }
            binding.activityImage.setImageURI(entity.getImgUrl());
            // Each bind installs a fresh listener capturing this URL, so a recycled holder opens
            // the link of the entity it currently shows.
            final String targetUrl = appUrl;
            binding.activityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    RisoProtocolManager.open(context, targetUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
