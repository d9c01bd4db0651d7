// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): how a header or
// footer moves, under the shortened name the code uses (d).
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    public static final SpinnerStyle d = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
