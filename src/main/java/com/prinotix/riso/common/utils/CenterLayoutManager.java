package com.prinotix.riso.common.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

  
    // measured width and height of the last measured child, margins included
    private int[] childSizes = new int[2];
    /**
     * Writes the margin-inclusive width and height into sizes only when a view is returned;
     * otherwise sizes keeps its previous values.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] sizes) {

        View childAt = recycler.getViewForPosition(position);
        if (childAt != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            childAt.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingBottom() + getPaddingTop(), p.height));
            sizes[0] = (childAt.getMeasuredWidth() + p.leftMargin) + p.rightMargin;
            sizes[1] = (childAt.getMeasuredHeight() + p.bottomMargin) + p.topMargin;
            recycler.recycleView(childAt);
        }
    }

    protected CenterLayoutManager() {
        super(null);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        this.childSizes);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }
            // When getOrientation() returns 0 (horizontal), only the first child's height counts; otherwise all child
            // heights are summed.
            if (getOrientation() == 0) {
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                height += childSizes[1];
            }
        }

        // An EXACTLY height spec wins over the measured total; any other mode uses the computed
        // height.
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), heightMode != View.MeasureSpec.EXACTLY ? height : heightSize);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }


}
