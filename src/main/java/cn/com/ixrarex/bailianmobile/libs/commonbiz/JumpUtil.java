/*
 * Opens login by building a CC for "LoginComponent" with action "actionLogin" and the caller's
 * context, then calling callAsync; toLogin only forwards to startLogin.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

public class JumpUtil {
    public static void toLogin(Context context) {
        startLogin(context);
    }

    /**
     * 跳转至登录页
     */
    public static void startLogin(Context context) {
        CC.Builder builder = CC.obtainBuilder("LoginComponent");
        builder.setContext(context);
        builder.setActionName("actionLogin");
        CC cc = builder.build();
        cc.callAsync();
    }
}
