/*
 * Drives a product detail screen: it reads a SKU code and archive id from the launching intent,
 * fetches that SKU's detail, and on a successful reply starts follow-up requests for banner
 * pictures, attributes, specification and stock data, browsing history, comments and open groups,
 * each filling its own view. The first SKU record is stored in infoModel and read by later
 * callbacks, so every request that depends on it starts only after that first reply. The bottom
 * menu and the specification popup share buyType, which picks between group and regular prices in
 * the popup. Popups dim the window through setBackgroundAlpha and restore it on dismiss, and
 * member-specific calls send the member id kept in shared preferences.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ShareMenu;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.adapter.ProductGroupAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.ArchiveClassifyInfoModel;
import com.bradenor.zhongxingheyi.mvc.home.model.CollectionModel;
import com.bradenor.zhongxingheyi.mvc.home.model.CommentModel;
import com.bradenor.zhongxingheyi.mvc.home.model.MainArchiveInfoModel;
import com.bradenor.zhongxingheyi.mvc.home.model.ProductGroupModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoModel;
import com.bradenor.zhongxingheyi.mvc.home.model.StockModel;
import com.bradenor.zhongxingheyi.mvc.home.view.ProductCommentView;
import com.bradenor.zhongxingheyi.mvc.home.view.ProductDetailBottomMenu;
import com.bradenor.zhongxingheyi.mvc.home.view.ProductDetailInfoView;
import com.bradenor.zhongxingheyi.mvc.home.view.SelectSkuPopupWindow;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.mine.view.GroupMemberListView;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.CheckoutActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.CartChangeCountModel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.AddFrontRequestModel;
import network.httpmanager.model.CartProductCountChangeRequestModel;
import network.httpmanager.model.CollectionRequestModel;
import network.httpmanager.model.CommentRequestModel;
import network.httpmanager.model.MainArchiveInfoRequestModel;
import network.httpmanager.model.ProductGroupListRequestModel;
import network.httpmanager.model.SkuInfoRequestModel;
import network.httpmanager.model.SkuStandInfoRequestModel;
import network.httpmanager.model.StockRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETUserManager;

/**
 * Also acts as the group adapter's join listener, so a tap on a group row comes back to
 * onJoinGroupButtonClickListener with that row's position.
 */
public class ProductDetailActivity extends BaseActivity implements ProductGroupAdapter.JoinGroupClickListener{
    private SliderLayout bannerView;

    private ProductDetailInfoView productInfoView;

    private WebView introduceView;

    private WebView detailWebView;

    // 团购列表
    private GroupMemberListView groupLitsView;
    private ProductGroupAdapter groupAdapter;
    /**
     * Rows for the group list; created in setup and given to groupAdapter there, then refilled by
     * getGroupList with clear and addAll followed by notifyDataSetChanged.
     */
    private List<ProductGroupModel.ContractRootModel.BusContModel.DatasModel> groupDataList;

    // 评论
    private ProductCommentView commentView;
    /**
     * Comments shown by commentView; getCommentList may point this field at the server's list, and
     * the all-comments button serializes whatever it references at click time.
     */
    private List<CommentModel.ContractRootModel.BusContModel.DatasModel> commentDataList;
    
    private String skuCode; // sku编号
    /**
     * Archive id from the launching intent; only the introduction page URL uses it, while later
     * requests take the archive id from the fetched SKU record.
     */
    private String archiveId;
    private ProductDetailBottomMenu bottomMenu;

    /**
     * Two-decimal formatter shared by every price shown here; for example 12.5 becomes "12.50" and
     * 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    private IWXAPI api;

    private ShareMenu mShareMenu;

    // 库存和规格
    private SkuInfoModel.ContractRootModel.BusContModel.DatasModel infoModel;
    /**
     * Set by getStockInfo from a stock reply; holds the prices, picture, sales and stock of one
     * specification combination.
     */
    private StockModel.ContractRootModel.BusContModel stockModel;
    
    // 规格
    private SkuInfoAndStockModel skuAndStockModel;

