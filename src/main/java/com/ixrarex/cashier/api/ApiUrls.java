package com.ixrarex.cashier.api;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

/** The cashier's gateway services. */
public final class ApiUrls {
    private static final String GW = NetworkConfig.getBaseUrl() + "CTITS/service/rest/forward/syn/";
    public static final String PAY_URL = GW + "000000000017/0/0/0/0/0";
    public static final String ORDER_QUERY_URL = GW + "000000000060/0/0/0/0/0";
    public static final String MEMBER_PAY_URL = GW + "000000000104/0/0/0/0/0";
    public static final String POINT_PAY_URL = GW + "000000000107/0/0/0/0/0";
    // no service code of these three stands in the app: they go to the gateway under their names
    public static final String SUB_ID_QUERY_URL = GW + "subIdQuery";
    public static final String SAFE_PASS_URL = GW + "safePass";
    public static final String PAYMENT_CODE_URL = GW + "paymentCode";

    private ApiUrls() {
    }
}
