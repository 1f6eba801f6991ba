/*
 * Runs the checkout screen. It reads the chosen products from the launching intent as JSON, sums a
 * total price, and loads the user's default address and account balance. On submit it chains
 * several asynchronous requests: create an order (normal or group), create a settlement record,
 * then create or join a group when grouping, and then request payment by balance, WeChat or
 * Alipay. Each callback starts the next step through shared fields such as zetOrderNumber,
 * zetPayType, groupId and selectedRecevingId. Payment outcomes arrive through a server response, a
 * broadcast or a Handler message, and always end by pushing PayResultActivity.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.reflect.TypeToken;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoModel;
import com.bradenor.zhongxingheyi.mvc.mine.controller.MineAddressActivity;
import com.bradenor.zhongxingheyi.mvc.mine.model.AccountBalanceModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.AddressListModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.CreateGroupModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.adapter.CheckoutProductAdapter;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.AlipayReslutModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.AlipayResult;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.BalancePayResultModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.CreateOrderModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.CreateSettModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.JoinGroupModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ShopCartProductListModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.UserDefaultAddressModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.WebChatPayModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ZETPayResultModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.view.CheckoutUserInfoView;
import com.bradenor.zhongxingheyi.mvc.shopCart.view.PayTypeSelectView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.AccountBalanceRequestModel;
import network.httpmanager.model.CommitOrderRequestModel;
import network.httpmanager.model.CreateGroupRequestModel;
import network.httpmanager.model.CreateSettRequestModel;
import network.httpmanager.model.GetPayResultRequestModel;
import network.httpmanager.model.JoinGroupRequestModel;
import network.httpmanager.model.ReturnBalanceRequestModel;
import network.httpmanager.model.UserDefaultAddressRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorOrderPayRequestModel;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

/**
 * Implements OnClickListener only for the submit button. Every other view gets its own anonymous
 * listener in setup.
 */
