package com.ixrarex.bailianmobile.component.cashier.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/** Order-state and device checks of the cashier. */
public final class CashierUtil {
    private CashierUtil() {
    }

    /** The pay type the user paid with, when the order state names one. */
    public static String getUserPayType(JSONObject orderState) {
        String t = orderState.optString("userPayType");
        return t.isEmpty() ? null : t;
    }

    /** Whether an app on the device opens the OK card checkstand. */
    public static boolean isOkCardAvailable(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("blemall://okcardpay/checkstand"));
        return i.resolveActivity(context.getPackageManager()) != null;
    }
}
