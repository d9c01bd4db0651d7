/*
 * Turns request messages from the cashier screen into HTTP calls and sends each response back as a
 * state message with the same what code. onMessage picks one handler by the what value. Most
 * handlers read url and urlParm from the message Bundle, while code 34 takes a resource id from
 * obj. Each handler runs its request through AsyncRequest or HttpHelper.postJson and calls
 * sendState(obtainMessage(what, result)) from the callback. A reply to a code 14 request therefore
 * arrives as a state message with what 14, and the view matches replies to requests only by that
 * code.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.os.Message;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.ComponentContext;
import cn.com.ixrarex.bailianmobile.libs.network.HttpHelper;
import cn.com.ixrarex.bailianmobile.libs.network.ResponseCallback;

import com.ixrarex.bailianmobile.component.cashier.base.RMBasePresenter;
import com.ixrarex.bailianmobile.component.cashier.util.AsyncRequest;
import com.ixrarex.bailianmobile.component.cashier.util.Logger;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PCCashierActivityPresenter extends RMBasePresenter {
    public static final String TAG2 = "";

    //处理返回结果，可统一对数据做处理
    private String passThrough(final String responseString) {
        // Returns the response unchanged; the three AsyncRequest handlers route every result
        // through it, so shared post-processing can be added in one place.
        return responseString;
    }

    /**
     * Only code 34 is handled: the ad-deploy response is parsed with Gson and only its
     * otherResource part is sent on; any other code or a parse failure sends no state, so the view
     * gets no reply.
     */
    private void handleOtherResource(String str, int what) {
        Logger.log(TAG2, "" + str);
        //resourceId
        switch (what) {
            case 34:

                try {
                    Gson gson = new Gson();
                    ResourceBean mResourceBean = gson.fromJson(str, ResourceBean.class);
                    sendState(obtainMessage(what, mResourceBean.otherResource));

                } catch (Exception e) {

                    Logger.log(TAG2, "" + str);
                    e.printStackTrace();

                }

                break;
            default:
                break;
        }
    }

    /**
     * Identity step applied to the ad-deploy response before handleOtherResource parses it.
     */
    private String parseResponse(String responseString) {
        return responseString;
    }

    /**
     * Reads url and urlParm from the Bundle and sends them with HttpHelper.post, the same call
     * handleUrlPost makes, returning the raw response string under the request's what code.
     */
    private void handleUrlGet(Message msg) {
        final int what = msg.what;
        final String url = msg.getData().getString("url");

        final String urlParm = msg.getData().getString("urlParm");
        Logger.logMessage("parm===" + urlParm);


        AsyncRequest.request(new AsyncRequest.Callback() {
            @Override
            public void onResult(String responseString) {
                sendState(obtainMessage(what, passThrough(responseString)));
            }

            @Override
            public String doInBackground() {
                return HttpHelper.post(url, urlParm);
            }
        }).execute();
    }

    /**
     * Posts urlParm as a JSON body; unlike handleJsonPost, a failure is also answered, with an
     * empty-string state.
     */
    private void handlePostJson(Message msg) {
        final int what = msg.what;
        String url = "";
        final String urlParm = msg.getData().getString("urlParm");

        JSONObject jsonParm = null;
        // If urlParm is not valid JSON, the error is only printed and jsonParm stays null but is
        // still passed to postJson.
        try {
            jsonParm = new JSONObject(urlParm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.postJson(url, jsonParm, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(ComponentContext component) {
                        sendState(obtainMessage(what, ""));
                    }


                    @Override
                    public void onFinish(ComponentContext component) {

                    }

                    @Override
                    public void onSuccess(ComponentContext component, String response) {
                        sendState(obtainMessage(what, response));

                    }
                }
        );
    }

    /**
     * Posts urlParm as form text to url for codes 13, 15, 17 to 23 and 25; the copy into the final
     * ss lets the anonymous callback capture it.
     */
    private void handleUrlPost(Message msg) {
        final int what = msg.what;
        final String url = msg.getData().getString("url");
        String s = msg.getData().getString("urlParm");

        final String ss = s;
        Logger.logMessage("parm===" + s);

        AsyncRequest.request(new AsyncRequest.Callback() {
            @Override
            public void onResult(String responseString) {
                sendState(obtainMessage(what, passThrough(responseString)));
            }

            @Override
            public String doInBackground() {
                return HttpHelper.post(url, ss);
            }
        }).execute();
    }

    /**
     * Same shape as handleUrlPost but calls HttpHelper.fetch, used for code 14.
     */
    private void handleUrlFetch(Message msg) {
        final int what = msg.what;
        final String url = msg.getData().getString("url");
        final String urlParm = msg.getData().getString("urlParm");

        AsyncRequest.request(new AsyncRequest.Callback() {
            @Override
            public void onResult(String responseString) {
                sendState(obtainMessage(what, passThrough(responseString)));
            }

            @Override
            public String doInBackground() {
                return HttpHelper.fetch(url, urlParm);
            }
        }).execute();
    }

    /**
     * Posts urlParm as a JSON body to the Bundle url for code 12; an empty or missing url returns
     * with no request and no reply, and failures send nothing, so only a success reaches the view.
     */
    private void handleJsonPost(Message msg) {
        final int what = msg.what;
        final String url = msg.getData().getString("url");
        final String urlParm = msg.getData().getString("urlParm");
        JSONObject jsonParm = null;
        // A malformed urlParm is only printed; jsonParm stays null and is still handed to postJson
        // if url is set.
        try {
            jsonParm = new JSONObject(urlParm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        HttpHelper.postJson(url, jsonParm, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(ComponentContext component) {

                    }


                    @Override
                    public void onFinish(ComponentContext component) {

                    }

                    @Override
                    public void onSuccess(ComponentContext component, String response) {
                        sendState(obtainMessage(what, response));

                    }
                }
        );
    }

    /**
     * Requests the ad deployment of one resource id from msg.obj. With resourceId R1 the body
     * becomes {"otherresource":{"resourceId":"R1"},"activity":[]}; an obj that is not a String, or
     * an id that breaks the JSON, throws into the catch and no request is made.
     */
    private void handleAdDeploy(Message msg) {
        try {
            String resourceId = (String) msg.obj;
            final int what = msg.what;

            String mURLParam = "{\"otherresource\":{\"resourceId\":\"%s\"},\"activity\":[]}";

            mURLParam = String.format(mURLParam, resourceId);

            JSONObject jsonParm = new JSONObject(mURLParam);
            Logger.log(TAG2, "" + mURLParam + "===" + resourceId);


            HttpHelper.postJson("app/site/queryAdDeploy.htm", jsonParm, new ResponseCallback<String>() {

                        @Override
                        public void onFailure(ComponentContext component) {

                        }

                        @Override
                        public void onSuccess(ComponentContext component, String response) {

                            // The callback passes the same what, 34, so handleOtherResource takes
                            // its only handled branch.
                            PCCashierActivityPresenter.this.handleOtherResource(parseResponse(response), what);

                        }

                        @Override
                        public void onFinish(ComponentContext component) {

                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onMessage(Message msg) {
        Logger.log(TAG2, "Presenter update 接受消息====" + msg.what + "===" + msg.arg1 + "===" + msg.obj);
        // Each code runs at most one handler, since no value appears in two conditions; unknown
        // codes are only logged.
        if (msg.what == 34) {
            handleAdDeploy(msg);
        }
        if (msg.what == 12) {
            handleJsonPost(msg);
        }
        if (msg.what == 14) {
            handleUrlFetch(msg);
        }
        if (msg.what == 13 || msg.what == 17 || msg.what == 15 || msg.what == 19 || msg.what == 20
                || msg.what == 18 || msg.what == 23 || msg.what == 25 || msg.what == 21
                || msg.what == 22) {
            handleUrlPost(msg);
        }

        if (msg.what == 16) {
            handlePostJson(msg);
        }
        if (msg.what == 24) {

            handleUrlGet(msg);
        }
    }

    @Override
    public void onReplyMessage(Message msg) {
        // Replies are only logged; no request is made for them.
        Logger.log(TAG2, "Presenter replyMessage 接受消息====" + msg.what + "===" + msg.arg1 + "===" + msg.obj);
    }
}
