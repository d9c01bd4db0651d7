package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

// 三图
public class ThreeActHolder extends BaseFloorHolder<Object> {

    public ThreeActHolder(View itemView) {
        super(itemView);
    }
}
