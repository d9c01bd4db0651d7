/*
 * Shows at most twelve brand advertisements in a RecyclerView, each as a picture with a name
 * inside a clickable container. onCreateViewHolder hands off to createBrandHolder, which inflates
 * item_brand_layout, and onBindViewHolder casts to BrandHolder and goes through bindBrand, which
 * passes the list entry to BrandHolder.bind. A tap on a row reports that row's bean to
 * clickListener, which is read when the tap happens.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.listener.AdvClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BrandHozAdapter extends RecyclerView.Adapter {

    private List<AdvListBean> brandList;

    private AdvClickListener clickListener;

    public BrandHolder createBrandHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_layout, parent, false);
        return new BrandHolder(view);
    }

    public void bindBrand(BrandHolder holder, int position) {
        holder.bind(brandList.get(position));
    }

    public class BrandHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView picView;

        private TextView nameView;

        private LinearLayout container;

        public BrandHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.llt_brand);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            nameView = (TextView) itemView.findViewById(R.id.tv_brand_name);
        }

        public void bind(final AdvListBean bean) {
            // mediaUrl wins whenever it has text; a null or empty mediaUrl falls back to picUrl.
            picView.setImageURI(TextUtils.isEmpty(bean.mediaUrl) ? bean.picUrl : bean.mediaUrl);

            // Empty text and the literal "null" in any letter case are skipped, and in that case
            // the name is cleared for this bind.
            if (!TextUtils.isEmpty(bean.picDesc1) && !("null".equalsIgnoreCase(bean.picDesc1)))
                nameView.setText(bean.picDesc1);
            else
                nameView.setText("");

            // A new listener is attached on every bind, so a recycled holder reports the bean it
            // shows now, not the one it was first bound to.
            container.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // The null check runs at tap time, so taps before a listener is present do
                    // nothing.
                    if (clickListener != null) clickListener.onAdvClick(bean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        int size = brandList == null ? 0 : brandList.size();
        // A null list counts as zero rows, and longer lists are cut to twelve: a list of 20 shows
        // positions 0 to 11 only, so bindBrand never reads past index 11.
        return size > 12 ? 12 : size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BrandHolder.
        bindBrand((BrandHozAdapter.BrandHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandHolder(parent, viewType);
    }
}
