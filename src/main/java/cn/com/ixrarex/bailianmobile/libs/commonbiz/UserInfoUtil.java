/*
 * Asks "LoginComponent" for login state or user data by building a CC with an action name, calling
 * it, and reading JSON from the CCResult; nothing is cached between calls.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUtil {
    /**
     * 是否登录
     */
    public static boolean isLoggedIn() {
        CC.Builder builder = CC.obtainBuilder("LoginComponent");
        builder.setActionName("actionLoginStatus");
        CC cc = builder.build();
        CCResult result = cc.call();
        if (result.isSuccess()) {
            JSONObject data = result.getData();
            // optBoolean yields false when "isLogin" is absent, so a success without that key
            // still reports logged out.
            return data.optBoolean("isLogin");
        }
        return false;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * 获取登录用户id
     */
    public static String getMemberId() {
        return getUserInfoField("member_id");
    }

    /**
     * 获取登录用户token
     */
    public static String getMemberToken() {
        return getUserInfoField("member_token");
    }

    public static String getUserInfoField(String field) {
        CC.Builder builder = CC.obtainBuilder("LoginComponent");
        builder.setActionName("actionUserInfo");
        CC cc = builder.build();
        CCResult result = cc.call();
        if (result.isSuccess()) {
            JSONObject data = result.getData();
            // The value is a string of JSON, which is parsed below as its own object.
            String userInfo = data.optString("userInfo");
            try {
                return new JSONObject(userInfo)
                        .optString(field);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on failure or on a parse error: a missing "userInfo" gives "", new
        // JSONObject("") throws, and "" comes back, the same as an empty field.
        return "";
    }
}
