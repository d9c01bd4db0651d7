// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served), called members only: a
// ViewPager of holder-made pages that can loop, turn by itself and show indicator dots.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows holder-made pages in a ViewPager, loops by multiplying the page count a thousandfold and
 * starting in the middle, turns pages with a posted Runnable, and marks the current page with
 * indicator dots built in code.
 */
public class ConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private static final int LOOP_PAGES = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<?> datas = new ArrayList<>();
    private CBViewHolderCreator<?> creator;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private boolean turning;
    private long turningTime;
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener pageListener;

    /**
     * This turn keeps running while a finger is on the pager, whereas the ConvenientBanner library
     * stops turning on touch-down and starts again when the finger lifts.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turning && realCount() > 1) {
                // the last turn's scroll first moves on to where its time has brought it, as a drawn frame does
                pager.computeScroll();
                pager.setCurrentItem(pager.getCurrentItem() + 1 < pager.getAdapter().getCount() ? pager.getCurrentItem() + 1 : 0);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return manualPageable && super.onTouchEvent(ev);
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = getCurrentItem();
                for (int i = 0; indicatorIds != null && i < indicator.getChildCount(); i++) {
                    ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == real ? 1 : 0]);
                }
                if (pageListener != null) pageListener.onPageSelected(real);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageListener != null && realCount() > 0) pageListener.onPageScrolled(position % realCount(), offset, offsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int realCount() {
        return datas == null ? 0 : datas.size();
    }

    private boolean looping() {
        return canLoop && realCount() > 1;
    }

    public ConvenientBanner setPages(CBViewHolderCreator<?> holderCreator, List<?> datas) {
        int current = getCurrentItem();
        this.creator = holderCreator;
        this.datas = datas == null ? new ArrayList<>() : datas;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return looping() ? realCount() * LOOP_PAGES : realCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int real = position % realCount();
                Holder holder = (Holder) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), real, ConvenientBanner.this.datas.get(real));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        // pages set again keep the current page in view
        setcurrentitem(current < realCount() ? current : 0);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pager.getAdapter() != null) {
            int current = getCurrentItem();
            pager.getAdapter().notifyDataSetChanged();
            setcurrentitem(current);
        }
    }

    public int getCurrentItem() {
        return realCount() == 0 ? 0 : pager.getCurrentItem() % realCount();
    }

    public void setcurrentitem(int index) {
        pager.setCurrentItem(looping() ? realCount() * (LOOP_PAGES / 2) + index : index, false);
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicator.removeAllViews();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(margin, 0, margin, 0);
            dot.setImageResource(pageIndicatorIds[i == getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(turn);
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(turn, autoTurningTime);
        return this;
    }

    public ConvenientBanner setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
        return this;
    }

    /** How long one page change takes, in ms. */
    public void setScrollDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own speed
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
