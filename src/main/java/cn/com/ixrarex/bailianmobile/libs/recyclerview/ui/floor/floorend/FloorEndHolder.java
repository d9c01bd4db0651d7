/*
 * Floor holder with no behavior of its own: the item view goes straight to BaseFloorHolder, with
 * the data typed as Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorend;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层末尾
 */

public class FloorEndHolder extends BaseFloorHolder<Object> {
    public FloorEndHolder(View itemView) {
        super(itemView);
    }
}
