/*
 * Turns the WeChat pre-order answer into the cashier's shared PayReq. The ids come from the nested
 * ParamData JSON, and a fresh nonce and timestamp are added before signing.
 */
package com.ixrarex.cashier.ui;

import android.app.ProgressDialog;

import com.google.gson.JsonObject;
import com.ixrarex.cashier.params.OrderParamBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

import org.apache.http.NameValuePair;

/** The WeChat pre-order: its answer becomes the pay request handed to WeChat, signed here. */
class WechatPayTask extends CashierTask {
    private static final String[] REQ = {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"};
    private final CashierActivity cashier;

    WechatPayTask(CashierActivity cashier, String url, List<NameValuePair> params, ProgressDialog dialog) {
        super(cashier, url, params, dialog);
        this.cashier = cashier;
    }

    @Override
    void done(JsonObject o) {
        String code = string(o, "respCode");
        // Both "0000" and "1018" are accepted as a usable pre-order.
        if (!"0000".equals(code) && !"1018".equals(code)) {
            toast(o);
            return;
        }
        // ParamData is JSON held in a string. If it can't be read, parse returns a failure object
        // and each field below becomes "".
        JsonObject data = parse(string(o, "ParamData"));
        PayReq req = cashier.apiRequest;
        req.appId = string(data, "appid");
        req.partnerId = string(data, "partnerid");
        req.prepayId = string(data, "prepayid");
        req.packageValue = string(data, "package");
        req.nonceStr = cashier.randomNonce();
        req.timeStamp = String.valueOf(cashier.currentTimeSeconds());
        // The values match REQ's names, which are already in alphabetical order. The trailing ""
        // fills the signature slot that pairs requires, and subList drops it so that only the six
        // fields are signed.
        List<NameValuePair> signed = OrderParamBuilder.pairs(REQ, req.appId, req.nonceStr, req.packageValue,
                req.partnerId, req.prepayId, req.timeStamp, "");
        req.sign = cashier.buildSignature(signed.subList(0, REQ.length));
        cashier.registerWxApp();
        cashier.pendingPay = true;
    }
}
