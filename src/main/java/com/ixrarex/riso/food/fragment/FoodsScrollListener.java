/*
 * Pauses Fresco's image pipeline while the list flings and resumes it for any other scroll state.
 */
package com.ixrarex.riso.food.fragment;

import android.widget.AbsListView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 列表快速滑动时暂停加载图片，停下后继续
 */
class FoodsScrollListener implements AbsListView.OnScrollListener {
    FoodsScrollListener(FoodFragment fragment) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            Fresco.getImagePipeline().pause();
        } else {
            // Resume also runs for SCROLL_STATE_TOUCH_SCROLL and SCROLL_STATE_IDLE, so images keep
            // loading while the finger drags and after the list stops.
            Fresco.getImagePipeline().resume();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
