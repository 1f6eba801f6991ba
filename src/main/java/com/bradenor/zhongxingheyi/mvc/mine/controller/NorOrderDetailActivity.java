/*
 * Shows one regular order's details. onCreate reads the order passed as JSON under
 * "nor_order_model", takes its order number and the stored member id, and requests the full detail
 * from the server. The screen is filled only from a successful response: initView then binds the
 * action bar, the order summary view, the delivery address view and the product list, all from the
 * same response model. A failure only writes a log entry, and a non-success response code shows
 * the server's description as a toast.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.NorOrderDetailProductAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderListModel;
import com.bradenor.zhongxingheyi.mvc.mine.view.NorOrderDetailAddress;
import com.bradenor.zhongxingheyi.mvc.mine.view.NorOrderInfoView;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.NorOrderDetailRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;

public class NorOrderDetailActivity extends BaseActivity{

    private ActionBar mActionBar;
    private NorOrderInfoView mOrderInfoView;
    private NorOrderDetailAddress mOrderAddressView;
    private ListView mProductListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nor_order_detail);
        // Only the order number is used from the passed model; everything else shown comes from
        // the detail request.
        String orderModelStr = getIntent().getExtras().getString("nor_order_model");
        NorOrderListModel.ContractRootBean.BusContBean.OrderListBean model = JSONUtils.jsonToBean(orderModelStr
                ,NorOrderListModel.ContractRootBean.BusContBean.OrderListBean.class);
        // Falls back to an empty string when no member id is stored, and that value is sent as it
        // is.
        String memberId = SharedPreferencesUtil.getValue(this, Constants.KEY_UID, "");
        getOrderDetail(model.getOrderNumber(),memberId);
    }


    /**
     * Runs only after a successful detail response, so the title, the back button and every field
     * are set together from that one response.
     */
    private void initView(NorOrderDetailModel model) {
        mActionBar = (ActionBar) findViewById(R.id.nor_order_detail_actionbar);
        mActionBar.setTitle("订单详情");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(NorOrderDetailActivity.this);
            }
        });
        mOrderInfoView = (NorOrderInfoView) findViewById(R.id.nor_order_info);
        mOrderInfoView.setOrderCode(model.getContractRoot().getBusCont().getOrderNumber());
        mOrderInfoView.setOrderDate(model.getContractRoot().getBusCont().getOrderTime());
        mOrderInfoView.setOrderStatus(model.getContractRoot().getBusCont().getOrderStatus());
        mOrderInfoView.setOrderCost(model.getContractRoot().getBusCont().getAmount());
        mOrderInfoView.setOrderBalancePay(model.getContractRoot().getBusCont().getUseBalance());
        mOrderInfoView.setOrderOtherPayType(model.getContractRoot().getBusCont().getPayType(),
                model.getContractRoot().getBusCont().getPayAmount());

        mOrderAddressView = (NorOrderDetailAddress) findViewById(R.id.nor_order_address);
        mOrderAddressView.setReciverName(model.getContractRoot().getBusCont().getReceiving().getPersonName());
        mOrderAddressView.setPhone(model.getContractRoot().getBusCont().getReceiving().getPhone());
        // The four address parts are joined with no separator, so a province, city, district and
        // street line become one continuous string.
        String address = model.getContractRoot().getBusCont().getReceiving().getProvinceName()
                + model.getContractRoot().getBusCont().getReceiving().getCityName()
                + model.getContractRoot().getBusCont().getReceiving().getRegionName()
                + model.getContractRoot().getBusCont().getReceiving().getAddress();
        mOrderAddressView.setAddress(address);
        mOrderAddressView.setRemark(model.getContractRoot().getBusCont().getRemark());

        mProductListView = (ListView) findViewById(R.id.nor_order_product_list);
        // The product rows come straight from the commodity list in the detail response.
        NorOrderDetailProductAdapter productAdapter = new NorOrderDetailProductAdapter(getBaseContext(),
                model.getContractRoot().getBusCont().getCommdityList());
        mProductListView.setAdapter(productAdapter);

    }

    private void getOrderDetail(String orderCode, String memberId) {
        NorOrderDetailRequestModel requestModel = new NorOrderDetailRequestModel();
        requestModel.setMemberId(memberId);
        requestModel.setOrderNumber(orderCode);
        Api.getNorOrderDetail(getBaseContext(), requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // initView is not called on failure, so none of the views are bound; only the
                // response text is logged.
                Log.i("订单详情失败-----------》",String.valueOf(responseString));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("订单详情-----------》",responseString);
                NorOrderDetailModel model = JSONUtils.jsonToBean(responseString, NorOrderDetailModel.class);
                // Success is decided by the response code in the body's header, not by the HTTP
                // status.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().
                        equals(HttpUrl.HttpSuccess)) {
                    initView(model);
                }else {
                    HUDManager.getHudManager().showToast(getBaseContext(),model.getContractRoot()
                            .getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
