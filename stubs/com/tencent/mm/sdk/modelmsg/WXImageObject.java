/*
 * Stand-in for the WeChat open SDK (not served): registration and shares are recorded, and a pay
 * request answers unpaid through the app's own wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imageUrl;
}
