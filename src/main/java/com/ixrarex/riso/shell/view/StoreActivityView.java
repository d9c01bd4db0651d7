/*
 * Shows a horizontal strip of store activities on the home screen, with a title and an optional
 * clickable subtitle. Each constructor stores the context and calls initView, which inflates and
 * binds the layout and adds it to this LinearLayout. After that, setActivityInfo and setList can
 * be called in either order. setActivityInfo fills the horizontal list, and setList fills the
 * header text from a ResourceEntity.
 */
package com.ixrarex.riso.shell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.ixrarex.riso.business.home.entity.StoreActivityEntity;
import com.ixrarex.riso.databinding.HomeStoreActivityViewBinding;
import com.ixrarex.riso.shell.adapter.StoreActivityAdpater;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 首页门店活动view
 */
public class StoreActivityView extends LinearLayout {

    /**
     * Used for inflation, for creating the adapter and for opening the subtitle link on click.
     */
    private Context context;
    /**
     * Stays null until the first setActivityInfo call, and that null decides whether the adapter
     * is created or reused.
     */
    private StoreActivityAdpater adapter = null;
    private HomeStoreActivityViewBinding binding;
    public StoreActivityView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StoreActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public StoreActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root's own layout attributes are not
        // applied, and addView below attaches it with this LinearLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.home_store_activity_view, null);
        binding = DataBindingUtil.bind(view);
        // Lays out the list items left to right, not reversed.
        binding.dataList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(view);
    }

    public void setActivityInfo(ArrayList<StoreActivityEntity> list) {
        // The first call creates the adapter and attaches it to the list. Later calls pass the new
        // list to the same adapter through setEntities, so the RecyclerView keeps a single
        // adapter.
        if (adapter == null) {
            adapter = new StoreActivityAdpater(context, list);
            binding.dataList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setEntities(list);
        }
    }

    public void setList(ResourceEntity entity) {
        binding.nameText.setText(entity.getAdvPositionName());
        // The subtitle is shown and made clickable only when the position info is non-empty.
        // Otherwise it is set to GONE, so it takes no space.
        if(!StringUtils.isEmpty((Object) entity.getAdvPositionInfo())){
            binding.subtitleText.setVisibility(VISIBLE);
            binding.subtitleText.setText(entity.getAdvPositionInfo());
            binding.subtitleText.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Records the resource click with its type and id, labelled by a fixed prefix
                    // plus the current store id, before the link is opened.
                    SensorsUtils.trackResourceClick(entity.getAdvType(), entity.getAdvId(), "RISO_\u9996\u9875_" + StoreUtlis.getPkStoreId());
                    // The entity's link URL is resolved and opened by RisoProtocolManager.
                    RisoProtocolManager.open(context, entity.getLinkUrl());
                    // Reports the click to the SensorsData auto-track SDK, as the
                    // @SensorsDataInstrumented marker expects.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else{
            binding.subtitleText.setVisibility(GONE);
        }
    }

}
