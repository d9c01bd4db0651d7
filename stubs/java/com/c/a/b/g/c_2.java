// Stand-in for the WeChat open SDK's WXAPIFactory under the shortened names the PC cashier uses
// (com.c.a.b.g.c_2, a(context, appId) = createWXAPI): the API of the WXAPIFactory stand-in, so
// WeChat is not installed and nothing is sent.
package com.c.a.b.g;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class c_2 {
    private c_2() {
    }

    public static a_2 a(Context context, String appId) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        return new a_2() {
            @Override
            public boolean a(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean a(com.c.a.b.f.a_2 req) {
                return api.sendReq(req.toPayReq());
            }
        };
    }
}
