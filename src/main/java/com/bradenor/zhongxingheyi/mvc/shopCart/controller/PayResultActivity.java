/*
 * Shows the outcome of a payment and routes the user onward from it. setup reads the intent extras
 * into the fields once, and both the finish button's listener and the success/failure styling read
 * those fields afterward. A pay_result equal to Constants.PAY_RESULT_SUCCESS counts as success,
 * and any other value counts as failure. Tapping finish opens the next screen and then closes this
 * one, which is the intended way out.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.controller;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.home.controller.GroupDetailActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivity;

import constant.Constants;

import tool.IntentUtils;
import tool.L;

public class PayResultActivity extends AppCompatActivity {

    /**
     * Compared against Constants.PAY_RESULT_SUCCESS both when styling the screen and when routing.
     * There is no separate failure constant.
     */
    private String payStatus;//支付状态
    private boolean isGroup;//是否拼团
    private String groupProducySkuCode;//支付的组合商品skuCode
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        setup();
    }

    private void setup() {
        // The fields must be filled here, before the listener is attached and before the styling
        // branch runs, because both read them.
        Bundle bundle = this.getIntent().getExtras();
        payStatus = bundle.getString("pay_result");
        isGroup = bundle.getBoolean("isGroup");
        groupProducySkuCode = bundle.getString("group_product_sku");
        groupId = bundle.getString("groupId");

        L.i("支付结果 groupProducySkuCode--------------->",groupProducySkuCode);

        ActionBar actionBar = (ActionBar)findViewById(R.id.pay_result_actionbar);

        ImageView payStatusFlag = (ImageView)findViewById(R.id.pay_status_flag);
        TextView payStatusTV = (TextView)findViewById(R.id.pay_status_tv);
        Button finishBtn = (Button)findViewById(R.id.pay_result_finish_btn);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A group purchase goes to the group detail screen only on success. A failed group
                // payment returns to the main activity instead.
                if (isGroup){
                    if (payStatus.equals(Constants.PAY_RESULT_SUCCESS)){
                        Bundle bundle = new Bundle();
                        bundle.putString("groupId",groupId);
                        bundle.putString("groupProductSku",groupProducySkuCode);
                        // Tags the bundle with this screen's class name as the caller.
                        bundle.putString("last_ctr_name","PayResultActivity");
                        IntentUtils.pushToActivity(PayResultActivity.this, GroupDetailActivity.class, bundle);
                    }else{
                        IntentUtils.popToMainActivity(PayResultActivity.this,0);
                    }
                }else{
                    // A non-group purchase always opens the order list, whatever the result. Only
                    // the orderIndex value differs.
                    Bundle bundle = new Bundle();
                    if (payStatus.equals(Constants.PAY_RESULT_SUCCESS)){
                        // 1 on success and 0 on failure.
                        bundle.putInt("orderIndex",1);
                    }else{
                        bundle.putInt("orderIndex",0);
                    }
                    IntentUtils.pushToActivity(PayResultActivity.this, MineNorOrderActivity.class,bundle);
                }

                // Runs after either push, so this screen leaves the back stack on every route.
                finish();
            }
        });

        // The title, icon, text and colour follow the same success test the button uses.
        if (payStatus.equals(Constants.PAY_RESULT_SUCCESS)){
            actionBar.setTitle("支付成功");
            payStatusFlag.setBackgroundResource(R.mipmap.pay_success_flag);
            payStatusTV.setTextColor(getResources().getColor(R.color.tab_green_color));
            payStatusTV.setText("订单支付成功");
        }else{
            actionBar.setTitle("支付失败");
            payStatusFlag.setBackgroundResource(R.mipmap.pay_failure_flag);
            payStatusTV.setTextColor(getResources().getColor(R.color.tab_gray_color));
            payStatusTV.setText("订单支付失败");
        }
    }

    /**
     * The back key skips the default handling, so the finish button is the way out; other keys
     * keep theirs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
