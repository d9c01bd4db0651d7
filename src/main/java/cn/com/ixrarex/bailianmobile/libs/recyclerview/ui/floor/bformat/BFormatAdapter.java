/*
 * Shows up to eight advertisement images in a RecyclerView, one AdvListBean per cell. getItemCount
 * applies the cap. onCreateViewHolder inflates floor_bformat_view into a BFormatViewHolder.
 * onBindViewHolder casts to that holder and passes items.get(position). bind chooses the image URL
 * and attaches a click that sends the bound ad to FloorClickListener.onAdvClick.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat.FloorClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BFormatAdapter extends RecyclerView.Adapter {

    private List<AdvListBean> items;
    private FloorClickListener listener;

    public BFormatViewHolder createBFormatViewHolder(ViewGroup parent, int viewType) {
        return new BFormatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.floor_bformat_view, parent, false));
    }

    public void bindBFormatViewHolder(BFormatViewHolder holder, int position) {
        // position is always below the capped count from getItemCount, so it stays inside items.
        AdvListBean advListBean = items.get(position);
        holder.bind(advListBean);
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        if (count == 0) {
            return 0;
        }
        // For example, 11 ads yields 8 cells, and entries 8–10 are never bound.
        return count > 8 ? 8 : count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBFormatViewHolder((BFormatViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBFormatViewHolder(parent, viewType);
    }

    public class BFormatViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView image;

        public BFormatViewHolder(View itemView) {
            super(itemView);

            image = (SimpleDraweeView) itemView.findViewById(R.id.im_icons);
        }

        public void bind(final AdvListBean bean) {
            // mediaUrl wins when it is non-empty; picUrl is the fallback when mediaUrl is null or
            // "".
            if (!TextUtils.isEmpty(bean.mediaUrl)) {
                image.setImageURI(bean.mediaUrl);
            } else {
                image.setImageURI(bean.picUrl);
            }
            // A fresh listener is set on each bind so a recycled cell reports the ad it currently
            // shows; bean is captured final for that reason.
            image.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onAdvClick(bean);
                    }
                }
            });
        }
    }
}
