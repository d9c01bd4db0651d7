// Stand-in for the WeChat open SDK's PayReq under the shortened names the PC cashier uses
// (com.c.a.b.f.a_2): c = appId, d = partnerId, e = prepayId, f = nonceStr, g = timeStamp,
// h = packageValue, i = sign.
package com.c.a.b.f;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class a_2 {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;

    /** The same request under its full names. */
    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = c;
        req.partnerId = d;
        req.prepayId = e;
        req.nonceStr = f;
        req.timeStamp = g;
        req.packageValue = h;
        req.sign = i;
        return req;
    }
}
