/*
 * Checks Android runtime permissions and, when they are missing, asks for them through
 * RisoRouter.requestPermissions, then runs the caller's granted or denied callback. Each request
 * method first calls hasPermissions. If everything needed is already held, granted runs at once
 * and no request is made. Otherwise a list holding one numeric code goes to the router, and its
 * Boolean result decides which callback runs. When no denied callback is given, a Tips message is
 * shown instead.
 */
package com.prinotix.riso.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cn.com.ixrarex.bailianmobile.libs.widget.Tips

object PermissionUtils {

    /** Java callers reach the object as PermissionUtils.instance as well as INSTANCE. */
    @JvmField
    val instance = this
    /**
     * 请求相机权限，权限获取成功/失败后回调
     */
    @JvmOverloads
    fun requestCameraPermission(context: Context, granted: () -> Unit, fail: (() -> Unit)? = null) {
        // The fallback lambda is built before the check but runs only if the router reports
        // failure, so a granted permission never shows the message.
        val deniedCallback = fail ?: { Tips.show(context, "获取相机权限失败，请前往设置中心设置。") }
        if (hasPermissions(context, Manifest.permission.CAMERA)) {
            granted()
        } else {
            // The router takes a numeric code list rather than Manifest strings, so the result it
            // reports is the only signal of whether the request succeeded.
            RisoRouter.requestPermissions(context, arrayListOf(84)) {
                if (it) granted() else deniedCallback()
            }
        }
    }

    /**
     * 是否具备相应权限
     */
    @JvmOverloads
    fun hasPermissions(context: Context, vararg perms: String): Boolean {
        // Returns false at the first permission that is not granted. With no permissions passed,
        // the loop never runs and the result is true.
        perms.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 请求定位权限，权限获取成功/失败后回调
     */
    @JvmOverloads
    fun requestLocationPermission(context: Context, granted: () -> Unit, fail: (() -> Unit)? = null) {
        val deniedCallback = fail ?: { Tips.show(context, "获取定位权限失败，请前往设置中心设置。") }
        // Both fine and coarse location must be granted. If either one is missing, the request
        // path is taken.
        val hasLocationPermissions = hasPermissions(context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasLocationPermissions) {
            granted()
        } else {
            RisoRouter.requestPermissions(context, arrayListOf(86)) {
                if (it) granted() else deniedCallback()
            }
        }
    }

    /**
     * 请求外部读写权限
     */
    @JvmOverloads
    fun requestReadWritePermission(context: Context, granted: () -> Unit, denied: (() -> Unit)? = null) {
        val deniedCallback = denied ?: {
            Tips.show(context, "获取外部读写权限失败，请前往设置中心设置。")
        }
        if (hasPermissions(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            granted()
        } else {
            // The check covers two Manifest permissions, but a single code is sent to the router,
            // and one Boolean answers for both.
            RisoRouter.requestPermissions(context, arrayListOf(81)) {
                if (it) granted() else deniedCallback()
            }
        }
    }
}
