package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 分隔线楼层
 */
public class ThineLineHolder extends BaseFloorHolder<Object> {
}
