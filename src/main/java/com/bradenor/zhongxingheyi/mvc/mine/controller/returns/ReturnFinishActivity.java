/*
 * Displays the outcome of a return request from the "return_result" extra. "0" shows the success
 * icon, text and red status colour and hides the first button; any other value shows the failure
 * icon and text and shows that button. Both buttons leave through IntentUtils.popToMainActivity,
 * with 3 for the first button and 0 for the continue button. The class extends AppCompatActivity
 * directly, unlike the other screens, which extend BaseActivity.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;

import tool.IntentUtils;

public class ReturnFinishActivity extends AppCompatActivity {

    private String returnStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_finish);
        setup();
    }

    private void setup() {
        // Extras must be present. A missing key defaults to "0", which the check below treats as
        // success.
        returnStatus = this.getIntent().getExtras().getString("return_result", "0");
        ActionBar actionBar = (ActionBar) findViewById(R.id.return_finish_actionbar);
        actionBar.setTitle("退货");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(ReturnFinishActivity.this);
            }
        });
        ImageView flagView = (ImageView) findViewById(R.id.return_finish_flag);
        TextView returnStatusTV = (TextView) findViewById(R.id.return_finish_status_tv);
        TextView returnReasonTV = (TextView) findViewById(R.id.return_finish_reason_tv);

        Button onceBtn = (Button) findViewById(R.id.once_reply_btn);
        onceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 3 to popToMainActivity, while the continue button passes 0.
                IntentUtils.popToMainActivity(ReturnFinishActivity.this, 3);
            }
        });
        Button continueBtn = (Button) findViewById(R.id.return_finish_continue_btn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToMainActivity(ReturnFinishActivity.this, 0);
            }
        });
        // Only the exact string "0" counts as success; "1" or an empty string takes the failure
        // branch.
        if (returnStatus.equals("0")) {
            flagView.setBackgroundResource(R.mipmap.return_success);
            returnStatusTV.setText("退货完成");
            returnStatusTV.setTextColor(getResources().getColor(R.color.red_color));
            // The success message is fixed text and is not taken from the intent.
            String reasonStr = "您申请的退款已返还您的账户\n" +
                    "线上支付部分，返还您的银行卡，具体到账时间请咨询各银行\n" +
                    "如有疑问，可拨打青禾商城客服电话：400-000-0000";
            returnReasonTV.setText(reasonStr);
            // The first button only appears on the failure path.
            onceBtn.setVisibility(View.GONE);
        } else {
            flagView.setBackgroundResource(R.mipmap.return_fail);
            returnStatusTV.setText("哎呀，退货失败");
            // The failure reason is also fixed text, so the result extra only selects between the
            // two layouts.
            returnReasonTV.setText("退货失败的提示：\n \t\t\t\t1、原因不详细，不在退货范围内");
            onceBtn.setVisibility(View.VISIBLE);
        }
    }

}
