/*
 * Adds load-more detection to a pull-to-refresh container whose first child is a RecyclerView.
 * After layout, the child is found and given a scroll listener. Each time scrolling comes to rest,
 * the last visible adapter position is read from the layout manager, and the OnLoadListener is
 * called when that position is the final item. No flag tracks a running load, so every stop at the
 * bottom calls the listener again.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecyclerRefreshLayout extends SwipeRefreshLayout {
    private RecyclerView recyclerView;
    private OnLoadListener loadListener;

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first child is checked on each layout until a RecyclerView is found; the null check
        // then keeps the scroll listener from being added twice.
        if (recyclerView == null && getChildCount() > 0) {
            if (getChildAt(0) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(0);
                addScrollListener();
            }
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settled state is checked, so a fling that reaches the bottom gives one
                // check when it stops, not one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Starting at -1 means an empty adapter also passes the bottom test, since an
                    // item count of 0 gives 0 - 1 = -1.
                    int lastItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    // GridLayoutManager extends LinearLayoutManager, so this first branch takes
                    // grids; any other manager type leaves the position at -1.
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid reports one last position per span, and the largest is
                        // taken. For example, [17, 19] yields 19, and with 20 items 19 equals 20 -
                        // 1, so a load fires.
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastItemPosition = findMax(lastPositions);
                    }

                    // 判断是否滚动到底部
                    if (lastItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        //滚动到底部，触发加载事件
                        notifyLoad();
                    }
                }
            }
        });
    }

    private void notifyLoad() {
        // 回调
        if (loadListener != null) {
            loadListener.onLoad();
        }
    }

    /**
     * Element 0 seeds the result, so the array must hold at least one element.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
