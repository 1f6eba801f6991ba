/*
 * Shows every comment for a product in a full list. The launching intent carries the comments as a
 * JSON string under "all_comment_data". That string is turned into a list of comment models using
 * Gson type information and shown through ProdcutCommentAdapter with the show-all flag set, so the
 * two-row cap does not apply. When the list is empty, an exception view with a no-comments icon
 * and message is shown and the list view gets no adapter.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.adapter.ProdcutCommentAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.CommentModel;

import java.lang.reflect.Type;
import java.util.List;

import tool.IntentUtils;
import tool.JSONUtils;

public class AllCommentActivity extends BaseActivity {

    private List<CommentModel.ContractRootModel.BusContModel.DatasModel> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        setup();

    }

    private void setup() {

        // The intent must carry extras holding this key, since neither the bundle nor the string
        // is null-checked here.
        String commentDataStr = getIntent().getExtras().getString("all_comment_data");

        ActionBar actionBar = (ActionBar) findViewById(R.id.all_comment_actionbar);
        actionBar.setTitle("用户评论");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IntentUtils.popToActivity(AllCommentActivity.this);

            }
        });

        ZETExceptionView mExceptionView = (ZETExceptionView) findViewById(R.id.all_comment_exception);

        // The anonymous TypeToken subclass keeps the list's element type, which a plain class
        // literal would lose to erasure, so each JSON entry is built as a DatasModel.
        Type listType = new TypeToken<List<CommentModel.ContractRootModel.BusContModel.DatasModel>>() {
        }.getType();
        dataList = JSONUtils.jsonToList(commentDataStr, listType);

        ProdcutCommentAdapter adapter = new ProdcutCommentAdapter(AllCommentActivity.this, dataList, true);
        ListView commentListView = (ListView) findViewById(R.id.all_comment_lv);

        // Assumes jsonToList returns a list rather than null, since size is called on it directly.
        if (dataList.size() > 0) {

            // The exception view is hidden only when there are comments to show.
            mExceptionView.setVisibility(View.GONE);

            commentListView.setAdapter(adapter);

        } else {

            mExceptionView.setExceptionIcon(0);
            mExceptionView.setExceptionIcon(R.mipmap.no_data_comment);
            mExceptionView.setExceptionInfo("暂无评论");

        }

    }

}
