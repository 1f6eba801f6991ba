/*
 * Stand-in for the WeChat open SDK (not served): registration and shares are recorded, and a pay
 * request answers unpaid through the app's own wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
