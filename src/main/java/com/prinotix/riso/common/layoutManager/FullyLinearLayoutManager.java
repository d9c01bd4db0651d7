/*
 * Measures a linear RecyclerView to wrap its content and keeps index errors during layout from
 * propagating. onMeasure calls measureChild once per adapter item; measureChild always binds
 * position 0, measures it against padding-adjusted specs, adds margins and writes the size into
 * measuredSize before recycling the view. Heights (vertical) or widths (horizontal) are summed, so
 * 3 items whose first item is 60 px tall yield 180 px, while the cross dimension comes from the
 * first pass. onLayoutChildren prints and drops IndexOutOfBoundsException from the base layout.
 */
package com.prinotix.riso.common.layoutManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Shared output buffer between measureChild and onMeasure; holds stale values if a measure
     * throws.
     */
    private int[] measuredSize = new int[2]; //存储child的测量结果
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
    /**
     * 测量item的宽和高
     * 会保存在outSize数组内的两个元素中
     *
     * @param recycler     回收池
     * @param position     未使用，始终测量位置0的item
     * @param widthSpec    父容器传递的宽方向上的约束（含模式和大小）
     * @param heightSpec   父容器传递的高方向上的约束（含模式和大小）
     * @param outSize      输出参数，存储宽和高的数组
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outSize) {
        // 找RecyclerView索要一个View
        try{
            View view = recycler.getViewForPosition(0);
            if (view == null) {
                return;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 根据父容器的约束和item占用的空间大小共同确定最终的测量参数并测量
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                    ViewGroup.getChildMeasureSpec(heightSpec,  getPaddingTop() + getPaddingBottom(), lp.height));
            // 获取item测量结果，结果保存在数组内
            outSize[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            outSize[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
            // 归还View
            recycler.recycleView(view);

        }catch (Exception e){
            // Exceptions are printed and ignored, leaving outSize unchanged.
            e.printStackTrace();
        }
    }
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        //计算所有子View的宽度和高度总和
        // 获取宽和高的模式，即MeasureSpec.EXACTLY or MeasureSpec.AT_MOST
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        // 获取宽和高的建议大小
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        int finalWidth = 0, finalHeight = 0;
        //测量所有item，确定RecyclerView的大小
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            // Orientation 1 is vertical; any other value takes the horizontal branch.
            if (getOrientation()==1) {//竖向布局
                finalHeight += measuredSize[1];
                if (i == 0) {//宽度不需要计算换行问题
                    finalWidth = measuredSize[0];
                }
            } else {
                finalWidth += measuredSize[0];
                if (i == 0) {//高度不需要计算换行问题
                    finalHeight = measuredSize[1];
                }
            }
        }
        // 如果宽或高的模式是精准的，取建议尺寸，否则用计算结果
        finalWidth = widthMode == View.MeasureSpec.EXACTLY ? sizeWidth : finalWidth;
        // Under EXACTLY the parent's size is used and the summed value is dropped.
        finalHeight = heightMode == View.MeasureSpec.EXACTLY ? sizeHeight : finalHeight;
        setMeasuredDimension(finalWidth, finalHeight);
    }
    /**
     * An IndexOutOfBoundsException during layout is printed and the pass ends without rethrowing;
     * any other exception still propagates.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try{
            super.onLayoutChildren(recycler, state);
        }
        catch(IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }

    }


}
