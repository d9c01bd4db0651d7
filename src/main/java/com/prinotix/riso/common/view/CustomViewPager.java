/*
 * A ViewPager whose swipe handling can be switched off, so that page changes come only from code.
 * The flag starts false, so swiping is off until setScanScroll(true) is called.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager，setScanScroll(false) 后只能代码切页
 */
public class CustomViewPager extends ViewPager {

    private boolean scanScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, both methods return false without calling the base class, so the
        // pager neither intercepts nor consumes touches.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
