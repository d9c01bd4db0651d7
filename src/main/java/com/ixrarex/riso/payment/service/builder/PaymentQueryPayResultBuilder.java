/*
 * Builds the payment-result query from device number, merchant order number and query id, plus the
 * app key and the current date, then adds common parameters and configures tag 54. The three
 * setters chain, may run in any order before build, and any left unset is sent as JSON null.
 */
package com.ixrarex.riso.payment.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.utils.DateUtil;
import com.bl.riso.service.BLSRequest;
import com.google.gson.JsonObject;

public class PaymentQueryPayResultBuilder extends RisoRequestBuilder {
    private String deviceNo;
    private String merOrderNo;
    private String queryId;

    @Override
    public BLSRequest build() {
        JsonObject option = new JsonObject();
        option.addProperty("deviceNo", deviceNo);
        option.addProperty("merOrderNo", merOrderNo);
        option.addProperty("queryId", queryId);
        option.addProperty("appKey", "YOUR_APP_KEY");
        // The date is read when build runs, not when the setters do, formatted as four-digit year,
        // two-digit month and two-digit day with no separators.
        option.addProperty("orderDate", DateUtil.formatNow("yyyyMMdd"));
        addCommonParams(option);  //添加公共参数
        configure("54");

        return super.build();
    }

    public PaymentQueryPayResultBuilder setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
        return this;
    }

    public PaymentQueryPayResultBuilder setMerOrderNo(String merOrderNo) {
        this.merOrderNo = merOrderNo;
        return this;
    }

    public PaymentQueryPayResultBuilder setQueryId(String queryId) {
        this.queryId = queryId;
        return this;
    }
}
