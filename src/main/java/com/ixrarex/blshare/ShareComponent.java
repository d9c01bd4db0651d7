/*
 * A component entry point that dispatches on the call's action name, and every branch reports back
 * through CC.sendCCResult with the call id before it returns. The four share actions copy title,
 * content, imageUrl and linkUrl from the call parameters into a ShareBean and open the share
 * dialog. groupConfig may attach a group card view to the current activity's content root.
 */
package com.ixrarex.blshare;

import android.app.Activity;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.blshare.grouplayout.GroupDetailLayout;
import com.ixrarex.blshare.grouplayout.GroupGoodsLayout;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.view.ShareView;

import org.json.JSONObject;

/**
 * 分享组件。comShare、newGoodsShare、inviteNewShare、vueShare：把标题、文案、图片和链接交给分享弹窗；
 * groupConfig：isInit时把拼团分享卡片（type为groupDetail是拼团详情卡，否则是拼团商品卡）放进页面，
 * 卡片在屏幕之外，只用来生成截图
 */
public class ShareComponent implements IComponent {

    @Override
    public String getName() {
        return "ShareComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        JSONObject params = cc.getParams();
        // String.valueOf turns a null action name into "null", which falls through to the
        // unsupported-action branch instead of throwing.
        switch (String.valueOf(cc.getActionName())) {
            case "comShare":
            case "newGoodsShare":
            case "inviteNewShare":
            case "vueShare":
                ShareBean bean = new ShareBean();
                bean.setTitle(params.optString("title"));
                bean.setMessage(params.optString("content"));
                bean.setImageUrl(params.optString("imageUrl"));
                bean.setInfoUrl(params.optString("linkUrl"));
                new ShareView(cc.getContext()).showShare(bean);
                break;
            case "groupConfig":
                // groupConfig needs the call's context to be an Activity, because it casts to one.
                Activity activity = (Activity) cc.getContext();
                boolean detail = "groupDetail".equals(params.optString("type"));
                // The card is added only when isInit is true and no view with the chosen card's id
                // is found, and that lookup guards against adding it a second time. A false isInit
                // adds nothing but still reports success.
                if (params.optBoolean("isInit") && activity.findViewById(detail ? R.id.share_group_detail_layout : R.id.share_group_goods_layout) == null) {
                    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(detail ? new GroupDetailLayout(activity) : new GroupGoodsLayout(activity));
                }
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                return false;
        }
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
