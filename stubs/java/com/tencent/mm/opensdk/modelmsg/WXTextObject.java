// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
