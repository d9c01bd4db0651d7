/*
 * Feeds a horizontal RecyclerView of goods tiles: at most seven GoodsBean entries, plus one
 * trailing see-more tile when moreAdv is set. getItemCount decides how many slots exist.
 * onCreateViewHolder always inflates an IconHolder. onBindViewHolder either builds a placeholder
 * GoodsBean for the see-more slot or takes goods.get(position). IconHolder.bind then fills the
 * picture, name, price and slogan, and attaches a click that calls FloorClickListener.onAdvClick
 * for the see-more tile or onGoodsClick for a goods tile. The goods, moreAdv and listener fields
 * are read when binding and when clicking.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.DensityUtils;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AFormatAdapter extends RecyclerView.Adapter {

    private List<GoodsBean> goods;
    private AdvListBean moreAdv;
    private FloorClickListener listener;

    public AFormatAdapter.IconHolder createIconHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the tile the parent's layout params without
        // adding it yet, which RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hoz_goods_layout, parent, false);

        return new AFormatAdapter.IconHolder(view);
    }

    public void bindIconHolder(AFormatAdapter.IconHolder holder, int position) {

        final GoodsBean goodsBean;
        final boolean isMore;

        // The see-more slot is the last tile whenever moreAdv is set, so only that position
        // takes this branch.
        if (moreAdv != null && position == getItemCount() - 1) {
            isMore = true;
            goodsBean = new GoodsBean();
            goodsBean.url = "res:///" + R.mipmap.icon_a_format_more;
            // An empty name is what makes bind blank the price, so the see-more tile shows only
            // its icon.
            goodsBean.goods_sales_name = "";
            goodsBean.sale_price = "";
        } else {
            isMore = false;
            goodsBean = goods.get(position);
        }

        holder.bind(goodsBean, isMore);
    }

    @Override
    public int getItemCount() {
        // 列表最后一项为查看更多，根据是否显示查看更多调整列表显示个数
        int count = goods != null ? goods.size() : 0;

        // With no goods the list is empty even when moreAdv is set, so a see-more tile never
        // appears alone. For example, 10 goods with moreAdv gives 8 slots: 0–6 are goods and 7 is
        // see-more. 3 goods with moreAdv gives 4 slots, and slot 3 is see-more.
        if (count == 0)
            return 0;
        else if (moreAdv != null) {

            if (count > 7)
                return 8;
            else
                return count + 1;

        } else if (count > 7)
            return 7;
        else
            return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an IconHolder for every viewType.
        bindIconHolder((AFormatAdapter.IconHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createIconHolder(parent, viewType);
    }


    public class IconHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView picture;
        private TextView nameView;
        private TextView priceView;
        private TextView logoView;
        private RelativeLayout goodsLayout;

        public IconHolder(View v) {
            super(v);

            goodsLayout = (RelativeLayout) v.findViewById(R.id.rlt_goods);
            picture = (SimpleDraweeView) v.findViewById(R.id.sdv_goods_pic);
            nameView = (TextView) v.findViewById(R.id.tv_goods_name);
            priceView = (TextView) v.findViewById(R.id.tv_goods_price);
            logoView = (TextView) v.findViewById(R.id.tv_logo);
        }

        private void bindClick(final GoodsBean goodsBean, final boolean isMore) {

            // The listener is replaced on every bind because holders are recycled; otherwise a
            // reused tile would keep reporting the previous item. moreAdv is checked again at
            // click time because the click happens later than the bind.
            if (isMore)
                goodsLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (moreAdv != null && listener != null)
                            listener.onAdvClick(moreAdv);
                    }
                });
            else
                goodsLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (listener != null)
                            listener.onGoodsClick(goodsBean);
                    }
                });
        }

        public void bind(final GoodsBean goodsBean, boolean isMore) {

            picture.setImageURI(goodsBean.url);
            nameView.setText(goodsBean.goods_sales_name);

            // The price is only built when the name is non-empty, which is how the placeholder
            // see-more bean ends up with a blank price.
            if (!TextUtils.isEmpty(goodsBean.goods_sales_name)) {

                // For example, sale_price "59.9" gives "¥ 59.9". The span over characters 0–1 sets
                // only the currency sign to DensityUtils.toPixels(11) pixels.
                String priceTag = String.format("¥ %s", goodsBean.sale_price);
                SpannableString spannableString = new SpannableString(priceTag);
                AbsoluteSizeSpan s = new AbsoluteSizeSpan(DensityUtils.toPixels(11.0F));
                spannableString.setSpan(s, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                priceView.setText(spannableString);
            } else
                priceView.setText("");


            // The tag is hidden with GONE when there is no slogan, so a recycled tile does not
            // keep an earlier item's tag or its space.
            if (goodsBean.promInfo != null && !TextUtils.isEmpty(goodsBean.promInfo.slogan)) {
                logoView.setText(goodsBean.promInfo.slogan);
                logoView.setVisibility(View.VISIBLE);
            } else
                logoView.setVisibility(View.GONE);

            bindClick(goodsBean, isMore);
        }
    }
}
