/*
 * Builds a row of tappable resource entries from a list. Each call to setItemList discards the
 * previous children. It then inflates one data-bound item per entry, showing the entry's image and
 * name. A click on an item first reports the entry's ids to analytics, then opens the entry's link
 * URL. The context captured in each constructor is used both to inflate items and to open links.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.databinding.HomeItemViewBinding;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeItemView extends LinearLayout {

    private Context context;

    public HomeItemView(Context context) {
        super(context);
        this.context = context;
    }

    public HomeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setItemList(final List<ResourceEntity> list) {

        // Clearing first means repeated calls replace the items rather than append to them; a null
        // or empty list leaves the view empty.
        removeAllViews();
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {

                LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                // Weight 1 on every item splits any spare space evenly among them along this
                // layout's orientation.
                params.weight = 1;

                // Inflating without a parent ignores the item layout's own root params; the params
                // built above are applied in addView instead.
                View view = LayoutInflater.from(this.context).inflate(R.layout.home_item_view, null);
                HomeItemViewBinding binding = DataBindingUtil.bind(view);
                binding.image.setImageURI(list.get(i).getRelativePath());
                binding.name.setText(list.get(i).getAdvPositionName());

                // The listener reads list through this captured index at click time, so it sees
                // whatever the caller's list holds then, not a copy made at binding time.
                final int index = i;
                // On click, the analytics label is built from the store id current at that moment,
                // then the link is opened and the click is reported to the auto-track helper.
                binding.layout.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 神策埋点
                        SensorsUtils.trackResourceClick(list.get(index).getAdvPositionId(), list.get(index).getAdvId(), "RISO_首页_" + StoreUtlis.getPkStoreId());

                        // 跳转到对应界面
                        RisoProtocolManager.open(context, list.get(index).getLinkUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                addView(view, params);
            }
        }

    }
}
