/*
 * Lets a signed-in member top up by entering a card number and a card password. onCreate inflates
 * the layout and calls setup, which wires the back arrow and the charge button. A click checks the
 * number first, then the password, and calls userCharge only when both are non-empty. userCharge
 * sends the stored member id with the two card fields through Api.userCharge. On a success code it
 * shows a toast and closes the screen; any other code shows the server's description, and a
 * request failure shows a generic error toast.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.model.ChargeModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.ChargeRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;

/**
 * 充值Activity
 */
public class ChargeActivity extends BaseActivity {

    /**
     * Both fields are read on each click rather than cached, so the values sent are whatever the
     * fields hold at that moment.
     */
    private EditText cardNumberET;              //充值卡号
    private EditText cardPasswordET;            //充值密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charge);

        // setup must run after setContentView, because its findViewById calls need the inflated
        // layout to find the views.
        setup();
    }

    /**
     * Builds the title bar and wires the charge button. cardNumberET and cardPasswordET are
     * assigned here, before any click can read them.
     */
    private void setup() {

        ActionBar actionBar = (ActionBar) findViewById(R.id.charge_actionbar);
        actionBar.setTitle("充值");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(ChargeActivity.this);
            }
        });

        cardNumberET = (EditText) findViewById(R.id.charge_username_et);
        cardPasswordET = (EditText) findViewById(R.id.charge_password_et);

        Button chargeBtn = (Button) findViewById(R.id.charge_btn);
        chargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String number = cardNumberET.getText().toString();
                String password = cardPasswordET.getText().toString();

                // The checks run in order, so with both fields empty only the card-number prompt
                // appears; the password prompt shows once a number has been entered.
                if (ZETTextUtils.isEmptyString(number)) {
                    HUDManager.getHudManager().showToast(ChargeActivity.this, "请输入卡号");
                } else if (ZETTextUtils.isEmptyString(password)) {
                    HUDManager.getHudManager().showToast(ChargeActivity.this, "请输入密码");
                } else {
                    userCharge(number, password);
                }
            }
        });
    }

    /**
     * 用户充值
     */
    private void userCharge(String cardNumber, String cardPassword) {

        ChargeRequestModel requestModel = new ChargeRequestModel();
        // The member id is read from shared preferences under KEY_UID with an empty-string
        // default, so a missing id still produces a request rather than stopping here.
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ChargeActivity.this,
                Constants.KEY_UID, ""));
        requestModel.setCardNumber(cardNumber);
        requestModel.setCardPassword(cardPassword);

        Api.userCharge(ChargeActivity.this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ChargeActivity.this,
                        Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                ChargeModel model = JSONUtils.jsonToBean(responseString, ChargeModel.class);
                // The outcome is decided by respCode, nested under contractRoot, headCont and
                // rtnMessage, matching HttpUrl.HttpSuccess; the HTTP status code itself is not
                // checked.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode()
                        .equals(HttpUrl.HttpSuccess)) {

                    HUDManager.getHudManager().showToast(
                            ChargeActivity.this, "充值成功");
                    // The screen is closed only after a successful charge; on a rejected charge it
                    // stays open with the entered values, so the user can correct them.
                    IntentUtils.popToActivity(ChargeActivity.this);
                } else {
                    HUDManager.getHudManager().showToast(ChargeActivity.this, model
                            .getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
