// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
