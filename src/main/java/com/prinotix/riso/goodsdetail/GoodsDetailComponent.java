/*
 * Routes component calls named "GoodsDetail" to screens. The "detail" action opens
 * StandardProductDetailActivity, passes the call's params as one string in the "jsonBody" extra,
 * and reports success under the call's ID.
 */
package com.prinotix.riso.goodsdetail;

import android.content.Context;
import android.content.Intent;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.prinotix.riso.goodsdetail.activity.StandardProductDetailActivity;

/**
 * Title: 商品详情模块
 */
public class GoodsDetailComponent implements IComponent {

    @Override
    public String getName() {
        return "GoodsDetail";
    }

    @Override
    public boolean onCall(CC cc) {

        Context context = cc.getContext();

        String actionName = cc.getActionName();

        switch (actionName) {
            case "detail":
                Intent intent = new Intent(context, StandardProductDetailActivity.class);
                intent.putExtra("jsonBody", cc.getParams().toString());
                context.startActivity(intent);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;

            // Any other action name starts nothing and sends no result for the call.
            default:
                break;
        }

        return false;
    }
}
