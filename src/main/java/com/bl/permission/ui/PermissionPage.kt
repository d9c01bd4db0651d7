/*
 * Shows an explanation screen while asking for a list of permission codes one at a time, then
 * sends one success or error to the caller and closes. onCreate reads the codes and callId from
 * the intent. requestCurrentPermission asks for the code at currentIndex and shows its title, text
 * and icon. A code that is already granted advances at once; otherwise advancing waits for
 * onRequestPermissionsResult with request code 800. allGranted is shared across all steps, and
 * finishWithResult sends it once the index passes the end of the list.
 */
package com.bl.permission.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import com.bl.permission.R
import com.bl.permission.utils.DynPermissionUtils
import com.bl.permission.utils.StatusBarHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PermissionPage : Activity() {
    private var safeInsetTop = 0
    private val TAG = "PermissionPage"
    private var permissions: List<Int> = listOf()
    private var callId: String = ""
    private var currentIndex = 0
    // 以权限编号为键
    private val descriptions = mapOf(
        84 to "用于扫码购物等功能，拒绝或取消授权不影响使用其他服务。",
        86 to "用于向您推荐离您最近的Ostra门店及相关商品、服务，拒绝或取消授权不影响使用其他服务。",
        81 to "用于分享商品海报等功能，拒绝或取消授权不影响使用其他服务。",
        83 to "为了方便直接为您通讯录中的电话号码充值，拒绝或取消授权不影响使用其他服务。",
    )
    /**
     * Starts true and is only ever set false, by an empty list or by a denied or empty result, so
     * one denial among several codes makes the whole call fail.
     */
    private var allGranted = true // 跟踪授权结果

    private val titles = mapOf(
        84 to "获取摄像头权限",
        86 to "获取设备定位信息",
        81 to "读写设备照片及文件",
        83 to "获取设备访问通讯录",
    )

    private val icons = mapOf(
        84 to R.drawable.icon_permissiont_carmer,
        86 to R.drawable.icon_permissiont_location,
        81 to R.drawable.icon_permissiont_storge,
        83 to R.drawable.icon_permissiont_contract,
    )

    companion object {
        private fun updateDesLayoutVisibility(page: PermissionPage, titleTxt: String, descTxt: String) {
            val desLayout = page.findViewById<ConstraintLayout>(R.id.desLayout)
            desLayout?.visibility = if (titleTxt.isEmpty() && descTxt.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun reportResult(success: Boolean) {
        // No result is sent when the intent carried no callId.
        if (callId.isNotEmpty()) {
            CC.sendCCResult(callId, if (success) CCResult.success() else CCResult.error())
        }
    }

    private fun readIntentExtras() {
        permissions = intent.getIntegerArrayListExtra("permissions") ?: emptyList()
        callId = intent.getStringExtra("callId") ?: ""
        // An empty or missing list counts as failure and closes the page before any request is
        // made.
        if (permissions.isEmpty()) {
            allGranted = false
            finishWithResult()
        }
    }

    /**
     * Sizes the placeholder to the larger of the system status bar height and the cutout's safe
     * top inset, so 72 and 96 px give 96; a view without layout params gets new MATCH_PARENT ones.
     */
    private fun setStatusBarPlaceholderHeight(statusBarPlaceholder: View?) {
        statusBarPlaceholder?.let { view ->
            val height = Math.max(getStatusBarHeight(), this.getSafeInsetTop(view))
            val params = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            params.height = height
            view.layoutParams = params
        }
    }

    private fun startRequest() {
        requestCurrentPermission()
    }

    // 统一结果处理
    private fun finishWithResult() {
        reportResult(allGranted)
        if (allGranted) {
            Log.d(TAG, "权限申请成功")
        } else {
            Log.d(TAG, "权限申请部分失败，或全部失败")
        }
        finish()
        overridePendingTransition(0, 0)
    }

    // 统一处理下一个权限或结束
    private fun advanceToNextPermission() {
        // When every remaining code is already granted, this recurses through startRequest and
        // requestCurrentPermission until the list ends or a code is not yet granted.
        currentIndex++
        if (currentIndex >= permissions.size) {
            finishWithResult()
        } else {
            startRequest()
        }
    }

    private fun requestCurrentPermission() {
        // A true return moves on at once. On false the page stays on this code until
        // onRequestPermissionsResult advances it.
        val isGranted = DynPermissionUtils.requestMissingPermissions(this, arrayOf(permissions[currentIndex]).toIntArray())
        showCurrentPermission()
        if (isGranted) {
            advanceToNextPermission()
        }
    }

    private fun showCurrentPermission() {
        val permission = permissions[currentIndex]
        // A code with no entry shows empty texts and keeps the previous icon; when both texts are
        // empty, the description block is hidden after the delay.
        val titleTxt = titles[permission] ?: ""
        val descTxt = descriptions[permission] ?: ""

        findViewById<TextView>(R.id.titleTv).text = titleTxt
        findViewById<TextView>(R.id.descTv).text = descTxt
        icons[permission]?.let {
            findViewById<ImageView>(R.id.permissionIcon).setImageResource(it)
        }

        // 延迟更新说明区域的显示状态
        findViewById<ConstraintLayout>(R.id.desLayout).postDelayed({ updateDesLayoutVisibility(this@PermissionPage, titleTxt, descTxt) }, 300L)
    }

    fun getStatusBarHeight(): Int {
        var dimensionPixelSize = 0
        // Returns 0 when the system dimension lookup throws.
        try {
            val identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            dimensionPixelSize = Resources.getSystem().getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dimensionPixelSize
    }

    fun getSafeInsetTop(statusBarPlaceholder: View?): Int {
        // The first non-zero cutout inset is cached, so later calls return it directly; below API
        // 28 or without window insets the result stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && safeInsetTop == 0 && statusBarPlaceholder != null) {
            statusBarPlaceholder.rootWindowInsets?.displayCutout?.let {
                safeInsetTop = it.safeInsetTop
            }
        }
        return safeInsetTop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(this)
        setContentView(R.layout.act_permission_ui)
        setStatusBarPlaceholderHeight(findViewById(R.id.vStatus))

        readIntentExtras()
        // Skips requesting when the list is empty, since readIntentExtras has already finished the
        // page in that case.
        if (permissions.isNotEmpty()) {
            startRequest()
        }
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results with request code 800 are handled; any other code leaves the page waiting.
        if (800 == requestCode) {
            Log.e(TAG, grantResults.toString())
            // 检查所有授权结果是否成功
            if (grantResults.isEmpty() || grantResults.firstOrNull { it == PackageManager.PERMISSION_DENIED } != null) {
                allGranted = false
            }
            // Every result moves on to the next code whether it was granted or not; a denial only
            // clears allGranted.
            advanceToNextPermission()
        }
    }
}
