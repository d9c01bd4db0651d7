/*
 * Concrete, instantiable BannerViewHolder that simply holds the item view passed in.
 */
package com.bl.lib.banner;

import android.view.View;

/**
 * 简单的ViewHolder
 *
 * @param <T> 数据类型
 */
public class SimpleBannerViewHolder<T> extends BannerViewHolder {
    public SimpleBannerViewHolder(View itemView) {
        super(itemView);
    }
}
