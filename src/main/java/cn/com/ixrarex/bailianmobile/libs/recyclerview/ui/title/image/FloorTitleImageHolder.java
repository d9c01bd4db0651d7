/*
 * Floor holder adding no behavior: its constructor just passes the item view to BaseFloorHolder,
 * with Object as the data type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.title.image;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层标题
 */
public class FloorTitleImageHolder extends BaseFloorHolder<Object> {
    public FloorTitleImageHolder(View itemView) {
        super(itemView);
    }
}
