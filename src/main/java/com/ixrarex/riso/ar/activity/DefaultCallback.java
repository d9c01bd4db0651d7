/*
 * Base AsyncCallback tied to a Balloon activity: failures are only printed, while progress updates
 * that activity's loading label.
 */
package com.ixrarex.riso.ar.activity;

import android.view.View;

import com.ixrarex.riso.ar.spar.AsyncCallback;

abstract class DefaultCallback<T> implements AsyncCallback<T> {
    final Balloon balloon;
    DefaultCallback(Balloon demoActivity) {
        this.balloon = demoActivity;
    }
    @Override
    public void onFail(Throwable t) {
        t.printStackTrace();
    }
    @Override
    public void onProgress(String type, float progress) {
        if(type != null && type.equals("download")) {
            // A fraction becomes a two-decimal percent, so 0.4567 shows as "loading...\n45.67%".
            balloon.tvLoading.setText(String.format("loading...\n%.2f%%", 100 * progress));
        } else if(type != null && type.equals("unpack")) {
            if(balloon.rlAnim.getVisibility() != View.GONE) {
                balloon.tvLoading.setText("loading...");
                if (!(balloon.isLoadUI )) {
                }
            }
        }
    }
}
