/*
 * Sizes a grid RecyclerView to fit its items while measuring. onMeasure visits each adapter
 * position and calls measureChild, which takes a view from the recycler, measures it, adds its
 * margins, writes width and height into the shared measuredSize array and hands the view back. A
 * vertical grid adds an item's height only when that item opens a new row and takes its width from
 * item 0; a horizontal grid swaps the two. A dimension the parent gives as EXACTLY overrides the
 * computed value.
 */
package com.prinotix.riso.common.layoutManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:  根据内容自动改变大小的GridLayoutManager
 */
public class AutoGridLayoutManager extends GridLayoutManager {
    /**
     * Reused by every measureChild call; when a call skips or fails, it still holds the previous
     * item's size, which onMeasure then reads as this item's size.
     */
    private int[] measuredSize = new int[2]; //存储child的测量结果

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 测量item的宽和高
     * 会保存在outSize数组内的两个元素中
     *
     * @param recycler     回收池
     * @param position     需要测量的item的索引
     * @param widthSpec    父容器传递的宽方向上的约束（含模式和大小）
     * @param heightSpec   父容器传递的高方向上的约束（含模式和大小）
     * @param outSize      输出参数，存储宽和高的数组
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outSize) {
        // Positions at or past the item count leave outSize untouched.
        if (position < getItemCount()) {
            // 找RecyclerView索要一个View
            try {
                View view = recycler.getViewForPosition(position);
                if (view == null) {
                    return;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // 根据父容器的约束和item占用的空间大小共同确定最终的测量参数并测量
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                // 获取item测量结果，结果保存在数组内
                outSize[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                outSize[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                // 归还View
                recycler.recycleView(view);
            } catch (Exception e) {
                // Any failure, including a layout params cast that does not fit, is only printed;
                // outSize keeps its earlier values.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // 获取宽和高的模式，即MeasureSpec.EXACTLY or MeasureSpec.AT_MOST
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // 获取宽和高的建议大小
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        // 记录最终结果的大小
        int finalWidth = 0;
        int finalHeight = 0;

        int count = getItemCount();

        //测量所有item，确定RecyclerView的大小
        for (int i = 0; i < count; i++) {
            // Items per line: with 4 spans and a span size of 2 this is 2, so items 0, 2 and 4
            // each start a new line and add their size.
            int span = getSpanCount() / getSpanSizeLookup().getSpanSize(i);// 当前item所占列数
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            // Orientation 0 is horizontal, so width grows per column and height comes from the
            // first item.
            if (getOrientation() == 0) {// 横向布局
                if (i % span == 0) {
                    finalWidth += measuredSize[0];// 换列累加宽度
                }
                if (i == 0) {
                    finalHeight = measuredSize[1]; // 高度取第一个item
                }
            } else {
                if (i % span == 0) {
                    finalHeight += measuredSize[1];// 换行累加高度
                }
                if (i == 0) {
                    finalWidth = measuredSize[0];// 宽度取第一个item
                }
            }

        }
        // 如果宽或高的模式是精准的，取建议尺寸，否则用计算结果
        finalWidth = widthMode == View.MeasureSpec.EXACTLY ? sizeWidth : finalWidth;
        // Under EXACTLY the parent's size wins and the summed value is dropped; AT_MOST and
        // UNSPECIFIED keep the sum.
        finalHeight = heightMode == View.MeasureSpec.EXACTLY ? sizeHeight : finalHeight;
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
