// Stand-in for the WeChat open SDK's WXAPIFactory under the shortened names the cashier code uses
// (com.tencent.a.b.g.c, a(context, appId) = createWXAPI): the API of the WXAPIFactory stand-in,
// so WeChat is not installed and nothing is sent.
package com.tencent.a.b.g;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class c {
    private c() {
    }

    public static a_2 a(Context context, String appId) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        return new a_2() {
            @Override
            public boolean a(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean a(BaseReq req) {
                return api.sendReq(req);
            }
        };
    }
}
