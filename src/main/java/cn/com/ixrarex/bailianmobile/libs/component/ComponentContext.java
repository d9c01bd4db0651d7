package cn.com.ixrarex.bailianmobile.libs.component;

import android.content.Context;

import org.json.JSONObject;

/** What a component call is about: the underlying {@link CC} with its name, action and parameters. */
public class ComponentContext {
    protected final CC cc;

    public ComponentContext(CC cc) {
        this.cc = cc;
    }

    public CC getCC() {
        return cc;
    }

    public String getComponentName() {
        return cc.getComponentName();
    }

    public String getActionName() {
        return cc.getActionName();
    }

    public Context getContext() {
        return cc.getContext();
    }

    public JSONObject getParams() {
        return cc.getParams();
    }

    public String getCallId() {
        return cc.getCallId();
    }
}
