/*
 * Shows one food product row and sends its two taps outward. A tap on the whole row goes to the
 * BannerClickListener passed at construction, along with the current adapter position. A tap on
 * the add-to-cart button goes to the adapter's foodClickListener with the item stored by the
 * latest bind. The item field is the state shared between bind and that button handler.
 */
package com.ixrarex.riso.food.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.bean.FoodsListItemBean;

/**
 * 食品商品项：图片、名称、标签、售价，点击进详情，购物车按钮加购
 */
class FoodItemViewHolder extends RecyclerView.ViewHolder {
    private final FoodsAdapter adapter;
    private final SimpleDraweeView iconImage;
    private final TextView nameText;
    private final TextView priceText;
    private final LinearLayout labelLayout;
    /**
     * Null until the first bind, so a cart tap before then passes null to the listener.
     */
    private FoodsListItemBean item;

    FoodItemViewHolder(FoodsAdapter adapter, View itemView, final BannerClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        iconImage = itemView.findViewById(R.id.food_icon_image);
        nameText = itemView.findViewById(R.id.food_name_text);
        priceText = itemView.findViewById(R.id.food_price_text);
        labelLayout = itemView.findViewById(R.id.food_label_layout);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than at bind time, so it reflects
                    // moves made since the row was bound. It can be RecyclerView.NO_POSITION while
                    // the holder is being removed.
                    listener.onItemClick(v, getAdapterPosition());
                }
            }
        });
        itemView.findViewById(R.id.food_add_cart_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's listener is read on each tap, so a listener set on the adapter
                // after this holder was created still receives the click.
                if (FoodItemViewHolder.this.adapter.foodClickListener != null) {
                    FoodItemViewHolder.this.adapter.foodClickListener.onAddCartClick(item);
                }
            }
        });
    }

    void bind(FoodsListItemBean item) {
        this.item = item;
        iconImage.setImageURI(item.getProductIcon());
        nameText.setText(item.getProductShortName());
        // The price is shown as a ¥ prefix followed by the raw value of getProductSalePrice,
        // without number formatting.
        priceText.setText("¥" + item.getProductSalePrice());
        // A recycled holder still contains the previous item's label views. Without this clearing,
        // labels would pile up across binds.
        labelLayout.removeAllViews();
        if (item.getProductLabelNameList() != null) {
            for (String label : item.getProductLabelNameList()) {
                TextView labelText = new TextView(adapter.context);
                labelText.setText(label);
                labelText.setLayoutParams(adapter.itemLayoutParams);
                labelLayout.addView(labelText);
            }
        }
    }
}
