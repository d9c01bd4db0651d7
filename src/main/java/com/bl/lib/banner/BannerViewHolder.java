package com.bl.lib.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Banner 使用的 ViewHolder 基类
 */
public abstract class BannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses may create it, on the item view they pass.
     */
    protected BannerViewHolder(View itemView) {
        super(itemView);
    }
}
