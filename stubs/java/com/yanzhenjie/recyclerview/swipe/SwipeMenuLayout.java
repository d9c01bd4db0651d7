// Stand-in for the swipe RecyclerView's SwipeMenuLayout (com.yanzhenjie:recyclerview-swipe; the
// served 1.1.4 builds on the old support library, which no registry here serves, and has no
// closeMenu() or close()), called members only: the first child is the row, the other children are
// its menu, hidden until a swipe to the left opens it. smoothCloseMenu() and close() close it too.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    private final GestureDetector detector;
    private boolean open;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                setMenuOpen(velocityX < 0);
                return true;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setMenuOpen(false);
    }

    private void setMenuOpen(boolean open) {
        this.open = open;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isMenuOpen() {
        return open;
    }

    public void closeMenu() {
        setMenuOpen(false);
    }

    public void smoothCloseMenu() {
        closeMenu();
    }

    public void close() {
        closeMenu();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }
}
