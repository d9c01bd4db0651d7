/*
 * A pull-to-refresh container that stops intercepting a gesture once it has moved far enough
 * sideways, leaving horizontal swipes to its children.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RisoRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float lastX;

    public RisoRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                // The threshold is the touch slop plus 60 px from the down position. A slop of 8
                // gives 68, so a 70 px sideways move is not intercepted, while smaller moves go to
                // the default logic.
                if (Math.abs(dx) > touchSlop + 60) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
