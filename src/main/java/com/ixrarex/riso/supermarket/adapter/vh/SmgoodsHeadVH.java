/*
 * Holds the header row shown when a goods list has no goods; it binds no data, and HEAD_LAYOUT
 * names the layout to inflate.
 */
package com.ixrarex.riso.supermarket.adapter.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.supermarket.R;

/**
 * @Description 无商品头部
 */
public class SmgoodsHeadVH extends RecyclerView.ViewHolder {

    public static final int HEAD_LAYOUT = R.layout.supermarket_no_goods_head;

    public SmgoodsHeadVH(View itemView) {
        super(itemView);

    }

}
