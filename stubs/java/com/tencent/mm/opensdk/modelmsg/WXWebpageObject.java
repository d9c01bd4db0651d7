// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk; WeChat can't run here): shared webpageUrl.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
