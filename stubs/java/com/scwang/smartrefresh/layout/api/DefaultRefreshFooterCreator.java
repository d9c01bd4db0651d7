// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): makes the footer
// of every new SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
