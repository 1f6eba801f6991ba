/*
 * Shows a paged list of products for one category, whose id arrives in the launch extras as
 * direct_sku, together with a banner carousel whose entries arrive as a JSON string. setup() reads
 * the extras, parses the banners and wires the action bar, the pull-to-refresh listener, row
 * clicks and the adapter; onCreate then starts the first load. Loading is done by getProducts,
 * which fills productList and advances contentPage; the collection calls flip one product's flag.
 * productList is the same list object the adapter was given, so every change is made in place and
 * followed by notifyDataSetChanged.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyProductModel;
import com.bradenor.zhongxingheyi.mvc.home.adapter.DirectProductAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.CollectionModel;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeDataModel;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.CollectionRequestModel;
import network.httpmanager.model.DirectProductRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;
import tool.ZETUserManager;

/**
 * 直供商品页
 */
public class DirectActivity extends BaseActivity implements DirectProductAdapter.clickListener {
    /**
     * Its mode decides which pulls are offered: BOTH while full pages keep arriving,
     * PULL_FROM_START once a short page or a failure shows there is nothing more to append.
     */
    private PullToRefreshListView mListView;
    private ZETExceptionView mExceptionView;
    /**
     * Shared with DirectProductAdapter by reference, so it is only cleared and refilled, never
     * reassigned after setup().
     */
    private List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> productList;
    private DirectProductAdapter adapter;
    /**
     * Category id, sent as the only entry of the request's category list on every page load.
     */
    private String directSku;
    /**
     * Next page to request: it starts at 1, is reset to 1 by a pull-down and is incremented only
     * after a successful response.
     */
    private int contentPage;
    /**
     * Banners for the carousel, also handed to the adapter; onBannerClikced indexes into it by
     * slider position.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> bannerDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct);
        setup();
        // Called after setup() so that the refresh listener and the adapter are already in place
        // when the first load starts.
        mListView.autoRefresh();
    }

    private void setup() {
        contentPage = 1;
        productList = new LinkedList<>();
        bannerDataList = new LinkedList<>();
        // Reads the launch extras: nav_title for the action bar, direct_sku for the category and
        // banner_data as a JSON array of banner entries.
        Bundle bundle = getIntent().getExtras();
        String navTitle = bundle.getString("nav_title");
        directSku = bundle.getString("direct_sku");
        String bannerStr = bundle.getString("banner_data");
        L.i("banner数据---------->", bannerStr);
        // The anonymous TypeToken subclass keeps the generic element type, which JSONUtils needs
        // to build a typed banner list rather than raw maps.
        Type listType = new TypeToken<List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel>>() {
        }.getType();
        // Replaces the empty list made above; the adapter is created later and so receives this
        // parsed list.
        bannerDataList = JSONUtils.jsonToList(bannerStr, listType);
        mExceptionView = (ZETExceptionView) findViewById(R.id.direct_product_exception);
        ActionBar actionBar = (ActionBar) findViewById(R.id.direct_actionbar);
        actionBar.setTitle(navTitle);
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(DirectActivity.this);
            }
        });
        mListView = (PullToRefreshListView) findViewById(R.id.direct_product_lv);
        // Passing true, true applies the same labels to both the top and the bottom loading
        // layouts.
        mListView.getLoadingLayoutProxy(true, true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String updateTime = DateUtils.formatDateTime(DirectActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
                // Resetting to page 1 makes this request replace the list instead of appending to
                // it.
                contentPage = 1;
                getProducts(directSku, contentPage, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After page n has loaded, contentPage already holds n + 1, so a pull-up asks for
                // the next unseen page.
                getProducts(directSku, contentPage, true);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are shifted by two against productList, so position 2 is read as
                // productList index 0.
                String skuCode = productList.get(position - 2).getSkuCode();
                String archiveId = productList.get(position - 2).getArchiveId();
                Bundle bundle = new Bundle();
                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId",archiveId);
                IntentUtils.pushToActivity(DirectActivity.this, ProductDetailActivity.class, bundle);
            }
        });
        // The activity passes itself as the click listener, so banner taps and row button taps
        // come back to onBannerClikced and onItemClicked.
        adapter = new DirectProductAdapter(this, productList, bannerDataList,this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(int type, View v) {
        // The clicked view's tag is read as an Integer index into productList, not a list-view
        // position.
        int index = (Integer) v.getTag();
        // Here type is an action code rather than a row: 0 toggles the collection and 1 opens
        // the product detail. Any other value is ignored.
        switch (type) {
            case 0:
                if(ZETUserManager.getZETUserManager().isLogin(this)){
                    ClassifyProductModel.ContractRootModel.BusContModel.DatasModel model = productList.get(index);
                    // The product's current flag decides the call: a collected product is removed,
                    // anything else is added.
                    if (model.getHasCollection().equals(Constants.COLLECTION_ON)) {
                        removeCollection(model.getSkuCode(), index);
                    } else {
                        addCollection(model.getSkuCode(), index);
                    }
                } else {
                    // Without a logged-in user nothing is sent and the login screen is opened
                    // instead.
                    IntentUtils.pushToActivity(this, LoginActivity.class);
                }
                break;
            case 1:
                // Unlike a row tap, the index is used here as it is, without the offset of two.
                String skuCode = productList.get(index).getSkuCode();
                String archiveId = productList.get(index).getArchiveId();
                Bundle bundle = new Bundle();
                bundle.putString("product_archiveId", archiveId);
                bundle.putString("product_skucode",skuCode);
                IntentUtils.pushToActivity(this, ProductDetailActivity.class, bundle);
                break;


        }
    }

    /**
     * 拉去直供商品的数据
     */
    private void getProducts(String categoryId, final int pageNo, final boolean isLoadMore) {
        // The single category id is wrapped in a list because the request takes a list of
        // categories.
        List<String> categoryIdList = new LinkedList<>();
        categoryIdList.add(categoryId);
        DirectProductRequestModel requestModel = new DirectProductRequestModel();
        // The member id comes from shared preferences, and an empty string is sent when no user id
        // is stored.
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setPage(pageNo + "");
        // The page size of 10 is what the check on contentList.size() > 9 below relies on to
        // detect a full page.
        requestModel.setRows("10");
        requestModel.setMainSku("0");
        requestModel.setCategoryIns(categoryIdList);
        Api.getDirectProducts(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The spinner is stopped before the mode is changed, so the list leaves its
                // refreshing state even though nothing was loaded.
                mListView.onRefreshComplete();
                // After any failure the list can be pulled down to load again from page 1, and
                // the error toast appears whether or not products are shown.
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                HUDManager.getHudManager().showToast(getBaseContext(), Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("直供商品列表--------->",responseString);
                ClassifyProductModel model = JSONUtils.jsonToBean(responseString, ClassifyProductModel.class);
                // Only a response code equal to HttpUrl.HttpSuccess counts as success; the HTTP
                // status alone does not advance the page.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The page counter moves on before the list is updated, so the next pull-up
                    // asks for the following page.
                    contentPage++;
                    List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> contentList = model.getContractRoot().getBusCont().getDatas();
                    // A load-more appends the new page after what is shown; a pull-down throws the
                    // old items away and keeps only this page.
                    if(isLoadMore){
                        productList.addAll(contentList);
                        List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> list = new LinkedList<>();
                        list.addAll(productList);
                        productList.clear();
                        productList.addAll(list);
                    }else {
                        productList.clear();
                        productList.addAll(contentList);
                    }
                    // A full page keeps both pulls available. For example, 10 items give BOTH,
                    // while 7 items switch to PULL_FROM_START and show the 加载完毕 toast.
                    if(contentList.size() > 9){
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        HUDManager.getHudManager().showToast(getBaseContext(),"加载完毕");
                    }
                    // Both the append and the replace paths end here, so the adapter is refreshed
                    // once for either case.
                    adapter.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                }else {
                    // On a server-side error the server's description is shown, and productList,
                    // contentPage and the mode are all left as they were.
                    HUDManager.getHudManager().showToast(getBaseContext(),model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * adapter中embtded的轮播图的监听事件
     * @param position
     * @param sliderView
     */
    @Override
    public void onBannerClikced(int position, BaseSliderView sliderView) {
        // A banner with an empty SKU is treated as a link, and one with a SKU as a product.
        String skuCode = bannerDataList.get(position).getSku();
        Bundle bundle = new Bundle();
        if (ZETTextUtils.isEmptyString(skuCode)) {
            // Link banners open AdverActivity with the banner URL and a fixed 专题 title.
            bundle.putString("ad_url", bannerDataList.get(position).getUrl());
            bundle.putString("nav_title", "专题");
            IntentUtils.pushToActivity(this, AdverActivity.class, bundle);
        } else {
            // Product banners pass only the SKU, without the archive id that row taps send.
            bundle.putString("product_skucode", skuCode);
            IntentUtils.pushToActivity(this, ProductDetailActivity.class, bundle);
        }

    }

    /**
     * 添加收藏
     *
     * @param sku
     * @param index
     */
    private void addCollection(String sku, final int index) {
        // The member id is read again here from shared preferences, the same way getProducts reads
        // it.
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        Api.addCollection(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(DirectActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("添加关注", responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);
                // The flag is set only when the server reports success, so a failed call leaves
                // the shown state unchanged.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The index is the one captured when the button was tapped, and it names the
                    // product whose flag is set to COLLECTION_ON.
                    productList.get(index).setHasCollection(Constants.COLLECTION_ON);
                    List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> list =
                            new LinkedList<>();
                    list.addAll(productList);
                    productList.clear();
                    productList.addAll(list);
                    // Redrawing makes the row show its new collected state, and the success toast
                    // follows.
                    adapter.notifyDataSetChanged();
                    HUDManager.getHudManager().showToast(DirectActivity.this, "收藏成功");
                } else {
                    HUDManager.getHudManager().showToast(DirectActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param skuCode
     * @param index
     */
    private void removeCollection(String skuCode, final int index) {
        // This mirrors addCollection with the same request model and only the API call and the new
        // flag changed.
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(skuCode);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        Api.removeCollection(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(DirectActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("取消关注", responseString);
                CollectionModel model = JSONUtils.jsonToBean(responseString, CollectionModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // On success the captured index is set back to COLLECTION_OFF, so the next tap
                    // on the same row adds the product again.
                    productList.get(index).setHasCollection(Constants.COLLECTION_OFF);
                    List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> list =
                            new LinkedList<>();
                    list.addAll(productList);
                    productList.clear();
                    productList.addAll(list);
                    adapter.notifyDataSetChanged();
                    HUDManager.getHudManager().showToast(DirectActivity.this, "取消成功");
                } else {
                    // Any other response code leaves the flag as it was and shows the server's
                    // description.
                    HUDManager.getHudManager().showToast(DirectActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
}
