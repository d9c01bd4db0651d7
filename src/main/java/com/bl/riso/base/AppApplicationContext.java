/*
 * Holds an Application and a Context in public static fields for global access.
 */
package com.bl.riso.base;

import android.app.Application;
import android.content.Context;

public class AppApplicationContext {
	public static Application application;
	public static Context context;
}
