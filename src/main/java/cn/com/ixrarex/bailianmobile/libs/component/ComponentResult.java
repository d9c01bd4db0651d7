package cn.com.ixrarex.bailianmobile.libs.component;

import org.json.JSONObject;

/** The result of a {@link ComponentRouter} call, read from its {@link CCResult}. */
public class ComponentResult {
    private final CCResult result;

    public ComponentResult(CCResult result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return result.isSuccess();
    }

    public int getCode() {
        return result.getCode();
    }

    public String getErrorMessage() {
        return result.getErrorMessage();
    }

    /** The data, never null. */
    public JSONObject getData() {
        return result.getData() == null ? new JSONObject() : result.getData();
    }
}
