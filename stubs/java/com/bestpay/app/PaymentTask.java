// Stand-in for the BestPay SDK's PaymentTask (no BestPay here): no payment page can open, so the
// payment never starts and stays unpaid.
package com.bestpay.app;

import android.app.Activity;

public class PaymentTask {
    public PaymentTask(Activity activity) {
    }

    public void pay(String orderInfo) {
    }
}
