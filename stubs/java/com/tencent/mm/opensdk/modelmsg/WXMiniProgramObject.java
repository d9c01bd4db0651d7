// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
