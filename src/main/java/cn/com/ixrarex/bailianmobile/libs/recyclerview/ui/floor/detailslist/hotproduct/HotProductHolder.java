/*
 * Floor holder that adds nothing beyond its constructor, which passes the item view to
 * BaseFloorHolder with the data typed as Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.hotproduct;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 热销爆品楼层
 */
public class HotProductHolder extends BaseFloorHolder<Object> {

    public HotProductHolder(View itemView) {
        super(itemView);
    }
}
