/*
 * Holds a banner image that is stretched to the adapter's screenWidth once, at creation, and shows
 * the item's product icon on each bind.
 */
package com.ixrarex.riso.food.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.food.R;
import com.ixrarex.riso.food.bean.FoodsListItemBean;

/**
 * 餐饮banner，宽度占满屏幕
 */
class BannerViewHolder extends RecyclerView.ViewHolder {
    private final SimpleDraweeView bannerImage;

    BannerViewHolder(FoodsAdapter adapter, View itemView) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.food_banner_image);
        // This is set only in the constructor, so a recycled holder keeps the same width across
        // every later bind.
        bannerImage.getLayoutParams().width = adapter.screenWidth;
    }

    void bind(FoodsListItemBean item) {
        bannerImage.setImageURI(item.getProductIcon());
    }
}
