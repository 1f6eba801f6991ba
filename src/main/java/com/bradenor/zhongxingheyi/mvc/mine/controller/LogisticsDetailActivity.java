/*
 * Shows shipment tracking for an order. setup reads two intent extras: the courier entry as JSON
 * under "expressModel", and the numeric order status under "orderStatus". It renders a coloured
 * status label, the courier name and the waybill number, and binds an adapter to traceDataList.
 * getLogisticsTrace then queries by waybill number and courier code. On success it refills that
 * same list in reverse order and notifies the adapter. On a request failure or a non-success code
 * it shows mExceptionView with a reload button, which re-runs the query with the same arguments.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.adapter.LogisticsTraceAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.LogisticsCompanyModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.LogisticsTraceModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.LogisticsTraceRequestModel;

import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;

/**
 * 物流详情Activity
 */
public class LogisticsDetailActivity extends BaseActivity {

    /**
     * The adapter holds this reference, so the callback clears and refills it in place rather than
     * assigning a new list.
     */
    private List<LogisticsTraceModel.ContractRootModel.BusContModel.TracesModel> traceDataList;
    private LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel expressModel;
    /**
     * A numeric string from the intent, turned into a label in setup.
     */
    private String orderStatus;
    private LogisticsTraceAdapter traceAdapter;
    /**
     * Reused for three states: request failure, server-side error, and a successful reply with no
     * trace entries.
     */
    private ZETExceptionView mExceptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logistics_detail);

        setup();
    }

    private void setup() {

        traceDataList = new LinkedList<>();
        expressModel = new LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel();

        Bundle bundle = getIntent().getExtras();
        expressModel = JSONUtils.jsonToBean(bundle.getString("expressModel"),
                LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel.class);
        orderStatus = bundle.getString("orderStatus");

        ActionBar actionBar = (ActionBar) findViewById(R.id.logistics_detail_actionbar);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setTitle("物流详情");
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(LogisticsDetailActivity.this);
            }
        });

        mExceptionView = (ZETExceptionView) findViewById(R.id.logistics_detail_exception);

        TextView statusTV = (TextView) findViewById(R.id.logistics_detail_status_tv);
        TextView companyTV = (TextView) findViewById(R.id.logistics_detail_company_tv);
        TextView codeTV = (TextView) findViewById(R.id.logistics_detail_code_tv);

        TextView phoneTV = (TextView) findViewById(R.id.logistics_detail_phone_tv);

        String statusStr = "";
        // Codes 0 to 5 map to labels; any other value leaves statusStr empty.
        switch (Integer.parseInt(orderStatus)) {
            case 0:
                statusStr = "订单状态：待支付";
                break;
            case 1:
                statusStr = "订单状态：待发货";
                break;
            case 2:
                statusStr = "订单状态：待收货";
                break;
            case 3:
                statusStr = "订单状态：已完成";
                break;
            case 4:
                statusStr = "订单状态：已取消";
                break;
            case 5:
                statusStr = "订单状态：已退货";
                break;

            default:
                break;
        }

        // Colours the part after the full-width colon, to the end. For "订单状态：待支付",
        // fstart = 4 and length = 8, so the span covers indices 5 to 8; an empty label gives an
        // empty span.
        int fstart = statusStr.indexOf("：");
        int fend = statusStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(statusStr);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#18a14c")),
                fstart + 1, fend, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        statusTV.setText(style);

        // Only the courier name and waybill number are displayed; the courier code is used only in
        // the query.
        companyTV.setText("快递公司：" + expressModel.getExpressname());
        codeTV.setText("快递单号：" + expressModel.getExpressnumber());

        ListView traceListView = (ListView) findViewById(R.id.logistics_trace_lv);
        // The adapter is bound to the still-empty list, so the view stays empty until the trace
        // callback fills it.
        traceAdapter = new LogisticsTraceAdapter(LogisticsDetailActivity.this, traceDataList);
        traceListView.setAdapter(traceAdapter);

        getLogisticsTrace(expressModel.getExpressnumber(), expressModel.getExpresscode());
    }

    private void getLogisticsTrace(final String expressNumber, final String ship) {

        LogisticsTraceRequestModel requestModel = new LogisticsTraceRequestModel();
        requestModel.setLogisticCode(expressNumber);
        requestModel.setShipperCode(ship);

        // The courier entry's expresscode is passed as ship and sent as the shipper code.
        Api.logisticsTrace(LogisticsDetailActivity.this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionIcon(R.mipmap.system_error);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The retry reuses the final parameters captured by this anonymous class,
                        // so it repeats exactly the same query.
                        getLogisticsTrace(expressNumber, ship);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                L.i("物流轨迹----------》", responseString);

                LogisticsTraceModel model = JSONUtils.jsonToBean(responseString, LogisticsTraceModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    // Clearing before the refill keeps a retried request from appending a second
                    // copy of the entries.
                    traceDataList.clear();

                    // Walks from the last index down to 0, which reverses the order: traces [A, B,
                    // C] become [C, B, A]. With no traces the start index is -1, and the loop does
                    // not run.
                    for (int i = model.getContractRoot().getBusCont().getTraces().size() - 1; i > -1; i--) {
                        traceDataList.add(model.getContractRoot().getBusCont().getTraces().get(i));
                    }

                    // An empty result shows the no-data icon and message instead of leaving a
                    // blank list.
                    if (traceDataList.size() < 1) {
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionInfo("没有物流信息");
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_express);
                    } else {
                        // Hides the view, which also clears an error left by an earlier failed
                        // attempt once a retry succeeds.
                        mExceptionView.setVisibility(View.GONE);
                    }

                    // Notifying after the list changes makes the list view redraw with the new
                    // entries.
                    traceAdapter.notifyDataSetChanged();

                } else {
                    // A non-success code gets the same reload setup as a request failure, but
                    // shows the server's description instead of the generic error.
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont()
                            .getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionIcon(R.mipmap.system_error);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            getLogisticsTrace(expressNumber, ship);
                        }
                    });
                }
            }
        });
    }
}
