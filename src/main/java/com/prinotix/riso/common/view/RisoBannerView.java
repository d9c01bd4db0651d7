/*
 * A banner carousel built on a ViewFlipper. Every touch on the view goes into one GestureDetector:
 * a horizontal fling of more than 80 px flips to the next or previous page, and a tap reports the
 * current page to the BannerPagerListener. Each manual flip stops auto flipping, plays a slide
 * matched to its direction, then restarts auto flipping with right-to-left slides. When an out
 * animation ends, the dot for the current page gets the selected background. Swipes and dot
 * updates need pageCount above 1.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.prinotix.riso.common.utils.AnimationUtils;
import com.bl.riso.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class RisoBannerView extends RelativeLayout {
    private int pageCount;
    private ArrayList<BannerPagerBean> beans;
    private GestureDetector gestureDetector;
    private BannerPagerListener pagerListener;
    private List<Button> dotButtons = new ArrayList<Button>();
    private LinearLayout dotContainer;
    private Drawable dotBackground = null;
    private Drawable selectedDotBackground = null;
    private ViewFlipper flipper;
    private Context context;

    public RisoBannerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RisoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        PhoneUtils.getScreenWidth(context);
        flipper = new ViewFlipper(context);
        flipper.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(flipper);
        gestureDetector = new GestureDetector(context, new MyGestureDetectorListener());
        flipper.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    private class MyGestureDetectorListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (pageCount > 1) {

                // e1 is the down event, so a positive difference means the finger moved left. For
                // example, moving from x 300 to x 150 gives 150, which is past 80, so the next
                // page shows. Velocity is not used.
                if (e1.getX() - e2.getX() > 80) {
                    showNextPage();
                    return true;
                } else if (e1.getX() - e2.getX() < -80) {
                    showPreviousPage();
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A mostly vertical drag, for example distanceY 10 against distanceX 3, lets the
            // parent intercept again, undoing the block set in dispatchTouchEvent so an enclosing
            // vertical list can scroll.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            } else {

                return false;
            }
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (pagerListener != null) {
                // The page position is the current child's view id, used as an index into beans,
                // so each page view must carry its index as its id.
                int position = flipper.getCurrentView().getId();
                Object data = beans != null ? beans.get(position).data : null;
                pagerListener.onPagerClick(position, data);
            }
            return false;
        }
    }

    private void showNextPage() {
        flipper.stopFlipping();
        flipper.setInAnimation(AnimationUtils.slideInFromRight(context));
        flipper.setOutAnimation(AnimationUtils.slideOutToLeft(context));
        flipper.showNext();
        flipper.getOutAnimation().setAnimationListener(new MyAnimationListener());
        // The directional slides are already running on the children; the animations startAutoFlip
        // sets apply only to later flips.
        startAutoFlip();
    }

    private void showPreviousPage() {
        flipper.stopFlipping();
        flipper.setInAnimation(AnimationUtils.slideInFromLeft(context));
        flipper.setOutAnimation(AnimationUtils.slideOutToRight(context));
        flipper.showPrevious();
        flipper.getOutAnimation().setAnimationListener(new MyAnimationListener());
        startAutoFlip();

    }

    private class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            int position = flipper.getCurrentView().getId();
            setListButtonBackground(position);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Automatic flips always slide right to left, and a fresh listener goes on the new out
     * animation so the dots keep following the pages.
     */
    private void startAutoFlip() {
        flipper.startFlipping();
        flipper.setInAnimation(AnimationUtils.slideInFromRight(context));
        flipper.setOutAnimation(AnimationUtils.slideOutToLeft(context));
        flipper.getOutAnimation().setAnimationListener(new MyAnimationListener());

    }

    private void setListButtonBackground(int index) {
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                // The index is taken modulo pageCount, so id 5 with 3 pages selects dot 2;
                // dotButtons must hold at least pageCount buttons.
                if (i == index % pageCount) {
                    dotButtons.get(i).setBackground(selectedDotBackground);
                } else {
                    dotButtons.get(i).setBackground(dotBackground);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent is told not to intercept, so horizontal swipes stay with the banner. Super is
        // not called and true is returned, so child views do not receive events through this
        // dispatch.
        getParent().requestDisallowInterceptTouchEvent(true);
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    public void setBannerPagerListener(BannerPagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    public interface BannerPagerListener {
        void onPagerClick(int position, Object data);
    }

    public void setDotColor(int selected, int normal) {

        invalidate();
    }

    public static class BannerPagerBean {
        private Object data;
    }

    public void setDotMargins(int left, int top, int right, int buttom) {
    }

    public void setDotGone() {
        if (dotContainer != null) {
            dotContainer.setVisibility(View.GONE);
        }
    }

    public void setDotLocation(int location) {
    }

    public void setWidthAndScale(int width, double scale) {

    }

}
