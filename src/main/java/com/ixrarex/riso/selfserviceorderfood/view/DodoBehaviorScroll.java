/*
 * Mirrors a target's vertical nested scrolling onto a child view inside a CoordinatorLayout. Once
 * onStartNestedScroll accepts a purely vertical scroll, every scroll step copies the target's
 * offset onto the child, and a fling is replayed on the child when it is a NestedScrollView.
 */
package com.ixrarex.riso.selfserviceorderfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

/**
 * Behavior that keeps the child's scroll position in sync with nested scrolling
 */
public class DodoBehaviorScroll extends CoordinatorLayout.Behavior<View> {


    public DodoBehaviorScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Sets the absolute offset instead of adding dyConsumed, so the child tracks the target
        // even if a step was skipped.
        child.setScrollY(target.getScrollY());
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (child instanceof NestedScrollView) {  // 配合NestedScrollView滚动
            NestedScrollView nestedScrollView = (NestedScrollView) child;
            nestedScrollView.fling((int) velocityY);
        }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Exact equality, so a scroll flagged for both axes is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
