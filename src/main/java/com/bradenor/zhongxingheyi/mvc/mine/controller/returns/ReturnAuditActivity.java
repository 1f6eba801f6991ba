/*
 * Shows the return-process screen. Both the action-bar back icon and the hardware Back key open
 * MineNorOrderActivity with orderIndex 4, then finish this screen with a slide animation, so
 * leaving always lands on the order list rather than the previous screen.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineNorOrderActivity;

public class ReturnAuditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_audit);

        ActionBar actionBar = (ActionBar)findViewById(R.id.return_audit_actionBar);
        actionBar.setTitle("退货流程");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ReturnAuditActivity.this, MineNorOrderActivity.class);

                Bundle bundle=new Bundle();
                // onKeyDown passes the same value, so both ways out open the same order-list view.
                bundle.putInt("orderIndex",4);
                intent.putExtras(bundle);

                startActivityForResult(intent,1);
                // Finishing right after starting the order list removes this screen from the back
                // stack.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        // Only Back is redirected; every other key goes to the superclass, and its result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent();
            intent.setClass(this,MineNorOrderActivity.class);

            Bundle bundle=new Bundle();
            bundle.putInt("orderIndex",4);
            intent.putExtras(bundle);

            startActivityForResult(intent,1);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
