/*
 * Android countdown that passes elapsed time to the observers held by TimeCountObservable on each
 * tick, and posts an OrderRefreshEvent on the default EventBus when it finishes.
 */
package com.prinotix.riso.ordercenter.utils;

import android.os.CountDownTimer;

import com.prinotix.riso.ordercenter.event.OrderRefreshEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 倒计时，每次计时把已过去的时间通知给观察者
 */

public class TimeCountDownTimer extends CountDownTimer {

  private TimeCountObservable observable = new TimeCountObservable();

  /**
   * @param millisInFuture    总时间
   * @param countDownInterval 间隔时间
   */
  public TimeCountDownTimer(long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
  }

  @Override
  public void onFinish() {//计时完毕时触发
    EventBus.getDefault().post(new OrderRefreshEvent());
  }

  @Override
  public void onTick(long millisUntilFinished) {//计时过程显示
    // Elapsed time is measured from a fixed 1800000 ms, not from millisInFuture, so 1740000 ms
    // left reports 60000.
    observable.notifyTick(1800000L - millisUntilFinished);
  }
}
