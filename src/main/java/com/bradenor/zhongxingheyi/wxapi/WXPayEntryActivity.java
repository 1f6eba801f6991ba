/*
 * Entry screen that the WeChat SDK opens to deliver a payment result. onCreate and onNewIntent
 * hand the incoming intent to the SDK, which calls back into onResp. onResp broadcasts the result
 * code and closes the screen.
 */
package com.bradenor.zhongxingheyi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;

/**
 * 微信支付结果回调：以广播把结果码交给下单页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WXAppId);
        // handleIntent returns false for an intent the SDK can't parse, and the screen then closes
        // at once.
        if (!api.handleIntent(getIntent(), this))
            finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent while the screen is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(Constants.BROADCAST_WEBCHATPAY_RESULT);
        // Receivers must read the int extra under this exact key, spelling included.
        intent.putExtra("webChatPayReslut", resp.errCode);
        sendBroadcast(intent);
        finish();
    }
}
