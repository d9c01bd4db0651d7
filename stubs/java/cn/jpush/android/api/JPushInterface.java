// Stand-in for JPush (push can't reach its service here): the device never registers, so its
// registration id is empty, as JPush gives before registering.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
