/*
 * Base for the cashier's network calls. execute posts the prepared body on a Worker thread, then
 * returns to the UI thread, dismisses the optional progress dialog and hands the parsed answer to
 * done. Subclasses implement done and use ok, string and toast to read respCode and respMsg.
 */
package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasato.assignor.works.Worker;

import java.net.URLEncoder;
import java.util.List;

import kotlin.Unit;
import org.apache.http.NameValuePair;

/** A cashier request: sent off the main thread (a form, or JSON), its answer handled on it. */
abstract class CashierTask {
    final Activity activity;
    private final String url;
    private final String body;
    private final boolean json;
    private final ProgressDialog dialog;

    CashierTask(Activity activity, String url, List<NameValuePair> params, ProgressDialog dialog) {
        // The form constructor encodes the pairs once, up front, and execute sends that stored
        // body as it is.
        this(activity, url, form(params), false, dialog);
    }

    CashierTask(Activity activity, String url, String body, boolean json, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.body = body;
        this.json = json;
        this.dialog = dialog;
    }

    static String form(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (NameValuePair p : params) {
                // Only the values are URL-encoded in UTF-8; the names are appended as they are.
                sb.append(sb.length() > 0 ? "&" : "").append(p.getName()).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public void execute() {
        Worker.execute(() -> {
            String answer = json ? NetworkHelper.postJson(url, body) : NetworkHelper.postForm(url, body);
            activity.runOnUiThread(() -> {
                // The dialog is dismissed even when the activity is gone, but done runs only while
                // the activity is not destroyed, so subclasses may touch its views.
                if (dialog != null) dialog.dismiss();
                if (!activity.isDestroyed()) done(parse(answer));
            });
            return Unit.INSTANCE;
        });
    }

    /** The gateway's answer; an unreadable one is a failure whose message is its text. */
    static JsonObject parse(String text) {
        try {
            // Text that isn't a JSON object becomes respCode "-1", which ok treats as a failure,
            // and the raw text becomes the message that toast shows.
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("respCode", "-1");
            o.addProperty("respMsg", text);
            return o;
        }
    }

    /** The value of key in o as text; "" when it is missing or not a primitive. */
    static String string(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    static boolean ok(JsonObject o) {
        return "0000".equals(string(o, "respCode"));
    }

    void toast(JsonObject o) {
        Toast.makeText(activity, string(o, "respMsg"), Toast.LENGTH_SHORT).show();
    }

    abstract void done(JsonObject answer);
}
