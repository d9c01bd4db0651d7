// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served): makes the tabs and the
// indicator of a CommonNavigator. The code overrides it under both names, so each pair falls
// back on the other: getCount() / a(), getTitleView(..) / a(..); a subclass overrides one of each.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public int getCount() {
        return a();
    }

    public int a() {
        return 0;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    public IPagerTitleView a(Context context, int index) {
        throw new IllegalStateException("override getTitleView");
    }

    public abstract IPagerIndicator getIndicator(Context context);
}
