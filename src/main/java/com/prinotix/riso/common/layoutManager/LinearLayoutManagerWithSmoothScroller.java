/*
 * Makes smoothScrollToPosition animate with a scroller that lines the target item up with the
 * start of the list vertically, taking its direction from this layout manager's own scroll vector.
 */
package com.prinotix.riso.common.layoutManager;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时将目标item对齐到顶部的LinearLayoutManager
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * Protected, so only subclasses or code in the same package can create it.
     */
    protected LinearLayoutManagerWithSmoothScroller() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request; starting it stops any smooth scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Uses the outer manager's vector, so the direction follows its orientation and
            // reverse setting.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * -1 equals LinearSmoothScroller.SNAP_TO_START, so the target's top edge ends at the
         * list's top.
         */
        @Override
        protected int getVerticalSnapPreference() {
            // 对齐到起始位置
            return -1;
        }
    }
}
