/*
 * Callbacks for a food row: a tap on the row reports its adapter position, and the add-to-cart
 * button reports the bound item.
 */
package com.ixrarex.riso.food.adapter;

import android.view.View;

import com.ixrarex.riso.food.bean.FoodsListItemBean;

/**
 * 食品列表点击回调：商品点击、加入购物车
 */
public interface FoodClickListener {
    void onItemClick(View view, int position);

    void onAddCartClick(FoodsListItemBean item);
}
