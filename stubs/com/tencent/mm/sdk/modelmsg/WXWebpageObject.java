/*
 * Stand-in for the WeChat open SDK (not served): registration and shares are recorded, and a pay
 * request answers unpaid through the app's own wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
