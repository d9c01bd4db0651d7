package com.prinotix.riso.common.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    /**
     * Fades from 0.1 rather than 0, so the view never becomes fully transparent during the fade.
     */
    public static final AlphaAnimation fadeIn(int duration) {
        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
        alpha.setDuration(duration);
        return alpha;
    }

    public static final AnimationSet slideInFromLeft(Context context) {
        AnimationSet animationSet = new AnimationSet(true);
        // The start offset is one full screen width to the left, so the view enters from fully
        // off-screen.
        TranslateAnimation translateAnimation = new TranslateAnimation(-com.bl.riso.utils.PhoneUtils.getScreenWidth(context), 0, 0, 0);
        translateAnimation.setDuration(500);
        // Keeps the end position after the animation finishes; without it the view jumps back to
        // where it started.
        translateAnimation.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    public static final AlphaAnimation fadeOutDefault() {
        return fadeOut(500);
    }

    public static final AlphaAnimation fadeOut(int duration) {
        // Ends at 0.1 alpha, and with no fill-after set the view returns to full opacity once the
        // animation ends.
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

}
