/*
 * Shows one line of text from a list at a time and advances every three seconds while scrolling is
 * on, wrapping at the end. A single Runnable reposts itself on the view's handler. startScroll and
 * stopScroll gate it through the scrolling flag and by removing pending posts. A click reports the
 * index currently shown.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告轮播：每 3 秒换下一条，点击回调当前条的下标
 */
public class AutoScrollTextView extends AppCompatTextView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The delay in milliseconds between items, and also before the first change after startScroll.
     */
    private static final long INTERVAL = 3000;
    private final List<String> list = new ArrayList<>();
    private int index;
    private boolean scrolling;
    private OnItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || list.isEmpty()) {
                return;
            }
            // Wraps around: with three items, index 2 goes to 0.
            index = (index + 1) % list.size();
            setText(list.get(index));
            // Reposting from inside run keeps the cycle going until stopScroll removes the post or
            // clears the flag.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !list.isEmpty()) {
                    listener.onItemClick(index);
                }
            }
        });
    }

    /**
     * Returns the live backing list, not a copy. Edits to it change later rotations but not the
     * text already shown.
     */
    public List<String> getList() {
        return list;
    }

    /**
     * Copies the items and shows the first one at once. A cycle that is already running continues
     * from index 0.
     */
    public void setList(List<String> items) {
        list.clear();
        list.addAll(items);
        index = 0;
        setText(list.isEmpty() ? "" : list.get(0));
    }

    public void setClickLisener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startScroll() {
        // Removing any pending post first keeps repeated calls from running two cycles at the same
        // time.
        stopScroll();
        scrolling = true;
        postDelayed(next, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the runnable from being posted after the view leaves the
        // window.
        stopScroll();
        super.onDetachedFromWindow();
    }
}
