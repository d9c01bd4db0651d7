/*
 * Floor holder for the horizontal brand row; it only passes its item view up to BaseFloorHolder,
 * typed on Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 品牌横向排列
 */
public class BrandHozHolder extends BaseFloorHolder<Object> {

    public BrandHozHolder(View itemView) {
        super(itemView);
    }
}
