/*
 * A click listener that closes the activity it was given, without setting a result.
 */
package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.view.View;

class BillBackClickListener implements View.OnClickListener {
    private final Activity activity;

    BillBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
