package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * Declares only the item-view constructor and extends BaseFloorHolder as a raw type.
 */
public class AFormatHolder extends BaseFloorHolder {
    public AFormatHolder(View itemView) {
        super(itemView);
    }
}
