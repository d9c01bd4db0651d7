/*
 * Shows up to ten ResourceEntity items as icon-and-name cells inflated from home_item_function.
 * Each cell loads its image through GifUtils and shows the position name. A click records a
 * resource-click event tagged with the current store id, then opens the entity's link URL. Row ids
 * are simply positions.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.ResourceEntity;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ResourceEntity> entities;

    public FunctionAdapter(Context context, List<ResourceEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so the id says nothing about which entity the row holds.
        return position;
    }

    @Override
    public int getItemCount() {
        int count = entities == null ? 0 : entities.size();
        // The count is capped at ten: a list of 14 entities shows 10 rows, so binding never reads
        // past index 9. A null list shows no rows.
        return count > 10 ? 10 : count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(entities.get(position));
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;
        private TextView name;
        private LinearLayout content;

        public ViewHolder(@NonNull View view) {
            super(view);

            // The views are looked up once per holder and reused on every bind.
            icon = (SimpleDraweeView) view.findViewById(com.bl.captcha.R.id.sdv_pic);
            name = (TextView) view.findViewById(R.id.tv_name);
            content = (LinearLayout) view.findViewById(com.bl.captcha.R.id.lly_content);
        }

        /**
         * Each bind installs a new listener that captures this bind's entity and replaces the
         * previous listener.
         */
        private void bind(final ResourceEntity entity) {
            GifUtils.loadGif(icon, entity.getRelativePath());
            name.setText(entity.getAdvPositionName());

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The tracking tag is "RISO_首页_" followed by the store id, so a store id of
                    // "S01" gives "RISO_首页_S01". The event is recorded before the link is opened.
                    SensorsUtils.trackResourceClick(entity.getAdvPositionId(), entity.getAdvId(), "RISO_首页_" + StoreUtlis.getPkStoreId());
                    RisoProtocolManager.open(context, entity.getLinkUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
