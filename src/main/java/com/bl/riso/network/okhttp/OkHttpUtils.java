/*
 * Wraps one shared OkHttpClient to run requests asynchronously and deliver results through an app
 * Callback. Builders from postForm and postString produce a RequestCall, and execute enqueues its
 * okhttp3 Call. When that call finishes, the response is checked and parsed on OkHttp's thread.
 * The result or the error is then handed to Platform, which runs onResponse or onError followed by
 * onAfter on its callback executor. cancelTag cancels calls by tag on the same client.
 */
package com.bl.riso.network.okhttp;

import com.bl.riso.network.okhttp.builder.PostFormBuilder;
import com.bl.riso.network.okhttp.builder.PostStringBuilder;
import com.bl.riso.network.okhttp.callback.Callback;
import com.bl.riso.network.okhttp.request.RequestCall;
import com.bl.riso.network.okhttp.utils.Platform;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils
{
    private volatile static OkHttpUtils instance;
    private OkHttpClient         client;
    private Platform             platform;

    /**
     * A null client is replaced by a default OkHttpClient, so client is never null afterwards.
     */
    public OkHttpUtils(OkHttpClient client)
    {
        if (client == null)
        {
            this.client = new OkHttpClient();
        } else
        {
            this.client = client;
        }

        platform = Platform.get();

    }


    /**
     * Double-checked locking on the volatile field creates the singleton once; only the first
     * call's client is used, and arguments to later calls are ignored.
     */
    public static OkHttpUtils getInstance(OkHttpClient okHttpClient)
    {

        if (instance == null)
        {
            synchronized (OkHttpUtils.class)
            {

                if(instance == null)
                {
                    instance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return instance;

    }
    public static OkHttpUtils getDefaultInstance(){

        return getInstance(null);

    }

    public static PostFormBuilder postForm()
    {
        return new PostFormBuilder();
    }

    public static PostFormBuilder post()
    {
        return postForm();
    }

    public static PostStringBuilder postString()
    {
        return new PostStringBuilder();
    }
    
    public Executor getExecutor()
    {
        return platform.defaultCallbackExecutor();
    }

    /**
     * A null callback is swapped for Callback.CALLBACK_DEFAULT, so the steps below can call it
     * without checks.
     */
    public void execute(final RequestCall requestCall, Callback callback) {
        if (callback == null){
            callback = Callback.CALLBACK_DEFAULT;
        }

        final Callback     callbackForCall = callback;
        final int id = requestCall.getRequest().getId();

        final okhttp3.Call okhttpCall      = requestCall.getCall();

        okhttpCall.enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(final okhttp3.Call call, final IOException e) {

                sendFailCallback(call, e, callbackForCall, id);
            }

            @Override
            public void onResponse(final okhttp3.Call call, final Response response) {


                try {

                    // A call canceled before its response is handled is reported as an IOException
                    // "Canceled!" rather than as a success.
                    if (call.isCanceled())
                    {
                        sendFailCallback(call, new IOException("Canceled!"), callbackForCall, id);
                    } else
                    {
                        // If validateResponse rejects the response, the error message carries the
                        // HTTP code, for example "request failed , reponse's code is : 500".
                        if (!callbackForCall.validateResponse(response, id))
                        {
                            sendFailCallback(call, new IOException("request failed , reponse's code is : " + response.code()), callbackForCall, id);
                            return;
                        }

                        // Parsing runs on OkHttp's thread; any exception it throws is caught below
                        // and reported through onError.
                        Object o = callbackForCall.parseNetworkResponse(response, id);
                        sendSuccessCallback(o, callbackForCall, id);
                    }
                } catch (Exception e) {
                    sendFailCallback(call, e, callbackForCall, id);

                } finally
                {
                    // The body is closed here after parsing, so a parseNetworkResponse that
                    // returns the raw body stream hands back one that is already closed.
                    if (response.body() != null) {
                        response.body().close();
                    }

                }



            }
        });
    }

    public static class METHOD
    {
    }

    /**
     * Both queued and running calls are scanned, so a tagged request is canceled whether or not it
     * has started.
     */
    public void cancelTag(Object tag)
    {
        for (okhttp3.Call call : client.dispatcher().queuedCalls())
        {
        	
            if (tag.equals(call.request().tag()) )
            {
                call.cancel();
            }
        }
        for (okhttp3.Call call : client.dispatcher().runningCalls())
        {
            if (tag.equals(call.request().tag()) )
            {
                call.cancel();
            }
        }
    }

    public void sendSuccessCallback(final Object o, final Callback callback, final int id)
    {
        if (callback == null) return;

        // onAfter runs right after onResponse in the same task, so it always follows the result
        // callback.
        platform.execute(new Runnable()
        {
            @Override
            public void run() {

                callback.onResponse(o, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * Like the success path, onError and onAfter run together on the platform executor.
     */
    public void sendFailCallback(final Call call, final Exception e, final Callback callback, final int id){

        if (callback == null) return;

        platform.execute(new Runnable() {
            @Override
            public void run() {

                callback.onError(call, e, id);
                callback.onAfter(id);

            }
        });

    }

    public OkHttpClient getOkHttpClient()
    {
        return client;
    }
}
