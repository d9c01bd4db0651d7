/*
 * Pager adapter over a typed item list, which starts empty; getCount reports the list size rather
 * than the cache size.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.carousel;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 适配器
 */
public abstract class AbstractPagerListAdapter<T> extends AbstractPagerAdapter {
    private List<T> items = new ArrayList<>();
    @Override
    public int getCount() {
        return items.size();
    }
}
