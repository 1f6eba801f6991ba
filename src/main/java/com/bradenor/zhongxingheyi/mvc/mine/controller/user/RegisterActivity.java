/*
 * Registers a new account: the user enters a phone number, requests an SMS code, types that code
 * and a password, and submits. The six-digit code is generated here, kept in the code field and
 * sent to the notify service with the phone number. checkInputInfo later compares the typed code
 * with that stored value before userReigister posts the phone number and password. A successful
 * code request starts the same 60-second countdown as the forgot-password screen: a Timer thread
 * posts ticks to han, with time, timer and timerTask shared by initTimer, han and clearTimer, and
 * stopped in onDestroy.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.RegisterCodeModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.UserRegisterModel;
import com.bradenor.zhongxingheyi.mvc.mine.view.ZETTextEdit;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

import network.httpmanager.Api;
import network.httpmanager.RequestParamsManager;
import network.httpmanager.model.RequestRegisterCodeModel;
import network.httpmanager.model.RequestRegisterModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.ZETTextUtils;

/**
 * 用户注册视图
 */

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    /* 用户名输入框 */
    private ZETTextEdit usernameInput;

    /* 密码输入框 */
    private ZETTextEdit passInput;

    /* 验证码 */
    private ZETTextEdit codeInput;

    /* 定时器相关 */
    private long time;
    /**
     * Countdown state; timer and timerTask are null whenever no countdown is running.
     */
    private Timer timer;
    private TimerTask timerTask;

    /* 获取验证码按钮 */
    private Button codeBtn;

    /* 验证码 */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initView();
    }

    /**
     * 初始化主视图
     */
    private void initView() {
        // Starting from an empty code means checkInputInfo rejects every typed code until
        // getVerfyCode has run, since a non-empty input never equals the empty string.
        code = "";

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ImageView navBack = (ImageView) findViewById(R.id.register_back);
        navBack.setOnClickListener(this);

        usernameInput = (ZETTextEdit) findViewById(R.id.register_username_input);
        usernameInput.setIcon(R.mipmap.icon_username);
        usernameInput.setInputHint("请输入用户名");

        passInput = (ZETTextEdit) findViewById(R.id.register_pass_input);
        passInput.setIcon(R.mipmap.icon_pass);
        passInput.setPasswordType();
        passInput.setInputHint("请输入密码");

        codeInput = (ZETTextEdit) findViewById(R.id.register_code_input);
        codeInput.setIcon(R.mipmap.icon_phone);
        codeInput.setInputHint("请输入验证码");
        codeBtn = (Button) findViewById(R.id.time_button);
        codeBtn.setText("获取验证码");
        codeBtn.setOnClickListener(this);

        Button registerBtn = (Button) findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back:
                IntentUtils.popToActivity(this);
                break;
            case R.id.register_btn:
                if (checkInputInfo()) {
                    // Registration sends only the phone number and password; the code was already
                    // matched locally by checkInputInfo.
                    userReigister(usernameInput.getContent(), passInput.getContent());
                }
                break;
            case R.id.time_button:
                // A non-mobile input gets one of two messages: empty input asks for a number,
                // anything else reports a bad format.
                if (ZETTextUtils.isMobileNO(usernameInput.getContent())) {
                    getVerfyCode(usernameInput.getContent());
                } else {
                    if (ZETTextUtils.isEmptyString(usernameInput.getContent()))
                        HUDManager.getHudManager().showToast(getBaseContext(), "请输入手机号");
                    else
                        HUDManager.getHudManager().showToast(getBaseContext(), "手机号格式不对");
                }
                break;
        }
    }

    /**
     * Runs only after the code request succeeds: the button shows 60s, is grayed and disabled. The
     * task starts at once and repeats every 1000 ms on the Timer thread, so it only posts message
     * 1 to han.
     */
    private void initTimer() {
        time = 60 * 1000;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
        codeBtn.setText(time / 1000 + "s");
        codeBtn.setBackgroundResource(R.color.tab_gray_color);
        codeBtn.setEnabled(false);
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        super.onDestroy();
    }

    /**
     * Cancels and nulls both timer objects; a second call finds nulls and does nothing, so both
     * the end of the countdown and onDestroy can call it.
     */
    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Field-initialized on the main thread, so ticks are handled there. From 60000 the button
     * shows 60s down to 0s; on the 61st tick time reaches -1000, and the button is re-enabled as
     * 重新获取 and the timer stopped.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            codeBtn.setText(time / 1000 + "s");
            time = time - 1000;
            if (time < 0) {
                codeBtn.setEnabled(true);
                codeBtn.setBackgroundResource(R.color.tab_green_color);
                codeBtn.setText("重新获取");
                clearTimer();
            }
        }
    };

    /**
     * 校验注册信息
     */
    private boolean checkInputInfo() {
        // Checks run in order and stop at the first failure: phone empty, phone format, code
        // empty, code mismatch, password empty; result becomes true only if all pass.
        boolean result = false;
        if (ZETTextUtils.isEmptyString(usernameInput.getContent())) {
            HUDManager.getHudManager().showToast(getBaseContext(), "请输入手机号");
        } else if (!ZETTextUtils.isMobileNO(usernameInput.getContent())) {
            HUDManager.getHudManager().showToast(getBaseContext(), "手机号格式不对");
        } else if (ZETTextUtils.isEmptyString(codeInput.getContent())) {
            HUDManager.getHudManager().showToast(getBaseContext(), "请输入验证码");
        } else if (!code.equals(codeInput.getContent())) {
            // Reached when the typed code differs from the stored one; each tap on the code button
            // replaces it, so only the code from the most recent request matches.
            HUDManager.getHudManager().showToast(getBaseContext(), "验证码错误");
        } else {
            if (ZETTextUtils.isEmptyString(passInput.getContent())) {
                HUDManager.getHudManager().showToast(getBaseContext(), "请输入密码");
            } else {
                result = true;
            }
        }
        return result;
    }


    /**
     * 获取验证码
     */
    private void getVerfyCode(String phone) {
        /* 六位数字验证码 */
        code = "" + (100000 + new SecureRandom().nextInt(900000));
        // nextInt(900000) returns 0 to 899999, so code lies in 100000..999999 and always has six
        // digits; for example 23456 gives 123456. The stored code is replaced before the request
        // is sent, even if that request then fails.
        RequestRegisterCodeModel requestModel = new RequestRegisterCodeModel();
        requestModel.setPhone(phone);
        requestModel.setSmscode(code);
        requestModel.setTimeout("2");

        // Uses the notify channel and SOA service, while login and registration use the login
        // pair.
        StringEntity paramsEntity = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_NOTICE,
                Constants.SOA_NOTIFY, requestModel);

        Api.getVerifyCode(this, paramsEntity, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(getBaseContext(), Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                RegisterCodeModel model = JSONUtils.jsonToBean(responseString, RegisterCodeModel.class);
                // Only a body respCode equal to HttpSuccess starts the countdown; otherwise the
                // button stays enabled and the server's description is shown.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    HUDManager.getHudManager().showToast(getBaseContext(), "验证码已发送");
                    initTimer();
                } else {
                    HUDManager.getHudManager().showToast(getBaseContext(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });

    }


    /**
     * 用户注册
     */
    private void userReigister(String username, String password) {
        RequestRegisterModel requestModel = new RequestRegisterModel();
        requestModel.setLoginName(username);
        requestModel.setPassword(password);

        StringEntity paramsEntity = RequestParamsManager.getRequestParams(HttpUrl.CHANNEL_LOGIN,
                Constants.SOA_LOGIN, requestModel);

        // The API call gets the base context, while the response handler is built with the
        // activity itself.
        Api.userRegister(getBaseContext(), paramsEntity, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(getBaseContext(), Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                UserRegisterModel model = JSONUtils.jsonToBean(responseString, UserRegisterModel.class);
                // On success the screen closes back to the previous one; on rejection it stays
                // open with the entered data.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    HUDManager.getHudManager().showToast(getBaseContext(), "注册成功");
                    IntentUtils.popToActivity(RegisterActivity.this);
                } else {
                    HUDManager.getHudManager().showToast(getBaseContext(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

}
