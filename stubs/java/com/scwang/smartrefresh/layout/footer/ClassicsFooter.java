// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the text footer, under
// the shortened names the code uses: the static texts (y pulling, z release, A loading,
// B refreshing, C finished, D failed, E nothing more), a(float) arrow size, b(float) text
// size in sp, a(int) background colour, a(SpinnerStyle) the spinner style.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public static String y = "Pull up to load more";
    public static String z = "Release to load more";
    public static String A = "Loading...";
    public static String B = "Refreshing...";
    public static String C = "Load finished";
    public static String D = "Load failed";
    public static String E = "No more data";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(y);
    }

    /** The stand-in draws no arrow, so its size changes nothing. */
    public ClassicsFooter a(float drawableSizeDp) {
        return this;
    }

    public ClassicsFooter b(float textSizeSp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return this;
    }

    public ClassicsFooter a(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** The footer is not drawn by the stand-in layout, so its style changes nothing. */
    public ClassicsFooter a(SpinnerStyle style) {
        return this;
    }
}
