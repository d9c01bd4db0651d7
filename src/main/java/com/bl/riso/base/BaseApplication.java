/*
 * Application subclass that stores the application context and sets up XLog at all log levels when
 * the process starts.
 */
package com.bl.riso.base;

import android.app.Application;
import android.content.Context;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
	public static List<String> tags = new ArrayList<String>();
	public static Context appContext;

	/**
	 * Before onCreate runs, this creates a bare instance with no context; after onCreate, instance
	 * is replaced by the framework-created object.
	 */
	public static BaseApplication getInstance() {
		if (instance == null) {
			instance = new BaseApplication();
		}
		return instance;
	}

	private static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = getApplicationContext();
		// the request and response logs of the network code go through XLog
		XLog.init(LogLevel.ALL);
		instance = this;
	}
}
