/*
 * Flows children left to right and wraps them onto new rows. onMeasure computes each child's
 * rectangle into childBounds along with the total size. onLayout only copies those rectangles onto
 * the children, so it depends on a measure pass having run with the same children. Wrapping is
 * tested against the width that super.onMeasure has just set from the spec.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {

    private int marginTop = 10;
    private int marginBottom = 10;
    private int marginLeft = 0;
    private int horizontalSpacing = 20;
    private List<int[]> childBounds = new ArrayList<>();

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int[] bound = childBounds.get(i);
            child.layout(bound[0], bound[1], bound[2], bound[3]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Bounds are rebuilt on each pass so their indices match the current children.
        childBounds.clear();

        int childCount = this.getChildCount();
        int i = 0;
        int paddingX = 0;
        int paddingY = 0;
        int w = 0;
        int h = 0;
        int maxWidth = 0;
        for (; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.getLayoutParams();

            if (i == 0) {
                h = marginTop + childView.getMeasuredHeight() + marginBottom;
            }

            // With width 300, no left margin and spacing 20, two 120-wide tags fit at 0..120 and
            // 140..260, leaving paddingX at 280. A third tag needs 280 + 140 and moves to a new
            // row. Each new row adds the wrapping child's height plus both margins to h.
            if (paddingX + marginLeft + childView.getMeasuredWidth() + horizontalSpacing > getMeasuredWidth()) {
                //换行
                paddingY += marginTop + childView.getMeasuredHeight() + marginBottom;
                h += marginTop + childView.getMeasuredHeight() + marginBottom;
                paddingX = 0;
            }

            //相当于layout
            childBounds.add(new int[]{
                    marginLeft + paddingX,
                    marginTop + paddingY,
                    marginLeft + paddingX + childView.getMeasuredWidth(),
                    marginTop + paddingY + childView.getMeasuredHeight()});

            paddingX += marginLeft + childView.getMeasuredWidth() + horizontalSpacing;

            if (paddingX > maxWidth) maxWidth = paddingX;
        }
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY)
            h = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // Without an exact width, the view is as wide as its widest row, including that row's
        // trailing spacing. An exact height spec overrides the summed rows.
        w = modeWidth == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : maxWidth;
        setMeasuredDimension(w,h);
    }

}
