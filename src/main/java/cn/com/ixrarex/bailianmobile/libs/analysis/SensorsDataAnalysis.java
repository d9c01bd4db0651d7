/*
 * Static helpers that fill event properties and send them through the Sensors Data SDK's shared
 * instance. Page-view and pay-order events go through trackWithResource. It first adds the current
 * resource id, deploy id and resource type from SensorsAnalysisUtil, plus the history as a JSON
 * string. Exposure events and plain track calls send their properties as given. A JSONObject
 * passed in by the caller is changed in place, and a null one is replaced by a new object.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAnalysis {

    /**
     * 神策页面浏览数据统计
     *
     * @param pageId     当前的html页面编码Id，原生页面可不传或传对应类名
     * @param categoryId 当前的html页面一级栏目ID，原生页面可不传或传对应类名
     */
    public static void trackPageView(String pageId, String categoryId) {
        // Passes no extra properties, so the three-argument form creates the object.
        trackPageView(pageId, categoryId, null);
    }

//    <h3>曝光埋点</h3>
//
//    <table>
//    <tr><td>事件字段</td>				<td>字段类型</td>	<td>字段说明</td></tr>
//    <tr><td>categoryId</td>			<td>VARCHAR</td>	<td>页面栏目Id，原生页面可不传或传对应类名</td></tr>
//    <tr><td>pageId</td>				<td>VARCHAR</td>	<td>页面编码Id，原生页面可不传或传对应类名</td></tr>
//    <tr><td>resourceId</td>			<td>VARCHAR</td>	<td>首页，各频道、地址等资源位的唯一ID，级联埋点使用此ID</td></tr>
//    <tr><td>resourceType</td>		<td>VARCHAR</td>	<td>02：页面资源；03：页面DIV资源；04：页面DIV-BLOCK资源</td></tr>
//    <tr><td>deployId</td>				<td>VARCHAR</td>	<td>首页，各频道、地址等资源位的唯一发布ID</td></tr>
//    </table>
    public static void trackExposure(String pageId, String categoryId, String resourceId, String deployId, String resourceType, JSONObject jsonObject) {
        // Writes the fields into the caller's object and overwrites any keys with the same names.
        // If a put throws a JSONException, the event is not sent.
        JSONObject exposureJO = jsonObject;
        if (exposureJO == null) {
            exposureJO = new JSONObject();
        }
        try {
            exposureJO.put("resourceType", resourceType);
            exposureJO.put("deployId", deployId);
            exposureJO.put("resourceId", resourceId);
            exposureJO.put("categoryId", categoryId);
            exposureJO.put("pageId", pageId);
            SensorsDataAnalysis.track("$exposure", exposureJO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageView(String pageId, String categoryId, JSONObject jsonObject) {

        try {
            JSONObject pageViewJO = orEmpty(jsonObject);
            pageViewJO.put("pageId", pageId);
            pageViewJO.put("categoryId", categoryId);
            // The page id also becomes the SDK's $title property. Any exception, including one
            // from the send, is caught and printed, and the event is then dropped.
            pageViewJO.put("$title", pageId);
            SensorsDataAnalysis.trackWithResource("$pageview", pageViewJO);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the properties unchanged. Unlike trackWithResource, it adds no resource fields.
     */
    public static void track(String event, JSONObject properties) {
        SensorsDataAPI sensorsData = SensorsDataAPI.sharedInstance();
        sensorsData.track(event, properties);
    }

    /**
     * 在每个事件里加入最新的Resource信息
     *
     * @param jsonObject
     */
    public static void addResourceInfo(JSONObject jsonObject) {
        try {
            // Writes into the passed object. If the argument is null, the fields go into a new
            // local object that is then discarded, so callers must pass a non-null object to see
            // them.
            JSONObject resourceJO = orEmpty(jsonObject);

            String resourceId = SensorsAnalysisUtil.getInstance().getResourceId();
            String deployId = SensorsAnalysisUtil.getInstance().getDeployId();
            String resourceType = SensorsAnalysisUtil.getInstance().getResourceType();
            resourceJO.put("resourceId", resourceId);
            resourceJO.put("deployId", deployId);
            resourceJO.put("resourceType", resourceType);

            // history is sent as a JSON string
            JSONObject parent = orEmpty(null);
            parent.putOpt("history", SensorsAnalysisUtil.getInstance().getHistory());
            resourceJO.put("resourceHistory", parent.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null, so callers can put keys without a check.
     */
    static JSONObject orEmpty(JSONObject jsonObject) {
        JSONObject jo = jsonObject;
        if (jo == null) {
            jo = new JSONObject();
        }
        return jo;
    }


    public static void trackPayOrder(String buttonName, String orderId, JSONObject jsonObject) {
        try {
            JSONObject payJO = orEmpty(jsonObject);
            payJO.put("buttonName", buttonName);
            payJO.put("orderId", orderId);
            SensorsDataAnalysis.trackWithResource("PayOrder", payJO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWithResource(String eventName, JSONObject properties) {
        // orEmpty runs before addResourceInfo so the resource fields land in the same object that
        // is sent, even when properties is null.
        JSONObject jsonObject = orEmpty(properties);
        addResourceInfo(jsonObject);
        SensorsDataAPI sensorsData = SensorsDataAPI.sharedInstance();
        sensorsData.track(eventName, jsonObject);
    }
}
