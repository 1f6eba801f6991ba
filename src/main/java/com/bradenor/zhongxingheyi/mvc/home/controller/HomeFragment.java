/*
 * Runs the home screen: a paged product list with a banner slider, shortcut entries and a collect
 * toggle on each product. onCreateView calls setup to build the views, the lists and the adapter,
 * then requests page 1 of products. Each successful product response also starts an advertising
 * request, which sorts the advertise groups by type code into the lists the adapter and the
 * shortcut entries read. The fragment gives its list objects to the adapter once, then only
 * changes their contents in place and calls notifyDataSetChanged. setup must run before any
 * request, because every response handler uses the refresh layout, the exception view and the
 * adapter.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseFragment;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.PullToRefreshLayout;
import com.bradenor.zhongxingheyi.mvc.base.view.PullableListView;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.classify.controller.ClassifySecondActivity;
import com.bradenor.zhongxingheyi.mvc.home.adapter.HomeProductAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.CollectionModel;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeDataModel;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeProductModel;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.CollectionRequestModel;
import network.httpmanager.model.HomeBannerRequestModel;
import network.httpmanager.model.MineCollectionRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;
import tool.ZETUserManager;

/**
 * Receives the adapter's callbacks: onItemClicked for entry codes and cell buttons, and
 * onBannerClikced for slider taps.
 */
public class HomeFragment extends BaseFragment implements HomeProductAdapter.ClickListener {

    private ActionBar mActionBar;
    private PullableListView mListView;
    private PullToRefreshLayout mRefreshLayout;
    private HomeProductAdapter adapter;
    private ZETExceptionView mExceptionView;
    /**
     * Set to 1 in setup before onCreateView reads it for the first request, and read again by each
     * load-more.
     */
    private int contentPageNo;//做翻页用
    /**
     * Product rows, shared with the adapter. Refresh replaces them, load-more appends to them, and
     * the collect calls change one row's flag.
     */
    private List<HomeProductModel.ContractRootModel.BusContModel.DatasModel> dataList;
    /**
     * Filled only from advertise groups of type "1". onBannerClikced indexes it by slider
     * position.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> bannerList;

    /**
     * Items from advertise groups "13" and "14", passed to the adapter alongside the products.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> directList;
    /**
     * Banner lists for shortcut entries 2, 4 and 5, from groups "17", "15" and "16". They are sent
     * to DirectActivity as JSON.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> directBannerDataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> nightBannerDataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> oneBannerDataList;
    /**
     * Product lists from groups "18", "13" and "14". Only the sku of the first item is read, by
     * shortcut entries 2, 4 and 5.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> directProductDataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> nightProductDataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> oneProductDataList;

    /**
     * Created in setup from the application id in Constants.
     */
    private IWXAPI api;

    /**
     * Handles only message code 1, whose obj is turned into a string and logged. Any other code
     * does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    String result = msg.obj.toString();
                    Log.i("支付宝支付结果 -------》", result);
                    return;
                }
            }
        }
    };

    /**
     * Both parameters are ignored. The result is a plain instance with no arguments bundle.
     */
    public static HomeFragment newInstance(String param1, String param2) {

        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        setup(rootView);
        // Because setup has just set contentPageNo to 1, this first call asks for page 1 as a
        // refresh, not as a load-more.
        getProductList(contentPageNo, false);
        return rootView;
    }

