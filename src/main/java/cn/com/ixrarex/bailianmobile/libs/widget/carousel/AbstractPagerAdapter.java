/*
 * Supplies ViewPager pages from a position-keyed view cache. instantiateItem builds each page once
 * through the subclass's createView, and later calls reuse that view. The view itself serves as
 * the page key, and the page count is the number of views cached so far.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.carousel;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager 适配器
 */
public abstract class AbstractPagerAdapter extends PagerAdapter {
    private SparseArray<View> viewCache = new SparseArray<>();
    @Override
    public int getCount() {
        return viewCache != null ? viewCache.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View luckyView = viewCache.get(position);
        // A cached view is reused, so createView runs at most once per position for this adapter.
        if (luckyView == null) {
            luckyView = createView(position);
            viewCache.put(position, luckyView);
        }
        container.addView(luckyView);
        return luckyView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the container; it stays in the cache for the next
        // instantiateItem at this position.
        container.removeView(viewCache.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View createView(int position);
}
