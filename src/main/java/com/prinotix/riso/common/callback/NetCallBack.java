/*
 * Turns a raw string response into either a typed onSuccess call or a ResponseEntity for
 * handleEntity. parseResponse branches on resCode: 1000000 decrypts obj and converts it to T,
 * whose Type resolveResponseType reads from the subclass; 1080002 clears stored user data and
 * opens CheckPhoneNumberActivity; 100990001 starts a risk check; other codes pass through. Local
 * failures, including those reported to onError, become resCode "-1".
 */
package com.prinotix.riso.common.callback;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.activity.CheckPhoneNumberActivity;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.network.okhttp.callback.StringCallback;
import com.bl.riso.network.okhttp.entity.ResponseEntity;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.crypto.DES;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T must be written out where NetCallBack is extended, e.g. new NetCallBack<List<String>>() {...};
 * a subclass of such a subclass sees a raw superclass and, without a parameterized interface, type
 * resolution throws.
 */
public abstract class NetCallBack<T> extends StringCallback {
    /**
     * Called only for resCode 1000000; with an empty obj the value is "" when T is String and null
     * otherwise.
     */
    public abstract void onSuccess(T data);

    /**
     * Gets the server's resCode and msg, or "-1" with a local message for empty, malformed or
     * undecryptable responses and transport errors.
     */
    public abstract void handleEntity(ResponseEntity entity);

    @Override
    public void parseResponse(String json, int id) {
        // TextUtils.isEmpty is also true for null, so a missing body is reported as "-1" without
        // any parsing.
        if (TextUtils.isEmpty(json)) {
            ResponseEntity responseEntity = new ResponseEntity();
            responseEntity.setResCode("-1");
            responseEntity.setMsg("服务器开小差了，请稍后再试！");
            handleEntity(responseEntity);
            return;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns "" for a missing key, so a body without resCode falls through
                // to the last else and is handed on with resCode "".
                String resCode = jsonObject.optString("resCode");
                String msg = jsonObject.optString("msg");
                if ("1000000".equals(resCode)) {
                    String obj = jsonObject.optString("obj");
                    T t = null;
                    try {
                        String resultDes = "";
                        if (!TextUtils.isEmpty(obj)) {
                            resultDes = DES.decrypt(obj, "DES_KEY_PLACEHOLDER");
                        }
                        // A decrypted text of "null", in any letter case, is reported as "-1"
                        // instead of being converted.
                        if ("null".equalsIgnoreCase(resultDes)) {
                            ResponseEntity responseEntity = new ResponseEntity();
                            responseEntity.setResCode("-1");
                            responseEntity.setMsg("服务器开小差了，请稍后再试！");
                            handleEntity(responseEntity);
                        } else {
                            // Resolved here, inside the try, so a subclass without a concrete T
                            // fails with a RuntimeException that the catch below turns into a "-1"
                            // entity.
                            Type resulyType  = resolveResponseType();

                            if (resulyType  == String.class) {
                                t = (T) resultDes;
                            }else if (!resultDes.isEmpty()){
                                t = new Gson().fromJson(resultDes, resulyType);
                            }
                            // onSuccess runs inside the same try: if it throws, the exception is
                            // logged and handleEntity is also called with "-1", so one response
                            // can reach both callbacks.
                            onSuccess(t);
                        }
                    } catch (Exception e) {
                        XLog.d("response-error=" + e.getMessage());
                        ResponseEntity responseEntity = new ResponseEntity();
                        responseEntity.setResCode("-1");
                        responseEntity.setMsg("服务器开小差了，请稍后再试！");
                        handleEntity(responseEntity);
                    }
                } else if ("1080002".equals(resCode)) {
                    // User data is cleared before the screen opens; handleEntity then receives the
                    // original resCode with a fixed message.
                    SharedPreferenceUtils.clear("userInfoSp");
                    SharedPreferenceUtils.clear("defaultAddress");
                    // The static BaseActivity.context serves both for the bottom_in/bottom_out
                    // animation options and to start the activity.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(BaseActivity.context, R.anim.bottom_in, R.anim.bottom_out);
                    Intent intent = new Intent(BaseActivity.context, CheckPhoneNumberActivity.class);
                    BaseActivity.context.startActivity(intent, compat.toBundle());
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity.setResCode(resCode);
                    responseEntity.setMsg("请重新登录");
                    handleEntity(responseEntity);
                } else if ("100990001".equals(resCode)) {
                    // Unlike the success branch there is no empty check before decrypting; any
                    // decryption exception reports "-1" and the return ends parsing.
                    String obj = jsonObject.optString("obj");
                    String objS = null;
                    try {
                        objS = DES.decrypt(obj, "DES_KEY_PLACEHOLDER");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ResponseEntity responseEntity = new ResponseEntity();
                        responseEntity.setResCode("-1");
                        responseEntity.setMsg("服务器开小差了，请稍后再试！");
                        handleEntity(responseEntity);
                        return;
                    }
                    // A malformed payload or a missing r-lot-number or r-verify-mode key throws
                    // JSONException, which the outer catch reports as "-1", so the risk check is
                    // never started.
                    JSONObject jsonObject2 = new JSONObject(objS);
                    String lotNumber = jsonObject2.get("r-lot-number").toString();
                    String verifyMode = jsonObject2.get("r-verify-mode").toString();
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity.setResCode(resCode);
                    responseEntity.setMsg(msg);
                    // The riskCheck call is made before handleEntity, so the caller receives the
                    // entity only after call() has returned.
                    CC.obtainBuilder("CaptchaComponent")
                            .setActionName("riskCheck")
                            .addParam("rlotNumber", lotNumber)
                            .addParam("rVerifyMode", verifyMode)
                            .setContext(BaseActivity.context)
                            .build()
                            .call();
                    handleEntity(responseEntity);
                } else {
                    ResponseEntity responseEntity = new ResponseEntity();
                    responseEntity.setResCode(resCode);
                    responseEntity.setMsg(msg);
                    handleEntity(responseEntity);
                }
            } catch (JSONException e) {
                // Covers a body that is not valid JSON and the malformed 100990001 payloads above;
                // msg carries the exception message, not the fixed text.
                ResponseEntity responseEntity = new ResponseEntity();
                responseEntity.setResCode("-1");
                responseEntity.setMsg(e.getMessage());
                handleEntity(responseEntity);
            }
            return;
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ResponseEntity responseEntity = new ResponseEntity();
        responseEntity.setResCode("-1");
        responseEntity.setMsg(e.getMessage());
        handleEntity(responseEntity);
    }

    /**
     * resolve the type argument T declared by the concrete subclass
     */
    private Type resolveResponseType() {
        // For new NetCallBack<List<String>>() {...} this is the ParameterizedType
        // NetCallBack<List<String>>, so the interface scan is skipped and List<String> is
        // returned.
        Type superClass = getClass().getGenericSuperclass();
        // A raw Class means the direct superclass has no type arguments; the first parameterized
        // interface is used instead, and its first argument is taken whatever that interface is.
        if (superClass instanceof Class<?>) {
            Type[] interfaces = getClass().getGenericInterfaces();
            for (Type anInterface : interfaces) {
                if (!(anInterface instanceof Class<?>)) {
                    superClass = anInterface;
                    break;
                }
            }
            if (superClass instanceof Class<?>) {  // no parameterized supertype found
                throw new RuntimeException("Missing type parameter.");
            }
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        // Only argument 0 is read; canonicalize turns it into Gson's own Type form before it
        // reaches fromJson.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
