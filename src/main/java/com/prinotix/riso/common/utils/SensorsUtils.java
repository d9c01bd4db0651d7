/*
 * Sends analytics events to the Sensors Analytics SDK. Each tracker builds a JSONObject that
 * starts with platform and the member id from RisoContext, often adds site and store ids from
 * StoreUtlis, and passes it to track under a fixed event name. Resource attribution is shared
 * state in SharedPreferences: trackResourceClick and trackSearch store a SensorsResourceEntity as
 * JSON, and trackPageView and trackAddCart read it back and attach its fields. Every tracker
 * catches any exception and only prints it, so a failure drops that one event.
 */
package com.prinotix.riso.common.utils;

import android.text.TextUtils;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.SensorsResourceEntity;
import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.utils.SharedPreferenceUtils;
import com.bl.riso.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsUtils {

    public static void trackAppInstall() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            // appInstallF carries only platform and the member id RisoContext holds at this
            // moment.
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("appInstallF", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void bindUserId() {
        try {
            // login ties the SDK's later events to the member id held at call time.
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).login(RisoContext.getInstance().getMemberId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAppStart() {
        JSONObject properties = new JSONObject();
        try {
            // Coordinates come as strings from the "location" preferences. Each one is attached
            // only when non-empty, independently of the other.
            String latitude = SharedPreferenceUtils.readString("location","latitude");
            String longitude = SharedPreferenceUtils.readString("location", "longitude");
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            if (!TextUtils.isEmpty(latitude)) {
                properties.put("$latitude", latitude);
            }
            if (!TextUtils.isEmpty(longitude)) {
                properties.put("$longitude", longitude);
            }
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("$AppStartF", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPageView(String pageId, String categary) {

        // Passes empty strings for the addition type and value.
        trackPageView(pageId, categary, "", "");
    }

    /**
     * Builds the pageview payload from page, category, channel, site and store ids, the addition
     * pair and the cached resource fields.
     */
    public static void trackPageView(String pageId, String categary, String addtionType,String addtionValue) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("pageId", pageId);
            properties.put("categoryId", categary);
            // mmc carries the value of the public channel field at call time.
            properties.put("mmc",channel);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("businessType", "门店id");
            properties.put("businessValue",StoreUtlis.getPkStoreId());
            properties.put("additionType", addtionType);
            properties.put("additionValue", addtionValue);

            // When nothing is cached, loadResourceEntity returns a blank entity rather than null,
            // so this check mainly covers the parse branch. The three keys then carry whatever the
            // entity's getters return.
            SensorsResourceEntity resourceEntity = loadResourceEntity();
            if (resourceEntity != null) {
                properties.put("resourceId", resourceEntity.getResourceId());
                properties.put("resourceType", resourceEntity.getResourceType());
                properties.put("deployId", resourceEntity.getDeployId());
            }
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("pageview", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 结果页事件：页面浏览带上结果类型和结果 */
    public static void trackEvent(String pageId, String categary, String addtionType, String addtionValue) {
        // Adds nothing of its own, so the event is recorded as pageview with the same properties.
        trackPageView(pageId, categary, addtionType, addtionValue);
    }

    /**
     * Public and non-final, so whatever value is assigned at call time is what trackPageView,
     * trackLogin, trackSignup, trackResourceClick and trackSearch send as mmc.
     */
    public static String channel = "安卓应用市场";

    public static void trackLogin() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("mmc", channel);
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("login", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下单成功
     */
    public static void trackOrderCreate() {
        // Carries the store id but neither the site id nor the channel.
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("businessType", "门店id");
            properties.put("businessValue", StoreUtlis.getPkStoreId());
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("orderCreate", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSignup() {
        JSONObject properties = new JSONObject();

        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("mmc",channel);
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("signup", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackResourceClick(String resourceId, String deployId, String pageId) {
        JSONObject properties = new JSONObject();

        try {


            // The clicked resource, with fixed type 9, is saved before any put, so it stays cached
            // even if a later put fails. Following page views and add-cart events inherit it.
            SensorsResourceEntity resourceEntity = new SensorsResourceEntity();
            resourceEntity.setResourceId(resourceId);
            resourceEntity.setResourceType("9");
            resourceEntity.setDeployId(deployId);
            saveResourceEntity(resourceEntity);

            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("resourceId", resourceId);
            properties.put("resourceType", resourceEntity.getResourceType());
            properties.put("deployId", deployId);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("businessType", "门店id");
            properties.put("businessValue", StoreUtlis.getPkStoreId());
            properties.put("pageId", pageId);
            properties.put("mmc",channel);
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("clickResource", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackButtonClick(String buttonName, String buttonPage, String buttonLocation, String categoryId) {
        // Passes empty strings for the addition type and value.
        trackButtonClick(buttonName,buttonPage,buttonLocation,categoryId,"","");
    }


    public static void trackButtonClick(String buttonName, String buttonPage, String buttonLocation, String categoryId,String 	additionType, String 	additionValue) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("buttonName", buttonName);
            properties.put("buttonPage", buttonPage);
            properties.put("buttonLocation", buttonLocation);
            properties.put("categoryId", categoryId);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("businessType", "门店id");
            properties.put("businessValue", StoreUtlis.getPkStoreId());
            properties.put("additionType", additionType);
            properties.put("additionValue", additionValue);

            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("clickButton", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSearch(String searchResults, String cateAtt, String codeAtt, String searchResult) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            // searchResults is sent as an int. Empty input gives 0, and non-numeric text throws,
            // which drops the whole event.
            properties.put("searchResults", Integer.parseInt(StringUtils.isEmpty((Object) searchResults) ? "0" : searchResults));
            properties.put("cateAtt", cateAtt);
            properties.put("codeAtt", codeAtt);
            // codeAtt is reused as realKeyword and deployId. deployId is put again below from the
            // entity with the same value.
            properties.put("realKeyword", codeAtt);
            properties.put("deployId", codeAtt);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("searchResult", searchResult);
            properties.put("mmc", channel);

            // A search is recorded as a resource with a fixed id and type 5 and then saved, so
            // following page views and add-cart events are attributed to it.
            SensorsResourceEntity resourceEntity = new SensorsResourceEntity();
            resourceEntity.setResourceId("A668822R");
            resourceEntity.setResourceType("5");
            resourceEntity.setDeployId(codeAtt);


            saveResourceEntity(resourceEntity);

            properties.put("resourceId", resourceEntity.getResourceId());
            properties.put("resourceType", resourceEntity.getResourceType());
            properties.put("deployId", resourceEntity.getDeployId());

            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("search", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Twelve string parameters. productType comes last in the list but is put right after
     * productBrandName.
     */
    public static void trackAddCart(
            String productId,
            String productName,
            String productBrand,
            String productBrandName,
            String productTypeName,
            String originalPriceR,
            String productCount,
            String priceType,
            String salePrice,
            String state,
            String pageId,
            String productType) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("productId", productId);
            properties.put("productName", productName);
            properties.put("productBrand", productBrand);
            properties.put("productBrandName", productBrandName);
            properties.put("productType", productType);
            properties.put("productTypeName", productTypeName);
            // Prices parse as double with "0.00" for empty input, and counts parse as int with
            // "0". Text such as "1.5" for a count throws, and the event is lost.
            properties.put("originalPriceR", Double.parseDouble(StringUtils.isEmpty((Object) originalPriceR) ? "0.00" : originalPriceR));
            properties.put("productCount", Integer.parseInt(StringUtils.isEmpty((Object) productCount) ? "0" : productCount));

            // Attaches the last saved resource, whether from a click or a search, to this add-cart
            // event.
            SensorsResourceEntity resourceEntity = loadResourceEntity();
            if (resourceEntity != null) {
                properties.put("resourceId", resourceEntity.getResourceId());
                properties.put("resourceType", resourceEntity.getResourceType());
                properties.put("deployId", resourceEntity.getDeployId());
            }
            properties.put("priceType", priceType);
            properties.put("salePrice", Double.parseDouble(StringUtils.isEmpty((Object) salePrice) ? "0.00" : salePrice));
            properties.put("state", state);
            properties.put("pageId", pageId);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("businessType", "门店id");
            properties.put("businessValue", StoreUtlis.getPkStoreId());

            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("addCart", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSubmitOrderDetail(String orderId, String productId, String productName,
                                              String productType, String productBrand, String productPrice,
                                              String productCount, String productTotalPrice) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("orderId", orderId);
            properties.put("productId", productId);
            properties.put("productName", productName);
            properties.put("productType", productType);
            properties.put("productBrand", productBrand);
            // productPrice is sent as the given string, while productTotalPrice is parsed to a
            // double.
            properties.put("productPrice", productPrice);
            properties.put("productCount", Integer.parseInt(StringUtils.isEmpty((Object) productCount) ? "0" : productCount));
            properties.put("productTotalPrice", Double.parseDouble(StringUtils.isEmpty((Object) productTotalPrice) ? "0.00" : productTotalPrice));
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("submitOrderDetailF", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The cancel event has no site or store ids, and cancelReason is passed through unparsed.
     */
    public static void trackCancelOrder(String orderId, String originalPrice, String salePrice,
                                        String fee, String cancelReason) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("orderId", orderId);
            // Empty amounts become 0.0, and any amount Double.parseDouble rejects aborts the
            // event.
            properties.put("originalPrice", Double.parseDouble(StringUtils.isEmpty((Object) originalPrice) ? "0.00" : originalPrice));
            properties.put("salePrice", Double.parseDouble(StringUtils.isEmpty((Object) salePrice) ? "0.00" : salePrice));
            properties.put("fee", Double.parseDouble(StringUtils.isEmpty((Object) fee) ? "0.00" : fee));
            properties.put("cancelReason", cancelReason);

            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("cancelOrderF", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Amounts parse as double and skuCount and productCount as int, each defaulting to zero when
     * empty. Site and store ids are attached as for page views.
     */
    public static void trackSubmitOrder(String orderId, String originalPrice, String skuCount,
                                        String productCount, String fee, String salePrice,
                                        String deliverType, String payType) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", RisoContext.getInstance().getMemberId());
            properties.put("orderId", orderId);
            properties.put("originalPrice", Double.parseDouble(StringUtils.isEmpty((Object) originalPrice) ? "0.00" : originalPrice));
            properties.put("skuCount", Integer.parseInt(StringUtils.isEmpty((Object) skuCount) ? "0" : skuCount));
            properties.put("productCount", Integer.parseInt(StringUtils.isEmpty((Object) productCount) ? "0" : productCount));
            properties.put("fee", Double.parseDouble(StringUtils.isEmpty((Object) fee) ? "0.00" : fee));
            properties.put("salePrice", Double.parseDouble(StringUtils.isEmpty((Object) salePrice) ? "0.00" : salePrice));
            properties.put("deliverType", deliverType);
            properties.put("payType", payType);
            properties.put("flagType", "站点id");
            properties.put("flagValue", StoreUtlis.getWebId());
            properties.put("businessType", "门店id");
            properties.put("businessValue", StoreUtlis.getPkStoreId());
            SensorsDataAPI.sharedInstance(AppApplicationContext.context).track("submitOrderF", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存商品id
     */
    public static final void saveResourceEntity(SensorsResourceEntity entity) {
        // Overwrites the single cached entry, so only the most recent resource is kept.
        SharedPreferenceUtils.put("SensorsSp", "ResKey", GsonUtils.gsonString(entity));
    }

    /**
     * 加载缓存商品id
     */
    public static final SensorsResourceEntity loadResourceEntity() {

        // An empty value means nothing was cached or it was cleared. In that case a blank entity
        // is returned instead of null.
        String string = SharedPreferenceUtils.getString("SensorsSp", "ResKey", "");

        if (TextUtils.isEmpty(string)) {
            return new SensorsResourceEntity();
        } else {
            return GsonUtils.gsonToBean(string, SensorsResourceEntity.class);
        }
    }

    /**
     * 清除缓存商品id
     */
    public static final void clearResourceEntity() {
        // Stores an empty string rather than removing the key, which loadResourceEntity reads as
        // nothing cached.
        SharedPreferenceUtils.put("SensorsSp", "ResKey", "");
    }



}
