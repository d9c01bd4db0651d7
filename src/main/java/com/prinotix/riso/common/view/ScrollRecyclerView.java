/*
 * A RecyclerView that claims a gesture once the finger has moved mostly sideways, and asks its
 * ancestors not to take the touch stream from it. This keeps horizontal drags with this list even
 * inside a parent that would otherwise intercept them.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    
    private float touchDownX;
    private float touchDownY;

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 水平滑动时拦截事件，并请求父视图不要拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The base class result is kept as the default, so RecyclerView's own drag detection still
        // decides every case not overridden below.
        boolean res = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the fixed origin for every later MOVE distance in the gesture.
                touchDownX = e.getX();
                touchDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果在水平的位移较大，则请求RecyclerView的父窗口（或者父窗口的父窗口等等）不要对其拦截
                float ex = Math.abs(e.getX() - touchDownX);
                float ey = Math.abs(e.getY() - touchDownY);
                // The distance is measured from the DOWN point, not per move. Once the horizontal
                // distance passes the touch slop, ties count as horizontal, so ancestors are blocked
                // and this view intercepts.
                if (ex >= ey && ex > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    requestDisallowInterceptTouchEvent(true);
                    res = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // An UP never intercepts, whatever the base class returned.
                res = false;
                break;
            default:
                break;
        }
        return res;
    }
}
