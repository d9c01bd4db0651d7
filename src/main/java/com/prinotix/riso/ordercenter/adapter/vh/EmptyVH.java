/*
 * Row holder for an empty-state item in a RecyclerView; it wraps the view and exposes its layout
 * resource.
 */
package com.prinotix.riso.ordercenter.adapter.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.ordercenter.R;

public class EmptyVH extends RecyclerView.ViewHolder {

    public static final int layoutRes = R.layout.order_item_empty;


    public EmptyVH(View itemView) {
        super(itemView);
    }
}
