/*
 * Reserves one pixel under every item and paints a line in it across the list's width, inside the
 * list's horizontal padding. getItemOffsets opens the gap, and onDraw fills it for each child on
 * screen.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.R;

/**
 * 列表项之间的 1px 灰色分隔线
 */
public class HomeDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public HomeDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item also gets the one-pixel gap and its line.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line runs from child.getBottom() to one pixel below, matching the offset. onDraw
            // paints beneath the items, and the line is visible because it sits in the gap.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
