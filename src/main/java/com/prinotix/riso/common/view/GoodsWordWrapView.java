/*
 * Wraps any listener passed to SearchWordWrapView. A tap first marks the child at the reported
 * position selected and clears the selection on every other child, then forwards the tap.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 商品规格值的自动换行布局，点击回调同 SearchWordWrapView；点中的值标为选中，同组其他值取消选中
 */
public class GoodsWordWrapView extends SearchWordWrapView {

    public GoodsWordWrapView(Context context) {
        super(context);
    }

    public GoodsWordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setListener(final ItemViewClickListener listener) {
        super.setListener(new ItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (int i = 0; i < getChildCount(); i++) {
                    // Selection spans all children of this view, so one view holds one group of
                    // values.
                    getChildAt(i).setSelected(i == position);
                }
                // A null listener still gets the selection behavior, because the wrapper is
                // installed regardless.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }
}
