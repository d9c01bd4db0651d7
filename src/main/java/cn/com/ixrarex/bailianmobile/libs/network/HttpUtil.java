package cn.com.ixrarex.bailianmobile.libs.network;

/** Sends a form body at once (off the main thread) and gives the answer's text, or null when it failed. */
public class HttpUtil {
    public static String post(String url, String form) {
        return HttpHelper.post(url, form);
    }
}
