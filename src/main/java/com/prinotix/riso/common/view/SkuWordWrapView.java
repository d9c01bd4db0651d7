/*
 * Arranges child chips left to right in rows that wrap when the next one would pass the available
 * width, and acts as a single-choice selector over them. onMeasure pads, measures and counts rows.
 * onLayout repeats the same wrap walk to place each child and wire its click, and it removes the
 * first child that would start a row past maxRow; after that, addView drops new children.
 * removeAllViews resets that overflow state and the selection so the view can be refilled.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinotix.riso.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SkuWordWrapView extends ViewGroup {

    /**
     * Pixel values passed straight to setPadding and layout. The setters don't request a new
     * layout, so changes apply on the next measure.
     */
    private int PADDING_HOR = 40;
    private int PADDING_VERTICAL = 17;
    private int SIDE_MARGIN = 20;
    private int TEXT_MARGIN = 20;
    private int maxRow = 4;

    private ItemViewClickListener listener;
    private Context context;
    private int lastVisibleIndex;
    private boolean overflowed = false;
    private int selectedIndex = 0;

    @Override
    public void addView(View child) {
        // Only this one-argument overload checks the overflow flag.
        if (this.overflowed) {
            return;
        }
        super.addView(child);
    }

    public ItemViewClickListener getListener() {
        return listener;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public int getPADDING_HOR() {
        return PADDING_HOR;
    }

    public int getPADDING_VERTICAL() {
        return PADDING_VERTICAL;
    }

    public int getSIDE_MARGIN() {
        return SIDE_MARGIN;
    }

    public int getTEXT_MARGIN() {
        return TEXT_MARGIN;
    }

    public SkuWordWrapView(Context context) {
        super(context);
        this.context = context;
    }

    public SkuWordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SkuWordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cnt = this.getChildCount();
        masterloop:
        for (int i = 0, j = 1, startPos = 0; i < cnt; i++) {
            final int index = i;
            View view = this.getChildAt(i);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            startPos += width + this.TEXT_MARGIN;
            if (startPos > r - l) {
                j++;
                startPos = width + this.TEXT_MARGIN;
            }

            // Row j spans (height + TEXT_MARGIN) * j - height to (height + TEXT_MARGIN) * j. With
            // 60-pixel chips and margin 20, row 1 is 20..80 and row 2 is 100..160, so a margin
            // sits above every row.
            view.layout(startPos - width - this.TEXT_MARGIN,
                    (height + this.TEXT_MARGIN) * j - height,
                    startPos - this.TEXT_MARGIN,
                    (height + this.TEXT_MARGIN) * j);
            // index is captured per child, so a click reports that child's position and then moves
            // the highlight to it.
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, index);
                    }
                    setSelectItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The tag must be an Integer. A missing or non-Integer tag throws here. Any child
            // tagged 0 highlights the selected child: the first until the user taps another.
            if ((int) view.getTag() == 0){
                setSelectItem(selectedIndex);
            }

            // 超过最多多少行则不再显示
            if (j > this.maxRow) {
                // The child that would start row maxRow + 1 is removed and the loop stops, so
                // later children are not placed in this pass.
                this.removeView(view);
                lastVisibleIndex = i;
                overflowed = true;
                break masterloop;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows wrap against the spec size minus SIDE_MARGIN on each side: a 1080 spec with margin
        // 20 gives 1040.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec) - this.SIDE_MARGIN * 2;
        // After overflow, measures children 0..lastVisibleIndex-1. If removal happened at i = 7,
        // that is children 0..6.
        int childCount = overflowed ? lastVisibleIndex : getChildCount();
        View child;
        int verticalSize = 0;
        for (int i = 0, measureHeight = 1, spacing = 0; i < childCount; i++) {
            child = this.getChildAt(i);
            child.setPadding(this.PADDING_HOR, this.PADDING_VERTICAL, this.PADDING_HOR, this.PADDING_VERTICAL);
            // Zero specs are UNSPECIFIED, so each child takes its natural padded text size.
            child.measure(0, 0);
            int currentWidth = child.getMeasuredWidth();
            int currentHeight = child.getMeasuredHeight();
            spacing += currentWidth + this.TEXT_MARGIN;
            if (spacing > widthSpecSize) {
                measureHeight++;
                spacing = currentWidth + this.TEXT_MARGIN;
            }
            // Height is the row count times the latest child's height plus TEXT_MARGIN: 2 rows of
            // 60-pixel chips with margin 20 give 160. With no children it stays 0.
            verticalSize = (currentHeight + this.TEXT_MARGIN) * measureHeight;
        }

        this.setMeasuredDimension(widthSpecSize, verticalSize);
    }

    @Override
    public void removeAllViews() {
        this.overflowed = false;
        this.selectedIndex = 0;
        super.removeAllViews();
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
    }

    public void setPADDING_HOR(int PADDING_HOR) {
        this.PADDING_HOR = PADDING_HOR;
    }

    public void setPADDING_VERTICAL(int PADDING_VERTICAL) {
        this.PADDING_VERTICAL = PADDING_VERTICAL;
    }

    public void setSIDE_MARGIN(int SIDE_MARGIN) {
        this.SIDE_MARGIN = SIDE_MARGIN;
    }

    /**
     * Every child is cast to TextView, so all children must be TextViews. pos gets the highlighted
     * background and white text, and every other child gets the gray style.
     */
    public void setSelectItem(int pos){
        selectedIndex = pos;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (pos == i){
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_shoppingcart_button));
                ((TextView)view).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            else {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tint_gray));
                ((TextView)view).setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            }
        }
    }

    public void setTEXT_MARGIN(int TEXT_MARGIN) {
        this.TEXT_MARGIN = TEXT_MARGIN;
    }

    public interface ItemViewClickListener {
        void onItemClick(View view, int position);
    }
}
