// Stand-in for the ABC bank app caller (no ABC app here): isBankABCAvaiable is true only when the
// ABC app is installed; startBankABC opens it.
package com.example.caller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BankABCCaller {
    static final String ABC_PACKAGE = "com.android.bankabc";

    public static boolean isBankABCAvaiable(Context context) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(ABC_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startBankABC(Context context, String callerPackage, String callbackActivity, String method, String token) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(ABC_PACKAGE);
        if (intent == null) return;
        intent.putExtra("CallbackID", callerPackage + "|" + callbackActivity + "|" + method);
        intent.putExtra("tokenID", token);
        context.startActivity(intent);
    }
}
