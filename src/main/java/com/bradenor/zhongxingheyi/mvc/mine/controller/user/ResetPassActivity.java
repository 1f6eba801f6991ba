/*
 * Final step of a password reset: the screen reads an SMS code and a username from the launching
 * intent, checks the two password fields, and sends a reset request. onCreate inflates the layout
 * and then calls setup, which wires the back button and the submit button. The submit listener
 * calls resetUserPassword only when both fields match and are at least 6 characters long. If the
 * response code matches HttpUrl.HttpSuccess, the screen opens the login screen and finishes
 * itself; otherwise it shows a toast with the server's description or a generic HTTP error.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.model.ResetPassCodeModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.ResetPassRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;

/** 重置密码页 */
public class ResetPassActivity extends BaseActivity {

	/**
	 * Taken from the "code" extra and sent as the request's captcha field.
	 */
	private String smsCode;
	/**
	 * Taken from the "username" extra and sent as the request's phone field.
	 */
	private String username;

	private EditText passET;
	private EditText rePassET;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pass);
		setup();
	}

	private void setup() {
		// getExtras returns null when the intent carries no extras, so the launcher must always
		// supply "code" and "username".
		Bundle bundle = getIntent().getExtras();
		this.smsCode = bundle.getString("code");
		this.username = bundle.getString("username");
		ActionBar actionBar = (ActionBar) findViewById(R.id.reset_pass_actionbar);
		actionBar.setLeftIconResource(R.mipmap.nav_back);
		actionBar.setTitle("重置密码");
		actionBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.popToActivity(ResetPassActivity.this);
			}
		});

		this.passET = (EditText) findViewById(R.id.reset_pass_et);
		this.rePassET = (EditText) findViewById(R.id.reset_repass_et);

		Button button = (Button) findViewById(R.id.reset_pass_btn);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Branches are checked in order: equal and at least 6 characters submits; both at
				// least 6 but different shows the mismatch toast; anything else shows the length
				// toast. For example, "abc" and "abc" match but still get the length toast.
				// Checking only passET's length suffices in the first branch, because equal
				// strings have equal lengths.
				if (ResetPassActivity.this.passET.getText().toString()
						.equals(ResetPassActivity.this.rePassET.getText().toString())
						&& ResetPassActivity.this.passET.getText().length() >= 6) {

					resetUserPassword(ResetPassActivity.this.username,
							ResetPassActivity.this.passET.getText().toString(),
							ResetPassActivity.this.smsCode);
				} else if (ResetPassActivity.this.passET.getText().length() >= 6 && ResetPassActivity.this.rePassET.getText().length() >= 6) {
					HUDManager.getHudManager().showToast(ResetPassActivity.this,
							"两次密码不一致");
				} else {
					HUDManager.getHudManager().showToast(ResetPassActivity.this,
							"密码至少6位数");
				}

			}
		});

	}

	/** 【重置密码】 */
	private void resetUserPassword(final String phone, String password, String code) {
		ResetPassRequestModel model = new ResetPassRequestModel();
		model.setPhone(phone);
		model.setPassword(password);
		model.setCaptcha(code);
		Api.resetUserPass(this, model, new DialogResponseHandler(this) {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseBody, Throwable error) {
				// Any transport or HTTP failure shows the same generic message; the server's own
				// description is not read here.
				HUDManager.getHudManager().showToast(ResetPassActivity.this, Constants.HTTP_ERROR);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				L.i("重置密码-------》",responseBody);
				// The reply is parsed into ResetPassCodeModel, and success is decided only by
				// comparing RespCode with HttpUrl.HttpSuccess.
				ResetPassCodeModel rscModel = JSONUtils.jsonToBean(responseBody,
						ResetPassCodeModel.class);

				if (rscModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

					Intent intent = new Intent();
					intent.setClass(ResetPassActivity.this, LoginActivity.class);
					// Finishing right after starting the login screen removes this screen, so
					// pressing back on the login screen does not return here. The transition
					// override that follows sets the slide animation for this exit.
					startActivityForResult(intent, 1);
					ResetPassActivity.this.finish();
					ResetPassActivity.this.overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);

				} else {
					HUDManager.getHudManager().showToast(ResetPassActivity.this,
							rscModel.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
				}
			}
		});
	}

}
