// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): how a header or
// footer moves; the code uses FixedFront only.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle FixedFront = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
