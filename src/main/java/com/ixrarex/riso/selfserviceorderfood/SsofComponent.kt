/*
 * Routes the three self-service food order actions to their screens: main, order detail and pay
 * result. Each matched branch builds an Intent, copies the call's params into it as the "jsonBody"
 * string extra, and starts it only when the call's context is non-null. After a match, a success
 * result is sent for the call id. An unknown action, or a null cc, returns false with no result
 * sent. getName answers "SelfHelpFoodComponent".
 */
package com.ixrarex.riso.selfserviceorderfood

import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderDetailActivity
import com.ixrarex.riso.selfserviceorderfood.activity.SelfServiceOrderMainActivity
import com.ixrarex.riso.selfserviceorderfood.activity.SsofServiceOrderFoodPaySuccesActivity

/**
 * 组件入口，用于处理组件间的跳转
 */
class SsofComponent : IComponent {

    override fun onCall(cc: CC?): Boolean {
        val name = cc?.getActionName()
        val context = cc?.getContext();
        // A null cc leaves name null, so no branch matches and false is returned before cc is
        // used.
        if (name == "SelfHelpFoodMain") {
            val intent = Intent(context, SelfServiceOrderMainActivity::class.java)
            intent.putExtra("jsonBody", cc.getParams().toString())
            context?.startActivity(intent)
        } else if (name == "SelfHelpFoodOrderDetail") {
            val intent = Intent(context, SelfServiceOrderDetailActivity::class.java)
            intent.putExtra("jsonBody", cc.getParams().toString())
            context?.startActivity(intent)
        } else if (name == "SelfHelpFoodPayResult") {
            val intent = Intent(context, SsofServiceOrderFoodPaySuccesActivity::class.java)
            intent.putExtra("jsonBody", cc.getParams().toString())
            context?.startActivity(intent)
        } else {
            return false;
        }

        // Only the three matched branches reach this line, and each of them needs a non-null cc.
        CC.sendCCResult(cc.getCallId(), CCResult.success())

        return false;
    }

    override fun getName(): String {
        return "SelfHelpFoodComponent"
    }

}
