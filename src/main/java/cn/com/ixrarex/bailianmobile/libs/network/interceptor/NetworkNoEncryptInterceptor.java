/*
 * Unpacks plain, unencrypted responses. After the chain runs, the JSON text under "result" is
 * parsed, becomes the new response data, and is checked for its status code and payload. intercept
 * logs the request url and the raw data, then processResponse parses successful results through
 * parseResponse and only logs failed ones. The url comes from the "url" parameter of the CC call.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.Chain;
import cn.com.ixrarex.bailianmobile.libs.component.ICCInterceptor;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：   处理不加密的响应<br>
 */
public class NetworkNoEncryptInterceptor implements ICCInterceptor {

    private NetworkNoEncryptInterceptor() {

    }

    /**
     * 处理响应结果
     *
     * @param cc     CC对象
     * @param result CCResult对象
     * @return 处理后的CCResult对象
     */
    private CCResult processResponse(CC cc, CCResult result) {
        cc.getParams();
        JSONObject response = result.getData();
        String url = getUrl(cc);
        // Failed results are logged with their url and error and returned unchanged.
        if (result.isSuccess()) {//拦截器处理
            String jsonStr = response.optString("result");
            parseResponse(result, jsonStr);
        } else {
            Logger.info("NetworkEncryptInterceptor", "response: url=" + url + "\nerror=" + result.getErrorMessage());
        }
        return result;
    }

    /**
     * 获取请求地址
     *
     * @param cc CC对象
     * @return cc请求的url
     */
    private String getUrl(CC cc) {
        JSONObject data = cc.getParams();
        return data.optString("url");
    }

    /**
     * 解析响应数据
     *
     * @param result  CCResult结果
     * @param jsonStr 响应的结果
     */
    private void parseResponse(CCResult result, String jsonStr) {
        try {
            // The parsed object replaces the whole result data before any check, so even error
            // results carry the server's resCode, obj and msg fields.
            JSONObject jsonObject = new JSONObject(jsonStr);
            result.setData(jsonObject);
            String resStatus = jsonObject.optString("resCode");
            String obj = jsonObject.optString("obj");
            // resCode is handed to TypeUtil.handleLogoutCode before the payload is checked.
            TypeUtil.handleLogoutCode(resStatus);
            try {
                // A missing or empty obj is a business error with the server's msg, whatever the
                // resCode.
                if (TextUtils.isEmpty(obj)) {
                    result.setCode(CCResult.CODE_ERROR_BUSINESS);
                    result.setErrorMessage(jsonObject.optString("msg"));
                    return;
                } else {
                    Logger.info("NetworkEncryptInterceptor", "response data: " + obj);
                    result.addData("result", obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With obj present it is already stored under "result", yet any resCode other than
            // "00100000" (case-insensitive) still marks a business error;
            // {"resCode":"00100000","obj":"x"} succeeds with result "x".
            if (!"00100000".equalsIgnoreCase(resStatus)) {
                result.setCode(CCResult.CODE_ERROR_BUSINESS);
                result.setErrorMessage(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            // Text under "result" that is not a JSON object becomes a business error carrying the
            // parser's message.
            result.setCode(CCResult.CODE_ERROR_BUSINESS);
            result.setErrorMessage(e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public CCResult intercept(Chain chain) {
        CC cc = chain.getCC();	//获取CC对象
        CCResult result = chain.proceed();	//获取响应结果
        // getData() must be non-null here, because toString is called on it before processing.
        Logger.debug("request url =>"+getUrl(cc)+"\nresponse =>"+result.getData().toString());
        processResponse(cc, result);//处理响应结果
        return result;
    }

    static {
        new NetworkNoEncryptInterceptor();
    }
}
