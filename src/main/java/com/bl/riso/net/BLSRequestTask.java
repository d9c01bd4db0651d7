/*
 * Runs one service request as a promise task. call first tries the cache; otherwise it logs and
 * sends the request, logs the reply and classifies it in parseResponse. parseResponse sets a
 * status code on the shared response object and reports to the handler. Successful replies are
 * cached when the option allows. Status codes: 3 cache hit, 2 access token, 0 business success, -1
 * failure, -2 error code BL10012.
 */
package com.bl.riso.net;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.bl.riso.base.BaseActivity;
import com.bl.riso.cache.BLSCacheBlock;
import com.bl.riso.cache.BLSCacheManager;
import com.bl.riso.promise.BLPromiseBaseTask;
import com.bl.riso.promise.IBLPromiseTaskHandler;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.service.BLSResponse;
import com.bl.riso.utils.crypto.DES;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BLSRequestTask extends BLPromiseBaseTask {
    private BLCacheOption cacheOption;
    private BLSRequest request;
    private int timeoutMillis;

    public BLSRequestTask(BLSRequest request, BLCacheOption cacheOption, int timeoutMillis,
                          IBLPromiseTaskHandler handler) {
        super(handler);
        this.request = request;
        this.cacheOption = cacheOption;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Checks keys in a fixed order (status_error, errorCode, accessToken, resCode), and the first
     * one present decides the outcome. Anything not matched ends as -1 with the raw body as data.
     */
    private BLSResponse parseResponse(BLSResponse response, String url, String body) throws JSONException {
        XLog.d("riso-服务器响应url=" + url);
        Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        // Gson returns null for an empty body; the exception that follows is caught in call, which
        // reports the generic network-error message.
        Map<String, String> structure = new Gson().fromJson(body, mapType);
        if (structure.containsKey("status_error")) {
            response.setStatusCode(-1);
            response.setData("网络异常，请稍后再试...");
            this.handler.onError(response);
            return response;
        }
        if (structure.containsKey("errorCode")) {
            // BL10012 maps to -2 and every other error code to -1; in both cases the raw body is
            // kept as data.
            if ("BL10012".equals(structure.get("errorCode"))) {
                response.setStatusCode(-2);
            } else {
                response.setStatusCode(-1);
            }
            response.setData(body);
            this.handler.onError(response);
            return response;
        }
        if (structure.containsKey("accessToken")) {
            response.setStatusCode(2);
            response.setData(structure.get("accessToken"));
            this.handler.onSuccess(response);
            return response;
        }
        if (structure.containsKey("resCode")) {
            String resCode = structure.get("resCode");
            if ("00100000".equals(resCode) || "1000000".equals(resCode)) {
                // The 1 set here is overwritten to 0 by fillSuccess, so a successful resCode ends
                // with status 0.
                response.setStatusCode(1);
                fillSuccess(response, structure);
                this.handler.onSuccess(response);
                return response;
            }
            if ("100990001".equals(resCode)) {
                // a risk check is required: open the captcha component with the decrypted parameters
                String encrypted = structure.get("obj");
                String decrypted = null;
                try {
                    decrypted = DES.decrypt(encrypted, "CHANGEME");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If decryption failed, decrypted is still null and building the object throws.
                // That exception reaches call, which reports a network error.
                JSONObject object = new JSONObject(decrypted);
                String lotNumber = object.get("r-lot-number").toString();
                String verifyMode = object.get("r-verify-mode").toString();
                CC.Builder builder = CC.obtainBuilder("CaptchaComponent");
                builder.setActionName("riskCheck");
                builder.addParam("rlotNumber", lotNumber);
                builder.addParam("rVerifyMode", verifyMode);
                builder.setContext(BaseActivity.context);
                builder.build().call();
            }
        }
        // Reached for unrecognised keys, for unknown resCode values and after the risk-check
        // component is launched: status -1, raw body as data, handler error.
        response.setStatusCode(-1);
        response.setData(body);
        this.handler.onError(response);
        return response;
    }

    /**
     * A missing obj or the literal string null becomes "{}", so success data is never null.
     */
    private BLSResponse fillSuccess(BLSResponse response, Map<String, String> structure) {
        String data = null;
        if (structure.containsKey("obj")) {
            data = structure.get("obj");
        }
        if ("null".equals(data) || data == null) {
            data = "{}";
        }
        response.setStatusCode(0);
        response.setData(data);
        return response;
    }

    private String fetch(String serverFullUrl, String postJsonData) {
        // Token and service endpoints are posted as JSON and every other URL as a form body, with
        // the task's timeout in milliseconds.
        if (serverFullUrl.contains("getToken.htm") || serverFullUrl.contains("service.htm")) {
            return HttpClientUtils.postJson(serverFullUrl, postJsonData, this.timeoutMillis);
        }
        return HttpClientUtils.postForm(serverFullUrl, postJsonData, this.timeoutMillis);
    }

    @Override
    public BLSResponse call() {
        BLSResponse result = new BLSResponse();
        result.setRequest(this.request);
        String reqFullUrl = this.request.getUrl();
        String postData = this.request.getPostData();
        BLSCacheBlock cachedItem;
        // The cache lookup is skipped when there is no option or a refresh is forced. A hit
        // returns status 3 with the raw cached data and does not call the handler.
        if (!(this.cacheOption == null || this.cacheOption.isForceRefresh())) {
            cachedItem = BLSCacheManager.getInstance().get(reqFullUrl, postData, this.cacheOption.getCacheType());
            if (cachedItem != null) {
                result.setStatusCode(3);
                result.setData(cachedItem.getRaw());
                return result;
            }
        }
        try {
            // The returned id ties the response log entry to this request; it is 0 when traffic
            // logging is off.
            long requestId = BLDataLogger.logRequest(reqFullUrl, postData);
            String responseBody = fetch(reqFullUrl, postData);
            BLDataLogger.logResponse(requestId, reqFullUrl, responseBody);
            parseResponse(result, reqFullUrl, responseBody);
            // Caches any non-negative status (0 or 2) when the option is cacheable. It stores the
            // data set by parseResponse, which callers decrypt later.
            if (result.getStatusCode() >= 0 && !(this.cacheOption == null || !this.cacheOption.isCacheable())) {
                BLSCacheManager.getInstance().put(reqFullUrl, postData, result.getData(),
                        this.cacheOption.getCacheType(), this.cacheOption.getCacheTime());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when an exception escaped the block above; the handler then gets the fixed
        // network-error message.
        result.setStatusCode(-1);
        result.setData("网络异常，请稍后再试...");
        this.handler.onError(result);
        return result;
    }
}
