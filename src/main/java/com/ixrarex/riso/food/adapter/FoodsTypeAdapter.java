/*
 * Feeds a ListView with one row per food category. Each row has the category name, which opens
 * FoodsListActivity for that category, and a strip of the category's products, each of which opens
 * product detail through a route from resources. getView reuses a recycled row when one is given
 * and rebuilds the product strip on every call. Both taps pass their arguments as a JSON string
 * built with Gson.
 */
package com.ixrarex.riso.food.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.riso.protocol.ProtocolManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.activity.FoodsListActivity;
import com.ixrarex.riso.food.bean.FoodsTypeListBean;
import com.ixrarex.riso.food.bean.FoodsTypeListItemBean;

import java.util.List;

/**
 * 餐饮类别：每行一个类别名（点开该类的食品列表）和它的商品（点开商品详情）
 */
public class FoodsTypeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private final List<FoodsTypeListBean> list;

    public FoodsTypeAdapter(Context context, List<FoodsTypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.food_item_type, parent, false);
        final FoodsTypeListBean bean = list.get(position);
        TextView name = view.findViewById(R.id.food_type_name);
        name.setText(bean.getCategoryName());
        // bean is captured for this call, and setting a new listener replaces the one a recycled
        // row had. A tap therefore always opens the category currently shown.
        name.setOnClickListener(v -> {
            JsonObject json = new JsonObject();
            json.addProperty("categoryId", bean.getCategoryId());
            json.addProperty("categoryName", bean.getCategoryName());
            // FoodsListActivity receives the categoryId and categoryName properties as one JSON
            // string in the jsonBody extra.
            context.startActivity(new Intent(context, FoodsListActivity.class).putExtra("jsonBody", json.toString()));
        });
        LinearLayout products = view.findViewById(R.id.food_type_products);
        // A recycled row still holds the previous category's product views, so they are removed
        // before the current products are added.
        products.removeAllViews();
        if (bean.getCategoryProductList() != null) {
            for (final FoodsTypeListItemBean item : bean.getCategoryProductList()) {
                // Passing the strip as parent without attaching gives the product view
                // LinearLayout params; addView below attaches it.
                View p = LayoutInflater.from(context).inflate(R.layout.food_item_type_product, products, false);
                ((SimpleDraweeView) p.findViewById(R.id.food_type_product_icon)).setImageURI(item.getCategoryProductIcon());
                ((TextView) p.findViewById(R.id.food_type_product_name)).setText(item.getCategoryProductName());
                p.setOnClickListener(v -> {
                    JsonObject json = new JsonObject();
                    json.addProperty("productId", item.getCategoryProductId());
                    // The array is read on each tap. Its first two entries go to
                    // ProtocolManager.openRoute along with the product id as JSON, so the array
                    // must have at least two entries.
                    String[] route = context.getResources().getStringArray(R.array.food_goods_list2food_goods_detail);
                    ProtocolManager.openRoute(context, route[0], route[1], json.toString());
                });
                products.addView(p);
            }
        }
        return view;
    }
}
