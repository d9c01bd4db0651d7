/*
 * Adjusts the status bar: its color, whether its icons are dark, and whether the page's root view
 * leaves room for it. Each method acts on the given activity's window at the moment it is called.
 */
package com.prinotix.riso.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtils {

    /** 内容根布局是否为状态栏留出空间 */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own layout; if there is none,
        // nothing changes.
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor takes effect only when the window draws system bar backgrounds, so
        // that flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 状态栏图标设为深色（dark）或浅色；6.0 以下系统不支持，返回 false
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the icons dark. OR sets the flag and AND with its
        // complement clears it, keeping the other visibility flags.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /** 图标不能变深时用半透明底色保证可读 */
    public static void setStatusBarBackground(Activity activity, int color) {
        // Does the same as setStatusBarColor, with the caller supplying the color to use.
        setStatusBarColor(activity, color);
    }
}
