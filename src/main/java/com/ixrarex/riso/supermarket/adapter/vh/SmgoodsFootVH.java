/*
 * Holds the footer row of a RecyclerView list; it binds no data, and FOOT_LAYOUT names the layout
 * resource to inflate for it.
 */
package com.ixrarex.riso.supermarket.adapter.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.supermarket.R;

/**
 * @Description 底部
 */
public class SmgoodsFootVH extends RecyclerView.ViewHolder {

    public static final int FOOT_LAYOUT = R.layout.supermarket_foot_view;

    public SmgoodsFootVH(View itemView) {
        super(itemView);

    }

}
