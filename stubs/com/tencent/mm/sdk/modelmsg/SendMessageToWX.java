/*
 * Stand-in for the WeChat open SDK (not served): registration and shares are recorded, and a pay
 * request answers unpaid through the app's own wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public int scene;
        public WXMediaMessage message;
    }
}
