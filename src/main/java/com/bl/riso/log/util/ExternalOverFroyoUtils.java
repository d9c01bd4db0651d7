/*
 * Empty class annotated to suppress lint's newer-API warnings.
 */
package com.bl.riso.log.util;

import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public class ExternalOverFroyoUtils {

}
