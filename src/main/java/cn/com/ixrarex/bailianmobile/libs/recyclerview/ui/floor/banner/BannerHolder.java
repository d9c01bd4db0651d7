package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * Declares only the item-view constructor and extends BaseFloorHolder as a raw type.
 */
public class BannerHolder extends BaseFloorHolder {
    public BannerHolder(View itemView) {
        super(itemView);
    }
}
