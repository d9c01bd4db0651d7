package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 分隔线楼层
 */
public class ThineLineHolder extends BaseFloorHolder<Object> {
    public ThineLineHolder(View itemView) {
        super(itemView);
    }
}
