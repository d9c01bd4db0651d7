/*
 * Answers component calls by action name. Login status and user info are returned at once, a login
 * request opens LoginActivity, and a logout notice clears the stored user info. For
 * actionLoginForResult the reply is delayed: a lifecycle listener waits for LoginActivity to be
 * destroyed, then sends success or error depending on login state. Unknown names get an
 * unsupported-action error.
 */
package com.prinotix.riso.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.prinotix.riso.common.activity.LoginActivity;
import com.prinotix.riso.common.utils.LoginUtils;
import com.quasato.assignor.ActLifecycle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录组件：登录状态、用户信息、打开登录页、登录结果、服务端登出
 */
public class LoginComponent implements IComponent {

    @Override
    public String getName() {
        return "LoginComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        if ("actionLoginStatus".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.success("isLogin", LoginUtils.isLoggedIn()).addData("userInfo", userInfo()));
        } else if ("actionUserInfo".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.success("userInfo", userInfo()));
        } else if ("actionLogin".equals(actionName)) {
            openLogin(cc.getContext());
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("actionLoginForResult".equals(actionName)) {
            // 登录页关闭时回传结果：已登录为成功，否则失败
            final String callId = cc.getCallId();
            final Application app = (Application) cc.getContext().getApplicationContext();
            app.registerActivityLifecycleCallbacks(new ActLifecycle() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    // A rotation also destroys the activity, so isChangingConfigurations filters
                    // that out and the result is sent only when login really closes. The listener
                    // removes itself first, so it fires at most once.
                    if (activity instanceof LoginActivity && !activity.isChangingConfigurations()) {
                        app.unregisterActivityLifecycleCallbacks(this);
                        CC.sendCCResult(callId, LoginUtils.isLoggedIn() ? CCResult.success() : CCResult.error("未登录"));
                    }
                }
            });
            openLogin(cc.getContext());
            // Returns true only here, where the result is sent later from the callback; every
            // other branch has already sent its result before returning false.
            return true;
        } else if ("actionAfterLogoutSuccess".equals(actionName)) {
            RisoContext.getInstance().clearUserInfo();
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }
        return false;
    }

    private static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String userInfo() {
        JSONObject userInfo = new JSONObject();
        try {
            // A null id or token leaves that key out, since JSONObject.put with null removes the
            // entry; a JSONException is only printed, and the keys added so far are still
            // returned.
            userInfo.put("member_id", RisoContext.getInstance().getMemberId());
            userInfo.put("member_token", RisoContext.getInstance().getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo.toString();
    }
}
