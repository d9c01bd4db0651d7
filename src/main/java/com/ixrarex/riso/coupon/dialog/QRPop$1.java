package com.ixrarex.riso.coupon.dialog;

import android.view.View;

/**
 * Click listener that closes the owning QRPop; qrPop must be assigned before any click.
 */
class QRPop$1 implements  View.OnClickListener{
    QRPop qrPop;

    @Override
    public void onClick(View v) {
        qrPop.hide();
    }
}
