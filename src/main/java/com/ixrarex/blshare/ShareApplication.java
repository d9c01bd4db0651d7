/*
 * Sets up process-wide libraries once as the Application starts: Fresco, NetworkManager with the
 * string "prd", and an RxJava error handler that only prints stack traces.
 */
package com.ixrarex.blshare;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class ShareApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Fresco must be initialized before any SimpleDraweeView is created, which the group
        // layouts depend on.
        Fresco.initialize(this);
        NetworkManager.init(this, "prd");
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();//打印一下异常堆栈
            }
        });
    }
}
