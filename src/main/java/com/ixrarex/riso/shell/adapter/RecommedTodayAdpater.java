/*
 * Shows HomePageProductBean items from item_list_recommed_today_view with a brief, labels, image,
 * name, price and unit, plus an add button whose background reflects stock. Clicks do not navigate
 * here. Both the row click and the add click pass the product to the AddClickListener given at
 * construction, which may be null. The add click reaches the listener only when StockUtils reports
 * the product in stock at click time.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ItemListRecommedTodayViewBinding;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 首页 的数据adpater
 */

public class RecommedTodayAdpater extends RecyclerView.Adapter<RecommedTodayAdpater.FineTeaAdpaterHolder>{

    private Context context;

    private LayoutInflater inflater;

    private List<HomePageProductBean> products;

    /**
     * The listener may be null, so both click handlers check it before calling.
     */
    private AddClickListener listener;

    public RecommedTodayAdpater(Context context, List<HomePageProductBean> products, AddClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FineTeaAdpaterHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0: products.size();
    }

    @Override
    public FineTeaAdpaterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FineTeaAdpaterHolder(inflater.inflate(R.layout.item_list_recommed_today_view,parent,false));
    }

    class FineTeaAdpaterHolder extends RecyclerView.ViewHolder{

        private ItemListRecommedTodayViewBinding binding;


        public FineTeaAdpaterHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(HomePageProductBean product){
            // The background is set on every bind in both branches, so a recycled row does not
            // keep an earlier product's stock look.
            if (StockUtils.isInStock(product.getProductStock())) {
                binding.ivAdd.setBackgroundResource(R.drawable.home_bg_1_hour_add);
            }else {
                binding.ivAdd.setBackgroundResource(R.drawable.home_bg_1_hour_add_gray);
            }
            product.getProductId();

            binding.tvProductBrief.setText(product.getProductBrief());
            UIUtils.addLabelsLimited(context, binding.llLabels, product.getProductLabelNameNewList());
            binding.sdvProductIcon.setImageURI(product.getProductIcon());
            binding.tvProductName.setText(product.getProductName());

            binding.tvProductPrice.setText(product.getProductSalePrice());
            // The same step rule applies here: sale model "BL6001" with step "2" and unit "box"
            // gives "/2box", and any other model gives "/box".
            if ("BL6001".equals(product.getSaleModel())){
                binding.tvProductUnit.setText("/" + product.getSaleDisplayStepValue() + product.getProductUnit());
            }else {
                binding.tvProductUnit.setText("/" + product.getProductUnit());
            }
            binding.layoutItem.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener captures this bind's product parameter, so each rebind
                        // installs a handler for the row's current product.
                        listener.onItemClick(product);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.ivAdd.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Stock is checked again at click time. Out of stock, the click is still
                    // tracked, but the method returns without calling the listener.
                    if (!StockUtils.isInStock(product.getProductStock())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.onAddClick(product);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * These are the callbacks for the list's clicks: onAddClick fires for the add button when the
     * product is in stock, and onItemClick fires for the row.
     */
    public interface AddClickListener{
        void onAddClick(HomePageProductBean product);
        void onItemClick(HomePageProductBean product);
    }
}
