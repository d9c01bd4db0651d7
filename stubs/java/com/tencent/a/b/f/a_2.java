// Stand-in for the WeChat open SDK's PayReq under the shortened name the cashier code uses
// (com.tencent.a.b.f.a_2): the same request as com.tencent.mm.opensdk.modelpay.PayReq.
package com.tencent.a.b.f;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class a_2 extends PayReq {
}
