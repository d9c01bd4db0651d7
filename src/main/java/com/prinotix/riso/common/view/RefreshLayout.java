/*
 * Adds load-more to a pull-to-refresh container whose first child is a ListView. On a touch scroll
 * or fling, if the last adapter row is visible and no load is running, loading is set on, which
 * adds a footer view, and the listener is called. The caller must call setLoading(false) to remove
 * the footer and allow the next load.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinotix.riso.common.R;

public class RefreshLayout extends SwipeRefreshLayout {
    private ListView listView;
    private OnLoadListener loadListener;
    private final View footerView;
    private boolean loading;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = View.inflate(context, R.layout.listview_footer, null);
    }

    /**
     * The loading flag keeps repeated scroll events from calling the listener again while a load
     * is still running.
     */
    private boolean canLoadMore() {
        return listView != null && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1)
                && !loading;
    }

    private void triggerLoad() {
        if (loadListener != null) {
            // The flag and footer are set before the callback, so a listener that finishes at once
            // and calls setLoading(false) leaves the footer removed.
            setLoading(true);
            loadListener.onLoad();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listView == null && getChildCount() > 0 && getChildAt(0) instanceof ListView) {
            listView = (ListView) getChildAt(0);
            bindScrollListener();
        }
    }

    public void setLoading(boolean loading) {
        // Exceptions are caught and printed, which covers a call made before layout has found the
        // ListView.
        try {
            this.loading = loading;
            if (loading) {
                listView.addFooterView(footerView);
            } else {
                // The footer is removed whenever the list holds one, shown or not.
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    private void bindScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The idle state is not handled, so the bottom is tested only when a drag or fling
                // begins.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        if (canLoadMore()) {
                            triggerLoad();
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        if (canLoadMore()) {
                            triggerLoad();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
