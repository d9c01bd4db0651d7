/*
 * Floor holder whose data is typed as String; its only code is the constructor, which passes the
 * item view to BaseFloorHolder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.title;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 楼层标题
 *
 */

public class ActTitleHolder extends BaseFloorHolder<String> {
    public ActTitleHolder(View itemView) {
        super(itemView);
    }
}
