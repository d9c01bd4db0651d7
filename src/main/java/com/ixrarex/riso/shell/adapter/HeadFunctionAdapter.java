/*
 * Shows up to four ResourceEntity shortcut cells from home_item_head_function_view, each with an
 * icon, a name, a click that opens its link, and a count badge. The badge is fed by a cart list
 * kept apart from the entity list: updateCarts replaces that list and rebinds every row. During a
 * bind, the entity's position info chooses which cart the badge reflects. "cart_self_order" reads
 * cart type 1, "cart_scan_order" reads cart type 2, and any other value hides the badge.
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
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.utils.GifUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HeadFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ResourceEntity> entities;
    /**
     * The adapter owns this copy of the latest carts. It starts empty, so cart cells leave their
     * badges untouched until updateCarts is called.
     */
    private ArrayList<CartEntity> cartEntities = new ArrayList<>();

    public HeadFunctionAdapter(Context context, List<ResourceEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The contents are copied into the adapter's own list by clearing it and adding all entries,
     * so later edits to the caller's list do not reach the adapter. The argument must not be null.
     * notifyDataSetChanged then rebinds every row so the badges show the new totals.
     */
    public void updateCarts(ArrayList<CartEntity> entities) {
        cartEntities.clear();
        cartEntities.addAll(entities);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = entities == null ? 0 : entities.size();
        // The count is capped at four: six entities show four cells, and a null list shows none.
        return count > 4 ? 4 : count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_head_function_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(entities.get(position));
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;
        private TextView name, numText;
        private LinearLayout content;

        public ViewHolder(@NonNull View view) {
            super(view);

            icon = (SimpleDraweeView) view.findViewById(R.id.sdv_image);
            name = (TextView) view.findViewById(R.id.tv_name);
            numText = (TextView) view.findViewById(R.id.tvNum);
            // All four views are looked up once per holder and reused on every bind.
            content = (LinearLayout) view.findViewById(com.bl.captcha.R.id.lly_content);
        }

        private void bind(final ResourceEntity entity) {
            GifUtils.loadGif(icon, entity.getRelativePath());
            name.setText(entity.getAdvPositionName());

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    RisoProtocolManager.open(context, entity.getLinkUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The badge shows the item count of the matching cart; without a matching cart it is left unchanged
            switch (entity.getAdvPositionInfo()) {
                case "cart_self_order":
                    // The first cart of type 1 decides the badge: a total of 3 shows "3", and a
                    // total of 0 or less hides it. The inner break stops at that cart, so any
                    // later type-1 cart is ignored.
                    for (CartEntity cartEntity : cartEntities) {
                        if (cartEntity.getCartType() == 1) {
                            if (cartEntity.getTotalNum() > 0) {
                                numText.setText(cartEntity.getTotalNum() + "");
                                numText.setVisibility(View.VISIBLE);
                            } else {
                                numText.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                    break;
                case "cart_scan_order":
                    // The same rule applies to cart type 2. Here return ends the bind at the first
                    // match, which has the same effect as break because nothing follows the
                    // switch.
                    for (CartEntity cartEntity : cartEntities) {
                        if (cartEntity.getCartType() == 2) {
                            if (cartEntity.getTotalNum() > 0) {
                                numText.setText(cartEntity.getTotalNum() + "");
                                numText.setVisibility(View.VISIBLE);
                                return;
                            }
                            numText.setVisibility(View.GONE);
                            return;
                        }
                    }
                    break;
                default:
                    // Cells that are not carts always hide the badge, so a recycled cart cell's
                    // count does not carry over.
                    numText.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
