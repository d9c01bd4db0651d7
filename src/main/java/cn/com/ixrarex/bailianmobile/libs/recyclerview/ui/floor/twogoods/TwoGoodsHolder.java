/*
 * Floor holder with no behavior of its own: the constructor hands the item view to
 * BaseFloorHolder, with the data typed as Object.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;

// 宝贝
public class TwoGoodsHolder extends BaseFloorHolder<Object> {

    public TwoGoodsHolder(View itemView) {
        super(itemView);
    }
}
