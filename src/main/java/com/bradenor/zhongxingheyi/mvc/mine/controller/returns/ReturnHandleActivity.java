/*
 * Collects the courier company and tracking number for a sales return and submits them. setup
 * reads the sales-return number from the intent and wires a submit button that checks both fields
 * in order before calling sumbitExpressInfo. That method builds a request from the two fields, the
 * stored member id, a fixed return address, status "3" and the sales-return number. The outcome is
 * shown only as a toast, and the screen stays open either way.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.model.ReturnHandleModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.ReturnSumbitExpressRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;

/**
 * 退货处理
 */
public class ReturnHandleActivity extends BaseActivity {

    private String salesReturnNumber;

    private TextView addressTV;
    private TextView nameTV;
    private TextView phoneTV;
    private EditText expressCompanyET;
    private EditText expressNumberET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_handle);
        setup();
    }

    private void setup() {
        // The "salesReturnNumber" extra is sent back as the sales-return number. Extras must be
        // present.
        salesReturnNumber = this.getIntent().getExtras().getString("salesReturnNumber");
        ActionBar actionBar = (ActionBar) findViewById(R.id.return_handle_actionbar);
        actionBar.setTitle("退货");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(ReturnHandleActivity.this);
            }
        });
        addressTV = (TextView) findViewById(R.id.return_handle_address);
        nameTV = (TextView) findViewById(R.id.return_handle_name);
        phoneTV = (TextView) findViewById(R.id.return_handle_phone);
        expressCompanyET = (EditText) findViewById(R.id.return_hanle_express_et);
        expressNumberET = (EditText) findViewById(R.id.return_hanle_express_number_et);
        Button sumbitBtn = (Button) findViewById(R.id.return_handle_submit_btn);
        sumbitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed on as typed; no trimming happens here.
                String companyName = expressCompanyET.getText().toString();
                String expressNumber = expressNumberET.getText().toString();
                // Company is checked first, so when both fields are empty only the company prompt
                // appears; a request is sent only when both checks pass.
                if (ZETTextUtils.isEmptyString(companyName)) {
                    HUDManager.getHudManager().showToast(ReturnHandleActivity.this, "请填写快递公司名称");
                } else if (ZETTextUtils.isEmptyString(expressNumber)) {
                    HUDManager.getHudManager().showToast(ReturnHandleActivity.this, "请填写快递单号");
                } else {
                    sumbitExpressInfo(companyName, expressNumber);
                }
            }
        });
    }

    private void sumbitExpressInfo(String expressCompanyName, String expressNumber) {
        ReturnSumbitExpressRequestModel requestModel = new ReturnSumbitExpressRequestModel();
        requestModel.setExpress(expressCompanyName);
        requestModel.setExpressNumber(expressNumber);
        // The member id falls back to an empty string when no uid is stored.
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        // The address is a fixed literal and is not read from addressTV.
        requestModel.setReturnAddress("示例省示例市示例区示例路1栋101");
        // Every submission from this screen sends status "3".
        requestModel.setStatus("3");
        requestModel.setSalesReturnNumber(salesReturnNumber);
        Api.sumbitReturnExpressInfo(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure shows the generic Constants.HTTP_ERROR text; the fields keep
                // their input, so the user can press submit again.
                HUDManager.getHudManager().showToast(ReturnHandleActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ReturnHandleModel model = JSONUtils.jsonToBean(responseString, ReturnHandleModel.class);
                // As with the other screens, every level of the parsed response is assumed
                // present; a missing level throws here.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Success only shows a toast, without closing the screen or clearing the
                    // fields, so pressing submit again sends the same data again.
                    HUDManager.getHudManager().showToast(ReturnHandleActivity.this, "提交成功");
                } else {
                    // A server-side rejection shows the server's description instead of a fixed
                    // message.
                    HUDManager.getHudManager().showToast(ReturnHandleActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
