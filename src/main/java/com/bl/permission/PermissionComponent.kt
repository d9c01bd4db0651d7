/*
 * Answers the requestPermission action: it sends success at once when every requested permission
 * is already granted. Otherwise it opens PermissionPage with the callId and permission list, and
 * that page sends the result later.
 */
package com.bl.permission

import android.app.Activity
import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.bl.permission.ui.PermissionPage
import com.bl.permission.utils.DynPermissionUtils

class PermissionComponent : IComponent {

    override fun getName() = "permissionComponent"

    override fun onCall(cc: CC): Boolean {
        var isReply = false
        if (cc.actionName == "requestPermission") {
            val context = cc.context
            val permissions = cc.params.opt("permissions") as ArrayList<Int>?
            // 如果全部权限已获取，直接返回成功
            val isAllGranted = DynPermissionUtils.checkPermissionsGranted(context, permissions?.toIntArray())

            if (isAllGranted) {
                CC.sendCCResult(cc.callId, CCResult.success())
            } else {
                val intent = Intent(context, PermissionPage::class.java)
                // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context starts an
                // activity.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("callId", cc.callId)
                intent.putIntegerArrayListExtra("permissions", permissions)
                context.startActivity(intent)
                (context as? Activity)?.apply { overridePendingTransition(0, 0) }
                // True only when the page was started and will reply under this callId; false
                // after an immediate reply or an unmatched action.
                isReply = true
            }
        }
        return isReply
    }
}
