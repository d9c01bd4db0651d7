/*
 * Holds the category-title floor's item view; it only passes the view up to BaseFloorHolder, typed
 * on Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.classifytitile;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

/**
 * 分类的标题
 */
public class ClassifyTitileHolder extends BaseFloorHolder<Object> {

    public ClassifyTitileHolder(View itemView) {
        super(itemView);
    }
}
