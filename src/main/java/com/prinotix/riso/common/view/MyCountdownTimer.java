/*
 * Countdown base whose final onFinish forwards to onFinish2, so subclasses implement onTick and
 * onFinish2 instead of overriding onFinish.
 */
package com.prinotix.riso.common.view;

import android.os.CountDownTimer;

/**
 * 倒计时：每 interval 回调 onTick，结束时回调 onFinish2
 */
public abstract class MyCountdownTimer extends CountDownTimer {

    public MyCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onFinish() {
        onFinish2();
    }

    public abstract void onFinish2();
}
