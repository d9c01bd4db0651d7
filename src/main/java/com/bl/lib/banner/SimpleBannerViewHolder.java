package com.bl.lib.banner;

/**
 * 简单的ViewHolder
 *
 * @param <T> 数据类型
 */
public class SimpleBannerViewHolder<T> extends BannerViewHolder {
}
