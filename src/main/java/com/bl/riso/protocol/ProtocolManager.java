package com.bl.riso.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bl.riso.base.BaseApplication;
import com.bl.riso.log.Logger;
import com.bl.riso.utils.DateUtils;

public class ProtocolManager {

    /**
     * 根据完整类名 获取 对应的 intent
     */
    private static Intent createIntent(Context context, String completeName) {

        // Returns null after logging when the class name cannot be loaded; startTarget checks for
        // that.
        Intent intent = null;

        try {

            intent = new Intent(context, Class.forName(completeName));

        } catch (ClassNotFoundException e) {

            e.printStackTrace();
            Logger.error("ProtocolManager", "未找到该Activity" + e.toString());

        }

        return intent;
    }

    /**
     * Records the current date plus the full host in BaseApplication.tags in both branches, then
     * returns the part after the first '|'. For example, host home|Detail returns Detail, and a
     * host with no '|' is returned whole. A host ending in '|' splits into one piece, so index 1
     * throws.
     */
    private static String parseHostKey(String hostname) {

        //记录map标签
        String curdate = DateUtils.getCurrentDate(DateUtils.DEFAULT_PATTERN);

        if (hostname.contains("|")) {
            BaseApplication.tags.add(curdate + "|" + hostname);
            hostname = hostname.split("\\|")[1];
        } else {
            BaseApplication.tags.add(curdate + "|" + hostname);
        }
        return hostname;
    }

    /**
     * Joins tag and key with '|' in the host and puts the request code in the port only when it is
     * not -1. For example, tag home, key detail, code 3 and body {} give host home|detail, port 3
     * and query body={}. The body is not encoded.
     */
    private static String buildUri(String tag, String uri_key, String uri_body, int request_code) {

        String u;
        if (-1 == request_code) {

            u = "riso://" + tag + "|" + uri_key + "?body=" + uri_body;

        } else {

            u = "riso://" + tag + "|" + uri_key + ":" + request_code + "?body=" + uri_body;
        }

        return u;
    }

    public static void navigate(Context context, String uri, Bundle option, int flag, Intent another) {

        // Takes the key from the host, resolves it through a string resource, and takes the raw
        // text after the first 'body=' as the body, or the text null when it is absent; getPort is
        // -1 when the URI has no port.
        Uri o = Uri.parse(uri);
        if (o != null) {

            if ("riso".equals(o.getScheme())) {

                String protocol_key = parseHostKey(o.getHost());

                // getIdentifier returns 0 for an unknown key, and getString then throws
                // NotFoundException instead of returning an empty string.
                String actattr = context.getResources().getString(ProtocolManager.getStringResId(context, protocol_key));

                int index = o.toString().indexOf("body=");

                String u = "null";
                // The check uses greater than 0 because the scheme always comes first, so 'body='
                // cannot start at position 0.
                if (index > 0) {
                    u = o.toString().substring(index + "body=".length());
                }

                startTarget(context, actattr, u, o.getPort(), option, flag, another);


            } else {

                Logger.error("Error: not exist this scheme");

            }

        } else {

            Logger.error("Error: uri is null");

        }

    }

    /**
     * A requestcode of -1 means a plain start: a flag of -1 adds no flags, and a non-null another
     * intent is started first so that it sits below the target. Any other code casts context to
     * Activity for startActivityForResult, which throws ClassCastException for other contexts, and
     * flag and another are not used on that path.
     */
    private static void startTarget(Context context, String actattr, String jsonbody, int requestcode, Bundle option, int flag, Intent another) {


        Intent targetIntent = createIntent(context, actattr);

        if (targetIntent == null) {

            Logger.warn("ProtocolManager", "未找到配置中的intent");

        } else {

            // The extra holds the literal text null when the URI carried no body.
            targetIntent.putExtra("jsonBody", jsonbody);

            if (-1 == requestcode) {

                if (null != option) {
                    Logger.info("class = " + option.getClass());
                } else {
                    Logger.info("compatBundle is null");
                }

                if (-1 != flag) {
                    targetIntent.addFlags(flag);
                }

                if (another != null) {
                    context.startActivities(new Intent[]{another, targetIntent}, option);
                } else {
                    context.startActivity(targetIntent, option);
                }


            } else {

                ((Activity) context).startActivityForResult(targetIntent, requestcode, option);

            }
        }

    }

