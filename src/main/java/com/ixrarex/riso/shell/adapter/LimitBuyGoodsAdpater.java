/*
 * Shows limited-time goods (HomeLimiterTimeGoodsItemBean) using the same row layout and binding
 * class as the fine tea list. Each row shows labels, image, name, the effect price with a plain
 * unit, and the original price struck through behind the currency symbol text. A click opens the
 * goods-detail route with the product id. The shared layout's pre-sale marker is always hidden.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ItemListFineteaViewBinding;
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 首页 的数据adpater
 */

public class LimitBuyGoodsAdpater extends RecyclerView.Adapter<LimitBuyGoodsAdpater.LimitBuyGoodsHolder>{

    private Context context;

    private LayoutInflater inflater;

    private List<HomeLimiterTimeGoodsItemBean> goods;

    public LimitBuyGoodsAdpater(Context context, List<HomeLimiterTimeGoodsItemBean> goods) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(LimitBuyGoodsHolder holder, int position) {
        holder.bind(goods.get(position));
    }

    @Override
    public int getItemCount() {
        // A null goods list counts as empty and shows no rows.
        return goods == null ? 0: goods.size();
    }

    @Override
    public LimitBuyGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LimitBuyGoodsHolder(inflater.inflate(R.layout.item_list_finetea_view,parent,false));
    }

    class LimitBuyGoodsHolder extends RecyclerView.ViewHolder{

        private ItemListFineteaViewBinding binding;
        /**
         * This field is overwritten on every bind and read when the row is clicked, so a recycled
         * holder opens the product it currently shows.
         */
        String productId;

        public LimitBuyGoodsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(HomeLimiterTimeGoodsItemBean goodsBean) {

            // The shared layout has a pre-sale marker, which is never shown for these goods.
            binding.ivPreSale.setVisibility(View.GONE);

            productId = goodsBean.getProductId();
            UIUtils.addLabelsLimited(context, binding.llLabels, goodsBean.getProductLabelNameNewList());
            binding.sdvProductIcon.setImageURI(goodsBean.getProductIcon());
            binding.tvProductName.setText(goodsBean.getProductName());
            binding.layoutItem.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("productId",productId);
                    // The route uses elements 0 and 1 of the same string array resource, plus the
                    // JSON text {"productId": ...}.
                    String[] stringArray = context.getResources().getStringArray(R.array.home_main2goods_detail);
                    ProtocolManager.openRoute(context, stringArray[0], stringArray[1], jsonObject.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.tvProductPrice.setText(goodsBean.getEffectPrice());

            // The unit never includes a step value here, so unit "kg" gives "/kg".
            binding.tvProductUnit.setText("/" + goodsBean.getProductUnit());

            // The original price view is made visible on every bind because the shared layout may
            // start with it hidden.
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            // The symbol resource text is joined to the original price, so a price of "12.80"
            // appears as that symbol followed by 12.80.
            binding.tvOriginalPrice.setText(context.getResources().getText(R.string.common_rmb_symbol) + goodsBean.getOriginalPrice());
            // setFlags replaces every paint flag with strike-through plus anti-alias, so any other
            // flag the paint had is dropped.
            binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

}
