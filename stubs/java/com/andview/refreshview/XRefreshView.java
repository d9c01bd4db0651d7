// Stand-in for XRefreshView (com.andview:xrefreshview, not served). The code names it only as
// the type handed to IFooterCallBack.callWhenNotAutoLoadMore, and no layout holds one, so it is
// a plain vertical layout of its children.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
