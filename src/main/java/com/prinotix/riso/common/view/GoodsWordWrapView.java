package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品规格值的自动换行布局，点击回调同 SearchWordWrapView
 */
public class GoodsWordWrapView extends SearchWordWrapView {

    public GoodsWordWrapView(Context context) {
        super(context);
    }

    public GoodsWordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
