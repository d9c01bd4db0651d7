/*
 * Sends API calls as form POSTs. A parameter map is filled with common fields, turned into JSON
 * with Gson and DES-encrypted. The result is URL-encoded and sent as "data=<ciphertext>" with
 * common headers to a base URL chosen by environment. Responses are delivered asynchronously to a
 * NetCallBack. Requests carry a tag, which is the URL for request and an empty string for post and
 * the untagged postMap, that cancelRequest can match.
 */
package com.prinotix.riso.common.utils;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.callback.NetCallBack;
import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.network.okhttp.OkHttpUtils;
import com.bl.riso.network.okhttp.builder.OkHttpRequestBuilder;
import com.bl.riso.network.okhttp.builder.PostFormBuilder;
import com.bl.riso.network.okhttp.builder.PostStringBuilder;
import com.bl.riso.utils.ApkUtils;
import com.bl.riso.utils.crypto.DES;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

public class NetHelper {
    private static final MediaType formUrlEncodedType = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * When set, its value is added to every request under smDeviceid unless the caller already
     * supplied one.
     */
    public static Function0<String> smDeviceIdSupplier = null;

    private static String encryptData(String data) {
        try {
            return DES.encrypt(data, "DES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成请求的json数据
     *
     * @param params 请求参数
     * @return json
     */
    private static String buildRequestJson(Map<String, Object> params) {
        // deviceId is always overwritten. The other keys are added only when missing, so callers
        // can override them. The caller's map itself is modified.
        params.put("deviceId", DeviceUtils.getDeviceId(AppApplicationContext.context));
        if (!params.containsKey("isNextDay")) {
            params.put("isNextDay", StoreUtlis.getNextDay());
        }
        if (!params.containsKey("memberToken")) {
            params.put("memberToken", RisoContext.getInstance().getMemberToken());
        }
        if (!params.containsKey("storeId")) {
            params.put("storeId", StoreUtlis.getPkStoreId());
        }
        if (!params.containsKey("smDeviceid") && NetHelper.smDeviceIdSupplier != null) {
            params.put("smDeviceid", NetHelper.smDeviceIdSupplier.invoke());
        }

        return GsonUtils.gsonString(params);
    }

    private static Map<String, String> commonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceType", "android");
        headers.put("decodeVersion", "1");
        headers.put("version", ApkUtils.getVersionName(AppApplicationContext.context));
        return headers;
    }

    /**
     * Requests sent through post or the untagged postMap all share the tag "", so cancelling ""
     * cancels all of them together.
     */
    public static void cancelRequest(Object tag) {
        OkHttpUtils.getDefaultInstance().cancelTag(tag);
    }

    public static void post(String url, NetCallBack callBack) {
        String strParams = NetHelper.buildRequestJson(new HashMap<String, Object>());
        NetHelper.postData(url, "", strParams, callBack);
    }

    public static void postData(String url, Object tag, String params, NetCallBack callBack) {
        String data = NetHelper.encryptData(params);
        String postString = "data=";
        try {
            // Escapes characters that are reserved in form bodies. LoggerInterceptor reverses this
            // with URLDecoder before it decrypts.
            postString += URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The casts below rely on postString() returning a PostStringBuilder. enqueue sends the
        // request asynchronously.
        OkHttpRequestBuilder instance = OkHttpUtils.postString();
        instance.url(getBaseUrl() + url);
        ((PostStringBuilder) instance).tag(tag);
        ((PostStringBuilder) instance).content(postString);
        ((PostStringBuilder) instance).mediaType(formUrlEncodedType);
        ((PostStringBuilder) instance).headers(commonHeaders());
        ((PostStringBuilder) instance).build().enqueue(callBack);

    }

    public static void postMap(String url, Object tag, Map<String, Object> params, NetCallBack callBack) {
        postData(url, tag, NetHelper.buildRequestJson(params), callBack);
    }

    public static void postMap(String url, Map<String, Object> params, NetCallBack callBack) {
        postData(url, "", NetHelper.buildRequestJson(params), callBack);
    }

    /**
     * Like postMap, tagged with the url itself, so cancelRequest(url) cancels it.
     */
    public static void request(String url, Map<String, Object> params, NetCallBack callBack) {
        postMap(url, url, params, callBack);
    }

    private static String getBaseUrl(){
        String environment = EnvironmentUtil.getEnvironment();
        // Compared case-insensitively. Any other value, including null, selects the last URL.
        if("PRD".equalsIgnoreCase(environment)){
            return "https://gateway.shop.example";
        }else if("PRE".equalsIgnoreCase(environment)){
            return "https://uat-gateway.shop.example";
        }else{
            return "https://sit.shop.example";
        }
    }

    /**
     * Sends a bare form POST with no parameters or common headers. It uses execute() rather than
     * postData's enqueue and ignores the result.
     */
    public static void sendPostForm(String url) {
        OkHttpRequestBuilder instance = OkHttpUtils.post();
        instance.url(getBaseUrl() + url);
        ((PostFormBuilder) instance).build().execute();
    }


}
