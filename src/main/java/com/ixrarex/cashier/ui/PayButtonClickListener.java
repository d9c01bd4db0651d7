package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Opens the cashier with the order this screen was given (its jsonBody). */
class PayButtonClickListener implements View.OnClickListener {
    private final Activity activity;

    PayButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, CashierActivity.class).putExtras(activity.getIntent()), 1);
    }
}
