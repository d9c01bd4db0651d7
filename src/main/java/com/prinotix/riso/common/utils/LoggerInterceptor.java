/*
 * An OkHttp interceptor that logs each call through XLog. For requests it logs method, URL,
 * headers and the body. The body is URL-decoded, and the text after its first "=" is DES-decrypted
 * for display. For responses it logs status lines and, for text media types, reads the whole body.
 * From JSON bodies it logs resCode, msg and a decrypted obj, then returns a rebuilt response with
 * a fresh copy of the body. Exceptions inside both logging steps are swallowed so logging does not
 * interrupt the call, while errors from chain.proceed still propagate.
 */
package com.prinotix.riso.common.utils;

import android.text.TextUtils;

import com.bl.riso.utils.crypto.DES;
import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggerInterceptor implements Interceptor {

    /**
     * When false, only status lines are logged and the response is returned unchanged.
     */
    private boolean logResponseBody;//是否打印响应体详情

    public LoggerInterceptor(String tag) {
        this(tag, true);
    }

    /**
     * 如果总是打印responseBody，则当它太大的时候无意中输出文本可能会导致OOM！
     *
     * @param tag             日志标记，未使用
     * @param logResponseBody 是否打印响应体详情
     */
    public LoggerInterceptor(String tag, boolean logResponseBody) {
        if (TextUtils.isEmpty(tag)) {
            tag = "LoggerInterceptor";
        }
        this.logResponseBody = logResponseBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is logged before proceeding. The value returned by logResponse replaces the
        // network response, because it may carry a rebuilt body.
        logRequest(request);
        return logResponse(chain.proceed(request));
    }

    private void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            XLog.d("======================request'log======================");
            XLog.d("method : " + request.method());
            XLog.d("url : " + url);
            if (headers != null && headers.size() > 0) {
                XLog.d("headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    XLog.d("requestBody-contentType : " + mediaType.toString());

                    String requestBodyStr = readRequestBody(request);
                    requestBodyStr = URLDecoder.decode(requestBodyStr, "UTF-8");
                    XLog.d("requestBody-上送参数(加密) : " + requestBodyStr);
                    // For "data=XYZ" this yields "XYZ". With no "=", indexOf gives -1, so the
                    // substring starts at 0 and the whole text is decrypted.
                    String des = requestBodyStr.substring(requestBodyStr.indexOf("=") + 1);
                    XLog.d("requestBody-上送参数(解密) : " + decryptData(des));
                }
            }
            XLog.d("======================request'log======================end");
        } catch (Exception e) {
        }
    }

    private Response logResponse(Response response) {
        try {
            XLog.d("======================response'log======================");
            // The copy carries the same body object as the original, so reading from it affects
            // the original too.
            Response clone = response.newBuilder().build();
            XLog.d("url : " + clone.request().url());
            XLog.d("code : " + clone.code());
            XLog.d("protocol : " + clone.protocol());
            if (!TextUtils.isEmpty(clone.message())) {
                XLog.d("message : " + clone.message());
            }

            if (logResponseBody) {
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        XLog.d("responseBody-contentType : " + mediaType.toString());
                        String responseBody = "";
                        if (isTextMediaType(mediaType)) {
                            // Long.MAX_VALUE sets no size cap, so the entire body is held in
                            // memory as a string.
                            responseBody = clone.peekBody(Long.MAX_VALUE).string();
                            try {
                                JSONObject json = new JSONObject(responseBody);
                                String data = "";
                                // Each field is logged only when present. data is simply reused
                                // for whichever field is current.
                                if (json.has("resCode")) {
                                    data = json.optString("resCode");
                                    XLog.d("responseBody-resCode: " + data);
                                }
                                if (json.has("msg")) {
                                    data = json.optString("msg");
                                    XLog.d("responseBody-msg : " + data);
                                }
                                if (json.has("obj")) {
                                    data = json.optString("obj");
                                    // decryptData returns null on failure, so a bad obj logs as
                                    // "null".
                                    XLog.d("responseBody-obj(解密) : " + decryptData(data));
                                }
                            } catch (JSONException e) {
                                // 非JSON文本同样需要重新包装已读取的响应体
                            }
                            // The peeked body is replaced by the copy below; closing it frees its connection.
                            body.close();
                            // The body read above is wrapped in a new ResponseBody, and the
                            // response is rebuilt from the original so downstream code can still
                            // read it. This path returns before the closing "end" marker is
                            // logged.
                            ResponseBody updateBody = ResponseBody.create(mediaType, responseBody);
                            Response.Builder updateBuilder = response.newBuilder();
                            updateBuilder.body(updateBody);
                            return updateBuilder.build();
                        } else {
                            // Non-text bodies are neither read nor replaced.
                            XLog.d("responseBody-content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            XLog.d("======================response'log======================end");
        } catch (Exception e) {
        }
        return response;
    }


    /**
     * Example: "text/plain" passes on type, "application/json" passes on subtype, and "image/png"
     * fails.
     */
    private boolean isTextMediaType(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json")
                    || mediaType.subtype().equals("xml")
                    || mediaType.subtype().equals("html")
                    || mediaType.subtype().equals("webviewhtml")) {
                return true;
            }
        }
        return false;
    }

    private String readRequestBody(Request request) {
        try {
            // Only called when the body is non-null. writeTo copies its bytes into the buffer.
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // The error text is returned instead of thrown, and the caller then decodes and logs
            // it like a real body.
            return "something error when show requestBody.";
        }
    }

    /**
     * Decrypts with a fixed key and returns null on any failure.
     */
    private static String decryptData(String data) {
        try {
            return DES.decrypt(data, "DES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
