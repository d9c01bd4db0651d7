/*
 * Callback for a tap on a list row, given the tapped view and its adapter position.
 */
package com.ixrarex.riso.food.adapter;

import android.view.View;

/**
 * 列表行点击回调
 */
public interface BannerClickListener {
    void onItemClick(View view, int position);
}
