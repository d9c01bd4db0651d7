/*
 * Fills a request body with the common device, app and member fields, then encrypts the whole body
 * and sends it as one URL-encoded "data" parameter.
 */
package com.prinotix.riso.common;

import com.prinotix.riso.common.utils.DeviceUtils;
import com.prinotix.riso.common.utils.NetHelper;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.bl.riso.base.AppApplicationContext;
import com.bl.riso.service.BLSRequestBuilder;
import com.bl.riso.utils.ApkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Riso公共参数格式。
 */
public class RisoRequestBuilder extends BLSRequestBuilder {
    protected void addCommonParams(JsonObject body) {

        try {
            body.addProperty("deviceType", "Android");
            body.addProperty("deviceId", DeviceUtils.getDeviceId(AppApplicationContext.context));
            body.addProperty("isNextDay", StoreUtlis.getNextDay());
            body.addProperty("version", ApkUtils.getVersionName(AppApplicationContext.context));
            body.addProperty("memberToken", RisoContext.getInstance().getMemberToken());
            // smDeviceid is added only when a supplier has been set on NetHelper.
            if (NetHelper.smDeviceIdSupplier !=null) {
                body.addProperty("smDeviceid", NetHelper.smDeviceIdSupplier.invoke());
            }
            // 整个请求体加密后以 data 参数提交
            String str = this.encrypt(new Gson().toJson(body));
            // A new map replaces params, so any entries set earlier are dropped and only "data" is
            // sent. The body object passed in keeps the added fields.
            params = new HashMap<>();
            params.put("data", URLEncoder.encode(str, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch does not run in
            // practice.
            e.printStackTrace();
        }

    }
}
