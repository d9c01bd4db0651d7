/*
 * A RecyclerView adapter for recommended products, shown as a product grid plus an optional
 * trailing footer. The footer appears only when footerUrl is non-empty. getItemCount and
 * getItemViewType both treat the last position as the footer in that case, so the product rows
 * keep indices that match the list directly. Each product row rebuilds its label chips, price
 * texts and image on every bind and opens the product detail route when tapped. The footer row
 * opens footerUrl when tapped.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ItemListChefAllloadingBinding;
import com.ixrarex.riso.databinding.ItemListChefremoendViewBinding;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.prinotix.riso.common.RisoProtocolManager;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChefRemoendAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list is held by reference, so rows follow changes the caller makes to it.
     */
    private List<HomePageProductBean> products = null;
    private String footerUrl = null;
    private int TYPE_FOOTER = 1;
    private int TYPE_ITEM = 0;

    @Override
    public int getItemCount() {
        // For example, 4 products with a footer URL give 5 rows, 4 products without one give 4,
        // and a null list gives 0 even with a footer URL.
        return StringUtils.isEmpty((Object) footerUrl) ? (products == null ? 0 : products.size()) :
                (products == null ? 0 : products.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while footerUrl is non-empty.
        if (position == getItemCount() - 1 && !StringUtils.isEmpty((Object) footerUrl)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ChefAllLoadingViewholder(inflater.inflate(R.layout.item_list_chef_allloading, parent, false));
        } else {
            return new ChefRemoendAdpaterHolder(inflater.inflate(R.layout.item_list_chefremoend_view, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Product positions index the list directly, because the footer, when present, comes after
        // the last product.
        if (holder.getItemViewType() == TYPE_ITEM) {
            if (holder instanceof ChefRemoendAdpaterHolder) {
                ((ChefRemoendAdpaterHolder) holder).bind(products.get(i));
            }
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            if (holder instanceof ChefAllLoadingViewholder) {
                ((ChefAllLoadingViewholder) holder).bindClickListener();
            }
        }
    }

    public ChefRemoendAdpater(Context context, List<HomePageProductBean> products) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
    }


    class ChefRemoendAdpaterHolder extends RecyclerView.ViewHolder {

        /**
         * Updated on each bind, so the click listener opens whichever product this recycled holder
         * currently shows.
         */
        String productId;


        private ItemListChefremoendViewBinding binding;

        public ChefRemoendAdpaterHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

        }

        public void bind(final HomePageProductBean productBean) {

            productId = productBean.getProductId();


            // One LayoutParams instance with a 10 dp right margin is shared by every label in the
            // row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, UnitUtils.dp2px(10), 0);
            // Holders are recycled, so labels left from the previous product are removed before
            // the new ones are added.
            binding.labelContainer.removeAllViews();
            if (productBean.getProductLabelNameNewList() != null && productBean.getProductLabelNameNewList().size() > 0) {
                for (int i = 0; i < productBean.getProductLabelNameNewList().size(); i++) {
                    TextView tvLabel = new TextView(context);
                    tvLabel.setLines(1);
                    tvLabel.setEllipsize(TextUtils.TruncateAt.END);
                    tvLabel.setText(productBean.getProductLabelNameNewList().get(i).getPop());
                    // Only labels of type "1" are shown, in pink. Other labels are still added but
                    // INVISIBLE, so they keep their space in the row.
                    if (productBean.getProductLabelNameNewList().get(i).getType().equals("1")) {
                        tvLabel.setTextColor(Color.parseColor("#FF5151"));
                        tvLabel.setBackgroundResource(R.drawable.gd_bg_corner_pink);
                    } else {
                        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        tvLabel.setBackgroundResource(R.drawable.home_bg_limit);
                        tvLabel.setVisibility(View.INVISIBLE);
                    }
                    tvLabel.setTextSize(12);
                    tvLabel.setPadding(UnitUtils.dp2px(8), UnitUtils.dp2px(3), UnitUtils.dp2px(8), UnitUtils.dp2px(3));
                    tvLabel.setLayoutParams(layoutParams);
                    binding.labelContainer.addView(tvLabel);
                }
            } else {
                // With no labels, an invisible placeholder chip keeps the label row at the same
                // height as rows that have labels.
                TextView tvLabel = new TextView(context);
                tvLabel.setText("占位");
                tvLabel.setTextSize(12);
                tvLabel.setPadding(UnitUtils.dp2px(8), UnitUtils.dp2px(3), UnitUtils.dp2px(8), UnitUtils.dp2px(3));
                tvLabel.setLayoutParams(layoutParams);
                tvLabel.setVisibility(View.INVISIBLE);
                binding.labelContainer.addView(tvLabel);
            }


            // The pre-sale marker needs both the pre-sale code D00002 and a business mode other
            // than BL4105.
            if ("D00002".equals(productBean.getIsPreSale())
                    && !"BL4105".equals(productBean.getBusinessMode())) {
                binding.preSaleView.setVisibility(View.VISIBLE);
            } else {
                binding.preSaleView.setVisibility(View.GONE);
            }

            binding.nameView.setText(productBean.getProductName());
            binding.salePriceView.setText(context.getString(R.string.common_rmb_symbol) + productBean.getProductSalePrice());

            binding.originalPriceView.setText(context.getString(R.string.common_rmb_symbol) + productBean.getProductOriginalPrice());
            // Strike-through is added to the paint's existing flags.
            binding.originalPriceView.getPaint().setFlags(binding.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.imageView.setImageURI(productBean.getProductIcon());


            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The route payload is a JSON object holding only productId, for example
                    // {"productId":"123"}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("productId", productId);

                    // The first two entries of the string array give the route's module and page
                    // passed to openRoute.
                    String[] areas = context.getResources().getStringArray(R.array.home_main2goods_detail);
                    ProtocolManager.openRoute(context, areas[0], areas[1], jsonObject.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
    }


    /**
     * The footer row. Its only job is to open footerUrl when tapped.
     */
    class ChefAllLoadingViewholder extends RecyclerView.ViewHolder {

        private ItemListChefAllloadingBinding binding;

        public ChefAllLoadingViewholder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindClickListener() {
            binding.loadingLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // footerUrl is read when the click happens, not when the row is bound.
                    RisoProtocolManager.open(context, footerUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
