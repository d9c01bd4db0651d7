/*
 * Scrolling picker built as a vertical list of fixed-height text rows. setItems pads the data with
 * blank rows, and onMeasure sizes the view to show 2 × offset + 1 rows. Lifting the finger
 * schedules settle, which snaps to the nearest row and calls select to recolor it and notify the
 * listener. setOffset must come before setItems, since both the padding and the height read
 * offset.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下各留 offset 个空行，居中的一项为选中项，停止滚动时对齐并回调。
 * 回调的 index 含上方空行，即第一项为 offset。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int index, String item);
    }

    private static final int ITEM_DP = 40;
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Holds an index into the padded list; the default 1 matches the default offset.
     */
    private int selectedIndex = 1;
    private OnWheelViewListener listener;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            int h = itemHeight();
            // scrollY / itemHeight gives the top row, and the centered row lies offset further
            // down. With 80 px rows and offset 1, scrollY 170 rounds to 2, scrolls to 160 and
            // selects index 3, the third real item.
            int index = Math.round(getScrollY() / (float) h);
            smoothScrollTo(0, index * h);
            select(index + offset);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight()));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setText(item);
            container.addView(tv);
        }
        setMinimumHeight(itemHeight() * (offset * 2 + 1));
        // Selects the first real item and notifies any listener already set; with an empty list,
        // select rejects the index and selectedIndex is kept.
        select(offset);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Dropping a pending settle keeps only one snap queued per release.
            removeCallbacks(settle);
            postDelayed(settle, 100);
        }
        return super.onTouchEvent(ev);
    }

    private void select(int index) {
        // Blank padding rows can never be selected.
        if (index < offset || index >= items.size() - offset) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
        if (listener != null) {
            listener.onSelected(index, items.get(index));
        }
    }

    private int itemHeight() {
        // 40 dp in pixels, e.g. 80 at density 2.0; the cast truncates any fraction.
        return (int) (ITEM_DP * getResources().getDisplayMetrics().density);
    }
}
