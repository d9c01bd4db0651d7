// Stand-in for the WeChat open SDK's IWXAPI under the shortened names the PC cashier uses
// (com.c.a.b.g.a_2): a(String) = registerApp, a(pay request) = sendReq.
package com.c.a.b.g;

public interface a_2 {
    boolean a(String appId);

    boolean a(com.c.a.b.f.a_2 req);
}
