package com.ixrarex.cashier.ui;

import android.os.Handler;
import android.os.Looper;

/** The cashier's main-thread handler (its callbacks are dropped when the cashier goes). */
class CashierHandler extends Handler {
    CashierHandler(CashierActivity cashier) {
        super(Looper.getMainLooper());
    }
}
