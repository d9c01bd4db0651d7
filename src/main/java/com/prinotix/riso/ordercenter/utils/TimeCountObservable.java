/*
 * Keeps one static, synchronized list of countdown observers shared by every instance. Observers
 * added through the static methods are notified by whichever instance calls notifyTick.
 */
package com.prinotix.riso.ordercenter.utils;

import com.prinotix.riso.ordercenter.listener.CountDownObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时事件源
 */

public class TimeCountObservable implements Observable {

  private static List<CountDownObserver> observers = new ArrayList<>();

  public static void addObserver(CountDownObserver observer) {
    if (observers == null)
      throw new NullPointerException();
    if (observer == null)
      throw new NullPointerException();
    synchronized (observers) {
      // Duplicates are ignored, so an observer is notified once per tick no matter how often it is
      // added.
      if (!observers.contains(observer))
        observers.add(observer);
    }
  }

  public static void removeObserver(CountDownObserver observer) {
    if (observers == null)
      throw new NullPointerException();
    if (observer == null)
      throw new NullPointerException();
    synchronized (observers) {
      if (observers.contains(observer))
        observers.remove(observer);
    }
  }


  public void notifyTick(long millisUntilFinished) {
    if (observers == null)
      throw new NullPointerException();
    try {
      // An exception from any observer is printed and ends that round, so the observers after it
      // miss the tick. The value TimeCountDownTimer passes here is elapsed time, despite the
      // parameter name.
      synchronized (observers) {
        for (CountDownObserver observer : observers)
          observer.onCountDown(millisUntilFinished);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
