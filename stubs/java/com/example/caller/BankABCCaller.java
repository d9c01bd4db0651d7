// Stand-in for the Agricultural Bank of China app caller (com.example.caller.BankABCCaller, the
// ABC pay SDK, not served), under its short names: b(context) = is the bank's app installed,
// a(context, package, class, method, token) = start it to pay. The bank's app isn't installed
// here, so b() is false and a() starts nothing; the code then pays through its web page.
package com.example.caller;

import android.content.Context;
import android.content.Intent;

public class BankABCCaller {
    private static final String BANK_APP = "com.android.bankabc";

    public static boolean b(Context context) {
        return context != null && context.getPackageManager().getLaunchIntentForPackage(BANK_APP) != null;
    }

    public static void a(Context context, String callerPackage, String callerClass, String method, String token) {
        Intent intent = context == null ? null : context.getPackageManager().getLaunchIntentForPackage(BANK_APP);
        if (intent != null) {
            intent.putExtra("method", method).putExtra("tokenID", token)
                    .putExtra("callbackPackageName", callerPackage).putExtra("callbackClassName", callerClass);
            context.startActivity(intent);
        }
    }
}
