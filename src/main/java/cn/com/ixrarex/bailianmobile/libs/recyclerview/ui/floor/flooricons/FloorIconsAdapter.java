/*
 * Feeds a RecyclerView of icon cells from a list of AdvListBean. Each cell shows one image and one
 * caption, and forwards taps on its layout to an optional AdvClickListener. setItems swaps the
 * whole list and triggers a full refresh. getItemCount guards the null list, and the create and
 * bind overrides route through the public helpers createIconHolder and bindIconHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.listener.AdvClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 楼层图标项
 */

public class FloorIconsAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setItems; getItemCount then reports 0, so bind never reads it while it is
     * null.
     */
    private List<AdvListBean> items;

    /**
     * May stay null; a tap then does nothing, because the click handler checks it at tap time
     * rather than at bind time.
     */
    private AdvClickListener listener;

    /**
     * Keeps the caller's list reference without copying it, then refreshes every row. Passing null
     * empties the view, since getItemCount reports 0.
     */
    public void setItems(List<AdvListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(AdvClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself. viewType is
     * ignored, so every row uses the same item layout.
     */
    public FloorIconsAdapter.IconHolder createIconHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flooor_icons_item, parent, false));
    }

    public void bindIconHolder(FloorIconsAdapter.IconHolder holder, int position) {
        // Only reached with a non-null list, because RecyclerView binds positions below
        // getItemCount and that count is 0 while items is null.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIconHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an IconHolder.
        bindIconHolder((FloorIconsAdapter.IconHolder) holder, position);
    }

    /**
     * An inner, non-static class, so click handlers read the adapter's current listener field.
     */
    public class IconHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView iconImage;
        private TextView iconDesc;
        private RelativeLayout iconLayout;

        public IconHolder(View itemView) {
            super(itemView);
            iconLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_icon);
            iconImage = (SimpleDraweeView) itemView.findViewById(R.id.im_icons);
            iconDesc = (TextView) itemView.findViewById(R.id.tv_pic_desc);
        }

        public void bind(final AdvListBean bean) {
            // Prefers mediaUrl and falls back to picUrl when mediaUrl is null or empty. For
            // example, an empty mediaUrl with picUrl set loads picUrl.
            iconImage.setImageURI(TextUtils.isEmpty(bean.mediaUrl) ? bean.picUrl : bean.mediaUrl);
            iconDesc.setText(bean.picDesc1);

            // A new listener on each bind replaces the one from the row's previous item, so a
            // recycled view reports the bean it currently shows.
            iconLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View safeView) {
                    if (listener != null) {
                        listener.onAdvClick(bean);
                    }
                }
            });
        }

    }
}
