/*
 * Logs a user in with an account and password, then shares the result with the rest of the app and
 * closes itself. onClick handles the back button, the login button and the links to
 * ForgetPassActivity and RegisterActivity. The login button must pass two emptiness checks before
 * login is called. login wraps the credentials into a request entity and posts it; on a success
 * code it stores the user data, caches the username and uid, sends cart and login broadcasts, and
 * pops the screen. Any other response code shows the server's description and leaves the screen
 * open.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.mine.model.LoginModel;
import com.bradenor.zhongxingheyi.mvc.mine.view.ZETTextEdit;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import network.httpmanager.Api;
import network.httpmanager.RequestParamsManager;
import network.httpmanager.model.RequestBaseModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;
import tool.ZETUserManager;

/**
 * 登录视图
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /* 返回按钮 */
    private ImageView navBack;

    /* 账号输入框 */
    private ZETTextEdit usernameInput;
    /* 密码输入框 */
    private ZETTextEdit passwordInput;

    /* 登录按钮 */
    private Button loginBtn;

    /* 是否从重置密码视图返回 */
    private boolean isFromRest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initView();
    }

    /**
     * 初始化主视图
     */
    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        navBack = (ImageView) findViewById(R.id.login_back);
        navBack.setOnClickListener(this);

        usernameInput = (ZETTextEdit) findViewById(R.id.username_input);
        usernameInput.setIcon(R.mipmap.icon_username);
        usernameInput.setInputHint("请输入账号");
        passwordInput = (ZETTextEdit) findViewById(R.id.password_input);
        passwordInput.setIcon(R.mipmap.icon_pass);
        passwordInput.setInputHint("请输入密码");
        passwordInput.setPasswordType();
        loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);

        /* 忘记密码 */
        TextView forgetPassTV = (TextView) findViewById(R.id.forget_pass_tv);
        forgetPassTV.setOnClickListener(this);
        /* 立即注册 */
        TextView registerTV = (TextView) findViewById(R.id.user_register_tv);
        registerTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                IntentUtils.popToActivity(LoginActivity.this);
                break;
            case R.id.login_btn:
                // The account is checked before the password, so with both empty only 请输入账号 is
                // shown; neither value's format is checked here.
                if (ZETTextUtils.isEmptyString(usernameInput.getContent())) {
                    HUDManager.getHudManager().showToast(LoginActivity.this, "请输入账号");
                } else {
                    if (ZETTextUtils.isEmptyString(passwordInput.getContent())) {
                        HUDManager.getHudManager().showToast(LoginActivity.this, "请输入密码");
                    } else {
                        login(usernameInput.getContent(), passwordInput.getContent());
                    }
                }
                break;
            case R.id.forget_pass_tv:
                IntentUtils.pushToActivity(LoginActivity.this, ForgetPassActivity.class);
                break;
            case R.id.user_register_tv:
                IntentUtils.pushToActivity(LoginActivity.this, RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网络请求 -- 用户登录
     */
    private void login(String phone,String password) {
        RequestBaseModel.LoginRequestModel reqeustModel = new RequestBaseModel.LoginRequestModel();
        reqeustModel.setLoginName(phone);
        reqeustModel.setPassword(password);

        // The channel and SOA constants select the login service; RegisterActivity sends its
        // registration request with the same pair.
        StringEntity params = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_LOGIN, Constants.SOA_LOGIN, reqeustModel);

        Api.login(this, HttpUrl.LOGIN_URL, params, HttpUrl.HttpContentType, new DialogResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i(" --------> ", responseString);
                LoginModel model = JSONUtils.jsonToBean(responseString, LoginModel.class);
                // Success is decided by respCode in the response body compared with
                // HttpUrl.HttpSuccess, not by the HTTP status.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    /* 发送购物车相关广播 */
                    Intent intentCount = new Intent(Constants.BROADCAST_CART_COUNT);
                    // Two separate broadcasts without extras, one for the cart count and one for
                    // the cart list, tell receivers that a login happened.
                    sendBroadcast(intentCount);
                    Intent intentList = new Intent(Constants.BROADCAST_CART_LIST);
                    sendBroadcast(intentList);

                    /* 保存用户信息 */
                    ZETUserManager.getZETUserManager();
                    // The instance returned just above is not kept; the response's business
                    // content is stored through the static setUserData.
                    ZETUserManager.setUserData(model.getContractRoot().getBusCont());

                    /* 缓存用户名，密码不存 */
                    SharedPreferencesUtil.putValue(getBaseContext(), Constants.KEY_USERNAME, usernameInput.getContent());
                    // The password key is overwritten with an empty string, so any earlier stored
                    // value is replaced; only the username and the uid from the response are kept.
                    SharedPreferencesUtil.putValue(getBaseContext(), Constants.KEY_PASSWORD, "");
                    SharedPreferencesUtil.putValue(getBaseContext(), Constants.KEY_UID,model.getContractRoot().getBusCont().getUid());

                    /* 发送登录成功的广播 */
                    Bundle bundle = new Bundle();
                    // The login broadcast carries the typed username under login_username, read
                    // from the input field rather than from the response.
                    bundle.putString("login_username", usernameInput.getContent());
                    Intent loginIntent = new Intent(Constants.BROADCAST_USER_LOGIN);
                    loginIntent.putExtras(bundle);
                    sendBroadcast(loginIntent);

                    // The screen closes only on success; after a rejected login the user stays
                    // here to retry.
                    IntentUtils.popToActivity(LoginActivity.this);
                } else {
                    HUDManager.getHudManager().showToast(getBaseContext(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures show the generic Constants.HTTP_ERROR text instead of any server
                // description.
                HUDManager.getHudManager().showToast(getBaseContext(), Constants.HTTP_ERROR);
            }
        });

    }


}
