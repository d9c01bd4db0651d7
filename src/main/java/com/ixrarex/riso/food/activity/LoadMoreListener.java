/*
 * Asks the activity for the next page once scrolling stops while the last item of a staggered grid
 * is in view.
 */
package com.ixrarex.riso.food.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 滑到最后一项时加载下一页
 */
class LoadMoreListener extends RecyclerView.OnScrollListener {
    private final FoodsListActivity activity;

    LoadMoreListener(FoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible position, and findMax takes the largest. For
            // example, spans at 17 and 19 with 20 items give 19 >= 19, so loadNextPage runs.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            if (activity.findMax(last) >= manager.getItemCount() - 1) {
                activity.loadNextPage();
            }
        }
    }
}
