/*
 * Keeps a pull-to-refresh layout from taking gestures that are mainly sideways. On each down it
 * records the start point. Once a move's horizontal travel exceeds the touch slop and outweighs
 * the vertical travel, the gesture is marked horizontal. Every later move is then passed on
 * without interception until a new down or another action clears the mark.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动时不拦截事件的下拉刷新布局，内嵌横向列表可正常左右滑
 */
public class BetterSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontal;

    public BetterSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BetterSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system touch slop in pixels, the distance a finger may travel before it counts as a
        // move.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    // Once a gesture is marked horizontal, the rest of it stays uncaptured, even
                    // if it turns vertical.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // Both tests are needed. With a slop of 16, dx 20 and dy 5 counts as sideways,
                // while dx 10 stays below the slop and goes to the base class.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontal = true;
                    return false;
                }
                break;
            default:
                // Up, cancel and any other action reset the mark.
                horizontal = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
