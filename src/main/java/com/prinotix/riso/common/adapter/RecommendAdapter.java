/*
 * Adapts a list of RecommendBean to an AdapterView through BaseAdapter, showing each product's
 * icon, name, sale price and a struck-through original price. getView reuses recycled row views
 * through a holder stored as the view's tag, so findViewById runs only when a row is first
 * inflated. A null list counts as zero rows, but getItem and getView still expect a real list at
 * valid positions.
 */
package com.prinotix.riso.common.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.RecommendBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 猜你喜欢适配器
 */
public class RecommendAdapter extends BaseAdapter {
    private Context context;   //视图层上下文对象
    private ArrayList<RecommendBean> items;        //为列表提供数据的集合

    public RecommendAdapter(Context context, ArrayList<RecommendBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_gridview_recommend, parent, false);
            holder.goodsLayout = (LinearLayout) view.findViewById(R.id.lly_goods);
            holder.goodsImage = (SimpleDraweeView) view.findViewById(R.id.img_good);
            holder.collectionButton = (ImageButton) view.findViewById(R.id.ibtn_collection);
            holder.goodsName = (TextView) view.findViewById(R.id.tv_good_name);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.originalPriceText = (TextView) view.findViewById(R.id.tv_original_price);
            // The strike-through flag is set once at inflation; the flag lives on the TextView's
            // paint, so reused rows keep it without setting it again.
            holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            view.setTag(holder);
        } else {
            view = convertView;
            // A reused view carries the holder that was tagged onto it when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        holder.goodsImage.setImageURI(items.get(position).getProductIcon());
        holder.goodsName.setText(items.get(position).getProductName());
        holder.priceText.setText(items.get(position).getProductSalePrice());
        // The original price is prefixed with the currency symbol from string resources, while the
        // sale price is shown exactly as provided.
        holder.originalPriceText.setText(context.getResources().getString(R.string.common_rmb_symbol) + items.get(position).getProductOriginalPrice());
        return view;
    }

    /**
     * Caches one row's child views so that rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        private LinearLayout goodsLayout;
        private SimpleDraweeView goodsImage;
        private ImageButton collectionButton;
        private TextView goodsName;
        private TextView priceText;
        private TextView originalPriceText;
    }
}
