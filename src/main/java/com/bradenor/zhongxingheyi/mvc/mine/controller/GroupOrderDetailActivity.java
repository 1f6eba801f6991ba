/*
 * Shows one group-buy order. The order entry arrives as JSON in the intent extra
 * "group_order_model", and setup parses it to fill the picture, product name, group size, price
 * and status texts directly. setup then starts two requests: getOrderDetail fills the recipient,
 * order number and payment type, and getGroupDetail fills the order time and, once the group is
 * full, the time it formed. The views those callbacks write are kept in fields because they are
 * reached after setup returns. Each callback writes only its own views, so the two responses may
 * arrive in either order.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.home.controller.GroupDetailActivity;
import com.bradenor.zhongxingheyi.mvc.home.model.GroupDetailModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.GroupOrderListModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.view.CheckoutUserInfoView;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import network.httpmanager.Api;
import network.httpmanager.model.GroupDetailRequestModel;
import network.httpmanager.model.NorOrderDetailRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

/**
 * 拼团订单详情Activity
 */
public class GroupOrderDetailActivity extends BaseActivity {

    /**
     * groupOrderCodeTV and payTypeTV are filled by the getOrderDetail callback; makeOrderDateTV
     * and groupTimeTV are filled by the getGroupDetail callback.
     */
    private TextView groupOrderCodeTV;          //订单编号
    private TextView payTypeTV;                 //支付方式
    private TextView makeOrderDateTV;           //下单时间
    private TextView groupTimeTV;               //成团时间
    /**
     * Filled by getOrderDetail with the recipient's name, phone and joined address.
     */
    private CheckoutUserInfoView userInfoView;  //用户信息控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_order_detail);

