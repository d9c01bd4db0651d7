/*
 * Enables the fragment's pull-to-refresh only while the category list is scrolled to its very top.
 */
package com.ixrarex.riso.food.fragment;

import android.widget.AbsListView;

/**
 * 列表在顶部时才可以下拉刷新
 */
class FoodsPageScrollListener implements AbsListView.OnScrollListener {
    private final FoodFragment fragment;

    FoodsPageScrollListener(FoodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Being on the first item is not enough: that row's top edge must also be at or below the
        // list top. Otherwise a partly scrolled first row would trigger a refresh. An empty list
        // counts as top.
        boolean top = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= 0);
        fragment.binding.refreshLayout.setEnabled(top);
    }
}
