/*
 * Shows one group-buy offer and lets the user join it. onCreate calls setup, which reads the group
 * id and a JSON product from the intent extras, fills the product header, and wires two adapters
 * to empty lists, the rules dialog and the join button. Only then does getGroupDetail request the
 * group, because it needs groupId and the adapters already in place. The response callback refills
 * both lists in place, writes the highlighted missing-member count and starts the countdown to the
 * group's end time, or else shows the exception view. Joining opens checkout when logged in and
 * login otherwise.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.adapter.GroupMemberIconAdapter;
import com.bradenor.zhongxingheyi.mvc.home.adapter.GroupMemberViewAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.GroupDetailModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoModel;
import com.bradenor.zhongxingheyi.mvc.home.view.PtInfoDialog;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.mine.view.GroupMemberListView;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.GroupDetailRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.ZETUserManager;

public class GroupOnActivity extends BaseActivity {



    /**
     * Receives the spanned joined/still-missing sentence built in the success callback.
     */
    private TextView groupCountTV;

    /**
     * Member list adapter; its list holds only real participants, unlike the icon list.
     */
    private GroupMemberViewAdapter memberInfoAdapter;
    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> memberInfoDataList;

    /**
     * Grid adapter; its list holds participants plus blank placeholders up to the required group
     * size.
     */
    private GroupMemberIconAdapter memberIconAdapter;
    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> iconDataList;

    /**
     * Taken from the "group_id" extra; used both for the detail request and as the checkout
     * "groupId" extra.
     */
    private String groupId;

    private CountdownView countdownView;

    /**
     * Product parsed from the "group_product_data" extra; it supplies the header picture, name and
     * group price, and is the single item sent to checkout.
     */
    private SkuInfoModel.ContractRootModel.BusContModel.DatasModel infoModel;

    /**
     * Hidden on a successful response, shown on network failure with the no-network icon and text,
     * and shown with unchanged content on a non-success response code.
     */
    private ZETExceptionView mExceptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_on);
        // Must run before the request below, since it sets groupId and creates the lists and
        // adapters that the callback updates.
        setup();

        getGroupDetail(groupId);
    }

    private void setup() {
        // Both lists are created once here and later cleared and refilled rather than replaced, so
        // the references given to the adapters stay the ones being updated.
        iconDataList = new LinkedList<>();
        memberInfoDataList = new LinkedList<>();

        Bundle bundle = getIntent().getExtras();

        groupId = bundle.getString("group_id");

        String productStr = bundle.getString("group_product_data");
        // The header code below reads this model directly, so the extra has to hold a parseable
        // product.
        infoModel = JSONUtils.jsonToBean(productStr, SkuInfoModel.ContractRootModel.BusContModel.DatasModel.class);

        ActionBar actionBar = (ActionBar) findViewById(R.id.group_on_actionbar);
        actionBar.setTitle("优选拼团");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(GroupOnActivity.this);
            }
        });

        mExceptionView = (ZETExceptionView) findViewById(R.id.group_on_exception);

        ImageView productPic = (ImageView) findViewById(R.id.group_product_pic);
        Glide.with(this).load(infoModel.getMainPicture()).centerCrop().placeholder
                (R.mipmap.product_loading).crossFade().into(productPic);
        TextView productNameTV = (TextView) findViewById(R.id.group_product_name);
        productNameTV.setText(infoModel.getCommodityName());
        TextView productPrictTV = (TextView) findViewById(R.id.group_product_price);
        // The price is formatted through the shared Constants.priceDF pattern after the fixed
        // label.
        productPrictTV.setText("拼团价：￥" + Constants.priceDF.format(infoModel.getGroupSrprice()));

        GridView memberIconGrid = (GridView) findViewById(R.id.group_member_grid);
        memberIconAdapter = new GroupMemberIconAdapter(this,iconDataList);
        memberIconGrid.setAdapter(memberIconAdapter);

        groupCountTV = (TextView) findViewById(R.id.group_member_count_tv);

        GroupMemberListView memberViewLV = (GroupMemberListView) findViewById
                (R.id.group_on_member_lv);
        memberInfoAdapter = new GroupMemberViewAdapter(this,memberInfoDataList);
        memberViewLV.setAdapter(memberInfoAdapter);

        TextView ruleTV = (TextView) findViewById(R.id.group_rule_tv);
        // Opens the rules dialog; its negative button listener adds no action of its own.
        ruleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PtInfoDialog alertDialog = new PtInfoDialog(GroupOnActivity
                        .this);
                alertDialog.builder();
                alertDialog
                        .setNegativeButton("取消", new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });

        countdownView = (CountdownView) findViewById(R.id.group_on_count_time);

        Button joinBtn = (Button) findViewById(R.id.group_on_jion_btn);
        // Logged-in users go to CheckoutActivity as joiners of an existing group: hasGroup is
        // true, isCreateGroup is false, and the cart and group-detail flags are false. The product
        // is wrapped in a one-item list serialized to JSON under "products". Users who are not
        // logged in are sent to LoginActivity.
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZETUserManager.getZETUserManager().isLogin(GroupOnActivity.this)){
                    List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> productList = new
                            LinkedList<>();
                    productList.add(infoModel);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromGroupDetail",false);
                    bundle.putBoolean("is_spec",false);
                    bundle.putString("groupId",groupId);
                    bundle.putBoolean("hasGroup",true);
                    bundle.putBoolean("isCreateGroup",false);
                    bundle.putBoolean("isFromCart",false);
                    bundle.putString("products",JSONUtils.toJson(productList));
                    IntentUtils.pushToActivity(GroupOnActivity.this, CheckoutActivity
                            .class,bundle);
                }else{
                    IntentUtils.pushToActivity(GroupOnActivity.this, LoginActivity.class);
                }
            }
        });


    }

    private void getGroupDetail(String groupId){
        GroupDetailRequestModel requestModel = new GroupDetailRequestModel();
        requestModel.setGroupId(groupId);
        // DialogResponseHandler is built with this activity; the two overrides below handle the
        // outcomes.
        Api.getGroupDetail(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                    mExceptionView.setExceptionIcon(R.mipmap.nonet);
                    mExceptionView.setExceptionInfo("网络异常");
                    mExceptionView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("团详情---------》",responseString);
                GroupDetailModel model = JSONUtils.jsonToBean(responseString, GroupDetailModel
                        .class);
                // Only a response code equal to HttpUrl.HttpSuccess updates the screen; any other
                // code only reveals the exception view.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals
                        (HttpUrl.HttpSuccess)){
                        mExceptionView.setVisibility(View.GONE);
                        //拼团图标显示
                        iconDataList.clear();
                        iconDataList.addAll(model.getContractRoot().getBusCont().getGroupParts());
                        //空白占位
                        for (int i = iconDataList.size(); i < model.getContractRoot().getBusCont()
                                .getLumpPeoples();i++){
                            GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel
                                    partsModel = new GroupDetailModel.ContractRootModel
                                    .BusContModel.GroupPartsModel();
                            partsModel.setMemberPicture("");
                            iconDataList.add(partsModel);
                        }
                        memberIconAdapter.notifyDataSetChanged();
                        //拼团人数显示
                        String countStr = "已有" + model.getContractRoot().getBusCont()
                                .getThisPeoles() + "人参团，还差" + (model.getContractRoot()
                                .getBusCont().getLumpPeoples() - model.getContractRoot()
                                .getBusCont().getThisPeoles()) + "人成团";
                        // indexOf finds the only 差 in the sentence, and the missing count starts
                        // one character after it; with 3 of 5 joined the sentence ends ...差2人成团
                        // and the span covers that single digit.
                        int fstart = countStr.indexOf("差") + 1;
                        // highlight only the number of missing members
                        int fend = fstart + ((model.getContractRoot().getBusCont().getLumpPeoples()
                                - model.getContractRoot().getBusCont().getThisPeoles()) + "").length();
                        SpannableStringBuilder style=new SpannableStringBuilder(countStr);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#f76b6b"))
                                ,fstart,fend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        groupCountTV.setText(style);
                        //adapter显示
                        memberInfoDataList.clear();
                        // Unlike the icon list, this list gets no placeholders, so the member list
                        // shows participants only.
                        memberInfoDataList.addAll(model.getContractRoot().getBusCont().getGroupParts());
                        memberInfoAdapter.notifyDataSetChanged();

                        // The end time is parsed as yyyy-MM-dd HH:mm:ss in the device's default
                        // time zone; a parse failure is caught and printed, leaving the countdown
                        // unstarted.
                        try {
                            DateFormat df = new SimpleDateFormat
                                    ("yyyy-MM-dd HH:mm:ss");
                            Date endDate = df.parse(model.getContractRoot().getBusCont().getEndTime());
                            Date currentDate = new Date();
                            L.i("当前时间--------》",currentDate.getTime()+"");
                            L.i("结束时间------》",endDate.getTime()+"");
                            // The remaining milliseconds until the end time; for example, an end
                            // time 90 seconds ahead passes 90000 to the countdown view.
                            long interval = endDate.getTime() - currentDate.getTime();
                            countdownView.start(interval);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }else {
                    mExceptionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