        setup();
    }

    private void setup() {

        // The list entry is passed as a JSON string and rebuilt here. It is final because the
        // click listener below reads its group id and SKU code.
        final GroupOrderListModel.ContractRootModel.BusContModel.DatasModel groupOrderModel =
                JSONUtils.jsonToBean(getIntent().getExtras().getString("group_order_model"),
                        GroupOrderListModel.ContractRootModel.BusContModel.DatasModel.class);

        ActionBar orderDetailActionbar = (ActionBar) findViewById(R.id.group_order_detail_actionbar);
        orderDetailActionbar.setTitle("拼团订单");
        orderDetailActionbar.setLeftIconResource(R.mipmap.nav_back);
        orderDetailActionbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(GroupOrderDetailActivity.this);
            }
        });

        TextView orderInfoTV = (TextView) findViewById(R.id.group_order_detail_info_tv);
        userInfoView = (CheckoutUserInfoView) findViewById(R.id.group_order_detail_user_view);
        userInfoView.setHasAddress(true);

        /*******
         * 商品信息
         *******/
        ImageView productPic = (ImageView) findViewById(R.id.group_order_detail_pic);
        TextView productNameTV = (TextView) findViewById(R.id.group_order_detail_product_name);
        TextView groupStatusTV = (TextView) findViewById(R.id.group_order_detail_status_tv);
        TextView groupCountTV = (TextView) findViewById(R.id.group_order_detail_count_tv);
        TextView productPriceTV = (TextView) findViewById(R.id.group_order__detail_price_tv);

        groupOrderCodeTV = (TextView) findViewById(R.id.group_order_detail_code_tv);
        payTypeTV = (TextView) findViewById(R.id.group_order_detail_paytype_tv);
        makeOrderDateTV = (TextView) findViewById(R.id.group_order_detail_orderdate_tv);
        groupTimeTV = (TextView) findViewById(R.id.group_order_detail_grouptime_tv);

        // Opens the group's detail screen with the group id and SKU, and passes this class's
        // simple name under "last_ctr_name".
        TextView detailCheckTV = (TextView) findViewById(R.id.group_order_detail_check_tv);
        detailCheckTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle groupPayBundle = new Bundle();
                groupPayBundle.putString("groupId", groupOrderModel.getGroupId());
                groupPayBundle.putString("groupProductSku", groupOrderModel.getSkuCode());
                groupPayBundle.putString("last_ctr_name", "GroupOrderDetailActivity");

                IntentUtils.pushToActivity(GroupOrderDetailActivity.this,
                        GroupDetailActivity.class, groupPayBundle);
            }
        });

        // The status arrives as a string and is parsed to an int. Codes 1 and 3 produce identical
        // texts. Code 2 sets only orderInfoTV and leaves groupStatusTV with whatever the layout
        // gives it. Any other value leaves both views unchanged.
        switch (Integer.parseInt(groupOrderModel.getStatus())) {
            case 0:
                orderInfoTV.setText("组团成功\n等待卖家发货");
                groupStatusTV.setText("组团成功，等待发货");
                break;
            case 1:
                orderInfoTV.setText("组团未成功\n让小伙伴都来组团吧~");
                groupStatusTV.setText("已支付，未成团");
                break;
            case 2:
                orderInfoTV.setText("组团失败");
                break;
            case 3:
                orderInfoTV.setText("组团未成功\n让小伙伴都来组团吧~");
                groupStatusTV.setText("已支付，未成团");
                break;

            default:
                break;
        }
        // Glide loads the main picture, cropped to fill the view. It shows product_loading until
        // the image arrives, then fades the image in.
        Glide.with(GroupOrderDetailActivity.this).load(groupOrderModel.getMainPicture())
                .centerCrop()
                .placeholder(R.mipmap.product_loading)
                .crossFade()
                .into(productPic);

        productNameTV.setText(groupOrderModel.getCommodityName());
        // The group size is shown with the "人团" suffix, so a lumpPeoples of 3 reads "3人团".
        groupCountTV.setText(groupOrderModel.getLumpPeoples() +"人团");
        // The group price is formatted with the shared Constants.priceDF and prefixed with the
        // full-width yuan sign.
        productPriceTV.setText("￥" + Constants.priceDF.format(groupOrderModel.getGroupSrprice()));

        // The member id comes from preferences with an empty default. The two requests are started
        // back to back without waiting for each other.
        getOrderDetail(groupOrderModel.getOrderNumber(), SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        getGroupDetail(groupOrderModel.getGroupId());
    }

    private void getOrderDetail(String orderCode, String memberId) {

        NorOrderDetailRequestModel requestModel = new NorOrderDetailRequestModel();
        requestModel.setMemberId(memberId);
        requestModel.setOrderNumber(orderCode);

        Api.getNorOrderDetail(getBaseContext(), requestModel, new NorResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure is only logged, so the recipient, order number and payment-type views
                // keep their layout text.
                Log.i("订单详情失败-----------》", String.valueOf(responseString));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("订单详情-----------》", responseString);

                NorOrderDetailModel model = JSONUtils.jsonToBean(responseString, NorOrderDetailModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    userInfoView.setCheckoutName(model.getContractRoot().getBusCont().getReceiving().getPersonName());
                    userInfoView.setCheckoutPhone(model.getContractRoot().getBusCont().getReceiving().getPhone());
                    // The address is joined from province, city, region and street with no
                    // separators, so parts such as "某省", "某市", "某区" and "某路1号" read "某省某市某区某路1号".
                    userInfoView.setCheckoutAddress(model.getContractRoot().getBusCont().getReceiving().getProvinceName()
                            + model.getContractRoot().getBusCont().getReceiving().getCityName()
                            + model.getContractRoot().getBusCont().getReceiving().getRegionName()
                            + model.getContractRoot().getBusCont().getReceiving().getAddress());

                    groupOrderCodeTV.setText("订单编号：" + model.getContractRoot().getBusCont().getOrderNumber());

                    // The payment type is matched against three constants; any other value leaves
                    // payTypeTV unchanged.
                    String payTypeStr = model.getContractRoot().getBusCont().getPayType();
                    if (payTypeStr.equals(Constants.PAY_TYPE_ALIPAY)) {
                        payTypeTV.setText("支付方式：支付宝支付");
                    } else if (payTypeStr.equals(Constants.PAY_TYPE_BALANCE)) {
                        payTypeTV.setText("支付方式：余额支付");
                    } else if (payTypeStr.equals(Constants.PAY_TYPE_WX)) {
                        payTypeTV.setText("支付方式：微信");
                    }

                } else {
                    // When the server returns a non-success code, its description is shown as a
                    // toast and the detail views stay unfilled.
                    HUDManager.getHudManager().showToast(GroupOrderDetailActivity.this.getBaseContext(),
                            model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    private void getGroupDetail(String groupId) {

        GroupDetailRequestModel requestModel = new GroupDetailRequestModel();
        requestModel.setGroupId(groupId);

        Api.getGroupDetail(GroupOrderDetailActivity.this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                L.i("团详情---------》", responseString);

                GroupDetailModel model = JSONUtils.jsonToBean(responseString, GroupDetailModel.class);
                // Only a success code updates the views; any other code is ignored without a
                // message.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    makeOrderDateTV.setText("下单时间：" + model.getContractRoot().getBusCont().getCreateTime());

                    // The group counts as formed when the required size equals the current member
                    // count. With 3 and 3, the row shows updateTime as the formation time; with 3
                    // and 2, the row is hidden.
                    if (model.getContractRoot().getBusCont().getLumpPeoples() == model.getContractRoot().getBusCont()
                            .getThisPeoles()) {
                        groupTimeTV.setVisibility(View.VISIBLE);
                        groupTimeTV.setText("成团时间：" + model.getContractRoot().getBusCont().getUpdateTime());
                    } else {
                        // GONE removes the row from the layout instead of leaving a blank gap.
                        groupTimeTV.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
