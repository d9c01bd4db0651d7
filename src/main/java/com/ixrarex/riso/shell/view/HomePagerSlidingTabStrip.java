/*
 * Draws a two-row tab bar for a ViewPager: a row of titles, a row of HTML subtitles in clickable
 * cells, and one underline that slides under the selected title. setTitleView rebuilds all three
 * containers from title entities, and setViewPager registers an inner listener. Tapping any cell
 * moves the pager, and the pager's selection events update currentPosition and restyle every tab
 * through updateTabStyles. Page events are forwarded to an optional external listener, and
 * selection is forwarded only while the subtitle row is visible. The subtitle row can be faded out
 * and back in, and onDraw paints thin dividers between titles.
 */
package com.ixrarex.riso.shell.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixrarex.riso.R;
import com.ixrarex.riso.business.home.entity.HomeViewPagerTitleEntity;
import com.prinotix.riso.common.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class HomePagerSlidingTabStrip extends LinearLayout {

    /**
     * The single inner listener added to the pager in setViewPager; it relays page events to
     * pageChangeListener.
     */
    private final PageListener pageListener = new PageListener();
    public ViewPager.OnPageChangeListener pageChangeListener;
    public LinearLayout indicatorContainer;
    private LinearLayout titleContainer;
    private LinearLayout indicatorLineContainer;
    /**
     * One tabParams instance is shared by every title and subtitle cell; setTitleView rebuilds it
     * with width screenWidth / tab count.
     */
    private LayoutParams tabParams;
    private LayoutParams indicatorLineParams;
    /**
     * Number of tabs built by the last setTitleView; it is 0 before any titles exist, which makes
     * onDraw return early.
     */
    private int tabCount;

    /**
     * Index of the selected tab. Page selection, the post-layout pass and state restore all set
     * it, and updateTabStyles styles the tabs from it.
     */
    private int currentPosition = 0;
    private float positionOffset;

    private Paint dividerPaint;

    /**
     * Colors are ARGB ints, and the text sizes below are in sp, applied in updateTabStyles.
     */
    private int dividerColor = 0xFFEEEEEE;
    private int dividerWidth = 1;

    private int tabTextSize = 16;
    private int tabTextColor = 0xFF555555;

    private int selectedTabTextSize = 17;
    private int selectedTabTextColor = 0xFFFF9B02;

    private int indicatorTextSize = 10;
    private int selectedIndicatorTextColor = 0xFFFFFFFF;
    private int indicatorTextColor = 0xFF999999;

    private ViewPager viewPager;

    private Paint paint;

    public HomePagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public HomePagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /***
     * 初始化底部指示器控件
     **/
    private void addIndicatorLine() {
        // Draws a 40dp line centred in one tab's share of the screen width. Example: with five tabs
        // on a 1080px screen at density 3, the margin is (216 - 120) / 2 = 48px.
        TextView lineTextView = new TextView(this.getContext());
        lineTextView.setWidth(UIUtils.dpToPx(getContext(), 40));
        lineTextView.setHeight(UIUtils.dpToPx(getContext(), 2));
        lineTextView.setBackgroundResource(R.drawable.home_bg_indicator_line);
        // The left margin only centres the line within the first tab; updateTabStyles moves it to
        // other tabs by translationX.
        indicatorLineParams.setMargins((UIUtils.getScreenWidth(getContext()) / tabCount - UIUtils.dpToPx(getContext(), 40)) / 2, UIUtils.dpToPx(getContext(), 5), 0, 0);
        indicatorLineContainer.addView(lineTextView, indicatorLineParams);
    }

    /***
     * 处理子标题数据
     **/
    private void addSubTitle(int pos, String subTitle) {
        TextView textView = new TextView(this.getContext());
        // The subtitle is parsed as HTML, so markup in the entity is rendered rather than shown
        // literally.
        textView.setText(Html.fromHtml(subTitle));
        textView.setSingleLine();
        textView.setHeight(UIUtils.dpToPx(getContext(), 14));
        textView.setPadding(UIUtils.dpToPx(getContext(), 4), 0, UIUtils.dpToPx(getContext(), 4), 0);
        // The cell is inserted at pos in the subtitle row, under the title with the same index.
        addIndicatorItem(pos, textView);
    }


    /***
     * 初始化底部指示器
     **/
    private void initViews() {
        // LinearLayout skips onDraw by default; without this call the dividers would never be
        // painted.
        setWillNotDraw(false);

        removeAllViews();

        // Inflating with this view as root attaches the layout's children directly; removeAllViews
        // above clears any existing children first.
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.home_pager_navigator_layout, this);

        titleContainer = (LinearLayout) rootView.findViewById(R.id.layout_title);
        indicatorContainer = (LinearLayout) rootView.findViewById(R.id.layout_indicator);
        indicatorLineContainer = (LinearLayout) rootView.findViewById(R.id.layout_indicator_line);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /***
     * 处理标题数据
     **/
    private void addTitle(int pos, String title) {
        TextView textView = new TextView(this.getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        // Titles are capped at 4 ems on one line so each one fits its share of the screen width.
        textView.setMaxEms(4);
        textView.setMaxLines(1);
        addTitleItem(pos, textView);
    }


    /**
     * 更新所有tab 标题的文字，使得显示属性生效
     **/
    private void updateTabStyles() {

        for (int i = 0; i < tabCount; i++) {

            // 更新主标题UI
            View titleTabView = titleContainer.getChildAt(i);
            // 更新底部指示器UI
            View indictorTabView = indicatorContainer.getChildAt(i);

            if (titleTabView instanceof TextView) {
                TextView tab = (TextView) titleTabView;
                // Every title is first reset to the normal size and weight, so the previously
                // selected tab loses its bold style before the current one is emphasised.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                if (currentPosition == i) {
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTabTextSize);
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab.setTextColor(selectedTabTextColor);
                } else {
                    tab.setTextColor(tabTextColor);
                }
            }
            if (indictorTabView instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) indictorTabView;
                View view = layout.getChildAt(0);
                // Only the first child of each cell, the subtitle TextView, is restyled. The
                // selected one gets white text on the indicator background; the others get grey
                // text with the background cleared by resource 0.
                if (view != null && view instanceof TextView) {
                    TextView tv = (TextView) view;
                    if (currentPosition == i) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, indicatorTextSize);
                        tv.setTextColor(selectedIndicatorTextColor);
                        tv.setBackgroundResource(R.drawable.home_bg_viewpager_indicator);
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, indicatorTextSize);
                        tv.setTextColor(indicatorTextColor);
                        tv.setBackgroundResource(0);
                    }
                }
            }
        }


        // The underline animates over 200ms to a translationX equal to the selected title's left
        // edge. Example: five tabs on 1080px are 216px wide each, so selecting tab 2 moves the
        // line by 432px, keeping it centred in that tab. Before layout, getLeft() is still 0.
        final View lineView = indicatorLineContainer.getChildAt(0);
        if (lineView != null) {
            final View titleView = titleContainer.getChildAt(currentPosition);
            if (titleView != null) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(lineView, "translationX", titleView.getLeft());
                animator.setDuration(200);
                animator.start();
            }
        }
    }

    /***
     * 处理底部指示器数据
     **/
    private void addIndicatorItem(final int position, View tabView) {
        // Clicking anywhere on the wrapping cell, not just the text, selects this page; viewPager
        // must be set by then.
        tabView.setFocusable(true);
        RelativeLayout container = new RelativeLayout(this.getContext());
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The subtitle is centred horizontally in its cell with a 5dp gap above it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, UIUtils.dpToPx(getContext(), 5), 0, 0);
        container.addView(tabView, params);
        // Added at position with the shared width params, so cell i sits under title i.
        indicatorContainer.addView(container, position, tabParams);
    }

    /***
     * 处理标题数据
     **/
    private void addTitleItem(final int position, View tabView) {
        tabView.setFocusable(true);
        // Tapping a title switches the pager; the resulting selection event then restyles the tabs
        // through PageListener.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleContainer.addView(tabView, position, tabParams);
    }

    /***
     * 绘制标题之间的分隔线
     **/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any titles exist.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = titleContainer.getHeight();

        // draw divider
        dividerPaint.setColor(dividerColor);
        // A vertical line sits at the right edge of every title except the last, inset 4dp from
        // the top and 3.5dp from the bottom of the title row.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = titleContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), titleContainer.getTop() + UIUtils.dpToPx(this.getContext(), 4), tab.getRight(), titleContainer.getTop() + height - UIUtils.dpToPx(getContext(), 3.5f), dividerPaint);
        }
    }

    /**
     * Saved State
     **/
    static class SavedState extends BaseSavedState {
        /**
         * Selected tab index carried through the saved view state.
         */
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the position after the superclass state, in the same order writeToParcel writes
         * them.
         */
        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        /**
         * The framework uses CREATOR to rebuild SavedState from a parcel, as every Parcelable
         * class requires.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by this class's onSaveInstanceState.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only currentPosition is restored, and requestLayout queues a new layout pass.
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.position = currentPosition;
        return savedState;
    }

    public void setIndictorHideAnimator() {
        // Runs only when the subtitle row is VISIBLE. It fades alpha from 1 to 0 over 200ms and
        // sets GONE only at the end, so the fade is seen before the row collapses.
        if (indicatorContainer.getVisibility() == View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorContainer, "alpha", 1, 0);
            animator.setDuration(200);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    indicatorContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                }
            });

            animator.start();
        }
    }

    public void setIndictorShowAnimator() {
        // Runs only when the row is GONE. The row is made VISIBLE at animation start so the fade
        // from 0 to 1 can be seen. A row that is INVISIBLE is changed by neither method.
        if (indicatorContainer.getVisibility() == View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorContainer, "alpha", 0, 1);
            animator.setDuration(200);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    indicatorContainer.setVisibility(View.VISIBLE);
                }
            });

            animator.start();
        }
    }

    /**
     * <p>
     * OnPageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This listener receives every scroll and scroll-state event, but selection events only
        // while the subtitle row is visible.
        this.pageChangeListener = listener;
    }

    public void setTitleView(ArrayList<HomeViewPagerTitleEntity> pageTitles) {

        // Each tab gets an equal share of the screen width; for example, 1080px over 3 titles
        // gives 360px each, and no titles gives width 0.
        int width = (pageTitles == null || pageTitles.isEmpty()) ? 0 : UIUtils.getScreenWidth(getContext()) / pageTitles.size();
        tabParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        indicatorLineParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicatorLineContainer.removeAllViews();

        // Rebuilding resets the selection to the first tab and the count to zero before
        // repopulating.
        currentPosition = 0;
        tabCount = 0;
        if (pageTitles != null && pageTitles.size() > 0) {
            tabCount = pageTitles.size();
            for (int i = 0; i < pageTitles.size(); i++) {
                addTitle(i, pageTitles.get(i).getTitle());
                addSubTitle(i, pageTitles.get(i).getSubTitle());
            }
            // The underline is added only when titles exist, which also keeps the division by
            // tabCount in addIndicatorLine from seeing zero.
            addIndicatorLine();
        }
        // Styles are applied now, and again once layout has run.
        updateTabStyles();

        // This one-shot layout listener syncs currentPosition with the pager and restyles once
        // title positions are known, so the underline lands in the right place. It needs
        // setViewPager to have been called before the layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Before Jelly Bean, the removal method had the older name
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                currentPosition = viewPager.getCurrentItem();
                updateTabStyles();
            }
        });
        invalidate();
    }

    public void setViewPager(ViewPager pager) {

        this.viewPager = pager;

        // A pager without an adapter is rejected, so its adapter must be set before this call; the
        // pager reference is stored before the check.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        pager.addOnPageChangeListener(pageListener);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // The offset is stored and a redraw is requested; the external listener gets the raw
            // values unchanged.
            HomePagerSlidingTabStrip.this.positionOffset = positionOffset;

            invalidate();

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTabStyles();
            // Selection always restyles the tabs but is forwarded only while the subtitle row is
            // VISIBLE.
            if (pageChangeListener != null && indicatorContainer.getVisibility() == View.VISIBLE) {
                pageChangeListener.onPageSelected(position);
            }

        }
    }

}
