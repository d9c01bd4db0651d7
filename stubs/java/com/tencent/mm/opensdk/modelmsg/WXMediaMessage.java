// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is not installed here.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
