/*
 * Callback interface whose single method receives a long millisUntilFinished value.
 */
package com.prinotix.riso.ordercenter.listener;

public interface CountDownObserver {

    void onCountDown(long millisUntilFinished);
}
