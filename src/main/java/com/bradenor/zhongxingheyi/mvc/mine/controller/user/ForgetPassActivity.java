/*
 * Drives the first step of password recovery: the user enters a phone number, asks the server for
 * a verification code, types the code, and moves on to ResetPassActivity with both values. A
 * successful code request starts a 60-second countdown. During it a java.util.Timer thread posts
 * one message per second to the han Handler, and only han updates the code button, on the main
 * thread. The fields time, timer and timerTask are shared by initTimer, han and clearTimer, and
 * onDestroy stops the timer so no further ticks arrive.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.model.ResetPassCodeModel;

import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

import network.httpmanager.Api;
import network.httpmanager.model.FoegetPassCodeRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.ZETTextUtils;

/**
 * 忘记密码视图
 */

public class ForgetPassActivity extends BaseActivity {

    /* 手机号 */
    private EditText usernameET;

    /* 验证码 */
    private EditText codeET;

    /* 获取验证码 */
    private Button codeBtn;

    /* 定时器相关 */
    private long time;
    /**
     * Countdown state: time holds the remaining milliseconds, and timer and timerTask are non-null
     * only while a countdown runs.
     */
    private Timer timer;
    private TimerTask timerTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        setup();
    }

    private void setup() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.forget_pass_actionbar);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setTitle("忘记密码");
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(ForgetPassActivity.this);
            }
        });

        usernameET = (EditText) findViewById(R.id.forget_username_et);
        codeET = (EditText) findViewById(R.id.forget_code_et);
        codeBtn = (Button) findViewById(R.id.forget_code_button);
        codeBtn.setText("获取验证码");
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone format is checked locally, so a malformed number sends no request; the
                // button stays enabled until a request succeeds.
                if (ZETTextUtils.isMobileNO(usernameET.getText().toString()))
                    getCode(usernameET.getText().toString());
                else
                    HUDManager.getHudManager().showToast(ForgetPassActivity.this, "手机号格式错误");
            }
        });

        Button nextBtn = (Button) findViewById(R.id.forget_next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness of the code is checked; the username is passed on exactly as
                // typed, and the code is not compared with anything on this screen.
                if (!ZETTextUtils.isEmptyString(codeET.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("username", usernameET.getText().toString());
                    bundle.putString("code", codeET.getText().toString());
                    IntentUtils.pushToActivity(ForgetPassActivity.this, ResetPassActivity.class, bundle);
                } else {
                    HUDManager.getHudManager().showToast(ForgetPassActivity.this, "验证码错误");
                }
            }
        });

    }


    /**
     * Called only after a code was sent: the button shows 60s, turns gray and is disabled. The
     * task fires at once (delay 0) and then every 1000 ms on the Timer's own thread, so it only
     * sends message 1 to han instead of touching the button.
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
     * Cancels the task and the timer thread and nulls both fields; a second call finds both null
     * and does nothing, so the end of the countdown and onDestroy can both call it.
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
     * Created as a field on the main thread, so handleMessage runs on the main looper. Each tick
     * shows the seconds and then subtracts 1000: from 60000 the button reads 60s, 59s … 0s, and on
     * that 61st tick time becomes -1000, which re-enables the button as 重新获取 and clears the timer.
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
     * 获取验证码
     */
    private void getCode(String phone) {
        FoegetPassCodeRequestModel requestModel = new FoegetPassCodeRequestModel();
        requestModel.setPhone(phone);
        Api.getForgetPassCode(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport or HTTP failures get a fixed message; rejections from the server
                // arrive through onSuccess instead.
                HUDManager.getHudManager().showToast(ForgetPassActivity.this, "获取验证码失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("重置密码获取验证码-----》", responseString);
                ResetPassCodeModel model = JSONUtils.jsonToBean(responseString, ResetPassCodeModel.class);
                // Success is decided by respCode inside the response body compared with
                // HttpUrl.HttpSuccess, not by the HTTP status.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    HUDManager.getHudManager().showToast(getBaseContext(), "验证码已发送");
                    initTimer();
                } else {
                    HUDManager.getHudManager().showToast(ForgetPassActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
