package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * Declares only the item-view constructor and extends BaseFloorHolder as a raw type.
 */
public class BlankHolder extends BaseFloorHolder {
    public BlankHolder(View itemView) {
        super(itemView);
    }
}