    //跳转
    public static void openRoute(Context context, String tag, String ClassName, String params) {

        // Plain open with no request code, no options and no preceding intent.
        openRouteWithIntent(context, tag, ClassName, params, -1, null);
    }

    //跳转动画
    public static void openRouteBundle(Context context, String tag, String ClassName, String params, Bundle intent) {

        openRouteBundleFlags(context, tag, ClassName, params, intent, -1);
    }

    //跳转带flags
    public static void openRouteBundleFlags(Context context, String tag, String ClassName, String params, Bundle intent, int flags) {

        // Always builds the URI without a port, so the target is started normally and not for a
        // result.
        navigate(context, buildUri(tag, ClassName, params, -1), intent, flags, null);
    }

    //跳转返回值
    public static void openRouteForResult(Context context, String tag, String ClassName, String params, int requestCode) {

        openRouteWithIntent(context, tag, ClassName, params, requestCode, null);
    }

    //跳转返回值带动画
    public static void openRouteWithBundle(Context context, String tag, String ClassName, String params, int requestCode, Bundle intent) {

        openRouteWithBundleFlags(context, tag, ClassName, params, requestCode, intent, -1);
    }

    //跳转返回值带动画和flags
    public static void openRouteWithBundleFlags(Context context, String tag, String ClassName, String params, int requestCode, Bundle intent, int flags) {

        // The request code goes into the URI port, so navigate starts the target for a result
        // unless the code is -1.
        navigate(context, buildUri(tag, ClassName, params, requestCode), intent, flags, null);
    }

    //跳转带intent
    public static void openRouteWithIntent(Context context, String tag, String ClassName, String params, int requestCode, Intent intent) {

        // Builds the URI without a port, so navigate takes the plain start path and starts intent
        // before the target when intent is not null.
        navigate(context, buildUri(tag, ClassName, params, -1), null, requestCode, intent);
    }

    //跳转带flags
    public static void openRouteWithFlags(Context context, String tag, String ClassName, String params, int requestCode, int flags) {

        navigate(context, buildUri(tag, ClassName, params, requestCode), null, flags, null);
    }

    /**
     * Looks up a string resource by name in the app's own package; the result is 0 when no such
     * resource exists.
     */
    private static int getStringResId(Context context, String str) {
        return context.getResources().getIdentifier(str, "string", context.getPackageName());
    }

    //跳转带requestCode
    public static void openRouteWithRequestCode(Context context, String tag, String ClassName, String params, int requestCode) {

        openRouteWithFlags(context, tag, ClassName, params, requestCode, -1);

    }

    // The names other screens open a route under: openRoute, with an animation bundle or flags.
    public static void open(Context context, String tag, String ClassName, String params) {
        openRoute(context, tag, ClassName, params);
    }

    public static void open(Context context, String tag, String ClassName, String params, Bundle option) {
        openRouteBundle(context, tag, ClassName, params, option);
    }

    public static void openPage(Context context, String tag, String ClassName, String params) {
        openRoute(context, tag, ClassName, params);
    }

    public static void openPage(Context context, String tag, String ClassName, String params, int flags) {
        openRouteBundleFlags(context, tag, ClassName, params, null, flags);
    }

    public static void startPage(Context context, String tag, String ClassName, String params) {
        openRoute(context, tag, ClassName, params);
    }

    public static void startPageWithFlags(Context context, String tag, String ClassName, String params, int flags) {
        openRouteBundleFlags(context, tag, ClassName, params, null, flags);
    }

    public static void startProtocol(Context context, String tag, String ClassName, String params) {
        openRoute(context, tag, ClassName, params);
    }

    /**
     * Overloads navigate with the open argument list; this four-string form is a plain openRoute.
     */
    public static void navigate(Context context, String tag, String ClassName, String params) {
        openRoute(context, tag, ClassName, params);
    }
}
