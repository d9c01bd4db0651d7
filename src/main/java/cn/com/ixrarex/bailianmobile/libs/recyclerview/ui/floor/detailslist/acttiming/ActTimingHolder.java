/*
 * Holds the flash-sale floor's item view; it only passes the view up to BaseFloorHolder, typed on
 * Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.acttiming;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 闪购专区
 */
public class ActTimingHolder extends BaseFloorHolder<Object> {

    public ActTimingHolder(View itemView) {
        super(itemView);
    }
}
