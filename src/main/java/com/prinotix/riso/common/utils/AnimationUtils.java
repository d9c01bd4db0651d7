/*
 * Builds view animations: alpha fades, horizontal slides across one full screen width, and an
 * add-to-cart effect that shrinks a product image into a bag icon. Each factory returns a new,
 * unstarted animation for the caller to start, except startAddCartAnimation, which starts its own
 * and changes the visibility of the views it is given. Slide distances come from
 * PhoneUtils.getScreenWidth in pixels, and every slide and the default fade last 500 ms.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class AnimationUtils {
    public static final AlphaAnimation fadeIn(int duration) {
        // Starts at 0.1 rather than 0, so the view is faintly visible in the first frame.
        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
        alpha.setDuration(duration);
        return alpha;
    }

    public static final AnimationSet slideInFromLeft(Context context) {
        AnimationSet animationSet = new AnimationSet(true);
        // Plain float arguments make these absolute pixel deltas, so the view starts one screen
        // width left of its laid-out position and slides back to it.
        TranslateAnimation translateAnimation = new TranslateAnimation(-com.bl.riso.utils.PhoneUtils.getScreenWidth(context), 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static final AlphaAnimation fadeOutDefault() {
        return fadeOut(500);
    }

    public static final AlphaAnimation fadeOut(int duration) {
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.1f);
        alpha.setDuration(duration);
        return alpha;
    }

    public static final AnimationSet slideOutToLeft(Context context) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -com.bl.riso.utils.PhoneUtils.getScreenWidth(context), 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static final AnimationSet slideInFromRight(Context context) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation( com.bl.riso.utils.PhoneUtils.getScreenWidth(context), 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static final AnimationSet slideOutToRight(Context context) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, com.bl.riso.utils.PhoneUtils.getScreenWidth(context), 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * 加入购物车：商品图缩小飞入购物袋后隐藏，同时显示商品名
     */
    public static void startAddCartAnimation(final SimpleDraweeView goods, ImageView bag, TextView name) {
        // Both locations are window coordinates, so the offsets below work even when the two views
        // have different parents; both views must already be laid out for their sizes and
        // positions to be meaningful.
        int[] from = new int[2], to = new int[2];
        goods.getLocationInWindow(from);
        bag.getLocationInWindow(to);
        AnimationSet set = new AnimationSet(true);
        // Scaling to 0.2 about the image's own centre keeps that centre fixed, so only the
        // translation moves it.
        set.addAnimation(new ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        // Moves the image's centre onto the bag's centre: an image at x=100 with width 200 and a
        // bag at x=600 with width 40 give 500 + (40 - 200) / 2 = 420, so the centre goes from 200
        // to 620, the bag's centre.
        set.addAnimation(new TranslateAnimation(0, to[0] - from[0] + (bag.getWidth() - goods.getWidth()) / 2f,
                0, to[1] - from[1] + (bag.getHeight() - goods.getHeight()) / 2f));
        // The duration set on the set applies to both children, so shrinking and flying finish
        // together.
        set.setDuration(800);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image only after the flight ends; GONE also frees its layout space.
                goods.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The name becomes visible at once, while the image is still flying, not when it lands.
        name.setVisibility(View.VISIBLE);
        goods.startAnimation(set);
    }
}
