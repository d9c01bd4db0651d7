/*
 * ViewGroup that places its visible children left to right in rows, starting a new row when the
 * next child would pass the right padding edge, unless singleLine is set. The gap between rows
 * (lineSpacing) and the gap after each child (itemSpacing) are read from XML attributes in init
 * and can be changed through the setters. onMeasure measures each child and replays the wrapping
 * to find the widest row end and the lowest bottom, then resolves them against the parent's specs.
 * onLayout replays the same wrapping with those measured sizes to position each child, mirroring
 * positions for right-to-left layouts.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

public class FlowLayout extends ViewGroup {
    /**
     * Vertical gap in pixels added above every wrapped row; 0 when the attribute is absent.
     */
    private int lineSpacing;
    /**
     * Horizontal gap in pixels added after every visible child, including the last one in a row.
     */
    private int itemSpacing;

    /**
     * When true the wrap checks in both onMeasure and onLayout are skipped, so every child stays
     * on the first row, even past the right bound.
     */
    private boolean singleLine = false;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * AT_MOST caps the content size at the offered size.
     * EXACTLY takes the offered size, and UNSPECIFIED takes the content size.
     */
    private static int resolveSize(int size, int mode, int measuredSize) {
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(measuredSize, size);
            case MeasureSpec.EXACTLY:
                return size;
            default:
                return measuredSize;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Uses no default style, so the defStyle constructor argument does not affect these two
        // values; the TypedArray must be recycled after reading.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        this.lineSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        this.itemSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        array.recycle();
    }

    protected boolean isSingleLine() {
        return this.singleLine;
    }

    protected int getItemSpacing() {
        return this.itemSpacing;
    }

    protected int getLineSpacing() {
        return this.lineSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children nothing is placed.
        if (getChildCount() != 0) {
            boolean isRtl;
            int i;
            View child;
            LayoutParams childLayoutParams;
            MarginLayoutParams marginLayoutParams;
            int childLeft;
            int childTop;
            int childRight;
            int childBottom;
            // In a right-to-left layout direction rows start from the right
            // padding and are mirrored when each child is placed.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // For RTL the paddings swap roles: positions are first computed in a left-to-right
            // space and then reflected across rightBound.
            int rowLeft = isRtl ? getPaddingRight() : getPaddingLeft();
            int rightBound = (r - l) - (isRtl ? getPaddingLeft() : getPaddingRight());
            int nextLeft = rowLeft;
            int rowTop = getPaddingTop();
            // lowest bottom of the placed children; a new row starts below it
            int lastBottom = rowTop;
            for (i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                // GONE children take no space and add no item spacing.
                if (child.getVisibility() != View.GONE) {
                    int margin_left = 0;
                    int margin_right = 0;
                    childLayoutParams = child.getLayoutParams();
                    if (childLayoutParams instanceof MarginLayoutParams) {
                        marginLayoutParams = (MarginLayoutParams) childLayoutParams;
                        margin_left = MarginLayoutParamsCompat.getMarginStart(marginLayoutParams);
                        margin_right = MarginLayoutParamsCompat.getMarginEnd(marginLayoutParams);
                    }
                    // A wrapped row starts below the lowest child so far, plus lineSpacing. A
                    // child wider than the whole row still wraps, even as the first in its row,
                    // and then overflows rightBound.
                    if (!this.singleLine && nextLeft + margin_left + child.getMeasuredWidth() > rightBound) {
                        nextLeft = rowLeft;
                        rowTop = lastBottom + this.lineSpacing;
                    }
                    childLeft = nextLeft + margin_left;
                    childTop = rowTop;
                    childRight = childLeft + child.getMeasuredWidth();
                    childBottom = childTop + child.getMeasuredHeight();
                    // Updated before mirroring, since mirroring changes only horizontal positions.
                    lastBottom = Math.max(lastBottom, childBottom);
                    if (isRtl) {
                        // Example with no padding and rightBound 300: a 120-wide child at nextLeft
                        // 0 spans 0..120 before mirroring and 180..300 after, so the first child
                        // sits at the right edge.
                        childLeft = rightBound - childRight;
                        childRight = rightBound - nextLeft - margin_left;
                    }
                    child.layout(childLeft, childTop, childRight, childBottom);
                    // nextLeft stays in the unmirrored space, so the next child's wrap check is
                    // the same for both directions.
                    nextLeft += (child.getMeasuredWidth() + margin_left) + margin_right;
                    nextLeft += this.itemSpacing;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childLeft;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        // With an UNSPECIFIED width the bound becomes
        // Integer.MAX_VALUE, so nothing ever wraps.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Integer.MAX_VALUE;
        }
        // nextLeft is where the next child's left margin begins; childTop holds the lowest bottom
        // reached so far, not the current row's top.
        int nextLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        // top of the current row
        int lineTop = childTop;
        int rightBound = width - getPaddingRight();
        int maxRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // measureChild subtracts this layout's padding from the parent specs but not the
                // child's margins.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams childLayoutParams = child.getLayoutParams();
                int margin_left = 0;
                int margin_right = 0;
                if (childLayoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childLayoutParams;
                    margin_left = 0 + marginLayoutParams.leftMargin;
                    margin_right = 0 + marginLayoutParams.rightMargin;
                }
                // Example with width 300, no padding or margins, itemSpacing 10, lineSpacing 8 and
                // three 120x40 children: the first ends at 120 and the second at 250. The third
                // would end at 380, so it wraps, starting its row at 48 and pushing the bottom to
                // 88.
                if ((margin_left + nextLeft) + child.getMeasuredWidth() > rightBound && !isSingleLine()) {
                    nextLeft = getPaddingLeft();
                    lineTop = childTop + this.lineSpacing;
                }
                // The measured width is the furthest right child edge. The measured height is the
                // lowest bottom of the visible children.
                childLeft = (nextLeft + margin_left) + child.getMeasuredWidth();
                childTop = Math.max(childTop, lineTop + child.getMeasuredHeight());
                // maxRight is the widest row end before padding; the trailing itemSpacing is left
                // out because it is added to nextLeft only after this check.
                if (childLeft > maxRight) {
                    maxRight = childLeft;
                }
                nextLeft += (((child.getMeasuredWidth() + margin_left) + margin_right) + this.itemSpacing) + 0;
            }
        }
        // Continuing the example with an EXACTLY width and an UNSPECIFIED height, the result is
        // 300 wide and 88 plus the bottom padding high; under AT_MOST the width would be min(250 +
        // right padding, 300).
        childLeft = resolveSize(widthSize, widthMode, maxRight + getPaddingRight());
        int heightMeasureSize = resolveSize(heightSize, heightMode, childTop + getPaddingBottom());
        setMeasuredDimension(childLeft, heightMeasureSize);
    }

    /**
     * Only stores the value; the new spacing applies at the next measure and layout pass.
     */
    protected void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    protected void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Only stores the flag; it affects wrapping from the next measure and layout pass.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
