/*
 * Holds the outcome of one component call as a code, an error message and a JSON data object. The
 * success factories use code 0, error(String), error(key, value) and error() use the business code
 * 1, and the call-level failures use the negative codes. Every factory except empty() starts with
 * a non-null data object, so addData and the getters can read or fill it. All fields stay settable
 * after creation.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result of a component call: a code (0 success, 1 business failure, negative for a
 * failure of the call itself), an error message and data.
 */
public class CCResult {
    /**
     * isSuccess compares only against this value, so every other code, positive or negative,
     * counts as a failure.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_BUSINESS = 1;
    public static final int CODE_ERROR_NULL_RESULT = -3;
    public static final int CODE_ERROR_EXCEPTION_RESULT = -4;
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    public static final int CODE_ERROR_CANCELED = -8;
    public static final int CODE_ERROR_TIMEOUT = -9;
    public static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;
    public static final int CODE_ERROR_UNSUPPORTED_ACTION_NAME = -12;

    private int code;
    private String errorMessage;
    private JSONObject data;

    /**
     * Leaves code at 0 and message and data null, so a result built this way reads as a success
     * with no data.
     */
    public CCResult() {
    }

    private CCResult(int code, String errorMessage, JSONObject data) {
        this.code = code;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public static CCResult success() {
        return new CCResult(CODE_SUCCESS, null, new JSONObject());
    }

    public static CCResult success(JSONObject data) {
        return new CCResult(CODE_SUCCESS, null, data == null ? new JSONObject() : data);
    }

    public static CCResult success(String key, Object value) {
        return success().addData(key, value);
    }

    public static CCResult successWithData(String key, Object value) {
        return success(key, value);
    }

    /** Success with no data at all: {@link #getData()} is null. */
    public static CCResult empty() {
        return new CCResult(CODE_SUCCESS, null, null);
    }

    public static CCResult error(String message) {
        return new CCResult(CODE_ERROR_BUSINESS, message, new JSONObject());
    }

    public static CCResult error(String key, Object value) {
        // A business failure (code 1) with no message, carrying the one given item in its fresh
        // data.
        return error((String) null).addData(key, value);
    }

    public static CCResult error(int code, String message) {
        return new CCResult(code, message, new JSONObject());
    }

    public static CCResult canceled() {
        return error(CODE_ERROR_CANCELED, "canceled");
    }

    public static CCResult errorUnsupportedActionName() {
        return error(CODE_ERROR_UNSUPPORTED_ACTION_NAME, "unsupported action name");
    }

    public static CCResult defaultNullResult() {
        return error(CODE_ERROR_NULL_RESULT, "null result");
    }

    /** A business failure without a message. */
    public static CCResult error() {
        return error((String) null);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /** Puts one item into the data (creating it if the result has none); a null value removes it. */
    public CCResult addData(String key, Object value) {
        // Needed for results from empty(), the no-argument constructor or setData(null), whose
        // data is null.
        if (data == null) data = new JSONObject();
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        // The cast is unchecked, so a stored value of another type fails with a ClassCastException
        // where the caller assigns it, not here.
        return data == null ? null : (T) data.opt(key);
    }

    /** The item, or def when it is missing or not of def's type. */
    @SuppressWarnings("unchecked")
    public <T> T getDataItemOrDefault(String key, T def) {
        Object v = data == null ? null : data.opt(key);
        // For example, with "count" stored as the String "5", a call with def 0 returns 0, because
        // "5" is not an Integer; with a null def, any stored value is returned unchecked.
        if (v == null || (def != null && !def.getClass().isInstance(v))) return def;
        return (T) v;
    }

    @Override
    public String toString() {
        return "CCResult{code=" + code + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
