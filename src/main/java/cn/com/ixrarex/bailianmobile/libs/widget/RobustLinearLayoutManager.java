/*
 * LinearLayoutManager whose layout pass catches any Throwable from the superclass and prints its
 * stack trace instead of letting it propagate to the RecyclerView.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RobustLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected RobustLinearLayoutManager() {
        super(null);
    }
}
