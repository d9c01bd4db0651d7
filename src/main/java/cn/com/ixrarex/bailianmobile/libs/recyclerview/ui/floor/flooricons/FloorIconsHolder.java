package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层图标
 */

public class FloorIconsHolder extends BaseFloorHolder<Object> {
}
