/*
 * Runs a single-callback authorization round trip through a singleton. authorize first checks that
 * some activity resolves the "com.bl.authorize" action. If one does, it launches that activity
 * with a JSON "params" extra naming a reply action and a package-specific category, then registers
 * RespReceiver for the reply. RespReceiver calls dispatchResult, which unregisters the receiver
 * and posts handleResult to the main thread, where a RespEntity is built and the callback is
 * cleared. init(context) must run first, because every path reads the stored application context.
 */
package com.bl.oauth.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.ArrayMap;

import org.json.JSONObject;

public class BLOauthApi {

    /**
     * The REQUEST_* values come back as the first callback argument; the shown code only ever
     * sends REQUEST_AUTHORIZE.
     */
    public static final int REQUEST_AUTHORIZE = 0x00000100;

    public static final int REQUEST_LOGIN = 0x00000101;

    public static final int REQUEST_REGISTER = 0x00000102;
    /**
     * The RESP_* codes: RESP_SUCCESS is also the default when the reply has no "respCode" extra,
     * and RESP_UNSUPPORT is sent when no activity resolves.
     */
    public static final int RESP_SUCCESS = 0x00000000;
    public static final int RESP_FAIL = 0x00000001;
    public static final int RESP_CANCEL = 0x00000002;
    public static final int RESP_UNSUPPORT = 0x00000003;



    /**
     * Holder idiom: the instance is created the first time getInstance touches this class.
     */
    static class FairyInner {
        static BLOauthApi instance = new BLOauthApi();
    }

    private Context context;


    private String action;

    /**
     * Bound to the main looper, so both the unsupported result and the normal result reach the
     * callback on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds at most one pending callback; a later authorize call replaces it.
     */
    private OnRespResult callback;

    private RespReceiver receiver = new RespReceiver();

    private BLOauthApi() {

    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Once the callback is null, handleResult drops any later reply, but dispatchResult still
     * unregisters the receiver.
     */
    public void releaseRespResult() {
        this.callback = null;
    }

    private String getReceiverCategory() {
        // For example, the package "a.b" gives "a.b.RECEIVER". The reply must carry this category
        // to match the filter.
        return context.getPackageName() + ".RECEIVER";
    }

    public static BLOauthApi getInstance() {
        return FairyInner.instance;
    }


    private int requestType ;

    public void authorize(String loginChannel, OnRespResult callback) {
        startAuthorize(REQUEST_AUTHORIZE, "com.bl.authorize", loginChannel, callback);
    }

    // Launches the authorize component and waits for its result broadcast
    private void startAuthorize(int type, String action, String loginChannel, OnRespResult callback) {

        if (!isSupportAuthorize()) {
            // A null context makes isSupportAuthorize return false, so a missing init ends up here
            // instead of crashing.
            if (context == null) {
                Log.w("BLOauthApi", "Did you called BLOauthApi.getInstance().init(context)??");
            }

            if (callback != null) {
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onRespResult(type, new RespEntity(RESP_UNSUPPORT, "应用未安装", new JSONObject()));
                    }
                });
            }

        } else {
            // requestType is stored so that handleResult can report which request the reply
            // belongs to.
            this.requestType = type;
            this.action = action;

            ArrayMap map = new ArrayMap();
            map.put("action", this.action);
            map.put("loginChannel", loginChannel);
            map.put("category", getReceiverCategory());

            this.callback = callback;
            Intent intent = new Intent();
            // The launched intent always uses "com.bl.authorize". The action parameter only sets
            // the reply filter and the "action" entry in params.
            intent.setAction("com.bl.authorize");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("params", new JSONObject(map).toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The receiver is registered after startActivity. Replies are accepted only from
            // senders that hold the "com.bl.authorize.RECEIVER" permission.
            registerResultReceiver(this.action);
            map.clear();

        }
    }

    private void registerResultReceiver(String action) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);

        intentFilter.addCategory(getReceiverCategory());
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(receiver, intentFilter, "com.bl.authorize.RECEIVER", null);
    }

    public boolean isSupportAuthorize() {
        Intent intent = new Intent();
        intent.setAction("com.bl.authorize");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo resolveInfo = context != null ? context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) : null;
        return resolveInfo != null;
    }

    void dispatchResult(final Intent intent) {
        if (callback != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    getInstance().handleResult(intent);
                }
            });
        }
        // The receiver is unregistered on every reply, whether or not a callback is waiting.
        context.unregisterReceiver(receiver);
    }

    private void handleResult(Intent intent) {
        if (callback != null) {
            int code = intent.getIntExtra("respCode", RESP_SUCCESS);
            String msg = intent.getStringExtra("respMsg");
            JSONObject object = new JSONObject();
            try {
                // A missing or malformed "result" extra throws; it is caught, and the empty object
                // is kept.
                object = new JSONObject(intent.getStringExtra("result"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            callback.onRespResult(this.requestType, new RespEntity(code, msg, object));
            // The callback is cleared so that each request gets at most one callback.
            callback = null;
        }

    }

}
