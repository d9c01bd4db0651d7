package com.bl.lib.banner;

import android.support.v7.widget.RecyclerView;

/**
 * Banner 使用的 ViewHolder 基类
 */
public abstract class BannerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses may create it; no item view is passed.
     */
    protected BannerViewHolder() {
        super(null);
    }
}
