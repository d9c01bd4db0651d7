/*
 * Opens activities for component calls, chosen by action name. searchActivity starts with no
 * extras. The other two actions pass the call's params, as a string, under the extra "jsonBody".
 * Each matched action sends a success result right after starting the activity. An unknown action
 * sends no result.
 */
package com.ixrarex.riso

import android.content.Intent

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.ixrarex.riso.business.promotion.ui.PromotionProductList
import com.ixrarex.riso.business.search.ui.SearchActivity
import com.ixrarex.riso.business.search.ui.SearchResultActivity

/**
 * 搜索模块对外路由组件
 */
class MainComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val ctx = cc.context
        when (actionName) {
            "searchActivity" -> {
                ctx.startActivity(Intent(ctx, SearchActivity::class.java))
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "couponGoodsList" ->{
                ctx.startActivity(Intent(ctx, SearchResultActivity::class.java).apply { putExtra("jsonBody", cc.params.toString()) })
                CC.sendCCResult(cc.callId, CCResult.success())
            }
            "promotionProductList"  ->{
                ctx.startActivity(Intent(ctx, PromotionProductList::class.java).apply { putExtra("jsonBody", cc.params.toString()) })
                CC.sendCCResult(cc.callId, CCResult.success())
            }
        }
        // False is returned for every action, matched or not.
        return false
    }

    override fun getName(): String {
        return "MainComponent"
    }
}
