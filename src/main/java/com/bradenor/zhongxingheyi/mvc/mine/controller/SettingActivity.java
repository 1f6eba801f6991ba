/*
 * Settings screen with two actions: clearing the app cache and logging out. initView shows the
 * current cache size in a cell and routes both the cell and the logout button to the shared
 * onClick, which dispatches on the view id.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.view.SetCellView;

import constant.Constants;

import tool.DataCleanManager;
import tool.HUDManager;
import tool.IntentUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActionBar actionBar;
    private SetCellView cellView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        actionBar = (ActionBar) findViewById(R.id.set_actionbar);
        actionBar.setTitle("设置");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(SettingActivity.this);
            }
        });
        cellView = (SetCellView) findViewById(R.id.cache_cell);
        cellView.setOnClickListener(this);
        cellView.setTitle("清除缓存");
        // Any exception from the size lookup leaves the cell showing 0.0MB instead of breaking the
        // screen.
        try {
            cellView.setValue(DataCleanManager.getTotalCacheSize(getBaseContext()));
        } catch (Exception e) {
            cellView.setValue("0.0MB");
        }
        Button logoutBtn = (Button) findViewById(R.id.logout_btn);
        logoutBtn.setOnClickListener(this);
    }

    /**
     * 按钮点击
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // Only the two ids registered in initView are handled; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.cache_cell:
                DataCleanManager.clearAllCache(getBaseContext());
                HUDManager.getHudManager().showToast(getBaseContext(), "清除缓存成功");
                // The value is set to 0.0MB directly rather than measured again after clearing.
                cellView.setValue("0.0MB");
                break;
            case R.id.logout_btn:
                // This screen does no logout work itself: it sends the BROADCAST_USER_LOGOUT
                // action and then closes.
                Intent logoutIntent = new Intent(Constants.BROADCAST_USER_LOGOUT);
                sendBroadcast(logoutIntent);
                IntentUtils.popToActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
