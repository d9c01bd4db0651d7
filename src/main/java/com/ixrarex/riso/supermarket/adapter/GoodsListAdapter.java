/*
 * Renders the goods list rows. Each row shows the product picture, name, brief, labels, sale price
 * and struck-through original price. The presale flag, business mode, stock value and next-day
 * delivery field decide which of the presale icon, reservation button, add button, sold-out text
 * and picture mask are visible. The add button either opens the goods-detail route for one
 * business mode or reports the row index to the listener, while the reservation button always
 * opens goods detail. Data comes only through setItems, which replaces the whole list and redraws.
 */
package com.ixrarex.riso.supermarket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned list created in the constructor; setItems copies into it, so this field always holds
     * the adapter's own list, not the caller's.
     */
    private List<GoodsListItemBean> items;
    /**
     * Optional; while it is null, add taps on rows that don't open goods detail do nothing beyond
     * the analytics call.
     */
    private GoodsListAdapterListener listener = null;

    public GoodsListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setListener(GoodsListAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<GoodsListItemBean> items) {
        // Clears then copies, so each call replaces the rows rather than appending to them.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.supermarket_item_gooslist, viewGroup, false);
            viewHolder.presaleIcon = view.findViewById(R.id.img_presale);
            viewHolder.soldOutView = view.findViewById(R.id.tv_sold_out);
            viewHolder.goodsPic = view.findViewById(R.id.img_goods_pic);
            viewHolder.goodsPicMask = view.findViewById(R.id.img_goods_pic_masking);
            viewHolder.nameView = view.findViewById(R.id.tv_good_name);
            viewHolder.likeButton = view.findViewById(R.id.ibtn_like);
            viewHolder.introView = view.findViewById(R.id.tv_intro);
            viewHolder.labelLayout = view.findViewById(R.id.lly_label);
            viewHolder.priceView = view.findViewById(R.id.tv_price);
            viewHolder.originalPriceView = view.findViewById(R.id.tv_original_price);
            // Set once on inflation since the paint flags stay with the recycled view; they strike
            // the original price through and keep antialiasing.
            viewHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.addButton = view.findViewById(R.id.tv_add);
            viewHolder.presaleView = view.findViewById(R.id.tv_presalse);
            viewHolder.nextDayLayout = view.findViewById(R.id.lly_delivery_nextday);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final GoodsListItemBean item = items.get(position);

        // Restores full opacity on each bind, so no earlier alpha change on this button survives
        // into a recycled row.
        viewHolder.addButton.getBackground().setAlpha(255);
        // A new listener per bind captures this row's item and position.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Rows with business mode "BL4105" skip the listener and open goods detail with
                // the product id. Every other row calls onAddClick with the captured index, which
                // refers to the list as set by the latest setItems.
                if("BL4105".equals(item.getBusinessMode())){
                    JsonObject params = new JsonObject();
                    params.addProperty("productId",item.getProductId());
                    String[] actionArray = context.getResources().getStringArray(R.array.goods_list2goods_detail);
                    ProtocolManager.openRoute(context,actionArray[0],actionArray[1],params.toString());
                }else{
                    if (listener != null) {
                        listener.onAddClick(position);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //设置商品图片
        viewHolder.goodsPic.setImageURI(item.getProductIcon());

        String productStock = item.getProductStock();

        // Presale rows never show the add button. The reservation button takes its place and is
        // hidden when the stock check fails, in favour of the mask and sold-out text. Rows with
        // business mode "BL4105" never take this branch, even when flagged for presale.
        if ("D00002".equals(item.getIsPreSale()) && !"BL4105".equals(item.getBusinessMode())) {
            viewHolder.presaleIcon.setVisibility(View.VISIBLE);
            viewHolder.addButton.setVisibility(View.GONE);
            /*是否有货*/
            if (!StockUtils.isInStock(productStock)) {
                viewHolder.goodsPicMask.setVisibility(View.VISIBLE);
                viewHolder.soldOutView.setVisibility(View.VISIBLE);
                viewHolder.presaleView.setVisibility(View.GONE);
            } else {
                viewHolder.goodsPicMask.setVisibility(View.GONE);
                viewHolder.soldOutView.setVisibility(View.GONE);
                viewHolder.presaleView.setVisibility(View.VISIBLE);
            }
        } else {
            // Ordinary rows show the add button only when in stock. Every visibility is set in
            // both branches because the views are reused across rows.
            viewHolder.presaleIcon.setVisibility(View.GONE);
            viewHolder.presaleView.setVisibility(View.GONE);
            viewHolder.addButton.setVisibility(View.VISIBLE);
            /*是否有货*/
            if (!StockUtils.isInStock(productStock)) {
                viewHolder.goodsPicMask.setVisibility(View.VISIBLE);
                viewHolder.soldOutView.setVisibility(View.VISIBLE);
                viewHolder.addButton.setVisibility(View.GONE);
            } else {
                viewHolder.goodsPicMask.setVisibility(View.GONE);
                viewHolder.soldOutView.setVisibility(View.GONE);
                viewHolder.addButton.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the stock checks and overrides part of them. A non-empty next-day value hides
        // the mask and sold-out text even for an out-of-stock row, while the add or reservation
        // button stays as set above. For example, an out-of-stock ordinary row with this value
        // shows neither the mask nor the add button.
        if (!TextUtils.isEmpty(item.getDeliveryNextDay())) {
            viewHolder.nextDayLayout.setVisibility(View.VISIBLE);
            viewHolder.goodsPicMask.setVisibility(View.GONE);
            viewHolder.soldOutView.setVisibility(View.GONE);
        } else {
            viewHolder.nextDayLayout.setVisibility(View.GONE);
        }

        // Set on every row, including rows where the reservation button is hidden.
        viewHolder.presaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JsonObject params = new JsonObject();
                params.addProperty("productId", item.getProductId());
                String[] actionArray = context.getResources().getStringArray(R.array.goods_list2goods_detail);
                ProtocolManager.openRoute(context, actionArray[0], actionArray[1], params.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        UIUtils.addLabels(context, viewHolder.labelLayout,
                item.getProductLabelNameNewList());
        viewHolder.nameView.setText(item.getProductFullName());
        viewHolder.introView.setText(item.getProductBrief());
        //设置商品标签
        UIUtils.addLabels(context, viewHolder.labelLayout,
                item.getProductLabelNameNewList());

        /*设置商品折扣后价格*/

        boolean isSave = "BL6001".equals(item.getSaleModel());
        // For sale model "BL6001" the step value goes between the slash and the unit. Price 9.9,
        // step 500 and unit g give 9.9/500g, while other models give 9.9/g. Null parts appear as
        // the text null through string concatenation.
        viewHolder.priceView.setText(isSave ? item.getProductSalePrice() + "/" + item.getSaleDisplayStepValue() + item.getProductUnit() : item.getProductSalePrice() + "/" + item.getProductUnit());

        // Prefixes the currency symbol from resources; the raw price value is shown without
        // formatting.
        viewHolder.originalPriceView.setText(context.getResources().getString(R.string.common_rmb_symbol) + item.getProductOriginalPrice());


        return view;
    }

    private class ViewHolder {
        //预售
        private ImageView presaleIcon;

        //已卖完
        private TextView soldOutView;

        //商品图片
        private SimpleDraweeView goodsPic;

        //商品图片蒙板
        private ImageView goodsPicMask;

        //商品名称
        private TextView nameView;

        //是否收藏
        private ImageButton likeButton;

        //介绍
        private TextView introView;

        //商品标签布局
        private LinearLayout labelLayout;

        //商品结算价格
        private TextView priceView;

        //商品原价
        private TextView originalPriceView;

        //添加购物车
        private ImageButton addButton;

        //预约
        private TextView presaleView;

        //早晨配
        private LinearLayout nextDayLayout;
    }

    /**
     * Implemented by the screen to handle add taps on rows that are not routed to goods detail.
     */
    public interface GoodsListAdapterListener {
        void onAddClick(int index);
    }
}
