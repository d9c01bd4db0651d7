package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorend;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层末尾
 */

public class FloorEndHolder extends BaseFloorHolder<Object> {
}
