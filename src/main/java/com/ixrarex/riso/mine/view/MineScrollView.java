package com.ixrarex.riso.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll changes to one optional listener.
 */
public class MineScrollView extends ScrollView {
    private OnScollChangedListener scrollListener = null;

    public MineScrollView(Context context) {
        super(context);
    }

    public MineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs only after super has handled the scroll.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling just works as in a plain ScrollView.
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    public interface OnScollChangedListener {
        /**
         * 当scrollview的滑动改变时调用
         *
         * @param scrollView The view object of scrollView
         * @param left       The distance from left side
         * @param top        The distance from top side
         * @param oldLeft    The distance from left side before the change
         * @param oldTop     The distance from top side before the change
         */
        void onScrollChanged2(MineScrollView scrollView, int left, int top, int oldLeft, int oldTop);
    }

    /**
     * Only one listener is kept. Passing null removes it.
     */
    public void setScollChangedListener(OnScollChangedListener listener) {
        this.scrollListener = listener;
    }

}
