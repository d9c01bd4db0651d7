/*
 * Stores the application context and instance in statics when the process starts, then initializes
 * the cache manager with that context before any activity is created.
 */
package com.bl.sdk.base;

import android.app.Application;
import android.content.Context;

import com.bl.riso.cache.BLSCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Application
 */
public class BaseApplication extends Application {

    public static Context appContext = null;

    private static BaseApplication instance;

    public static List<String> cachedNames = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        BLSCacheManager.getInstance().init(appContext, 1);
    }
}
