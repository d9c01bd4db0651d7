/*
 * Shows a list of HomePageProductBean items in a RecyclerView, with each row inflated from
 * item_list_finetea_view and filled through its data binding. onCreateViewHolder inflates a row
 * and onBindViewHolder hands the product at that position to the holder. The holder then sets the
 * pre-sale marker, labels, image, name, price and unit, and installs a click handler that opens a
 * route carrying the product id. The adapter keeps the list reference it is given, so the caller
 * must notify the adapter after changing that list.
 */
package com.ixrarex.riso.shell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.ixrarex.riso.databinding.ItemListFineteaViewBinding;
import com.ixrarex.riso.shell.bean.HomePageProductBean;
import com.prinotix.riso.common.utils.UIUtils;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 首页 的数据adpater
 */

public class FineTeaAdpater extends RecyclerView.Adapter<FineTeaAdpater.FineTeaAdpaterHolder>{

    private Context context;

    private LayoutInflater inflater;

    private List<HomePageProductBean> products;

    public FineTeaAdpater(Context context, List<HomePageProductBean> products) {
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public void onBindViewHolder(FineTeaAdpaterHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return products == null ? 0: products.size();
    }

    @Override
    public FineTeaAdpaterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FineTeaAdpaterHolder(inflater.inflate(R.layout.item_list_finetea_view,parent,false));
    }

    class FineTeaAdpaterHolder extends RecyclerView.ViewHolder{

        /**
         * This field is overwritten on every bind and read by the click listener at click time, so
         * a recycled holder opens the product it currently shows.
         */
        String productId;

        private ItemListFineteaViewBinding binding;

        public FineTeaAdpaterHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused for every later bind.
            binding = DataBindingUtil.bind(itemView);
        }
        public void bind(HomePageProductBean product){
            // The marker shows only when the pre-sale field is exactly "D00002" and the business
            // mode is anything but "BL4105". Because equals is called on the literals, a null
            // pre-sale field hides the marker and a null business mode passes the second test. The
            // else branch resets the marker so a recycled row does not keep it from an earlier
            // product.
            if ("D00002".equals(product.getIsPreSale())&&!"BL4105".equals(product.getBusinessMode())) {
                binding.ivPreSale.setVisibility(View.VISIBLE);
            }else {
                binding.ivPreSale.setVisibility(View.GONE);
            }
            productId = product.getProductId();
            UIUtils.addLabelsLimited(context, binding.llLabels, product.getProductLabelNameNewList());
            binding.sdvProductIcon.setImageURI(product.getProductIcon());
            binding.tvProductName.setText(product.getProductName());
            binding.layoutItem.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("productId",productId);
                    // Elements 0 and 1 of the string array resource become the first two route
                    // arguments, so the array needs at least two entries; the last argument is the
                    // JSON text {"productId": ...}.
                    String[] stringArray = context.getResources().getStringArray(R.array.home_main2goods_detail);
                    ProtocolManager.openRoute(context, stringArray[0], stringArray[1], jsonObject.toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.tvProductPrice.setText(product.getProductSalePrice());
            // For sale model "BL6001" the unit text includes the display step value: a step of
            // "500" with unit "g" gives "/500g", while any other model gives "/g".
            if ("BL6001".equals(product.getSaleModel())){
                binding.tvProductUnit.setText("/" + product.getSaleDisplayStepValue() + product.getProductUnit());
            }else {
                binding.tvProductUnit.setText("/" + product.getProductUnit());
            }
        }
    }
}
