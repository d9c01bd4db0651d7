/*
 * Pull-to-refresh header showing one icon that turns with the pull once the move percent passes 1
 * and spins continuously while refreshing. The refreshing flag decides which behaviour is active.
 * onStateRefreshing sets it, and onHeaderMove clears it when the offset returns to 0. currentAngle
 * carries the last drag angle, so each drag rotation starts where the previous one ended.
 */
package com.bl.lib.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * 下拉刷新头部，显示随下拉和刷新旋转的图标
 */
public class HeaderIcon extends RelativeLayout implements IHeaderCallBack {
    ImageView icon;
    Animation rotateAnimation;
    boolean refreshing;
    /**
     * Start angle for the next drag rotation; only createRotateAnimation changes it.
     */
    float currentAngle = 0;

    public HeaderIcon(Context context) {
        this(context, null);
    }

    public HeaderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.header_icon, this);
        icon = (ImageView) findViewById(R.id.iv_header);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams lp = (LayoutParams) icon.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Pivots about the icon's centre, one full turn per 500 ms, repeated without end until
        // cleared.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    @Override
    public int getHeaderHeight() {

        // Uses the measured height, so the value is 0 until the header has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY, int deltaY) {
        // Past headerMovePercent = 1 the icon follows the drag at 360 degrees per unit of it, but not
        // while the spinner runs.
        if (!refreshing && headerMovePercent > 1) {

            // Example: a percent of 1.25 gives an end angle of 450 degrees.
            icon.startAnimation(createRotateAnimation((float) (headerMovePercent * 360)));

        }
        // An offsetY of 0 ends the refresh, stopping the spinner so that dragging rotates the icon again.
        if (offsetY == 0) {
            refreshing = false;
            icon.clearAnimation();
        }
    }

    /**
     * A duration of 0 makes the icon jump straight to end. Storing end in currentAngle lets the
     * next call continue from there.
     */
    private Animation createRotateAnimation(float end) {
        RotateAnimation animation = new RotateAnimation(currentAngle, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(0);
        animation.setDuration(0);
        currentAngle = end;
        return animation;
    }

    @Override
    public void onStateFinish(boolean success) {

    }

    @Override
    public void onStateNormal() {

    }

    @Override
    public void onStateReady() {

    }

    @Override
    public void onStateRefreshing() {
        // Set before starting the spinner so that onHeaderMove stops issuing drag rotations that
        // would replace it.
        refreshing = true;
        icon.startAnimation(rotateAnimation);
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

}
