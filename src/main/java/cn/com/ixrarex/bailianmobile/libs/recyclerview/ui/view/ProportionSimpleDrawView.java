/*
 * SimpleDraweeView whose height is computed from its width. The XML constructor reads a proportion
 * from the ProportionSimpleDrawView styleable, and onMeasure hands the parent an exact height
 * equal to the width size times that proportion.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ProportionSimpleDrawView extends SimpleDraweeView {

    /**
     * Keeps its default of 0 when attrs is null or the attribute is absent, and that collapses the
     * measured height to 0.
     */
    private float proportion;

    public ProportionSimpleDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reached only through this two-argument constructor; returning early skips reading
        // attributes when none are supplied.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ProportionSimpleDrawView);
        // -1 doubles as the "missing" marker, so an attribute explicitly set to -1 leaves
        // proportion at 0.
        float aFloat = ta.getFloat(R.styleable.ProportionSimpleDrawView_proportion, -1);
        if (aFloat != -1) {
            proportion = aFloat;
        }

        // The TypedArray goes back to the framework pool once the value has been read.
        ta.recycle();
    }

    /**
     * Worked example: width size 400px and proportion 0.75 give an exact height of 300. A
     * fractional result such as 133.6 is truncated to 133 by the int cast.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming heightMeasureSpec is ignored. Height is exactly the width spec's size scaled
        // by proportion.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * proportion), MeasureSpec.EXACTLY));
    }
}
