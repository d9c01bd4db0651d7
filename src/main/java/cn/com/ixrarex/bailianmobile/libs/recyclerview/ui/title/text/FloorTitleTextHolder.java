/*
 * Floor holder for plain text titles whose only code is the constructor, which passes the item
 * view to BaseFloorHolder with Object data.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.title.text;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层标题 纯文本楼层
 */

public class FloorTitleTextHolder extends BaseFloorHolder<Object> {

    public FloorTitleTextHolder(View itemView) {
        super(itemView);
    }
}
