// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here.
package com.tencent.mm.opensdk.modelbase;

/** errCode: 0 ok, -1 error, -2 cancelled by the user. */
public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
