// Stand-in for the Agricultural Bank of China app caller under the shortened names the PC cashier
// uses (com.a.a.a_2): a(context) = is the bank's app installed, a(context, package, class,
// method, token) = start it; both as the com.example.caller.BankABCCaller stand-in.
package com.a.a;

import android.content.Context;

import com.example.caller.BankABCCaller;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return BankABCCaller.b(context);
    }

    public static void a(Context context, String callerPackage, String callerClass, String method, String token) {
        BankABCCaller.a(context, callerPackage, callerClass, method, token);
    }
}
