// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the round material
// spinner header. The stand-in layout draws no header, so it only keeps its colours.
package com.scwang.smartrefresh.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {
    private int[] colors;

    public MaterialHeader(Context context) {
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        return this;
    }
}
