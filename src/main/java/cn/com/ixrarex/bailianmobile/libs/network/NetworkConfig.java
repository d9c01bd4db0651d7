package cn.com.ixrarex.bailianmobile.libs.network;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The environment of the network libraries: "sit" or "prd" (the default), its base url, and the
 * device's serial number sent with requests. The system property {@code riso.server} (the one run
 * setting, e.g. http://127.0.0.1:8123) sends every request to that server instead; the urls in the
 * code stay as they are and only scheme, host and port are rewritten.
 */
public class NetworkConfig {
    public static final String SERVER_PROPERTY = "riso.server";
    private static final String SIT_URL = "https://sit.grocer.example/";
    private static final String PRD_URL = "https://mobgateway.grocer.example/";

    public static String snNo = "";
    private static String environment = "prd";
    private static Context appContext;

    public static void init(Context context, String env) {
        setEnvironment(context, env);
    }

    public static void setEnvironment(Context context, String env) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) snNo = id;
        }
        environment = "sit".equals(env) ? "sit" : "prd";
    }

    public static String getEnvironment() {
        return environment;
    }

    public static Context getContext() {
        return appContext;
    }

    public static String getBaseUrl() {
        return "sit".equals(environment) ? SIT_URL : PRD_URL;
    }

    /** The stand-in server named by {@code riso.server}, or null when the property is unset or no url. */
    public static HttpUrl server() {
        String s = System.getProperty(SERVER_PROPERTY);
        return TextUtils.isEmpty(s) ? null : HttpUrl.parse(s);
    }

    /** Rewrites the url to the {@code riso.server} server (path and query kept); unchanged when unset. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = server();
        if (server == null || url == null) return url;
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /** The interceptor that every OkHttpClient of the app adds: see {@link #rewrite(HttpUrl)}. */
    public static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = rewrite(request.url());
            return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
        };
    }
}
