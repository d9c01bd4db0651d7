/*
 * Holds the app's environment settings in mutable static fields and fills them, together with
 * network and request configuration, from a service name chosen at startup.
 */
package com.prinotix.riso.common;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.riso.net.BLRequestConfig;

public class RisoConstant {
    /**
     * These fields stay null until applyEnvironment matches a known service name, and reads made
     * before that call see null.
     */
    public static String h5BaseUrl;
    public static String webBaseUrl;
    public static String appId;

    /**
     * The service name must exactly match "PRE", "SIT" or "PRD", and the comparison is
     * case-sensitive. Any other value, including null, makes no change to the fields or to the
     * network configuration. Each branch sets appId, both base URLs and the request gateway host.
     */
    public static void applyEnvironment(Context context,String service){
        if("PRE".equals(service)){
            appId = "grocer-pre";
            h5BaseUrl = "https://mh5.st.shop.example/#/storesActivityDetail?benefitCode=";
            webBaseUrl = "https://m.grocer.example/";
            BLRequestConfig.setup(context,"ut-mobgateway.grocer.example");
        }else if("SIT".equals(service)){
            NetworkConfig.setEnvironment(context,"sit");
            appId = "grocer-sit";
            h5BaseUrl = "https://mh5.st.shop.example/#/storesActivityDetail?benefitCode=";
            webBaseUrl = "https://m.grocer.example/";
            BLRequestConfig.setup(context,"sit.grocer.example");
        }else if("PRD".equals(service)){
            NetworkConfig.setEnvironment(context,"prd");
            appId = "grocer-prd";
            h5BaseUrl = "https://mh5.shop.example/#/storesActivityDetail?benefitCode=";
            webBaseUrl = "http://m.grocer.example/";
            BLRequestConfig.setup(context,"mobgateway.grocer.example");
        }
    }
    public interface AliyunConfig{

    }

    public interface H5Config {

    }
}
