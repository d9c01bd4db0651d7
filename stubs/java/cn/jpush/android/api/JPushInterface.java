// Stand-in for JPush's JPushInterface (cn.jpush.android.api, not run here): the push service
// can't be reached, so the device never registers and its registration ID is empty, as JPush
// answers before registering.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
