/*
 * Holds the all-products floor's item view; it only passes the view up to BaseFloorHolder, typed
 * on Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.allproduct;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 全部商品
 */
public class AllProductHolder extends BaseFloorHolder<Object> {

    public AllProductHolder(View itemView) {
        super(itemView);
    }
}
