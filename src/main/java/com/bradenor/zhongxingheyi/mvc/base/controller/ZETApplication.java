/*
 * Runs once per process at startup: it initializes Fresco with the application context, then
 * creates a WeChat API object and registers Constants.WXAppId with it.
 */
package com.bradenor.zhongxingheyi.mvc.base.controller;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;

public class ZETApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(getApplicationContext());

        //新建微信的接口对象
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        //将应用的appId注册到微信
        msgApi.registerApp(Constants.WXAppId);
    }
}
