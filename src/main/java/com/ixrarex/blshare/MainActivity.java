/*
 * A test screen whose buttons each fire a request through ComponentRouter to the component named
 * "ShareComponent", choosing the operation by action name and passing parameters as a JSONObject.
 * onCreate wires the six buttons in the R.layout.activity_main view: four send the same fixed
 * eight-field sharing payload under different action names (comShare, inviteNewShare,
 * newGoodsShare, vueShare), and two send a small groupConfig request. The payload calls use
 * callAsync and only log the returned data through DebugLog; the groupConfig request uses call()
 * with no callback, so nothing reads its result.
 */
package com.ixrarex.blshare;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.ComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.component.ComponentResult;
import cn.com.ixrarex.bailianmobile.libs.component.ComponentRouter;
import cn.com.ixrarex.bailianmobile.libs.util.log.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Sends the fixed sharing payload under action "newGoodsShare"; the button share5 is its only
     * caller.
     */
    private void shareNewGoods() {
        try {
            // Every value, prices included, is put as a String, so the receiver gets "8889.00" as
            // text rather than as a number.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", "分享标题");
            jsonObject.put("content", "i百联云享生活，在指间在云间");
            jsonObject.put("linkUrl", "https://m.shop.example");
            jsonObject.put("imageUrl", "http://img.shop.example/site-1/images/store/logo/2017/03/1651910290.jpg");
            jsonObject.put("activityCode", "MD1499145777862");
            jsonObject.put("taskCode", "201703150003");
            jsonObject.put("price", "8889.00");
            jsonObject.put("refrencePrice", "1000.99");
            // The builder names the target component, then the operation, the parameters and the
            // Activity as context; build() must come last, before callAsync.
            ComponentRouter.obtainBuilder("ShareComponent")
                    .setActionName("newGoodsShare")
                    .setParams(jsonObject)
                    .setContext(this)
                    .build()
                    .callAsync(new ComponentCallback() {
                        @Override
                        public void onResult(ComponentRouter componentRouter, final ComponentResult componentResult) {
                            // The callback only logs the result data and changes nothing on
                            // screen.
                            DebugLog.debug(componentResult.getData().toString());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 通用分享
    private void shareCom() {

        // Same keys and values as in shareNewGoods; only the action name differs.
        JSONObject jsonObjec = new JSONObject();

        try {
            jsonObjec.put("title", "分享标题");
            jsonObjec.put("content", "i百联云享生活，在指间在云间");
            jsonObjec.put("linkUrl", "https://m.shop.example");
            jsonObjec.put("imageUrl", "http://img.shop.example/site-1/images/store/logo/2017/03/1651910290.jpg");
            jsonObjec.put("activityCode", "MD1499145777862");
            jsonObjec.put("taskCode", "201703150003");
            jsonObjec.put("price", "8889.00");
            jsonObjec.put("refrencePrice", "1000.99");
            // Action "comShare", called from the button share1.
            ComponentRouter.obtainBuilder("ShareComponent")
                    .setActionName("comShare")
                    .setParams(jsonObjec)
                    .setContext(this)
                    .build()
                    .callAsync(new ComponentCallback() {
                        @Override
                        public void onResult(ComponentRouter componentRouter, ComponentResult componentResult) {
                            DebugLog.debug(componentResult.getData().toString());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks ShareComponent for its "groupConfig" action with type "groupDetail" and isInit true.
     */
    public void openGroupConfig() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "groupDetail");
            obj.put("isInit", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // call() is given no callback, and its return value is discarded.
        ComponentRouter.obtainBuilder("ShareComponent").setActionName("groupConfig").setContext(this).setParams(obj).build().call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main);
        findViewById(R.id.share1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCom();
            }
        });
        // share2 and share3 both run openGroupConfig, so the two buttons send identical requests.
        findViewById(R.id.share2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupConfig();
            }
        });
        findViewById(R.id.share3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupConfig();
            }
        });
        // share4 builds its payload inline instead of through a helper method.
        findViewById(R.id.share4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", "分享标题");
                    jsonObject.put("content", "i百联云享生活，在指间在云间");
                    jsonObject.put("linkUrl", "https://m.shop.example");
                    jsonObject.put("imageUrl", "http://img.shop.example/site-1/images/store/logo/2017/03/1651910290.jpg");
                    jsonObject.put("activityCode", "MD1499145777862");
                    jsonObject.put("taskCode", "201703150003");
                    jsonObject.put("price", "8889.00");
                    jsonObject.put("refrencePrice", "1000.99");
                    // Inside the anonymous listener, this refers to the listener, so the context
                    // is passed as MainActivity.this.
                    ComponentRouter.obtainBuilder("ShareComponent")
                            .setActionName("inviteNewShare")
                            .setParams(jsonObject)
                            .setContext(MainActivity.this)
                            .build()
                            .callAsync(new ComponentCallback() {
                                @Override
                                public void onResult(ComponentRouter componentRouter, final ComponentResult componentResult) {
                                    DebugLog.debug(componentResult.getData().toString());
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        findViewById(R.id.share5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNewGoods();
            }
        });

        // share6 sends the same payload under action "vueShare", again with MainActivity.this as
        // the context.
        findViewById(R.id.share6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", "分享标题");
                    jsonObject.put("content", "i百联云享生活，在指间在云间");
                    jsonObject.put("linkUrl", "https://m.shop.example");
                    jsonObject.put("imageUrl", "http://img.shop.example/site-1/images/store/logo/2017/03/1651910290.jpg");
                    jsonObject.put("activityCode", "MD1499145777862");
                    jsonObject.put("taskCode", "201703150003");
                    jsonObject.put("price", "8889.00");
                    jsonObject.put("refrencePrice", "1000.99");
                    ComponentRouter.obtainBuilder("ShareComponent")
                            .setActionName("vueShare")
                            .setParams(jsonObject)
                            .setContext(MainActivity.this)
                            .build()
                            .callAsync(new ComponentCallback() {
                                @Override
                                public void onResult(ComponentRouter componentRouter, final ComponentResult componentResult) {
                                    DebugLog.debug(componentResult.getData().toString());
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
