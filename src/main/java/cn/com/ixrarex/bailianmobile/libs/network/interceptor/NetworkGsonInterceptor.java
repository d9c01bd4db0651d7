/*
 * Turns the JSON text stored under "result" in a successful response into the object type taken
 * from a TypeToken. intercept lets the rest of the chain run first and then rewrites the response
 * data in place. A parse failure turns the result into a business error that carries the parser's
 * message.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.Chain;
import cn.com.ixrarex.bailianmobile.libs.component.ICCInterceptor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：用Gson解析	</br>
 */

public class NetworkGsonInterceptor implements ICCInterceptor {
    private Gson gson;
    private Type type;

    /**
     * If getTypeArgument throws, type stays null and intercept then passes every result through
     * untouched.
     */
    public NetworkGsonInterceptor(TypeToken t) {
        gson = new Gson();
        if (t != null) {
            try {
                type = t.getTypeArgument();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public CCResult intercept(Chain chain) {
        CCResult result = chain.proceed();
        // Only results that are successful and also carry CODE_SUCCESS are converted; all others
        // are returned unchanged.
        if (type != null && result.isSuccess() && result.getCode() == CCResult.CODE_SUCCESS) {
            try {
                JSONObject data = result.getData();
                if (data != null) {
                    // optString gives "" when no result key is present.
                    String json = data.optString("result");
                    Object t = json;
                    // result is removed before parsing; a result that can't be parsed fails the call.
                    data.remove("result");
                    // A String type keeps the text as it is, JSONObject and JSONArray are built
                    // with org.json, and any other type is parsed by Gson.
                    if (type != String.class) {
                        if (type == JSONObject.class) {
                            t = new JSONObject(json);
                        } else if (type == JSONArray.class) {
                            t = new JSONArray(json);
                        } else {
                            t = gson.fromJson(json, type);
                        }
                    }
                    data.put("result", t);
                }
            } catch (JSONException | JsonParseException e) {
                result.setCode(CCResult.CODE_ERROR_BUSINESS);
                result.setErrorMessage(e.getMessage());
                e.printStackTrace();
            }
        }
        return result;
    }

}