    /**
     * Specification popup opened by the bottom-menu buttons; its add-to-cart, group and regular
     * checkout buttons each read its currently selected SKU when clicked.
     */
    private SelectSkuPopupWindow skuMenu;
    /**
     * Written by the bottom-menu buttons before the popup opens and read by updateStockInfo and
     * getStockInfo; Constants.PRODUCT_GROUP selects group prices, any other value the regular
     * ones.
     */
    private int buyType; // 购买类型：团购或者普通
    private ActionBar mActionBar;
    /**
     * Overlay for load failures; getProductInfo shows it with a retry button and hides it once a
     * reply with at least one SKU record arrives.
     */
    private ZETExceptionView mExceptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // setup must run first: it reads skuCode from the intent and binds the views that the
        // request callbacks later write into.
        setup();
        getProductInfo(skuCode);
    }

    private void setup(){
        // Creates the WeChat API object for this activity and registers the configured app id with
        // the SDK.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAppId);
        api.registerApp(Constants.WXAppId);

        // The launching intent must carry extras, or getExtras returns null and this line throws;
        // a missing key only leaves the field null.
        skuCode = getIntent().getExtras().getString("product_skucode");
        archiveId = getIntent().getExtras().getString("product_archiveId");

        groupDataList = new LinkedList<>();
        commentDataList = new LinkedList<>();
        // Placeholder so the field is non-null until getSkuInfoAndStock replaces it with the
        // parsed reply.
        skuAndStockModel = new SkuInfoAndStockModel();
        // 分享菜单
        mShareMenu = new ShareMenu(this);
        mShareMenu.setShareContent("优享生活让用户体验健康、美味的生活之旅,可以足不出户，尊享优质生活");
        mShareMenu.setShareImageUrl("");
        mShareMenu.setShareTargetUrl("http://share.example/app.html");

        mExceptionView = (ZETExceptionView) findViewById(R.id.product_detail_exception);
        
        // Listeners are attached once here, and each reads the popup's selected SKU at click time,
        // so they act on whatever specification the user picked last.
        skuMenu = new SelectSkuPopupWindow(ProductDetailActivity.this);
        skuMenu.addToShopCart(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, so a user who logs in and comes back can add to
                // the cart without reopening the page.
                if(ZETUserManager.getZETUserManager().isLogin(ProductDetailActivity.this)){
                    // Adds the sku selected in the menu, with a quantity of one.
                    addToCart(skuMenu.getSelectSkuInfoModel().getSkuCode());
                }else{
                    IntentUtils.pushToActivity(ProductDetailActivity.this, LoginActivity.class);
                }
            }
        });
        skuMenu.setGroupButtonClickListenter(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ZETUserManager.getZETUserManager().isLogin(ProductDetailActivity.this)){
                    // Checkout receives a JSON list holding just the selected SKU; this group path
                    // and the regular path below differ only in hasGroup and isCreateGroup being
                    // true here.
                    List<SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel> productList = new LinkedList<>();
                    productList.add(skuMenu.getSelectSkuInfoModel());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromGroupDetail",false);
                    bundle.putBoolean("is_spec", true);
                    bundle.putBoolean("hasGroup",true);
                    bundle.putBoolean("isCreateGroup",true);
                    bundle.putBoolean("isFromCart",false);
                    bundle.putString("products", JSONUtils.toJson(productList));
                    IntentUtils.pushToActivity(ProductDetailActivity.this, CheckoutActivity.class,bundle);
                }else{
                    IntentUtils.pushToActivity(ProductDetailActivity.this, LoginActivity.class);
                }
            }
        });
        // Regular purchase: builds the same bundle as the group button but with hasGroup and
        // isCreateGroup false, and also asks for login first.
        skuMenu.setNorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ZETUserManager.getZETUserManager().isLogin(ProductDetailActivity.this)) {
                    List<SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel> productList = new LinkedList<>();
                    productList.add(skuMenu.getSelectSkuInfoModel());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromGroupDetail", false);
                    bundle.putBoolean("is_spec", true);
                    bundle.putBoolean("hasGroup", false);
                    bundle.putBoolean("isCreateGroup", false);
                    bundle.putBoolean("isFromCart", false);
                    bundle.putString("products", JSONUtils.toJson(productList));
                    IntentUtils.pushToActivity(ProductDetailActivity.this, CheckoutActivity.class, bundle);
                }else{
                    IntentUtils.pushToActivity(ProductDetailActivity.this, LoginActivity.class);
                }
            }
        });
        L.i("skuCode ----------->", skuCode);
        // 导航栏
        mActionBar = (ActionBar) findViewById(R.id.product_detail_actionbar);
        mActionBar.setTitle("商品详情");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToActivity(ProductDetailActivity.this);
            }
        });
        mActionBar.setRightVisble(true);
        mActionBar.setRightIconResource(R.mipmap.nav_share);
        mActionBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dismiss listener is set on every opening so that closing the share menu
                // restores full window alpha after the window is dimmed to half here.
                mShareMenu.setOnDismissListener(new poponDismissListener());
                setBackgroundAlpha(0.5f);
                // The menu is anchored to the root layout at bottom centre with no offset, the
                // same placement the specification popup uses.
                mShareMenu.showAtLocation((View) ProductDetailActivity.this.findViewById(R.id.product_detail_layout),Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        bannerView = (SliderLayout) findViewById(R.id.product_detail_banner);

        productInfoView = (ProductDetailInfoView) findViewById(R.id.product_info);

        introduceView = (WebView) findViewById(R.id.introduce_view);
        // The introduction page is built from the intent's SKU code and archive id, so it starts
        // loading without waiting for getProductInfo.
        introduceView.loadUrl(HttpUrl.Commodity+"/commoditydetail/getCommoditySynopsisPage?channel=30004&skuCode="+skuCode+"&archiveId="+archiveId);
        // Keeps link clicks inside this WebView by loading the URL itself and returning true.
        introduceView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        groupLitsView = (GroupMemberListView) findViewById(R.id.product_group_lv);
        groupAdapter = new ProductGroupAdapter(ProductDetailActivity.this,groupDataList,this);
        groupLitsView.setAdapter(groupAdapter);


        commentView = (ProductCommentView) findViewById(R.id.product_comment_view);
        // Passes the current comments to AllCommentActivity as JSON; before getCommentList
        // succeeds this is the empty list created in setup.
        commentView.setAllClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("all_comment_data", JSONUtils.toJson(commentDataList));
                IntentUtils.pushToActivity(ProductDetailActivity.this, AllCommentActivity.class, b);
            }
        });


        // Bound here but loaded only in getProductInfo's success branch, which needs the SKU
        // record's own code and archive id.
        detailWebView = (WebView) findViewById(R.id.product_detail_web);


        bottomMenu = (ProductDetailBottomMenu) findViewById(R.id.detail_menu);

        // Home pops back to the main activity, passing 0 to IntentUtils.popToMainActivity.
        bottomMenu.setHomeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.popToMainActivity(ProductDetailActivity.this, 0);
            }
        });

        bottomMenu.setNowBuyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Now-buy asks for login first; once logged in it prepares and opens the popup the
                // same way as the regular-buy button below.
                if(ZETUserManager.getZETUserManager().isLogin(ProductDetailActivity.this)) {
                    // buyType is set before updateStockInfo runs, because that method chooses the
                    // price from it; the popup is refreshed from the selected SKU before it is
                    // shown.
                    buyType = 1;
                    updateStockInfo(skuMenu.getSelectSkuInfoModel());
                    skuMenu.setBuyType(buyType);
                    skuMenu.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                    skuMenu.setOnDismissListener(new poponDismissListener());
                    setBackgroundAlpha(0.5f);
                    skuMenu.showAtLocation((View) ProductDetailActivity.this.findViewById(R.id.product_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else{
                    IntentUtils.pushToActivity(ProductDetailActivity.this, LoginActivity.class);
                }
            }
        });

        bottomMenu.setCollectionButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu's current status picks which call to make; the status itself changes
                // only when the server confirms, inside addCollection or removeCollection.
                if(bottomMenu.getCollectionStatus()){
                    removeCollection(skuCode);
                }else{
                    addCollection(skuCode);
                }
            }
        });
        bottomMenu.setGroupBuyButtonClikcListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Group mode, so updateStockInfo shows the group price; login is checked later by
                // the popup's own buttons before any checkout or cart call.
                buyType = Constants.PRODUCT_GROUP;
                updateStockInfo(skuMenu.getSelectSkuInfoModel());
                skuMenu.setBuyType(buyType);
                skuMenu.setOnDismissListener(new poponDismissListener());
                setBackgroundAlpha(0.5f);
                skuMenu.showAtLocation((View) ProductDetailActivity.this.findViewById(R.id.product_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        bottomMenu.setNorBuyButtonClikcListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as now-buy with buyType 1; login is checked later by the popup's own
                // buttons.
                buyType = 1;
                updateStockInfo(skuMenu.getSelectSkuInfoModel());
                skuMenu.setBuyType(buyType);
                skuMenu.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                skuMenu.setOnDismissListener(new poponDismissListener());
                setBackgroundAlpha(0.5f);
                skuMenu.showAtLocation((View) ProductDetailActivity.this.findViewById(R.id.product_detail_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }
    
    /**
     * Copies one SKU's price, picture, sales and stock into the popup. The price follows buyType:
     * group mode formats getGroupSrprice, any other mode getSrprice, so a price of 9.9 appears as
     * "9.90".
     */
    private void updateStockInfo(SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel skuInfoModel){
        skuMenu.setBuyType(buyType);
        if(buyType== Constants.PRODUCT_GROUP) {
            skuMenu.setSkuPrice(df.format(skuInfoModel.getGroupSrprice()));
        }else {
            skuMenu.setSkuPrice(df.format(skuInfoModel.getSrprice()));
        }
        skuMenu.setSkuPicUrl(skuInfoModel.getMainPicture());

        skuMenu.setSaleCount(""+skuInfoModel.getShowSales());
        // A stock of zero or less shows the shortage text instead of a count; a stock of 5 puts 5
        // between the fixed prefix and suffix.
        if(skuInfoModel.getStock()>0){
            skuMenu.setStockCount("库存" + skuInfoModel.getStock() + "件");
        }else{
            skuMenu.setStockCount("库存不足");
        }
    }

    /**
     * Opens the tapped group. infoModel is already set here, because getGroupList is started only
     * after getProductInfo has stored it.
     */
    @Override
    public void onJoinGroupButtonClickListener(int position, View v) {
        ProductGroupModel.ContractRootModel.BusContModel.DatasModel model = groupDataList.get(position);
        Bundle b = new Bundle();
        b.putString("group_id",model.getGroupId());
        // The whole SKU record is passed as JSON next to the group id.
        b.putString("group_product_data", JSONUtils.toJson(infoModel));
        IntentUtils.pushToActivity(ProductDetailActivity.this,GroupOnActivity.class,b);
    }

    /**
     * 弹出菜单消失时恢复页面透明度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Returns the window to fully opaque; each popup opening in this class first dims it
            // to 0.5.
            setBackgroundAlpha(1f);

        }

    }

    /**
     * 设置页面的透明度
     *
     * @param bgAlpha 1表示不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Reads, changes and writes back the activity window's layout params; the alpha applies to
        // that whole window, which is how the page dims behind a popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 获取商品明细信息
     * @param sku
     */
    private void getProductInfo(final String sku){
        // The request takes a list of codes, so the single SKU code is wrapped in a one-element
        // list.
        SkuInfoRequestModel requestModel = new SkuInfoRequestModel();
        List<String> list = new LinkedList<>();
        list.add(sku);
        requestModel.setSkuCode(list);
        // Uses DialogResponseHandler built with this activity, while the follow-up requests use
        // NorResponseHandler.
        Api.getProductInfo(this, requestModel, new DialogResponseHandler(ProductDetailActivity.this){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                L.i("获取商品明细失败");
                // Network failure: shows the no-network icon and a reload button that repeats this
                // request with the same SKU.
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getProductInfo(sku);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("sku明细 ---------",responseString);
                SkuInfoModel model = JSONUtils.jsonToBean(responseString, SkuInfoModel.class);
                // A reply counts as success only when its response code equals
                // HttpUrl.HttpSuccess; any other code goes to the error branch below.
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // An empty data list leaves the page as it is: the error view is not changed
                    // and no follow-up request starts.
                    if(model.getContractRoot().getBusCont().getDatas().size()>0){
                        mExceptionView.setVisibility(View.GONE);
                        // Only the first record is used, and it must be stored before the calls
                        // below, since getStockInfo, getSkuInfoAndStock and the join handler read
                        // infoModel.
                        infoModel = model.getContractRoot().getBusCont().getDatas().get(0);
                        // 商品名称，标题
                        productInfoView.setProductName(infoModel.getCommodityName());
                        productInfoView.setProductFlag(infoModel.getCommodityTitle());
                        // Products whose hasGroup equals Constants.PRODUCT_GROUP show group sale
                        // and list prices in the info view; all others show the regular pair.
                        if(infoModel.getHasGroup()==Constants.PRODUCT_GROUP){
                            productInfoView.setSalePrice(infoModel.getGroupSrprice());
                            productInfoView.setNorPrice(infoModel.getGroupMprice());
                        }else{
                            productInfoView.setSalePrice(infoModel.getSrprice());
                            productInfoView.setNorPrice(infoModel.getMprice());
                        }
                        productInfoView.setSaleCount(infoModel.getShowSales());
                        // The detail page uses the SKU record's own code and archive id rather
                        // than the intent's values.
                        detailWebView.loadUrl(HttpUrl.Commodity+"/commoditydetail/getCommodityDetialPage?channel=30004&skuCode="+infoModel.getSkuCode()+"&archiveId="+infoModel.getArchiveId());
                        detailWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                        // The bottom menu always receives the product type, the regular price and
                        // the group price with the group size, whatever the type.
                        bottomMenu.setProductType(infoModel.getHasGroup());
                        bottomMenu.setNorPrice(df.format(infoModel.getSrprice()));
                        bottomMenu.setGroupPriceAndCount(df.format(infoModel.getGroupSrprice()), infoModel.getLumpPeoples());
                        // From here several requests run at once and may finish in any order; each
                        // writes only to its own views or fields.
                        getMainArchiveInfo(infoModel.getArchiveId());

                        getMainArchiveClassifyInfo(infoModel.getArchiveId());

                        String[] defaultRankArray = infoModel.getStandardValues().split(",");
                        // 默认规格
                        List rankList = new LinkedList<>();
                        for(int i = 0;i<defaultRankArray.length;i++){
                            rankList.add(defaultRankArray[i]);
                        }

                        // Sends the intent's SKU code with the stored member id; both outcomes are
                        // ignored.
                        addFront(skuCode);

                        // Loads the specification and stock table for the popup; its callback
                        // reads the default values from infoModel.
                        getSkuInfoAndStock(infoModel.getArchiveId());
                        
                        getCommentList(skuCode,infoModel.getArchiveId());

                        getGroupList(skuCode);
                    }
                    
                }else{
                    // Server-side error: shows the system-error icon, uses the server's
                    // description as the button title, and the button retries the request.
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionIcon(R.mipmap.system_error);
                    mExceptionView.setExceptionButtonTitle(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getProductInfo(sku);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取主档信息
     */
    private void getMainArchiveInfo(String archiveId){
        // Adds one banner slide per picture in the archive's picture list, in list order; a
        // failure or an error code leaves the banner unchanged.
        MainArchiveInfoRequestModel requestModel = new MainArchiveInfoRequestModel();
        requestModel.setArchiveId(archiveId);
        Api.getMainArchiveInfo(this, requestModel, new NorResponseHandler(){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("主档信息",responseString);
                MainArchiveInfoModel model = JSONUtils.jsonToBean(responseString, MainArchiveInfoModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    for(int i=0;i<model.getContractRoot().getBusCont().getPictureList().size();i++){
                        MainArchiveInfoModel.ContractRootModel.BusContModel.PictureListModel picModel = model.getContractRoot().getBusCont().getPictureList().get(i);
                        TextSliderView textSliderView = new TextSliderView(ProductDetailActivity.this);
                        // Each slide has an empty caption and fits its image into the slider.
                        textSliderView.description("")
                                .image(picModel.getPath())
                                .setScaleType(BaseSliderView.ScaleType.Fit);
                        bannerView.addSlider(textSliderView);
                    }
                }
            }
        });
    }

    /**
     * 获取主档分类信息
     * @param archiveId
     */
    private void getMainArchiveClassifyInfo(String archiveId){
        // Passes the archive's classify attribute list to the info view; failures and error codes
        // change nothing.
        MainArchiveInfoRequestModel requestModel = new MainArchiveInfoRequestModel();
        requestModel.setArchiveId(archiveId);
        Api.getMainArchiveClassifyInfo(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("主档分类信息----------", responseString);
                ArchiveClassifyInfoModel model = JSONUtils.jsonToBean(responseString, ArchiveClassifyInfoModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    productInfoView.setAttrList(model.getContractRoot().getBusCont().getClassifyAttList());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 获取库存信息
     * @param archiveId
     * @param rankList
     */
    private void getStockInfo(String archiveId,List rankList){
        // Asks for the stock of one specification combination, given as the archive id plus a list
        // of standard sequences, and updates both the bottom menu and the popup from the reply.
        StockRequestModel requestModel = new StockRequestModel();
        requestModel.setArchiveId(archiveId);
        requestModel.setStandardSequences(rankList);
        Api.getSkuStockInfo(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("库存信息-------》", responseString);
                StockModel model = JSONUtils.jsonToBean(responseString, StockModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // Keeps the reply in stockModel; its prices go to the bottom menu while the
                    // group size is still read from infoModel.
                    stockModel = model.getContractRoot().getBusCont();

                    bottomMenu.setNorPrice(df.format(stockModel.getSrprice()));
                    bottomMenu.setGroupPriceAndCount(df.format(stockModel.getGroupSrprice()), infoModel.getLumpPeoples());

                    skuMenu.setBuyType(buyType);
                    // Same price choice as updateStockInfo, taken from the stock reply instead of
                    // a popup SKU.
                    if(buyType==Constants.PRODUCT_GROUP){
                        skuMenu.setSkuPrice(df.format(stockModel.getGroupSrprice()));
                    }else{
                        skuMenu.setSkuPrice(df.format(stockModel.getSrprice()));
                    }

                    skuMenu.setSkuPicUrl(stockModel.getMainPicture());
                    // Formats sales and stock with no decimals, so a value of 12.0 shows as "12".
                    DecimalFormat stockDF = new DecimalFormat("0");
                    skuMenu.setSaleCount(stockDF.format(stockModel.getShowSales()));
                    if(stockModel.getStock()>0){
                        skuMenu.setStockCount("库存" + stockDF.format(stockModel.getStock()) + "件");
                    }else{
                        skuMenu.setStockCount("库存不足");
                    }

                    // Marks infoModel's default specification names as selected in the popup.
                    skuMenu.setSelectedSku(infoModel.getStandardNames());

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * 获取sku规格信息
     * @param skuCode
     */
    private void getSkuStandInfo(String skuCode){
        // Fetches the SKU's specification info; both outcomes are only logged.
        SkuStandInfoRequestModel requestModel = new SkuStandInfoRequestModel();
        requestModel.setSkuCode(skuCode);
        Api.getSkuStandInfo(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("商品规格--------->", responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                L.i("规格和库存-----err---->", String.valueOf(responseString));
            }
        });
    }

    /**
     * Loads every specification with its stock for the archive and hands the table to the popup
     * with the SKU's default values preselected.
     */
    private void getSkuInfoAndStock(String archiveId){
        MainArchiveInfoRequestModel requestModel = new MainArchiveInfoRequestModel();
        requestModel.setArchiveId(archiveId);
        Api.getSkuInfoAndStock(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("商品规格+规格对应库存信息-------》", responseString);
                skuAndStockModel = JSONUtils.jsonToBean(responseString, SkuInfoAndStockModel.class);
                if(skuAndStockModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // Defaults come from infoModel as one comma-separated string, so "red,XL"
                    // becomes [red, XL]; String.split drops trailing empty parts.
                    String[] defaultStands = infoModel.getStandardValues().split(",");
                    List<String> defaultStandList = new LinkedList<>();
                    for(int d = 0;d<defaultStands.length;d++){
                        defaultStandList.add(defaultStands[d]);
                    }
                    L.i("defaultStandList-------->", defaultStandList.toString());
                    skuMenu.setStandModel(skuAndStockModel,defaultStandList);

                }else{
                    // An error code shows the server's description as a toast; the popup keeps
                    // whatever data it had.
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this,skuAndStockModel.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                L.i("商品规格+规格对应库存信息--err-----》", String.valueOf(responseString));
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList(String skuCode,String archiveId){
        // Asks for comments on the SKU, which is sent both alone and as a one-element list, with
        // empty order number, page and rows.
        List<String> skuIns = new LinkedList<>();
        skuIns.add(skuCode);
        CommentRequestModel requestModel = new CommentRequestModel();
        requestModel.setArchiveId(archiveId);
        requestModel.setSkuCode(skuCode);
        // Member id comes from shared preferences and is an empty string when none is stored.
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ProductDetailActivity.this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber("");
        requestModel.setPage("");
        requestModel.setRows("");
        requestModel.setSkuIns(skuIns);
        Api.getSkuCommentList(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("商品评论----------》", responseString);
                CommentModel model = JSONUtils.jsonToBean(responseString, CommentModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // The old list is cleared first; when count is above 0 the field then points
                    // at the reply's list, so with count 0 the view receives the cleared list.
                    commentDataList.clear();
                    if(model.getContractRoot().getBusCont().getCount()>0){
                        commentDataList = model.getContractRoot().getBusCont().getDatas();
                    }
                    commentView.setCommentList(commentDataList);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
    
    /**
     * Loads the open groups for the SKU, sending empty page and rows values.
     */
    private void getGroupList(String skuCode){
        ProductGroupListRequestModel requestModel = new ProductGroupListRequestModel();
        requestModel.setSkuCode(skuCode);
        requestModel.setPage("");
        requestModel.setRows("");
        Api.getSkuGroupList(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("团列表--------->", responseString);
                ProductGroupModel model = JSONUtils.jsonToBean(responseString, ProductGroupModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    groupDataList.clear();
                    // A null data list leaves the group list empty after the clear above, and the
                    // adapter is still notified.
                    if(model.getContractRoot().getBusCont().getDatas()!=null)
                        groupDataList.addAll(model.getContractRoot().getBusCont().getDatas());
                    groupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
    
    /**
     * Adds one unit of the given SKU, sent as the string "1", to the stored member's cart.
     */
    private void addToCart(String sku){
        CartProductCountChangeRequestModel requestModel = new CartProductCountChangeRequestModel();
        requestModel.setCommodityNum("1");
        requestModel.setCommoditySku(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ProductDetailActivity.this, Constants.KEY_UID, ""));
        Api.addToCart(ProductDetailActivity.this, requestModel, new DialogResponseHandler(ProductDetailActivity.this){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ProductDetailActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                CartChangeCountModel model = JSONUtils.jsonToBean(responseString, CartChangeCountModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    // On success Constants.BROADCAST_CART_COUNT is broadcast with no extras, then
                    // a toast confirms; an error code shows the server's description instead.
                    Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
                    ProductDetailActivity.this.sendBroadcast(intent);
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this,"加入购物车成功");
                }else{
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this,model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * 商品收藏
     * @param sku
     */
    private void addCollection(String sku){
        // Favourites the SKU for the stored member; on success the bottom menu switches to
        // favourited, otherwise the server's description or a network error is shown.
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ProductDetailActivity.this, Constants.KEY_UID, ""));
        Api.addCollection(ProductDetailActivity.this, requestModel, new DialogResponseHandler(ProductDetailActivity.this){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ProductDetailActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("添加关注",responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    bottomMenu.setCollectionStatus(true);
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this, "收藏成功");
                } else {
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
    
    /**
     * Counterpart of addCollection: on success the bottom menu status becomes false, otherwise the
     * server's description or a network error is shown.
     */
    private void removeCollection(String skuCode){
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(skuCode);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ProductDetailActivity.this, Constants.KEY_UID, ""));
        Api.removeCollection(ProductDetailActivity.this, requestModel, new DialogResponseHandler(ProductDetailActivity.this){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(ProductDetailActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("取消关注", responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    bottomMenu.setCollectionStatus(false);
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this, "取消成功");
                } else {
                    HUDManager.getHudManager().showToast(ProductDetailActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
    
    /**
     * Sends the SKU code and member id to the addFront endpoint; the reply is never read and
     * failures are silent.
     */
    private void addFront(String skuCode){
        AddFrontRequestModel requestModel = new AddFrontRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ProductDetailActivity.this, Constants.KEY_UID, ""));
        requestModel.setSkuCode(skuCode);
        Api.addFront(this, requestModel, new NorResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }
}
