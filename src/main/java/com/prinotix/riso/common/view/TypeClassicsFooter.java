/*
 * Text-only pull-up footer whose caption the page switches with setLoadMore.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 分类页上拉尾：本分类还有下一页时加载更多，否则进入下一个分类
 */
public class TypeClassicsFooter extends AppCompatTextView implements RefreshFooter {

    public TypeClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLoadMore(true);
    }

    /**
     * true shows the load-more caption and false the next-category caption; the constructor starts
     * in the true state.
     */
    public void setLoadMore(boolean loadMore) {
        setText(loadMore ? "上拉加载更多" : "上拉查看下一个分类");
    }
}
