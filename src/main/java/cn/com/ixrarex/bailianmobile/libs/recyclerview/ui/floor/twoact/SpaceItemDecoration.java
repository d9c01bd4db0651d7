/*
 * Spaces items in a RecyclerView. Every item gets a 16dp bottom gap. Items at odd adapter
 * positions get a 15dp left gap, and all others get the spacing field as their left gap.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.util.DensityUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;


    public SpaceItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing; // 设置左间隔
        outRect.bottom = DensityUtils.dp2px(16f);

        // 奇数位置的条目使用固定左间隔
        if (parent.getChildAdapterPosition(view) % 2 == 1) {
            // Example: position 3 gives 3 % 2 == 1 and gets 15dp. Position 2, and NO_POSITION (-1,
            // since -1 % 2 == -1 in Java), keep spacing.
            outRect.left = DensityUtils.dp2px(15f);
        }
    }
}
