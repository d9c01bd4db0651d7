/*
 * A dialog button handler that closes the cashier with RESULT_OK, a PayStatue of "2" and an empty
 * Message, without checking which button was pressed.
 */
package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Leaving the cashier with the order unpaid: PayStatue "2". */
class LeaveConfirmListener implements DialogInterface.OnClickListener {
    private final Activity cashier;

    LeaveConfirmListener(Activity cashier) {
        this.cashier = cashier;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cashier.setResult(Activity.RESULT_OK, new Intent().putExtra("PayStatue", "2").putExtra("Message", ""));
        cashier.finish();
    }
}
