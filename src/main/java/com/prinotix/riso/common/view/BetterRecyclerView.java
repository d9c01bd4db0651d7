/*
 * Lets a RecyclerView give up a touch gesture whose main direction it cannot scroll, so it does
 * not start a drag that belongs to an enclosing scroller of the other orientation. The down point
 * is stored, and each move is compared against it.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只在自身滚动方向上拦截手势的 RecyclerView，嵌套在另一方向的滚动容器里时不抢事件
 */
public class BetterRecyclerView extends RecyclerView {

    private float startX;
    private float startY;

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getLayoutManager() != null) {
            // The direction comes from the total travel since the down event; for example, dx 30
            // and dy 10 counts as horizontal.
            boolean horizontalMove = Math.abs(e.getX() - startX) > Math.abs(e.getY() - startY);
            // In a vertical list, that horizontal move finds canScrollHorizontally false and
            // returns false, which skips RecyclerView's own interception for this move.
            if (horizontalMove ? !getLayoutManager().canScrollHorizontally() : !getLayoutManager().canScrollVertically()) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
