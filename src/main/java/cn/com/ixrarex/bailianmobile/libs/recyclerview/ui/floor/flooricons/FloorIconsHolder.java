package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层图标
 */

public class FloorIconsHolder extends BaseFloorHolder<Object> {
    public FloorIconsHolder(View itemView) {
        super(itemView);
    }
}