public class CheckoutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Products from the spec page, filled only on the non-cart, non-group-detail path when is_spec
     * is true. Also supplies the SKU when a group is created from the normal detail page.
     */
    private List<SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel> detailProductList;
    /**
     * Cart products. This is the only list whose entries carry an item count, so only cart orders
     * send quantities other than one.
     */
    private List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel> cartProductList;
    /**
     * Products from the list-style detail page. Despite the name it is filled for non-group
     * purchases too, and joinGroupSett reads its first SKU.
     */
    private List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> groupProductList;
    /**
     * Products when the screen is opened from the group detail page. Priced with the group price
     * whether or not hasGroup is set.
     */
    private List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> groupDetailProductList;

    /**
     * Only read from the bundle on the plain-detail path, so it stays false for cart and
     * group-detail entries. commitNorOrder relies on it to pick between the spec list and the
     * list-detail list.
     */
    private boolean isSpec;
    private boolean isFromCart;
    private boolean isGroup;
    /**
     * Decides between createGroupSett and joinGroupSett after settlement. It also decides which
     * product list commitGrouprOrder sends.
     */
    private boolean isCreateGroup;

    /**
     * Filled from the "isFromGroupDetail" extra. Checked before the spec and list paths, so it
     * wins over them but not over isFromCart.
     */
    private boolean isFormGroupDetail;
    /**
     * Blocking HUD shown while returnBalance runs. Both of that request's callbacks dismiss it
     * before navigating away.
     */
    private SVProgressHUD getPayResultHud;


    /**
     * Sum computed once in setup from the parsed products. Later used for the display, the balance
     * split, and the price sent to group requests.
     */
    private double totalPrice;
    /**
     * Stays 0 until getAccountBalance succeeds. A submit made before that response arrives treats
     * the user as having no balance.
     */
    private double balanceValue;
    private EditText remarkET;
    private TextView useBalanceTV;
    private TextView balanceTV;
    private TextView lastPayTV;


    private CheckoutUserInfoView checkoutUserView;
    private PayTypeSelectView webChatView;
    private PayTypeSelectView alipayView;
    private CheckBox balanceChexkBox;

    /**
     * Pay type re-derived after settlement succeeds. customPay's callback reads this field, not
     * its parameter, to pick the handler for the response.
     */
    private String zetPayType;
    /**
     * Set either by the default-address response or by the address picker result. Submit is only
     * allowed once the user view reports an address.
     */
    private String selectedRecevingId;
    /**
     * Order number returned by the settlement call. All later payment, polling and balance-return
     * requests use this value rather than the number from order creation.
     */
    private String zetOrderNumber;
    /**
     * Group id from the extras when grouping, else empty. createGroupSett overwrites it with the
     * new group's id so the result screen gets that one.
     */
    private String groupId;
    /**
     * SKU forwarded to the result screen for group purchases. It starts empty and is only assigned
     * on group paths, so non-group results send an empty string.
     */
    private String groupProdcutSkuCode;

    private WebChatPayReceiver webChatPayReceiver;
    private IWXAPI api;

    /**
     * Calls setup first because both network callbacks write into views that setup looks up. Both
     * requests use the stored uid, which defaults to an empty string.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        setup();
        getDefaultAddress(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        getAccountBalance(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
    }

    /**
     * Parses the launch extras, computes totalPrice, wires every view and registers the WeChat
     * result receiver. It has to finish before any network callback touches the UI fields.
     */
    private void setup() {

        groupProdcutSkuCode = "";
        getPayResultHud = new SVProgressHUD(this);

        // The WeChat API is registered with the app id here so that the later sendReq in
        // handleWebChatPay can hand the payment to WeChat.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAppId);
        api.registerApp(Constants.WXAppId);

        // The receiver stays registered for the activity's lifetime and is removed in onDestroy.
        // This lets a WeChat result broadcast reach this screen after the external app returns.
        webChatPayReceiver = new WebChatPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_WEBCHATPAY_RESULT);
        registerReceiver(webChatPayReceiver, filter);

        totalPrice = 0;
        balanceValue = 0;
        detailProductList = new LinkedList<>();
        cartProductList = new LinkedList<>();
        groupProductList = new LinkedList<>();
        groupDetailProductList = new LinkedList<>();

        // The activity must be started with extras. getExtras() returns null otherwise, and the
        // getBoolean calls below would throw.
        Bundle bundle = getIntent().getExtras();
        isFormGroupDetail = bundle.getBoolean("isFromGroupDetail");
        isFromCart = bundle.getBoolean("isFromCart");
        // The "hasGroup" extra marks a group purchase. It selects group prices, SKU capture and
        // the group order flow.
        isGroup = bundle.getBoolean("hasGroup");
        isCreateGroup = bundle.getBoolean("isCreateGroup");

        //是否为拼团
        if (isGroup) {
            groupId = bundle.getString("groupId"); //团id
        } else {
            groupId = "";
        }
        // Holds a JSON array whose element type depends on the branch taken below. The precedence
        // is cart first, then group detail, then spec or list detail.
        String productStr = bundle.getString("products");
        //判断是否从购物车过来
        if (isFromCart) {
            //获取购物车商品列表
            Type listType = new TypeToken<List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel>>() {
            }.getType();
            // Cart path: each line adds count times unit price. For example, 2 items at 10.5 and 1
            // item at 3 give a total of 24.0.
            cartProductList = JSONUtils.jsonToList(productStr, listType);
            //计算总价
            for (int i = 0; i < cartProductList.size(); i++) {
                ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel productModel = cartProductList.get(i);
                totalPrice += (productModel.getItemCount() * productModel.getPrice());
            }
        } else if (isFormGroupDetail) {
            //获取拼团商品详情列表
            Type listType = new TypeToken<List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel>>() {
            }.getType();
            // Group-detail path: the list is parsed as DatasModel, and every item adds its group
            // price.
            groupDetailProductList = JSONUtils.jsonToList(productStr, listType);
            //计算总价
            for (int i = 0; i < groupDetailProductList.size(); i++) {
                SkuInfoModel.ContractRootModel.BusContModel.DatasModel productModel = groupDetailProductList.get(i);
                totalPrice += productModel.getGroupSrprice();
                if (isGroup) {
                    // With several products the last SKU overwrites earlier ones, so only one SKU
                    // reaches the result screen.
                    groupProdcutSkuCode = productModel.getSkuCode();
                }
            }
        } else {
            //普通商品详情
            //判断进入的是规格详情还是列表详情
            isSpec = bundle.getBoolean("is_spec", false);
            if (isSpec) {
                //获取规格详情商品列表
                Type listType = new TypeToken<List<SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel>>() {
                }.getType();
                // Spec-detail path: each entry counts once at either its group price or its normal
                // price.
                detailProductList = JSONUtils.jsonToList(productStr, listType);

                L.i("结算商品详情---------》", JSONUtils.toJson(detailProductList));
                //计算总价
                for (int i = 0; i < detailProductList.size(); i++) {
                    SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel productModel = detailProductList.get(i);
                    if (isGroup) {
                        // A group purchase uses getGroupSrprice. For example, two specs at group
                        // prices 9.9 and 19.9 give 29.8. A normal purchase would sum getSrprice
                        // instead.
                        totalPrice += productModel.getGroupSrprice();
                        groupProdcutSkuCode = productModel.getSkuCode();

                    } else {
                        totalPrice += productModel.getSrprice();
                    }
                }
            } else {
                //获取列表详情商品列表
                Type listType = new TypeToken<List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel>>() {
                }.getType();
                // List-detail path: same pricing rule as the spec path, but the entries are parsed
                // as DatasModel.
                groupProductList = JSONUtils.jsonToList(productStr, listType);

                L.i("结算商品详情---------》", JSONUtils.toJson(groupProductList));
                //计算总价
                for (int i = 0; i < groupProductList.size(); i++) {
                    SkuInfoModel.ContractRootModel.BusContModel.DatasModel productModel = groupProductList.get(i);
                    if (isGroup) {
                        totalPrice += productModel.getGroupSrprice();
                        groupProdcutSkuCode = productModel.getSkuCode();

                    } else {
                        totalPrice += productModel.getSrprice();
                    }
                }
            }
        }

        ActionBar actionBar = (ActionBar) findViewById(R.id.checkout_actionbar);
        actionBar.setTitle("结算中心");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through IntentUtils rather than finish().
                IntentUtils.popToActivity(CheckoutActivity.this);
            }
        });

        checkoutUserView = (CheckoutUserInfoView) findViewById(R.id.checkout_user_view);
        // Starts without an address. getDefaultAddress or the picker result switches it on, and
        // submit is blocked until one of them does.
        checkoutUserView.setHasAddress(false);
        checkoutUserView.setNoAddressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("select_address", true);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(CheckoutActivity.this, MineAddressActivity.class);
                // Opens the address list in selection mode with request code 0. onActivityResult
                // only looks at the result code, so any child returning CHECKOUT_SELECT_ADDRESS is
                // treated as a picked address.
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });//设置地址栏点击事件

        webChatView = (PayTypeSelectView) findViewById(R.id.webchat_pay_view);
        webChatView.setPayTypeName("微信支付");
        // WeChat starts selected. The two click listeners below clear the other view, so the pair
        // behaves like radio buttons.
        webChatView.setPayTypeSelected(true);
        webChatView.setRemind(true);
        webChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webChatView.setPayTypeSelected(true);
                alipayView.setPayTypeSelected(false);
            }
        });

        alipayView = (PayTypeSelectView) findViewById(R.id.alipay_pay_view);
        alipayView.setPayTypeName("支付宝");
        alipayView.setPayTypeSelected(false);
        alipayView.setRemind(false);
        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webChatView.setPayTypeSelected(false);
                alipayView.setPayTypeSelected(true);
            }
        });

        balanceChexkBox = (CheckBox) findViewById(R.id.use_balance_checkbox);
        // This listener only updates the summary text. The real split sent to the server is
        // recomputed by getPayTypeAndBalance at submit and again after settlement.
        balanceChexkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceChexkBox.isChecked()) {
                    // If the balance exceeds the total, all of the total is covered. For example,
                    // balance 60 and total 50 show 50 used and 0.00 to pay. If they are equal the
                    // else branch runs, which also ends in 0.00 to pay.
                    if (balanceValue > totalPrice) {
                        useBalanceTV.setText("- 余额：￥" + Constants.priceDF.format(totalPrice));
                        lastPayTV.setText("￥0.00");
                    } else {
                        useBalanceTV.setText("- 余额：￥" + Constants.priceDF.format(balanceValue));
                        // When the balance falls short: balance 30 and total 50 show 30 used and
                        // 20 left to pay.
                        lastPayTV.setText("￥" + Constants.priceDF.format(totalPrice - balanceValue));
                    }
                } else {
                    useBalanceTV.setText("- 余额：￥0.00");
                    lastPayTV.setText("￥" + Constants.priceDF.format(totalPrice));
                }

            }
        });

        balanceTV = (TextView) findViewById(R.id.balance_tv);
        // Shows zero until the balance request succeeds and replaces the text.
        balanceTV.setText("￥0.00");

        ListView productLV = (ListView) findViewById(R.id.checkout_product_lv);
        // The adapter receives all four lists plus the flags, so it can decide which list to
        // render, as the setup branches did.
        CheckoutProductAdapter adapter = new CheckoutProductAdapter(CheckoutActivity.this,
                detailProductList, cartProductList, groupProductList, groupDetailProductList, isFromCart, isGroup, isSpec,isFormGroupDetail);
        productLV.setAdapter(adapter);
        remarkET = (EditText) findViewById(R.id.checkout_ps_et);
        TextView productTotalPriceTV = (TextView) findViewById(R.id.total_price_tv);
        // The product total never changes after setup. Only the balance and last-pay lines react
        // to the checkbox.
        productTotalPriceTV.setText("￥" + Constants.priceDF.format(totalPrice));
        useBalanceTV = (TextView) findViewById(R.id.use_balance_tv);
        useBalanceTV.setText("- 余额：￥0.00");
        lastPayTV = (TextView) findViewById(R.id.last_pay_tv);
        lastPayTV.setText("￥" + Constants.priceDF.format(totalPrice));
        Button submitBtn = (Button) findViewById(R.id.submit_order_btn);
        submitBtn.setOnClickListener(this);

        //添加group提示
        ImageView stepImage = (ImageView) findViewById(R.id.group_step);
        // The group step image is shown only for group purchases.
        if (isGroup) {
            stepImage.setVisibility(View.VISIBLE);
        } else {
            stepImage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in setup. Without this the registration would
        // outlive the activity.
        if (webChatPayReceiver != null) {
            unregisterReceiver(webChatPayReceiver);
        }
        super.onDestroy();
    }

    /**
     * Returns {payType, useBalance}. When the box is checked and the balance covers the total, the
     * type is balance. Otherwise it is the selected third-party type, defaulting to WeChat if
     * neither view reports selected. For example, balance 30 and total 50 with Alipay selected
     * give {ALIPAY, "30.00"}. Unchecked, the result is always {selected type, "0.00"}.
     */
    private String[] getPayTypeAndBalance() {
        String payType = Constants.PAY_TYPE_WX;
        String userBalance;
        if (balanceChexkBox.isChecked()) {
            if (balanceValue < totalPrice) {
                if (webChatView.getSelected()) {
                    payType = Constants.PAY_TYPE_WX;
                } else if (alipayView.getSelected()) {
                    payType = Constants.PAY_TYPE_ALIPAY;
                }
            } else {
                // The balance type is chosen when balanceValue >= totalPrice, so an exact match is
                // paid entirely from the balance.
                payType = Constants.PAY_TYPE_BALANCE;
            }
            // The amount sent is capped at the total, so a larger balance never reports more than
            // the price.
            userBalance = Constants.priceDF.format(Math.min(balanceValue, totalPrice));
        } else {
            userBalance = "0.00";
            if (webChatView.getSelected()) {
                payType = Constants.PAY_TYPE_WX;
            } else if (alipayView.getSelected()) {
                payType = Constants.PAY_TYPE_ALIPAY;
            }
        }
        String[] array = {payType, userBalance};
        return array;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_order_btn:
                if (!checkoutUserView.getHasAddress()) {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, "请选择地址");
                } else {
                    if (isGroup) {
                        commitGrouprOrder(selectedRecevingId, remarkET.getText().toString());
                    } else {
                        commitNorOrder(selectedRecevingId, remarkET.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constants.CHECKOUT_SELECT_ADDRESS) {
            AddressListModel.ContractRootModel.BusContModel.ReceivingListModel addressModel = JSONUtils.jsonToBean(data.getExtras().getString("selected_address"), AddressListModel.ContractRootModel.BusContModel.ReceivingListModel.class);
            // Replaces any default-address id, so the latest pick is what submit sends.
            selectedRecevingId = addressModel.getId();
            checkoutUserView.setHasAddress(true);
            checkoutUserView.setCheckoutName(addressModel.getPersonName());
            checkoutUserView.setCheckoutPhone(addressModel.getPhone());
            checkoutUserView.setCheckoutAddress(addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getRegionName() + addressModel.getAddress());
        }
    }

    /**
     * Loads the member's default address. Success with a success code fills the user view and
     * selectedRecevingId. Any other code or a transport failure leaves the screen in the
     * no-address state.
     */
    private void getDefaultAddress(String memberId) {
        UserDefaultAddressRequestModel requestModel = new UserDefaultAddressRequestModel();
        requestModel.setMemeberId(memberId);
        Api.getUserDefaultAddress(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("用户默认地址---------》", responseString);
                UserDefaultAddressModel model = JSONUtils.jsonToBean(responseString, UserDefaultAddressModel.class);
                // Every response in this class is checked the same way: respCode under
                // headCont.rtnMessage must equal HttpUrl.HttpSuccess before busCont is read.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    selectedRecevingId = model.getContractRoot().getBusCont().getReceiving().getId();
                    checkoutUserView.setHasAddress(true);
                    checkoutUserView.setCheckoutName(model.getContractRoot().getBusCont().getReceiving().getPersonName());
                    checkoutUserView.setCheckoutPhone(model.getContractRoot().getBusCont().getReceiving().getPhone());
                    checkoutUserView.setCheckoutAddress(model.getContractRoot().getBusCont().getReceiving().getProvinceName()
                            + model.getContractRoot().getBusCont().getReceiving().getCityName()
                            + model.getContractRoot().getBusCont().getReceiving().getRegionName()
                            + model.getContractRoot().getBusCont().getReceiving().getAddress());
                } else {
                    checkoutUserView.setHasAddress(false);

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                checkoutUserView.setHasAddress(false);
            }
        });
    }

    /**
     * Loads the account balance into balanceValue and its label. On failure the balance stays 0,
     * so balance payment can never be chosen.
     */
    private void getAccountBalance(String uid) {
        AccountBalanceRequestModel requestModel = new AccountBalanceRequestModel();
        requestModel.setId(uid);
        Api.getAccountBalance(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("账户余额---------》", responseString);
                AccountBalanceModel model = JSONUtils.jsonToBean(responseString, AccountBalanceModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    balanceValue = model.getContractRoot().getBusCont().getAccountBalance();
                    balanceTV.setText("￥" + Constants.priceDF.format(model.getContractRoot().getBusCont().getAccountBalance()));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    //普通提交订单
    private void commitNorOrder(String receivingId, String remark) {
        // The pay type and balance amount are computed at submit time from the current checkbox
        // and pay-view state.
        String[] payTypeBalanceArray = getPayTypeAndBalance();
        CommitOrderRequestModel requestModel = new CommitOrderRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setReceivingId(receivingId);
        requestModel.setRemark(remark);
        requestModel.setPayType(payTypeBalanceArray[0]);
        requestModel.setUseBalance(payTypeBalanceArray[1]);

        // Cart orders send each SKU with its count formatted by intDF. Non-spec detail orders send
        // groupProductList, and spec orders send detailProductList, each with a count of "1".
        List<CommitOrderRequestModel.CommodityListModel> list = new LinkedList<>();
        //购物车提交商品
        if (isFromCart) {
            for (int i = 0; i < cartProductList.size(); i++) {
                ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel productModel = cartProductList.get(i);
                CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                itemModel.setCommoditySku(productModel.getSku());
                itemModel.setItemCount(Constants.intDF.format(productModel.getItemCount()));
                list.add(itemModel);
            }
        } else if (!isSpec) {
            //列表详情提交购买商品
            for (int i = 0; i < groupProductList.size(); i++) {
                CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                itemModel.setCommoditySku(groupProductList.get(i).getSkuCode());
                itemModel.setItemCount("1");
                list.add(itemModel);
            }
        } else {
            //规格页或者商店提交购买商品
            for (int i = 0; i < detailProductList.size(); i++) {
                SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel productModel = detailProductList.get(i);
                CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                itemModel.setCommoditySku(productModel.getSkuCode());
                itemModel.setItemCount("1"); //规格页 没数量 默认1
                list.add(itemModel);
            }
        }
        requestModel.setCommodityList(list);
        // On a success code this moves on to createSett with the new order number. Otherwise it
        // shows the server's description.
        Api.createNorOrder(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                L.i("普通商品提交订单--------》", String.valueOf(responseString));
                HUDManager.getHudManager().showToast(CheckoutActivity.this, "提交订单失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("创建普通商品订单------>", responseString);
                CreateOrderModel model = JSONUtils.jsonToBean(responseString, CreateOrderModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    createSett(model.getContractRoot().getBusCont().getOrderNumber());
                } else {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    //团购提交订单
    private void commitGrouprOrder(String receivingId, String remark) {

        String[] payTypeBalanceArray = getPayTypeAndBalance();
        CommitOrderRequestModel requestModel = new CommitOrderRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setReceivingId(receivingId);
        requestModel.setRemark(remark);
        requestModel.setPayType(payTypeBalanceArray[0]);
        requestModel.setUseBalance(payTypeBalanceArray[1]);

        List<CommitOrderRequestModel.CommodityListModel> list = new LinkedList<>();
        //group 详情页 订单发送
        if (isFormGroupDetail) {
            for (int i = 0; i < groupDetailProductList.size(); i++) {
                SkuInfoModel.ContractRootModel.BusContModel.DatasModel productModel = groupDetailProductList.get(i);
                CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                itemModel.setCommoditySku(productModel.getSkuCode());
                itemModel.setItemCount("1");
                list.add(itemModel);
            }
        }
        //普通详细页
        else {
            //开团
            if (isCreateGroup) {
                for (int i = 0; i < detailProductList.size(); i++) {
                    SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel productModel = detailProductList.get(i);
                    CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                    itemModel.setCommoditySku(productModel.getSkuCode());
                    itemModel.setItemCount("1"); //规格页 没数量 默认1
                    list.add(itemModel);
                }
                //参团
            } else {
                for (int i = 0; i < groupProductList.size(); i++) {
                    SkuInfoModel.ContractRootModel.BusContModel.DatasModel productModel = groupProductList.get(i);
                    CommitOrderRequestModel.CommodityListModel itemModel = new CommitOrderRequestModel.CommodityListModel();
                    itemModel.setCommoditySku(productModel.getSkuCode());
                    itemModel.setItemCount("1"); //没数量 默认1
                    list.add(itemModel);
                }
            }
        }
        requestModel.setCommodityList(list);
        // Uses the group order endpoint. A success code leads into the same createSett step as
        // normal orders.
        Api.createGroupOrder(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(CheckoutActivity.this, "提交订单失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("创建团购商品订单------>", responseString);
                CreateOrderModel model = JSONUtils.jsonToBean(responseString, CreateOrderModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    createSett(model.getContractRoot().getBusCont().getOrderNumber());
                } else {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * Creates the settlement record for an order. On success it stores the returned order number
     * and a freshly computed pay type, then continues to createGroupSett, joinGroupSett or
     * customPay depending on isGroup and isCreateGroup.
     */
    private void createSett(String orderNumber) {
        CreateSettRequestModel requestModel = new CreateSettRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        Api.createOrderSett(this, requestModel, new NorResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(CheckoutActivity.this, "创建凭证失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("创建结算凭证------->", responseString);
                CreateSettModel model = JSONUtils.jsonToBean(responseString, CreateSettModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    zetOrderNumber = model.getContractRoot().getBusCont().getOrderNumber();
                    // Re-reads the checkbox and pay views, so a change made while the order
                    // request was in flight affects the pay type used from here on.
                    String[] payTypeBalanceArray = getPayTypeAndBalance();
                    zetPayType = payTypeBalanceArray[0];
                    if (isGroup) {
                        //拼团开团
                        if (isCreateGroup) {
                            createGroupSett(zetOrderNumber, zetPayType);
                        }
                        //拼团参团
                        else {
                            joinGroupSett(zetOrderNumber, zetPayType, groupId);
                        }
                    }
                    //普通购买
                    else {
                        customPay(zetOrderNumber, zetPayType);
                    }

                } else {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    //普通结算
    private void customPay(String orderNumber, String payType) {
        // Requests payment for the settled order. The response is handed to the balance, WeChat or
        // Alipay handler according to zetPayType. A value matching none of the three constants
        // leaves the response unhandled.
        NorOrderPayRequestModel requestModel = new NorOrderPayRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        requestModel.setPayType(payType);
        Api.norOrderPay(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("订单支付------------>", responseString);
                if (zetPayType.equals(Constants.PAY_TYPE_BALANCE)) {
                    handelBalancePay(responseString);
                } else if (zetPayType.equals(Constants.PAY_TYPE_WX)) {
                    handleWebChatPay(responseString);
                } else if (zetPayType.equals(Constants.PAY_TYPE_ALIPAY)) {
                    handleAlipay(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(CheckoutActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    //开团结算
    private void createGroupSett(String orderNumber, String payType) {
        // Creates a group for one item at totalPrice, sent with the current address id and remark.
        // On success it replaces groupId with the new group's id and then proceeds to customPay.
        CreateGroupRequestModel requestModel = new CreateGroupRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setPayType(payType);
        requestModel.setItemCount("1");
        requestModel.setOrderNum(orderNumber);
        requestModel.setPrice(Constants.priceDF.format(totalPrice));
        requestModel.setReceivingId(selectedRecevingId);
        requestModel.setRemark(remarkET.getText().toString());
        //开团详情
        if (isFormGroupDetail) {
            if (groupDetailProductList.size() > 0) {
                requestModel.setSkuCode(groupDetailProductList.get(0).getSkuCode());
            }
        }
        //普通详情
        else {
            if (detailProductList.size() > 0) {
                requestModel.setSkuCode(detailProductList.get(0).getSkuCode());
            }
        }
        Api.createGroup(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("开团结算----------->", responseString);
                CreateGroupModel model = JSONUtils.jsonToBean(responseString, CreateGroupModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    groupId = model.getContractRoot().getBusCont().getGroupId();
                    // customPay is called with the shared fields rather than this method's
                    // parameters. They hold the same values because createSett set both before
                    // calling here.
                    customPay(zetOrderNumber, zetPayType);

                } else {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(CheckoutActivity.this, "开团结算失败");
            }
        });
    }

    //参团结算
    private void joinGroupSett(String orderNumber, String payType, String groupId) {
        // Joins an existing group with one item at totalPrice. The groupId parameter shadows the
        // field, and createSett passes the field's value into it.
        JoinGroupRequestModel requestModel = new JoinGroupRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setPayType(payType);
        requestModel.setItemCount("1");
        requestModel.setOrderNum(orderNumber);
        requestModel.setPrice(Constants.priceDF.format(totalPrice));
        requestModel.setReceivingId(selectedRecevingId);
        requestModel.setRemark(remarkET.getText().toString());
        requestModel.setGroupId(groupId);
        // The list-detail list is preferred for the SKU, and the group-detail list is used only
        // when the first is empty.
        if (groupProductList.size() > 0) {
            requestModel.setSkuCode(groupProductList.get(0).getSkuCode());
        } else if (groupDetailProductList.size() > 0) {
            requestModel.setSkuCode(groupDetailProductList.get(0).getSkuCode());
        }
        Api.joinGroup(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("参团结算----------->", responseString);
                JoinGroupModel model = JSONUtils.jsonToBean(responseString, JoinGroupModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    customPay(zetOrderNumber, zetPayType);
                } else {
                    HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(CheckoutActivity.this, "参团结算失败");
            }
        });
    }

    /**
     * Shows a toast, then queries the server's payment status after a 3000 ms delay on this
     * thread's Handler. Every outcome pushes PayResultActivity with the group flag, groupId and
     * SKU. Only a success code passes the server's pay status; other codes and failures pass
     * PAY_RESULT_FAILURE.
     */
    private void getPayResult(String orderNumber) {
        Toast.makeText(this, "获取支付结果...", Toast.LENGTH_LONG).show();
        final GetPayResultRequestModel requestModel = new GetPayResultRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);

        // The Handler is created on the calling thread. All callers here run on the main thread,
        // so the query starts there after the delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Api.getPayResult(CheckoutActivity.this, requestModel, new NorResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        L.i("服务端支付结果查询--------->", responseString);
                        ZETPayResultModel model = JSONUtils.jsonToBean(responseString, ZETPayResultModel.class);
                        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                            L.i("服务端支付结果 groupId --------->", groupId);
                            Bundle bundle = new Bundle();
                            bundle.putString("pay_result", model.getContractRoot().getBusCont().getPayStatus());
                            bundle.putBoolean("isGroup", isGroup);
                            bundle.putString("groupId", groupId);
                            bundle.putString("group_product_sku", groupProdcutSkuCode);
                            IntentUtils.pushToActivity(CheckoutActivity.this, PayResultActivity.class, bundle);
                        } else {
                            // A non-success code shows the server's description and still
                            // navigates, with the failure result.
                            HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                            Bundle bundle = new Bundle();
                            bundle.putString("pay_result", Constants.PAY_RESULT_FAILURE);


                            bundle.putBoolean("isGroup", isGroup);
                            bundle.putString("groupId", groupId);
                            bundle.putString("group_product_sku", groupProdcutSkuCode);
                            IntentUtils.pushToActivity(CheckoutActivity.this, PayResultActivity.class, bundle);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pay_result", Constants.PAY_RESULT_FAILURE);


                        bundle.putBoolean("isGroup", isGroup);
                        bundle.putString("groupId", groupId);
                        bundle.putString("group_product_sku", groupProdcutSkuCode);

                        IntentUtils.pushToActivity(CheckoutActivity.this, PayResultActivity.class, bundle);
                    }
                });
            }
        }, 3000);
    }

    /**
     * Reached when balance fully covers the order. A success code starts the delayed status poll;
     * otherwise only a toast is shown, and the user stays on checkout.
     */
    private void handelBalancePay(String responseString) {
        L.i("余额支付-------》", responseString);
        BalancePayResultModel model = JSONUtils.jsonToBean(responseString, BalancePayResultModel.class);
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            getPayResult(zetOrderNumber);
        } else {
            HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    /**
     * Copies the server-issued credential fields into a WeChat PayReq and sends it through the
     * registered API. The outcome comes back later through WebChatPayReceiver, not through this
     * method.
     */
    private void handleWebChatPay(String responseString) {
        WebChatPayModel model = JSONUtils.jsonToBean(responseString, WebChatPayModel.class);
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            PayReq req = new PayReq();
            req.appId = model.getContractRoot().getBusCont().getCredential().getAppid();
            req.partnerId = model.getContractRoot().getBusCont().getCredential().getPartnerid();
            req.prepayId = model.getContractRoot().getBusCont().getCredential().getPrepayid();//预支付交易会话ID
            req.nonceStr = model.getContractRoot().getBusCont().getCredential().getNoncestr();
            req.timeStamp = model.getContractRoot().getBusCont().getCredential().getTimestamp();
            req.packageValue = model.getContractRoot().getBusCont().getCredential().getPackageX();
            req.sign = model.getContractRoot().getBusCont().getCredential().getSign();
            req.extData = "Android"; // optional
            api.sendReq(req);
        } else {
            HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    //监听微信支付结果
    public class WebChatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction() is compared against the one action the filter registers, so other
            // intents are ignored.
            if (intent.getAction().equals(Constants.BROADCAST_WEBCHATPAY_RESULT)) {
                int wxPayResult = intent.getExtras().getInt("webChatPayReslut");
                if (wxPayResult == 0) {
                    getPayResult(zetOrderNumber);
                } else {
                    returnBalance(zetOrderNumber, Constants.PAY_TYPE_WX);
                }
            }
        }
    }

    /**
     * Created at field initialisation on the main thread, so messages sent from the Alipay thread
     * are handled on the UI thread. Message 1 carries the raw Alipay result string.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getPayResultHud.dismiss();
                    break;
                case 1:
                    String resultStr = msg.obj.toString();
                    AlipayResult result = new AlipayResult(resultStr);
                    // A status other than the one tested here calls returnBalance for Alipay,
                    // which ends on the failure result screen.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        getPayResult(zetOrderNumber);
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “9000”代表支付成功,
                    } else {
                        returnBalance(zetOrderNumber, Constants.PAY_TYPE_ALIPAY);
                    }
                    break;
            }

        }
    };

    /**
     * PayTask.pay blocks until Alipay finishes, so it runs on a new thread. The result string is
     * posted back to mHandler as message 1.
     */
    private void handleAlipay(String responseString) {
        final AlipayReslutModel model = JSONUtils.jsonToBean(responseString, AlipayReslutModel.class);
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    PayTask payTask = new PayTask(CheckoutActivity.this);
                    String result = payTask.pay(model.getContractRoot().getBusCont().getCredential().getAlipay().getOrderInfo(), true);
                    Message msg = new Message();
                    msg.obj = result;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(runnable);
            payThread.start();
        } else {
            HUDManager.getHudManager().showToast(CheckoutActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    /**
     * Called after a WeChat or Alipay payment does not succeed. It sends the order number and pay
     * type to the return-balance endpoint behind the blocking HUD. On both success and failure it
     * dismisses the HUD and opens the result screen with PAY_RESULT_FAILURE.
     */
    private void returnBalance(String orderNumber, String payType) {
        ReturnBalanceRequestModel requestModel = new ReturnBalanceRequestModel();
        requestModel.setOrderNumber(orderNumber);
        requestModel.setPayType(payType);
        getPayResultHud.showWithStatus("获取支付结果...", SVProgressHUD.SVProgressHUDMaskType.Black);
        Api.returnBalance(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("退还余额、优惠券------------", responseString);
                getPayResultHud.dismiss();

                // The response body is only logged. The failure result is pushed whatever the
                // server answered.
                Bundle bundle = new Bundle();
                bundle.putString("pay_result", Constants.PAY_RESULT_FAILURE);
                bundle.putBoolean("isGroup", isGroup);
                bundle.putString("groupId", groupId);
                bundle.putString("group_product_sku", groupProdcutSkuCode);
                IntentUtils.pushToActivity(CheckoutActivity.this, PayResultActivity.class, bundle);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                getPayResultHud.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("pay_result", Constants.PAY_RESULT_FAILURE);
                bundle.putBoolean("isGroup", isGroup);
                bundle.putString("groupId", groupId);
                bundle.putString("group_product_sku", groupProdcutSkuCode);
                IntentUtils.pushToActivity(CheckoutActivity.this, PayResultActivity.class, bundle);
            }
        });
    }
}
