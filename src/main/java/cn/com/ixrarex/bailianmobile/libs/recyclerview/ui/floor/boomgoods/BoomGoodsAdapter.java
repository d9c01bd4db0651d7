/*
 * Lists up to twelve featured goods, each a ResourceGoodsBean, with one extra see-more tile when
 * hasMore is true and moreAdv has a non-empty mediaUrl. getItemCount stores the capped goods count
 * in itemCount, and bindBoomGoodsHolder compares each position with that stored value to find the
 * see-more slot, so binding depends on getItemCount having run first. The holder's bind shows the
 * picture, sale and original prices through PriceFormatter, and a promotion label. Its click sends
 * either moreAdv or the tile's own advListBean to AdvClickListener.onAdvClick.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.ResourceGoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.goods.RefreshGoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.listener.AdvClickListener;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.PriceFormatter;
import cn.com.ixrarex.bailianmobile.libs.widget.SafeClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 爆款商品楼层适配器
 */

public class BoomGoodsAdapter extends RecyclerView.Adapter {

    private AdvClickListener listener;
    private List<ResourceGoodsBean> goods;
    private AdvListBean moreAdv;
    private boolean hasMore;
    /**
     * Holds the goods count capped at 12 and is written only by getItemCount; it is also the index
     * of the see-more slot.
     */
    private int itemCount;

    /**
     * getItemCount and bindBoomGoodsHolder both use this test, so the extra slot is only counted
     * when the bind side will also treat it as see-more.
     */
    private boolean isMoreMediaEmpty() {
        return moreAdv == null || TextUtils.isEmpty(moreAdv.mediaUrl);
    }

    public BoomGoodsHolder createBoomGoodsHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.floor_explosions_view, parent, false);

        return new BoomGoodsHolder(view);
    }

    public void bindBoomGoodsHolder(BoomGoodsHolder holder, int position) {

        final boolean isMore;
        final ResourceGoodsBean goodsBean;

        // hasMore is not checked here because, without it, getItemCount leaves no position equal
        // to itemCount. For example, 15 goods with hasMore and a moreAdv mediaUrl gives itemCount
        // 12 and 13 slots, and position 12 becomes see-more.
        if (goods != null && position == itemCount && !isMoreMediaEmpty()) {//显示查看更多
            isMore = true;
            goodsBean = new ResourceGoodsBean();
            AdvListBean advListBean = new AdvListBean();
            // bind reads only refreshGoodsBean. Its mainPicturesUrl shows the bundled icon, the
            // empty salePrice blanks one price, the unset originalPrice blanks the other, and the
            // unset promotion hides the label. The click then sends moreAdv rather than this
            // advListBean.
            advListBean.mediaUrl = "res:///" + R.mipmap.icon_explosition_more;
            RefreshGoodsBean refreshGoodsBean = new RefreshGoodsBean();
            refreshGoodsBean.salePrice = "";
            refreshGoodsBean.mainPicturesUrl = "res:///" + R.mipmap.icon_explosition_more;
            goodsBean.advListBean = advListBean;
            goodsBean.refreshGoodsBean = refreshGoodsBean;
        } else {
            isMore = false;
            goodsBean = goods != null ? goods.get(position) : null;
        }

        holder.bind(goodsBean, isMore);
    }

    @Override
    public int getItemCount() {

        int itemSize = goods == null ? 0 : goods.size();
        //显示12条 需要根据查看更多调整一下列表显示个数
        itemCount = itemSize > 12 ? 12 : itemSize;
        if (hasMore) {
            // For example, 5 goods with hasMore and a usable moreAdv gives 6 slots. 0 goods gives
            // 0 slots, so see-more never appears alone.
            return itemCount > 0 && !isMoreMediaEmpty() ? itemCount + 1 : itemCount;
        } else {
            return itemCount;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBoomGoodsHolder((BoomGoodsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoomGoodsHolder(parent, viewType);
    }

    public class BoomGoodsHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private SimpleDraweeView image;
        private TextView marketPriceView;
        private TextView goodsPriceView;
        private TextView logoView;

        public BoomGoodsHolder(View itemView) {

            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.llt_boom_goods);
            image = (SimpleDraweeView) itemView.findViewById(R.id.im_icons);
            marketPriceView = (TextView) itemView.findViewById(R.id.tv_market_price);
            goodsPriceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
            logoView = (TextView) itemView.findViewById(R.id.tv_logo);
        }

        public void bind(final ResourceGoodsBean goodsBean, final boolean isMore) {

            // Every view update depends on refreshGoodsBean; only the click listener below is set
            // whether or not it is present.
            if (goodsBean.refreshGoodsBean != null) {

                image.setImageURI(!TextUtils.isEmpty(goodsBean.refreshGoodsBean.mainPicturesUrl)
                        ? goodsBean.refreshGoodsBean.mainPicturesUrl : "");

                // marketPriceView shows the formatted salePrice and goodsPriceView shows the
                // formatted originalPrice; an empty value leaves that view blank.
                marketPriceView.setText(!TextUtils.isEmpty(goodsBean.refreshGoodsBean.salePrice)
                        ? PriceFormatter.formatSalePrice(goodsBean.refreshGoodsBean.salePrice) : "");

                goodsPriceView.setText(!TextUtils.isEmpty(goodsBean.refreshGoodsBean.originalPrice)
                        ? PriceFormatter.formatOriginalPrice(goodsBean.refreshGoodsBean.originalPrice) : "");

                if (goodsBean.refreshGoodsBean.promotion != null && goodsBean.refreshGoodsBean.promotion.size() > 0) {
                    List<RefreshGoodsBean.RuleTypeBean> promotionList = goodsBean.refreshGoodsBean.promotion;
                    // Only the first promotion decides the label; any later entries are ignored.
                    RefreshGoodsBean.RuleTypeBean ruleTypeBean = promotionList.get(0);//取list第0个
                    if (ruleTypeBean != null) {
                        String popDes = ruleTypeBean.popDes;
                        // For ruletype 7 the rule's own popDes text is shown; any other ruletype
                        // is replaced by PriceFormatter.getRuleTypeLabel.
                        if (ruleTypeBean.ruletype != 7) {
                            popDes = (PriceFormatter.getRuleTypeLabel(ruleTypeBean.ruletype));
                        }
                        logoView.setText(popDes);
                        logoView.setVisibility(View.VISIBLE);
                    } else {
                        logoView.setVisibility(View.GONE);
                    }
                } else {
                    logoView.setVisibility(View.GONE);
                }

            }

            // The listener is reset on each bind so a recycled tile reports its current item.
            // Because isMore is captured, a see-more tile always sends moreAdv and a goods tile
            // sends its advListBean.
            container.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onAdvClick(isMore ? moreAdv : goodsBean.advListBean);
                    }
                }
            });
        }
    }
}
