/*
 * A RecyclerView laid out as a two-column grid that takes its items through setData.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.adapter.GuessYouLikeAdapter;
import com.prinotix.riso.common.bean.GuessYouLikeItemBean;

import java.util.ArrayList;

/**
 * 猜你喜欢：两列商品网格
 */
public class GuessYouLikeView extends RecyclerView {

    public GuessYouLikeView(Context context) {
        this(context, null);
    }

    public GuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the grid does not take part in nested scrolling, so an
        // enclosing scroll view moves the page.
        setNestedScrollingEnabled(false);
    }

    public void setData(ArrayList<GuessYouLikeItemBean> items) {
        // Each call builds a new adapter, replacing the previous one together with its items.
        setAdapter(new GuessYouLikeAdapter(getContext(), items));
    }
}
