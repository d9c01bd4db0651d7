/*
 * Floor holder whose constructor only passes the item view to BaseFloorHolder, with Object data.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

// 两图
public class TwoActHolder extends BaseFloorHolder<Object> {

    public TwoActHolder(View itemView) {
        super(itemView);
    }
}
