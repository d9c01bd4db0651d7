/*
 * Answers component calls by action name. "getDistinctId" returns the analytics SDK's login id, or
 * its anonymous id when no login id is set. "getResourceRecorderParams" returns the SDK's super
 * properties with member, resource, device id and app-version fields added. Any other action gets
 * an error result. The device id comes from a call to the "networkComponent" component, and each
 * result is sent back through CC.sendCCResult under the incoming call id.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsComponent implements IComponent {

    /**
     * Falls back to an empty string when the networkComponent call does not succeed, so the imei
     * property is then empty.
     */
    private static String getImei() {
        String imei = "";
        CCResult result = CC.obtainBuilder("networkComponent").setActionName("getDeviceId").build().call();
        if (result.isSuccess()) {
            imei = result.getDataItemOrDefault("deviceId", "");
        }
        return imei;
    }

    private JSONObject buildSuperProperties(Context context) {

        SensorsDataAPI sensorsData = SensorsDataAPI.sharedInstance();

        // Starts from the SDK's current super properties, or from a new object when the SDK
        // returns null, and adds the keys to it. A JSONException stops the remaining puts, but the
        // partly filled object is still returned.
        JSONObject superPropertiesObj = sensorsData.getSuperProperties();
        if (superPropertiesObj == null) {
            superPropertiesObj = new JSONObject();
        }
        try {
            superPropertiesObj.put("distinctId", getDistinctId());
            superPropertiesObj.put("memberId", UserInfoUtil.getMemberId());
            superPropertiesObj.put("resourceId", SensorsAnalysisUtil.getInstance().getResourceId());
            superPropertiesObj.put("resourceType", SensorsAnalysisUtil.getInstance().getResourceType());
            superPropertiesObj.put("deployId", SensorsAnalysisUtil.getInstance().getDeployId());
            superPropertiesObj.put("imei", getImei());
            superPropertiesObj.put("appVersion", ApkUtil.getVersionName(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return superPropertiesObj;
    }

    private String getDistinctId() {
        final SensorsDataAPI sensorsData = SensorsDataAPI.sharedInstance();
        String loginId = sensorsData.getLoginId();
        // A null or empty login id counts as not logged in, so the anonymous id is used instead.
        if (TextUtils.isEmpty(loginId)) {
            loginId = sensorsData.getAnonymousId();
        }
        return loginId;
    }


    @Override
    public String getName() {
        return "SensorsComponent";
    }

    @Override
    public boolean onCall(CC cc) {

        final String actionName = cc.getActionName();

        JSONObject superPropertiesObj;
        switch (actionName) {
            case "getDistinctId":
                CC.sendCCResult(cc.getCallId(), CCResult.success("distinctId", getDistinctId()));
                break;
            case "getResourceRecorderParams":
                superPropertiesObj = buildSuperProperties(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success(superPropertiesObj));
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("no this actionName"));
                break;
        }

        // Every branch above has already sent its result before this returns false.
        return false;
    }
}
