// Stand-in for the support library's android.support.v4.widget.SwipeRefreshLayout (not served): a thin subclass of androidx.swiperefreshlayout.widget.SwipeRefreshLayout.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
