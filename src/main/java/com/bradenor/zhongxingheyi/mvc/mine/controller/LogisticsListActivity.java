/*
 * Shows the logistics entries for one order and opens the detail screen for a tapped entry. setup
 * reads the order number from the launching intent, wires the action bar, the exception view and
 * the list, then calls getCompantList. The response handler parses the JSON into companyModel and
 * copies its express list into companyDataList, which the adapter holds by reference, then
 * refreshes the list. An empty list shows a no-data notice, while a non-success code or a network
 * failure shows an error with a reload button that repeats the same request.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.LogisticsCompanyAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.LogisticsCompanyModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.LogisticsCompanyRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

public class LogisticsListActivity extends BaseActivity{

    /**
     * Replaced by each parsed response; the row-click handler reads the tapped entry and the order
     * status from here, not from companyDataList.
     */
    private LogisticsCompanyModel companyModel;
    /**
     * The same list instance is handed to the adapter in setup and is only cleared and refilled in
     * place, so the adapter always sees the current rows.
     */
    private List<LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel> companyDataList;
    private ZETExceptionView mExceptionView;

    private LogisticsCompanyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list);
        setup();
    }

    private void setup() {
        companyModel = new LogisticsCompanyModel();
        companyDataList = new LinkedList<>();

        Bundle bundle=getIntent().getExtras();
        // Expects the launching intent to carry extras with an orderNumber string; it is passed on
        // to the request and captured by every retry listener.
        String orderNum=bundle.getString("orderNumber");

        ActionBar actionBar= (ActionBar) findViewById(R.id.logistics_actionbar);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setTitle("物流列表");
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(LogisticsListActivity.this);
            }
        });

        mExceptionView= (ZETExceptionView) findViewById(R.id.logistics_exception);

        ListView lv= (ListView) findViewById(R.id.logistics_lv);
        adapter = new LogisticsCompanyAdapter(this, companyDataList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("orderStatus",companyModel.getContractRoot().getBusCont().getOrderStatus());
                // The row position indexes the model's express list directly, which lines up with
                // the adapter rows because companyDataList is filled from that same list in the
                // same order.
                bundle.putString("expressModel", JSONUtils.toJson(companyModel.getContractRoot().getBusCont().
                        getExpressList().get(position)));
                IntentUtils.pushToActivity(LogisticsListActivity.this,LogisticsDetailActivity.class,bundle);
            }
        });

        getCompantList(orderNum);
    }

    /**
     * orderNum is final so the anonymous retry listeners below can capture it and resend the
     * identical request.
     */
    private void getCompantList(final String orderNum){
        LogisticsCompanyRequestModel requestModel=new LogisticsCompanyRequestModel();
        requestModel.setOrderNumber(orderNum);
        // The member id comes from shared preferences, falling back to an empty string when none
        // is stored.
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID,""));
        Api.logisticsCompanyList(LogisticsListActivity.this, requestModel, new DialogResponseHandler(LogisticsListActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("物流公司列表-------》",responseString);
                companyModel= JSONUtils.jsonToBean(responseString,LogisticsCompanyModel.class);
                // Only a respCode equal to HttpUrl.HttpSuccess counts as success; any other code
                // shows the server's respDesc instead of touching the list.
                if (companyModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Clearing before addAll keeps a retry from appending a second copy of the
                    // entries.
                    companyDataList.clear();
                    companyDataList.addAll(companyModel.getContractRoot().getBusCont().getExpressList());
                    adapter.notifyDataSetChanged();

                    // Zero entries shows the no-data icon and text; no reload button is configured
                    // on this path.
                    if (companyDataList.size()<1){
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionInfo("没有物流信息");
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_express);
                    }else{
                        // Hiding the view here also removes an error left over from an earlier
                        // failed attempt once a retry succeeds.
                        mExceptionView.setVisibility(View.GONE);
                    }
                }else{
                    mExceptionView.setVisibility(View.VISIBLE);//加载异常，点击重新加载列表
                    mExceptionView.setExceptionInfo(companyModel.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionIcon(R.mipmap.system_error);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getCompantList(orderNum);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures use the shared HTTP error text but otherwise mirror the
                // non-success branch, including the reload button.
                mExceptionView.setVisibility(View.VISIBLE);//加载异常，点击重新加载列表
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionIcon(R.mipmap.system_error);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCompantList(orderNum);
                    }
                });
            }
        });
    }

}
