/*
 * Shows the goods of one order as a list the user can comment on. setup reads the order number
 * from the launching intent, wires the back button and binds a ProductCommentAdapter to a list the
 * activity owns, then requests the order detail using the stored member id. The response handler
 * refills that same list in place and notifies the adapter. On failure it shows the exception view
 * with a retry button that repeats the same request. Tapping a row's status button sends that
 * row's item as JSON, together with the order number, to MakeCommentActivity.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.ProductCommentAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.NorOrderDetailRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;

/**
 * 商品评论列表
 */
public class ProductCommentListActivity extends BaseActivity implements ProductCommentAdapter.CommentStatusClickListener {

    private ZETExceptionView mExceptionView;//异常视图
    /**
     * The adapter holds this same instance, so the list must be changed in place with clear and
     * addAll, never reassigned, or the adapter keeps showing the old rows.
     */
    private List<NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel> productDataList;
    private ProductCommentAdapter adapter;
    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment_list);
        setup();
    }


    private void setup() {
        // getExtras is assumed non-null; starting this screen without extras throws at the
        // getString call below.
        Bundle bundle = this.getIntent().getExtras();
        // Created before the adapter so the adapter and the response handler share one list.
        productDataList = new LinkedList<>();
        orderNumber = bundle.getString("orderNumber");
        ActionBar actionbar = (ActionBar) findViewById(R.id.product_comment_list_actionbar);
        actionbar.setLeftIconResource(R.mipmap.nav_back);
        actionbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(ProductCommentListActivity.this);
            }
        });
        actionbar.setTitle("我的评论");
        mExceptionView = (ZETExceptionView) findViewById(R.id.product_comment_exception);
        ListView listView = (ListView) findViewById(R.id.product_comment_list_lv);
        adapter = new ProductCommentAdapter(this, productDataList, this);
        listView.setAdapter(adapter);
        // When no uid is stored, the member id falls back to an empty string and the request is
        // still sent.
        getOrderDetail(orderNumber, SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
    }

    @Override
    public void onCommnetStatusBtnClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_model",JSONUtils.toJson(productDataList.get(position)));
        bundle.putString("orderNumber",orderNumber);
        IntentUtils.pushToActivity(this,MakeCommentActivity.class,bundle);
    }

    /**
     * 获取订单详情中的商品信息
     */
    private void getOrderDetail(final String orderCode, final String memberId) {
        NorOrderDetailRequestModel requestModel = new NorOrderDetailRequestModel();
        requestModel.setMemberId(memberId);
        requestModel.setOrderNumber(orderCode);
        Api.getNorOrderDetail(getBaseContext(), requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionIcon(R.mipmap.system_error);
                mExceptionView.setExceptionInfo("网络错误");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionButtonTitle("重新加载");
                // Retry reuses the orderCode and memberId captured by this call, so the member id
                // is not read from preferences again.
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetail(orderCode, memberId);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("订单详情-----------》", responseString);
                // The check below walks the parsed model level by level with no null checks, so a
                // response missing any level throws inside this callback.
                NorOrderDetailModel model = JSONUtils.jsonToBean(responseString, NorOrderDetailModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Clearing first means a reload replaces the rows instead of appending
                    // duplicates.
                    productDataList.clear();
                    productDataList.addAll(model.getContractRoot().getBusCont().getCommdityList());
                    adapter.notifyDataSetChanged();
                    // With zero commodities the no-data icon and text are shown; this branch sets
                    // no retry button of its own.
                    if (productDataList.size() < 1) {
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_comment);
                        mExceptionView.setExceptionInfo("暂无评论");
                    } else {
                        // Hiding the view when rows exist also removes an error left by an earlier
                        // failed attempt.
                        mExceptionView.setVisibility(View.GONE);
                    }
                } else {
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionIcon(R.mipmap.system_error);
                    // The server's own description is shown as the error text.
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getOrderDetail(orderCode, memberId);
                        }
                    });
                }
            }
        });
    }

}
