/*
 * Shows the products of one order that can be returned and lets the user pick some of them before
 * moving on to the reason screen. The order number comes in through the intent extras. setup
 * builds the views and hands dataList and flagList to the adapter, then getProductList fills both
 * lists from the server response. The two lists run in parallel, with flagList holding one
 * selection flag per product at the same index. Every selection change goes through
 * productAdapterNotifyDataChange so the select-all button and the rows stay in step. Submitting
 * collects the flagged products into a JSON list with their summed price and passes them on in a
 * bundle.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller.returns;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.ReturnProductAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.ReturnProductModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.ReturnOrderRequestModel;
import network.httpmanager.model.ReturnProductRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

/**
 * 退货商品列表
 */
public class ReturnProductActivity extends BaseActivity implements View.OnClickListener {

    //订单号
    private String orderNumber;

    //退货商品列表
    private List<ReturnProductModel.ContractRootBean.BusContBean.CommdityListBean> dataList;

    /**
     * Built over the same dataList and flagList objects, so refreshes must change these lists in
     * place rather than assign new ones.
     */
    private ReturnProductAdapter productAdapter;

    /**
     * Selection flags, index-aligned with dataList; rebuilt with one false flag per product each
     * time the product list loads.
     */
    private List<SelectFlagModel> flagList;

    /**
     * Kept as a field so productAdapterNotifyDataChange can set its selected state from the flags.
     */
    private Button allSelectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_product);
        setup();
        getProductList(orderNumber);
    }

    private void setup() {
        // The starting intent must carry extras holding an "orderNumber" string, since getExtras
        // is dereferenced directly.
        orderNumber = this.getIntent().getExtras().getString("orderNumber");
        flagList = new LinkedList<>();
        dataList = new LinkedList<>();
        ActionBar actionBar = (ActionBar) findViewById(R.id.return_actionbar);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setTitle("退货");
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(ReturnProductActivity.this);
            }
        });

        //商品列表
        ListView productListView = (ListView) findViewById(R.id.return_product_lv);
        productAdapter = new ReturnProductAdapter(this, dataList, flagList);
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes flagList directly, which holds because flagList has exactly
                // one entry per dataList item.
                flagList.get(i).setFlag(!flagList.get(i).getFlag());
                productAdapterNotifyDataChange();
            }
        });

        //全选
        allSelectBtn = (Button) findViewById(R.id.return_all_select);
        allSelectBtn.setOnClickListener(this);

        //申请退货
        Button replyBtn = (Button) findViewById(R.id.return_reply_btn);
        replyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_all_select:
                Button button = (Button) view;
                // The button's own selected state is the select-all toggle: flipping it, then
                // copying it to every flag, either selects all rows or clears all rows.
                button.setSelected(!button.isSelected());
                for (int i = 0; i < flagList.size(); i++) {
                    flagList.get(i).setFlag(button.isSelected());
                }
                productAdapterNotifyDataChange();
                break;
            case R.id.return_reply_btn:
                double totalPrice = 0;
                List<ReturnOrderRequestModel.CommodityListModel> list = new LinkedList<>();
                // Walks the flags by index and takes the product at the same index in dataList;
                // e.g. flags [true,false,true] send products 0 and 2, and with prices 10.0 and 5.5
                // totalPrice becomes 15.5, passed on as "15.5".
                for (int i = 0; i < flagList.size(); i++) {
                    if (flagList.get(i).getFlag()) {  //已选中的商品
                        ReturnProductModel.ContractRootBean.BusContBean.CommdityListBean productModel = dataList.get(i);
                        ReturnOrderRequestModel.CommodityListModel commodityListModel = new ReturnOrderRequestModel.CommodityListModel();
                        commodityListModel.setCommoditySku(productModel.getSku());
                        commodityListModel.setItemCount("" + Constants.intDF.format(productModel.getItemCount()));
                        list.add(commodityListModel);
                        totalPrice += productModel.getPrice();
                    }
                }
                // The check is on the summed price, not the count, so either nothing selected or
                // only zero-priced items selected ends in the toast.
                if (totalPrice > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("return_orderNumber", orderNumber);
                    bundle.putString("return_price", "" + totalPrice);
                    // The reason screen reads these three keys back, decoding the commodity list
                    // from this JSON.
                    bundle.putString("return_commodityList", JSONUtils.toJson(list));
                    IntentUtils.pushToActivity(this, ReturnReasonActivity.class, bundle);
                } else {
                    HUDManager.getHudManager().showToast(this, "请选择退货商品");
                }
                break;
        }
    }

    //刷新Adapter
    private void productAdapterNotifyDataChange() {
        // Copies the items out and puts them back into the same list object, so the adapter keeps
        // the reference it was given and the order is unchanged.
        List list = new LinkedList();
        list.addAll(dataList);
        dataList.clear();
        dataList.addAll(list);

        // Select-all shows as selected only when no flag is false; with an empty flagList isAll
        // stays true.
        boolean isAll = true;
        for (int i = 0; i < flagList.size(); i++) {
            SelectFlagModel flagModel = flagList.get(i);
            if (flagModel.getFlag() == false) {
                isAll = false;
            }
        }
        allSelectBtn.setSelected(isAll);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 退货商品列表
     *
     * @param orderNumber 订单号
     */
    private void getProductList(String orderNumber) {
        // Page and rows are sent empty; the member id is the stored user id, or empty when none is
        // stored.
        ReturnProductRequestModel requestModel = new ReturnProductRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        requestModel.setPage("");
        requestModel.setRows("");
        Api.getReturnProducts(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("退货商品列表----------》", responseString);
                ReturnProductModel model = JSONUtils.jsonToBean(responseString, ReturnProductModel.class);
                // Only the success code replaces the lists; any other code leaves them as they
                // were and shows the server's description.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Both lists are cleared and rebuilt together so index i keeps pairing a
                    // product with its flag.
                    dataList.clear();
                    flagList.clear();

                    dataList.addAll(model.getContractRoot().getBusCont().getCommdityList());
                    for (int i = 0; i < dataList.size(); i++) {
                        SelectFlagModel flagModel = new SelectFlagModel();
                        flagModel.setFlag(false);
                        flagList.add(flagModel);
                    }
                    productAdapter.notifyDataSetChanged();
                } else {
                    HUDManager.getHudManager().showToast(ReturnProductActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
