package com.bl.riso.base;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
	public static List<String> tags = new ArrayList<String>();
	public static Context appContext;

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
		instance = this;
	}
}
