// Stand-in for the BestPay SDK's PaymentTask (com.bestpay.app, not served): the BestPay app isn't
// installed here, so pay() starts nothing and no result comes back: the order stays unpaid (a
// test may hand the activity a "result" extra itself).
package com.bestpay.app;

import android.app.Activity;

public class PaymentTask {
    public PaymentTask(Activity activity) {
    }

    public void pay(String orderInfo) {
    }
}
