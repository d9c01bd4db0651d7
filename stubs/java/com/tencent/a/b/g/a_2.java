// Stand-in for the WeChat open SDK's IWXAPI under the shortened names the cashier code uses
// (com.tencent.a.b.g.a_2): a(String) = registerApp, a(BaseReq) = sendReq.
package com.tencent.a.b.g;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface a_2 {
    boolean a(String appId);

    boolean a(BaseReq req);
}
