/*
 * A LinearLayoutManager whose onMeasure fetches and measures each adapter position in turn. It
 * sizes the RecyclerView to the items' total along the orientation axis and to the first item's
 * size across it. measureChild writes each item's margin-inclusive size into the shared childSizes
 * array, which onMeasure reads right after each call, and then hands the view back to the
 * recycler. Layout itself is left to LinearLayoutManager.
 */
package com.ixrarex.riso.selfserviceorderfood.uitls;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 根据子View的测量结果计算自身高度的LinearLayoutManager
 */
public class SsofCenterLayoutManager extends LinearLayoutManager {
    /**
     * Scratch buffer, index 0 width and 1 height, both with margins; overwritten for each position
     * and reused across measure passes.
     */
    private int[]                  childSizes = new int[2];


    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // getViewForPosition throws IndexOutOfBoundsException for an invalid position; onMeasure
        // catches it.
        View child = recycler.getViewForPosition(position);

        if (child != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Vertical padding is taken off the available height, and an explicit child height
            // yields an EXACTLY spec, while widthSpec goes to the child unchanged.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            child.measure(widthSpec, childHeightSpec);
            measuredDimension[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Recycling after measuring lets the real layout pass reuse the view.
            recycler.recycleView(child);
        }
    }
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // A position that cannot be fetched is skipped.
            try {
                // An UNSPECIFIED height spec lets wrap_content items measure to their own height;
                // a failed position leaves the previous item's values in childSizes, but continue
                // skips them.
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(
                        i, View.MeasureSpec.UNSPECIFIED), childSizes);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }
            // Example, vertical: items 100x40, 120x50 and 90x60 give height 150 and width 100,
            // taken from item 0 only; if position 0 fails, the cross-axis size stays 0.
            if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
                width = width + childSizes[0];
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                height = height + childSizes[1];
                if (i == 0) {
                    width = childSizes[0];
                }
            }
            }
        // An EXACTLY spec overrides the summed size on its axis.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        // An AT_MOST spec does not clamp: a summed height of 300 under AT_MOST 200 is still
        // measured as 300.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    protected SsofCenterLayoutManager() {
        // Passing null selects LinearLayoutManager's single-argument constructor, which sets
        // vertical, non-reversed layout; because it is protected, only subclasses or this package
        // can construct it.
        super(null);
    }
}
