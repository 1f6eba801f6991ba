/*
 * Stand-in for the WeChat open SDK (not served): registration and shares are recorded, and a pay
 * request answers unpaid through the app's own wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String errStr;
}
