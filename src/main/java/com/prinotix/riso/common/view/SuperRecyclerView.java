/*
 * A RecyclerView that calls a registered callback whenever a scroll leaves it showing the end of
 * its content. The callback must be set before the first scroll, because onScrolled calls it
 * without a null check.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单继承,用于监测是否滚动到底部
 *
 */
public class SuperRecyclerView extends RecyclerView {

    private OnBottomCallback bottomCallback;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 到达底部时回调
     */
    @Override
    public void onScrolled(int dx, int dy) {
        // Fires on every scroll event while at the bottom, so one fling can report several times.
        if (isAtBottom()) {
            bottomCallback.onBottomReached();
        }
    }

    /**
     * 设置监听到底部的回调
     *
     * @param bottomCallback 监听回调
     */
    public void setOnBottomCallback(OnBottomCallback bottomCallback) {
        this.bottomCallback = bottomCallback;
    }

    /**
     * 滚动到底部的监听及回调
     *
     */
    public interface OnBottomCallback {
        void onBottomReached();
    }

    /**
     * 检查是否滚动到底部
     *
     */
    public boolean isAtBottom() {
        // Extent 800 plus offset 1200 against a range of 2000 counts as at the bottom.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

}
