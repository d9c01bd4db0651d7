/*
 * Linear layout manager that sizes the RecyclerView from its items. onMeasure measures every
 * adapter position through measureChild, which writes each item's size, margins included, into the
 * shared measuredSizes array. Sizes are summed along the orientation axis, and the cross axis
 * takes the first item's size. An EXACTLY spec on either axis replaces the computed value for that
 * axis.
 */
package com.ixrarex.riso.shell.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeCenterLayoutManager extends LinearLayoutManager {
    // [0] = measured width, [1] = measured height of the last measured child, margins included
    private int[] measuredSizes = new int[2];

    /**
     * The null context only goes to LinearLayoutManager(Context), which starts in vertical
     * orientation; because the constructor is protected, instances come from subclasses or from
     * this package.
     */
    protected HomeCenterLayoutManager() {
        super(null);
    }

    /**
     * Gets a view for the position from the recycler and measures it with the caller's width spec
     * plus a height spec derived from heightSpec, the vertical padding and the item's height
     * param, then recycles it; if no view comes back, dimensions keeps its previous values.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] dimensions) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);
            dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int position = 0; position < getItemCount(); position++) {
            try {
                int offSet = position;
                // The height spec is UNSPECIFIED, so each item's height follows its own layout
                // param rather than a limit from the parent.
                measureChild(recycler, position, widthSpec, View.MeasureSpec.makeMeasureSpec(offSet, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                // A position that throws is skipped, so the stale values left in measuredSizes are
                // not added.
                continue;
            }
            // Example, horizontal, with items of 100x50, 120x60 and 80x40 px: width = 100+120+80 =
            // 300, and height = 50, taken from item 0.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width += measuredSizes[0];
                if (position == 0) {
                    height = measuredSizes[1];
                }
            } else {
                height += measuredSizes[1];
                if (position == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        // An EXACTLY spec is kept as given on each axis; otherwise the size from the loop is used.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
