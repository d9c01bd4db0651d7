/*
 * A LinearLayout that follows the finger by changing its translation, kept within the parent's
 * bounds, and reports a click when a touch ends close to where it began. It consumes down, move
 * and up itself. setImageURI lazily adds a 60 dp image child for Fresco to load into.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可用手指拖动位置的 LinearLayout，松手后停在父布局内
 */
public class DragView extends LinearLayout {

    /**
     * Raw screen coordinates from the previous event, used as the base for each move step.
     */
    private float lastX;
    private float lastY;
    /**
     * Raw coordinates of the down event, used only for the click test on up.
     */
    private float downX;
    private float downY;
    private SimpleDraweeView image;
    private OnClickedListener clickedListener;

    public interface OnClickedListener {
        void onClicked();
    }

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because translating the view would shift view-relative
                // coordinates in the middle of a drag.
                lastX = event.getRawX();
                lastY = event.getRawY();
                downX = lastX;
                downY = lastY;
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                float x = getTranslationX() + event.getRawX() - lastX;
                float y = getTranslationY() + event.getRawY() - lastY;
                if (parent != null) {
                    // Translation is clamped so the view stays inside the parent. With left 100,
                    // right 200 and a parent width of 1080, x is kept between -100 and 880.
                    x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
                    y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
                }
                setTranslationX(x);
                setTranslationY(y);
                // Updating the last point makes the next move add only its own step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            // Up returns true whether or not it was a click. The threshold of 10 below is in raw
            // pixels and is measured from the down point, so a drag that ends back near its start
            // also counts as a click.
            case MotionEvent.ACTION_UP:
                // 几乎没有移动时视为点击
                if (clickedListener != null && Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10) {
                    clickedListener.onClicked();
                }
                return true;
            default:
                // Cancel and other actions go to LinearLayout's handling, and the translation from
                // the drag stays as it is.
                return super.onTouchEvent(event);
        }
    }

    /** 显示悬浮图片（Fresco 加载） */
    public void setImageURI(String uri) {
        if (image == null) {
            // 60 dp is converted to pixels with the display density, for example 180 px at density
            // 3. The image is created once and reused on later calls.
            int size = (int) (60 * getResources().getDisplayMetrics().density);
            image = new SimpleDraweeView(getContext());
            addView(image, new LayoutParams(size, size));
        }
        image.setImageURI(uri);
    }

    public void setClickedListener(OnClickedListener listener) {
        this.clickedListener = listener;
    }
}