    /**
     * Builds every list before the adapter is created, so the adapter and the handlers never see a
     * null list.
     */
    private void setup(View rootView) {
        api = WXAPIFactory.createWXAPI(getActivity(), Constants.WXAppId);
        contentPageNo = 1;
        dataList = new LinkedList<>();
        bannerList = new LinkedList<>();
        directList = new LinkedList<>();

        directBannerDataList = new LinkedList<>();
        nightBannerDataList = new LinkedList<>();
        oneBannerDataList = new LinkedList<>();
        directProductDataList = new LinkedList<>();
        nightProductDataList = new LinkedList<>();
        oneProductDataList = new LinkedList<>();

        EditText searchET = (EditText) rootView.findViewById(R.id.home_search_et);
        searchET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.pushToActivity(getActivity(), HomeSearchActivity.class);
            }
        });

        mActionBar = (ActionBar) rootView.findViewById(R.id.home_actionbar);
        mActionBar.setTitle("首页");
        mExceptionView = (ZETExceptionView) rootView.findViewById(R.id.home_exception);
        mListView = (PullableListView) rootView.findViewById(R.id.home_lv);
        mRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.home_refresh_layout);
        // Refresh always asks for page 1. Load-more asks for contentPageNo, which each successful
        // product response has moved past the last page received.
        mRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getProductList(1, false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getProductList(contentPageNo, true);

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List view positions run one ahead of dataList indexes here, so position 1 opens
                // dataList index 0.
                String skuCode = dataList.get(position - 1).getSkuCode();
                String archiveId = dataList.get(position - 1).getArchiveId();

                Bundle bundle = new Bundle();
                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId", archiveId);
                IntentUtils.pushToActivity(getActivity(), ProductDetailActivity.class, bundle);
            }
        });
        // The adapter receives the same list objects the response handlers later clear and refill.
        adapter = new HomeProductAdapter(getActivity(), dataList, bannerList, directList, this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(int type, View v) {
        Bundle bundle = new Bundle();
        // Stays empty when the matching product list has no items, so DirectActivity then gets an
        // empty direct_sku.
        String sku = "";
        // The type is a fixed entry code from the adapter, not a list row. Codes 0 to 5 are
        // the shortcut entries, 6 is the collect button and 7 is a product cell. Other codes do
        // nothing.
        switch (type) {
            case 0:
                bundle.putString("ad_url", "http://shop.example//new-pre2.html");
                bundle.putString("nav_title", "新农人");
                IntentUtils.pushToActivity(getActivity(), AdverActivity.class, bundle);
                break;
            case 1:
                bundle.putString("classify_categoryId", "626719b3009a4811b76081176ded0c7e");
                bundle.putString("classify_name", "海外购");
                IntentUtils.pushToActivity(getActivity(), ClassifySecondActivity.class, bundle);
                break;
            case 2: {
                bundle.putString("nav_title", "农场直供");
                // Only the first type "18" item's sku is passed. If no advertising response has
                // arrived yet, the list is empty.
                if (directProductDataList.size() > 0) {
                    sku = directProductDataList.get(0).getSku();
                }
                bundle.putString("direct_sku", sku);
                // The banner list travels as a JSON string, because this bundle carries only
                // strings.
                bundle.putString("banner_data", JSONUtils.toJson(directBannerDataList));
                IntentUtils.pushToActivity(getActivity(), DirectActivity.class, bundle);
                break;
            }
            case 3:
                bundle.putString("ad_url", "http://shop.example//expect.html");
                bundle.putString("nav_title", "投票活动");
                IntentUtils.pushToActivity(getActivity(), AdverActivity.class, bundle);
                break;
            case 4:
                if (nightProductDataList.size() > 0) {
                    sku = nightProductDataList.get(0).getSku();
                }
                bundle.putString("nav_title", "9.9精选");
                bundle.putString("direct_sku", sku);
                bundle.putString("banner_data", JSONUtils.toJson(nightBannerDataList));
                IntentUtils.pushToActivity(getActivity(), DirectActivity.class, bundle);
                break;
            case 5:
                if (oneProductDataList.size() > 0) {
                    sku = oneProductDataList.get(0).getSku();
                }
                bundle.putString("direct_sku", sku);
                bundle.putString("nav_title", "一元速拼");
                bundle.putString("banner_data", JSONUtils.toJson(oneBannerDataList));
                IntentUtils.pushToActivity(getActivity(), DirectActivity.class, bundle);
                break;
            case 6:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    // The button's tag must be an Integer index into dataList. A null tag would
                    // throw when it is unboxed to int.
                    int index = (int) v.getTag();
                    HomeProductModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(index);
                    // A collected product is uncollected, any other is collected.
                    if (Constants.COLLECTION_ON.equals(model.getHasCollection())) {
                        // The row index goes with the request, so the response handler updates the
                        // flag on that same row.
                        removeCollection(model.getSkuCode(), index);
                    } else {
                        addCollection(model.getSkuCode(), index);
                    }
                } else {
                    // When not logged in, the login screen opens and nothing is sent or changed.
                    IntentUtils.pushToActivity(getActivity(), LoginActivity.class);
                }
                break;
            case 7:
                // The cell's tag is used directly as the dataList index, with no offset of one as
                // in onItemClick.
                int tag = (int) v.getTag();
                String skuCode = dataList.get(tag).getSkuCode();
                String archiveId = dataList.get(tag).getArchiveId();

                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId", archiveId);
                IntentUtils.pushToActivity(getActivity(), ProductDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onBannerClikced(int position, BaseSliderView sliderView) {
        // A banner with an empty sku opens its url as a web page titled "专题". Any other banner
        // opens product detail with only the sku code and no archive id.
        String skuCode = bannerList.get(position).getSku();
        Bundle bundle = new Bundle();
        if (ZETTextUtils.isEmptyString(skuCode)) {
            bundle.putString("ad_url", bannerList.get(position).getUrl());
            bundle.putString("nav_title", "专题");
            IntentUtils.pushToActivity(getActivity(), AdverActivity.class, bundle);
        } else {
            bundle.putString("product_skucode", skuCode);
            IntentUtils.pushToActivity(getActivity(), ProductDetailActivity.class, bundle);
        }
    }

    /**
     * 获取广告
     */
    private void getBannerData(String categoryCode, String type) {

        // Called only from getProductList, with an empty category code and an empty type.
        HomeBannerRequestModel requestModel =
                new HomeBannerRequestModel();
        requestModel.setCategoryCode(categoryCode);
        requestModel.setType(type);

        // A failed request is ignored, so every advertising list keeps what it held before.
        Api.getHomeBanner(getActivity(), requestModel, new NorResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("广告----------->", responseString);
                HomeDataModel model = JSONUtils.jsonToBean(responseString, HomeDataModel.class);

                // Only a success response code changes any list. Any other code leaves all of them
                // as they were.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    directList.clear();
                    for (int i = 0; i < model.getContractRoot().getBusCont().getAdvertiseList().size(); i++) {
                        HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel advertiseListModel
                                = model.getContractRoot().getBusCont().getAdvertiseList().get(i);

                        // Each recognised type code replaces its own list, and groups with other
                        // codes are skipped. If two type "1" groups arrive, the second replaces
                        // the first in bannerList, while directList keeps every "13" and "14"
                        // item.
                        if (advertiseListModel.getType().equals("1")) {
                            bannerList.clear();
                            bannerList.addAll(advertiseListModel.getApList());
                            // The banner change is shown at once, before the rest of the groups
                            // are read.
                            adapter.notifyDataSetChanged();
                        }

                        if (advertiseListModel.getType().equals("18")) {
                            directProductDataList.clear();
                            directProductDataList.addAll(advertiseListModel.getApList());
                        }
                        if (advertiseListModel.getType().equals("13")) {
                            nightProductDataList.clear();
                            nightProductDataList.addAll(advertiseListModel.getApList());
                            // Type "13" and type "14" both append to directList, cleared above, so
                            // directList holds their items in the order the response lists them.
                            directList.addAll(advertiseListModel.getApList());
                        }
                        if (advertiseListModel.getType().equals("14")) {
                            oneProductDataList.clear();
                            oneProductDataList.addAll(advertiseListModel.getApList());
                            directList.addAll(advertiseListModel.getApList());
                        }

                        if (advertiseListModel.getType().equals("17")) {
                            directBannerDataList.clear();
                            directBannerDataList.addAll(advertiseListModel.getApList());
                        }
                        if (advertiseListModel.getType().equals("15")) {
                            nightBannerDataList.clear();
                            nightBannerDataList.addAll(advertiseListModel.getApList());
                        }
                        if (advertiseListModel.getType().equals("16")) {
                            oneBannerDataList.clear();
                            oneBannerDataList.addAll(advertiseListModel.getApList());
                        }
                    }
                    // Copies directList into a temporary list and refills it, so the adapter keeps
                    // the same object with the same elements in the same order, then refreshes
                    // every view.
                    List list = new LinkedList<>();
                    list.addAll(directList);
                    directList.clear();
                    directList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getProductList(final int pageNo, final boolean isLoadMore) {

        // When no member id is stored, an empty id is sent.
        String memberId = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, "");
        MineCollectionRequestModel requestModel = new MineCollectionRequestModel();
        requestModel.setMemberId(memberId);
        // Pages are 10 rows each, and page is sent as a decimal string.
        requestModel.setRows("10");
        requestModel.setPage("" + pageNo);
        Api.getHomeProductList(getActivity(), requestModel, new DialogResponseHandler(getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Ends both the refresh and the load-more indicators with status 1, whatever
                // isLoadMore is. On success, status 0 goes only to the indicator that matches the
                // request.
                mRefreshLayout.refreshFinish(1);
                mRefreshLayout.loadmoreFinish(1);
                // With products already shown, only a toast appears and the list stays. With none
                // shown, the error view appears, and its retry button repeats the same page and
                // mode.
                if (dataList.size() > 0) {
                    HUDManager.getHudManager().showToast(getActivity(), Constants.HTTP_ERROR);
                } else {
                    mExceptionView.setExceptionIcon(R.mipmap.nonet);
                    mExceptionView.setExceptionInfo("网络异常");
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProductList(pageNo, isLoadMore);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("首页商品l------->", responseString);
                // Banners are requested again after every successful product response, refreshes
                // and load-mores alike, and before the product body is parsed.
                getBannerData("", "");

                if (isLoadMore) {
                    mRefreshLayout.loadmoreFinish(0);
                } else {
                    mRefreshLayout.refreshFinish(0);
                }
                HomeProductModel model = JSONUtils.jsonToBean(responseString, HomeProductModel.class);

                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    List<HomeProductModel.ContractRootModel.BusContModel.DatasModel> contentList = model.getContractRoot().getBusCont().getDatas();
                    // Load-more appends and refresh replaces: after a refresh of 10 items, a
                    // load-more that returns 10 more leaves 20 rows, while a second refresh leaves
                    // 10.
                    if (isLoadMore) {
                        dataList.addAll(contentList);
                        List list = new LinkedList<>();
                        list.addAll(dataList);
                        dataList.clear();
                        dataList.addAll(list);
                    } else {
                        dataList.clear();
                        dataList.addAll(contentList);

                    }
                    // Checks the whole list, not just this page, so an empty load-more after
                    // earlier pages still hides the empty view.
                    if (dataList.size() < 1) {
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_collection);
                        mExceptionView.setExceptionInfo("暂无商品");
                        mExceptionView.setVisibility(View.VISIBLE);
                    } else {
                        mExceptionView.setVisibility(View.GONE);
                    }

                    // The page counter moves only after a successful response code, to the page
                    // after the one received: after a refresh it reads 2 and the next load-more
                    // asks for page 2, which with 10 rows is items 11 to 20. A failed or rejected
                    // request leaves it unchanged, so the same page is asked for again.
                    contentPageNo = pageNo + 1;
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 添加关注
     */
    private void addCollection(String sku, final int index) {

        // The member id comes from the same stored key as the product request.
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, ""));

        Api.addCollection(getActivity(), requestModel, new DialogResponseHandler(getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network failure a toast is shown and the row's flag is left unchanged.
                HUDManager.getHudManager().showToast(getActivity(), Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("添加关注", responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);

                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The flag changes only after the server confirms, and the row is the one at
                    // index when the response arrives. A rejected request shows the server's
                    // description instead.
                    dataList.get(index).setHasCollection(Constants.COLLECTION_ON);
                    List list = new LinkedList<>();
                    list.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    HUDManager.getHudManager().showToast(getActivity(), "收藏成功");
                } else {
                    HUDManager.getHudManager().showToast(getActivity(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void removeCollection(String skuCode, final int index) {
        // Mirrors addCollection: it sends the same request fields to the remove endpoint.
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(skuCode);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, ""));

        Api.removeCollection(getActivity(), requestModel, new DialogResponseHandler(getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network failure a toast is shown and the row stays collected.
                HUDManager.getHudManager().showToast(getActivity(), Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("取消关注", responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);

                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Sets the row's flag to COLLECTION_OFF only after a success code, then
                    // rebuilds the list in place so the adapter redraws the button.
                    dataList.get(index).setHasCollection(Constants.COLLECTION_OFF);
                    List list = new LinkedList<>();
                    list.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(list);

                    adapter.notifyDataSetChanged();
                    HUDManager.getHudManager().showToast(getActivity(), "取消成功");
                } else {
                    HUDManager.getHudManager().showToast(getActivity(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
