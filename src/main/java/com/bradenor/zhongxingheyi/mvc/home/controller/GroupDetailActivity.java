/*
 * Shows the detail screen for one group-buy (拼团): onCreate reads the group id, product sku and
 * caller name from the intent extras, wires up the views, then requests the product info for that
 * sku. Only a successful product response that has at least one item fills the product header and
 * share text, stores the item in productList and then requests the group detail. That second
 * response fills the member grid and list, starts the countdown and sets rightIsShare by group
 * status. rightIsShare later decides whether the bottom-right button opens the share menu or goes
 * to checkout with productList. Both the action bar back icon and the hardware back key pick their
 * destination from lastCtrlName.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ShareMenu;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.adapter.GroupMemberIconAdapter;
import com.bradenor.zhongxingheyi.mvc.home.adapter.GroupMemberViewAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.GroupDetailModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoModel;
import com.bradenor.zhongxingheyi.mvc.home.view.PtInfoDialog;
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
import network.httpmanager.model.SkuInfoRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;

public class GroupDetailActivity extends AppCompatActivity {
    private ZETExceptionView mExceptionView;
    private ImageView productPic;
    private TextView productNameTV; //商品名称
    private TextView productGroupCountTV; //商品拼团人数
    private TextView productPriceTV; // 拼团价格
    private ImageView statusFlag; //状态是否成功
    private ImageView stepImageView;
    private TextView groupCountTV; //参团人数
    private LinearLayout countdownLayout;
    private CountdownView countdownView; //倒计时
    private TextView bottomLeftTV; //底部button
    private TextView bottomRightTV; //右边button

    /**
     * Filled only by getProductInfo's success callback, and serialized to JSON as the "products"
     * extra when the bottom-right button goes to checkout.
     */
    private List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> productList; //商品信息
    /**
     * The icon adapter gets this same list object, so responses refill it in place with
     * clear/addAll and then notify the adapter, rather than replacing the field. It holds the real
     * members followed by empty-picture placeholders up to the group size.
     */
    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> iconDataList;
    /**
     * Shared by reference with the member list adapter like iconDataList, but it holds only the
     * real members, with no placeholders.
     */
    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> memberInfoDataList; //成员信息列表
    private GroupMemberIconAdapter memberIconAdapter;
    private GroupMemberViewAdapter memberInfoAdapter;
    private String groupId;
    private String productSkuCode; //商品sku
    /**
     * Compared with "PayResultActivity" through equals on this value, so callers must supply the
     * "last_ctr_name" extra.
     */
    private String lastCtrlName;
    /**
     * Starts false, so a tap on the bottom-right button before the group detail arrives goes to
     * checkout rather than sharing.
     */
    private boolean rightIsShare; //bottomRight button is为分享
    private ShareMenu mShareMenu; //分享view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        setup();
        // The group detail request is not made here; it is chained from the product response so
        // that the product is already in productList and the share content is already set.
        getProductInfo(productSkuCode);
    }

    /**
     * Must run before any request is sent, because the response callbacks use the lists, adapters
     * and share menu created here.
     */
    private void setup(){
        iconDataList = new LinkedList<>();
        memberInfoDataList = new LinkedList<>();
        productList = new LinkedList<>();
        // getExtras is used without a null check, so this screen expects to be started with a
        // bundle carrying all three keys.
        Bundle bundle = getIntent().getExtras();
        groupId = bundle.getString("groupId");
        productSkuCode = bundle.getString("groupProductSku");
        lastCtrlName = bundle.getString("last_ctr_name");
        mShareMenu = new ShareMenu(this);

        ActionBar actionBar = (ActionBar) findViewById(R.id.group_detail_actionbar);
        actionBar.setTitle("绿净拼团");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from the payment result page goes back to the main activity with argument
                // 0. Any other caller just leaves this screen through popToActivity. onKeyDown
                // repeats the same rule for the hardware back key.
                if (lastCtrlName.equals("PayResultActivity")){
                    IntentUtils.popToMainActivity(GroupDetailActivity.this, 0);
                }else {
                    IntentUtils.popToActivity(GroupDetailActivity.this);
                }
            }
        });

        mExceptionView = (ZETExceptionView) findViewById(R.id.group_detail_exception);
        productPic = (ImageView) findViewById(R.id.group_detail_product_pic);
        productNameTV = (TextView) findViewById(R.id.group_detail_product_name);
        productGroupCountTV = (TextView) findViewById(R.id.group_detail_count);
        productPriceTV = (TextView) findViewById(R.id.group_detail_product_price);
        statusFlag = (ImageView) findViewById(R.id.group_status_flag);
        stepImageView = (ImageView) findViewById(R.id.group_detail_step);
        GridView memberIconGrid = (GridView) findViewById(R.id.group_detail_member_grid);
        memberIconAdapter = new GroupMemberIconAdapter(this, iconDataList);
        memberIconGrid.setAdapter(memberIconAdapter);
        groupCountTV = (TextView) findViewById(R.id.group_detail_member_count_tv);
        GroupMemberListView memberViewLV = (GroupMemberListView) findViewById(R.id.group_detail_member_lv);
        memberInfoAdapter = new GroupMemberViewAdapter(this, memberInfoDataList);
        memberViewLV.setAdapter(memberInfoAdapter);
        TextView ruleTV = (TextView) findViewById(R.id.group_detail_rule_tv);
        ruleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PtInfoDialog alertDialog = new PtInfoDialog(GroupDetailActivity.this);
                alertDialog.builder();
                alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        countdownLayout = (LinearLayout) findViewById(R.id.countdown_layout);
        countdownView = (CountdownView) findViewById(R.id.group_detail_time);

        bottomLeftTV = (TextView) findViewById(R.id.group_detail_more_btn);
        bottomLeftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToMainActivity(GroupDetailActivity.this, 0);
            }
        });
        bottomRightTV = (TextView) findViewById(R.id.group_detail_count_tv);
        bottomRightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rightIsShare was set by the last group status switch in getGroupDetail.
                if (rightIsShare){
                    mShareMenu.setOnDismissListener(new poponDismissListener());
                    // Dims the whole window to half alpha while the share menu is open. The
                    // dismiss listener set just above restores it to 1.
                    setBackgroundAlpha(0.5f);
                    mShareMenu.showAtLocation((View) findViewById(R.id.group_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    // These flags tell checkout that it is opening a new group from this screen
                    // and not from the cart. The products are passed as JSON built from
                    // productList.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromGroupDetail", true);
                    bundle.putBoolean("hasGroup", true);
                    bundle.putBoolean("isCreateGroup", true);
                    bundle.putBoolean("isFromCart", false);
                    bundle.putString("products", JSONUtils.toJson(productList));
                    IntentUtils.pushToActivity(GroupDetailActivity.this, CheckoutActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here without passing the key to super, and false is returned. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastCtrlName.equals("PayResultActivity")){
                IntentUtils.popToMainActivity(this, 0);
            }else {
                IntentUtils.popToActivity(this);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Restores full window alpha when the share popup closes, undoing the 0.5 set before it was
     * shown.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener{
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    }

    /**
     * Changes the alpha of the whole activity window through its layout params. The params must be
     * written back with setAttributes for the change to take effect.
     */
    public void setBackgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Called only after a successful product response. It fills every group-related view from one
     * response.
     */
    private void getGroupDetail(String groupId){
        GroupDetailRequestModel requestModel = new GroupDetailRequestModel();
        requestModel.setGroupId(groupId);
        Api.getGroupDetail(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure shows the exception view with the no-network icon and text.
                // Views filled by an earlier call are left as they were.
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionInfo("网络异常");
                mExceptionView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("团详情---------》", responseString);
                GroupDetailModel model = JSONUtils.jsonToBean(responseString, GroupDetailModel.class);
                // The business result is judged by the response code in the header, not by the
                // HTTP status. A mismatch only shows the exception view.
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    mExceptionView.setVisibility(View.GONE);
                    // The share link is the share base URL followed by the sku code and group id,
                    // joined with "|", plus a fixed suffix.
                    mShareMenu.setShareTargetUrl(Constants.GROUP_SHARE_URL + model.getContractRoot().getBusCont().getSkuCode() + "|" + model.getContractRoot().getBusCont().getGroupId() + "|30002#wechat_redirect");
                    iconDataList.clear();
                    iconDataList.addAll(model.getContractRoot().getBusCont().getGroupParts());
                    // pad with empty placeholders up to the group size
                    for (int i = iconDataList.size(); i < model.getContractRoot().getBusCont().getLumpPeoples(); i++){
                        GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel partsModel = new GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel();
                        partsModel.setMemberPicture("");
                        iconDataList.add(partsModel);
                    }
                    memberIconAdapter.notifyDataSetChanged();
                    // Example: with lumpPeoples 5 and thisPeoles 2, this builds "已有2人参团，还差3人成团".
                    String countStr = "已有" + model.getContractRoot().getBusCont().getThisPeoles() + "人参团，还差" + (model.getContractRoot().getBusCont().getLumpPeoples() - model.getContractRoot().getBusCont().getThisPeoles()) + "人成团";
                    // The colored span starts right after "差". Its width is the digit count of the
                    // remaining count, e.g. size 5 with 2 joined gives "还差3人成团" and colors the
                    // single character "3".
                    int fstart = countStr.indexOf("差") + 1;
                    int fend = fstart + (model.getContractRoot().getBusCont().getLumpPeoples() - model.getContractRoot().getBusCont().getThisPeoles() + "").length();
                    SpannableStringBuilder style = new SpannableStringBuilder(countStr);
                    // SPAN_EXCLUSIVE_INCLUSIVE only matters if text is later inserted at the span
                    // end. For this fixed string it simply colors the characters from fstart to
                    // fend.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#f76b6b")), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    groupCountTV.setText(style);
                    memberInfoDataList.clear();
                    memberInfoDataList.addAll(model.getContractRoot().getBusCont().getGroupParts());
                    memberInfoAdapter.notifyDataSetChanged();

                    try {
                        // endTime must match this pattern. A parse failure is caught, so the
                        // countdown is not started but the status switch below still runs.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date endDate =  df.parse(model.getContractRoot().getBusCont().getEndTime());
                        Date currentDate = new Date();
                        L.i("当前时间--------》", currentDate.getTime() + "");
                        L.i("结束时间------》", endDate.getTime() + "");
                        // Milliseconds left until the end time. If the end time has already
                        // passed, the value is negative.
                        long time = endDate.getTime() - currentDate.getTime();
                        countdownView.start(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Status arrives as a string and is parsed here; this parse sits outside the
                    // try above. Codes 0 and 2 hide the countdown and turn the right button into
                    // "open a new group". Codes 1 and 3 show the countdown and the remaining count
                    // and make the button share. Any other code leaves these views and
                    // rightIsShare unchanged.
                    switch ((Integer.parseInt(model.getContractRoot().getBusCont().getStatus()))){
                        case 0://拼团成功
                            countdownLayout.setVisibility(View.GONE);
                            statusFlag.setBackgroundResource(R.mipmap.group_suc);
                            stepImageView.setBackgroundResource(R.mipmap.group_step_fourth);
                            bottomRightTV.setText("我也开个团");
                            rightIsShare = false;
                            break;
                        case 1:
                            countdownLayout.setVisibility(View.VISIBLE);
                            stepImageView.setBackgroundResource(R.mipmap.group_step_third);
                            // Example: 5 group size with 2 joined gives "还差3成团". Unlike the count
                            // label, this text has no "人".
                            bottomRightTV.setText("还差" + (model.getContractRoot().getBusCont().getLumpPeoples() - model.getContractRoot().getBusCont().getThisPeoles()) + "成团");
                            rightIsShare = true;
                            break;
                        case 2://拼团失败
                            countdownLayout.setVisibility(View.GONE);
                            stepImageView.setBackgroundResource(R.mipmap.group_steo_first);
                            statusFlag.setBackgroundResource(R.mipmap.group_fail);
                            bottomRightTV.setText("我也开个团");
                            rightIsShare = false;
                            break;
                        case 3:
                            countdownLayout.setVisibility(View.VISIBLE);
                            stepImageView.setBackgroundResource(R.mipmap.group_step_fourth);
                            bottomRightTV.setText("还差" + (model.getContractRoot().getBusCont().getLumpPeoples() - model.getContractRoot().getBusCont().getThisPeoles()) + "成团");
                            rightIsShare = true;
                            break;
                    }
                }else {
                    // Only visibility changes here, so the exception view keeps whatever icon and
                    // text it had before.
                    mExceptionView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The request takes a list of sku codes, so the single sku is wrapped in a one-element list.
     * Only the first returned item is used.
     */
    private void getProductInfo(final String sku){
        SkuInfoRequestModel requestModel = new SkuInfoRequestModel();
        List<String> list = new LinkedList<>();
        list.add(sku);
        requestModel.setSkuCode(list);
        Api.getProductInfo(this, requestModel, new NorResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(GroupDetailActivity.this, "获取商品信息失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("拼团详情商品sku信息------------》", responseString);
                SkuInfoModel model = JSONUtils.jsonToBean(responseString, SkuInfoModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // An empty result shows nothing, adds nothing to productList and never
                    // requests the group detail.
                    if (model.getContractRoot().getBusCont().getDatas().size() > 0){
                        SkuInfoModel.ContractRootModel.BusContModel.DatasModel infoModel = model.getContractRoot().getBusCont().getDatas().get(0);
                        // The share text and the price label both format the group price with
                        // Constants.priceDF, so the two always show the same price.
                        mShareMenu.setShareContent(infoModel.getCommodityName() + "，只要" + Constants.priceDF.format(infoModel.getGroupSrprice()) + "元，还不来抢！");
                        mShareMenu.setShareImageUrl(infoModel.getMainPicture());
                        productList.add(infoModel);
                        Glide.with(GroupDetailActivity.this).load(infoModel.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading) .crossFade().into(productPic);
                        productNameTV.setText(infoModel.getCommodityName());
                        productGroupCountTV.setText(infoModel.getLumpPeoples() + "人团");
                        productPriceTV.setText("拼团价：￥" + Constants.priceDF.format(infoModel.getGroupSrprice()));
                        // Chained here so that the group views are only filled once the product
                        // header and share content are ready.
                        getGroupDetail(groupId);
                    }
                }else {
                    // On a business error, the server's response description is shown as a toast.
                    // No exception view is shown on this path.
                    HUDManager.getHudManager().showToast(GroupDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
