/*
 * Shows the paged products matching a keyword in a pull-to-refresh grid, with a tab bar whose
 * indicator slides under the chosen tab. onCreate runs setup and then calls autoRefresh on the
 * grid. Pulling down resets pageNo to 1 and replaces productList, while pulling up requests the
 * current pageNo and appends to it. Each success advances pageNo and decides whether pull-up stays
 * enabled, and a failure shows an exception view whose button repeats the same request.
 */
package com.bradenor.zhongxingheyi.mvc.home.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.classify.adapter.ClassifyProductAdapter;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyProductModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.SearchResultRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

public class HomeSearchResultActivity extends BaseActivity {
    private String keyWordStr;
    private LinearLayout flagView;
    /**
     * Screen width in pixels, read once in setup; the tab indicator is moved in thirds of it.
     */
    private int screenWith;
    /**
     * fromX is where the indicator currently rests and toX is where the next animation ends; both
     * start at 0, the first tab.
     */
    private int fromX=0,toX=0;
    /**
     * Next page to request, counted from 1; reset to 1 by pull-down and incremented after every
     * successful response.
     */
    private int pageNo;
    private List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> productList;
    private PullToRefreshGridView productGrid;
    private ClassifyProductAdapter productAdapter;
    private ZETExceptionView mExceptionView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_result);

        setup();
        productGrid.autoRefresh();
    }

    private void setup(){
        pageNo=1;
        productList=new LinkedList<>();
        WindowManager wm= (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWith=wm.getDefaultDisplay().getWidth();
        // Requires extras holding a "key_word" string, which HomeSearchActivity supplies for both
        // typed and tapped keywords.
        keyWordStr=getIntent().getExtras().getString("key_word");
        flagView= (LinearLayout) findViewById(R.id.search_result_flag_layout);
        ActionBar actionBar= (ActionBar) findViewById(R.id.search_result_actionbar);
        actionBar.setTitle("搜索结果");
        actionBar.setLeftIconResource(R.mipmap.nav_back);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(HomeSearchResultActivity.this);
            }
        });
        mExceptionView= (ZETExceptionView) findViewById(R.id.search_result_exception);

        productGrid= (PullToRefreshGridView) findViewById(R.id.search_result_grid);
        // Passing true for both ends gives the header and the footer the same pull, loading and
        // release labels.
        productGrid.getLoadingLayoutProxy(true,true).setPullLabel(getString(R.string.pull_to_load));
        productGrid.getLoadingLayoutProxy(true,true).setRefreshingLabel(getString(R.string.loading));
        productGrid.getLoadingLayoutProxy(true,true).setReleaseLabel(getString(R.string.release_to_load));
        productGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageNo=1;
                getSearchResult(keyWordStr,pageNo,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // No reset here: pageNo already points one past the last loaded page, e.g. after
                // page 1 succeeds it is 2.
                getSearchResult(keyWordStr,pageNo,true);
            }
        });
        productGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes productList, the list productAdapter is built from; the SKU
                // code goes to ProductDetailActivity under "product_skucode".
                String skuCode=productList.get(position).getSkuCode();
                Bundle bundle=new Bundle();
                bundle.putString("product_skucode",skuCode);
                IntentUtils.pushToActivity(HomeSearchResultActivity.this,ProductDetailActivity.class,bundle);
            }
        });
        productAdapter=new ClassifyProductAdapter(this,productList);
        productGrid.setAdapter(productAdapter);
        RadioGroup radioGroup= (RadioGroup) findViewById(R.id.search_result_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.search_result_new_btn:
                        toX=0;
                        break;
                    case R.id.search_result_sale_btn:
                        // Each tab takes a third of the width: on a 1080 px screen the sale tab
                        // moves the indicator to 360 and the price tab to 720.
                        toX=screenWith/3;
                        break;
                    case R.id.search_result_price_btn:
                        toX=screenWith*2/3;
                        break;
                }

                Animation translateAnimation=new TranslateAnimation(fromX,toX,0,0);
                translateAnimation.setDuration(200);//设置动画持续时间
                // setFillAfter keeps the indicator at toX once the animation ends, since the
                // translation does not change the view's layout position.
                translateAnimation.setFillAfter(true);
                flagView.startAnimation(translateAnimation);
                // Saving the end point makes the next animation start from where this one left the
                // indicator.
                fromX=toX;
            }
        });
    }

    private void getSearchResult(final String keyWord, final int page, final boolean isLoadMore){
        SearchResultRequestModel requestModel=new SearchResultRequestModel();
        requestModel.setCommodityName(keyWord);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID,""));
        requestModel.setPage(""+page);
        // Pages hold 10 rows; the size check after the response relies on this to tell whether
        // more pages may exist.
        requestModel.setRows("10");
        Api.searchResult(this, requestModel, new DialogResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("搜索结果---------》",responseString);
                ClassifyProductModel classifyProductModel= JSONUtils.jsonToBean(responseString,ClassifyProductModel.class);
                // The refresh indicator is stopped before the response code is checked, so it ends
                // on both success and error codes.
                productGrid.onRefreshComplete();
                if (classifyProductModel.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> contentList=classifyProductModel.getContractRoot().getBusCont().getDatas();
                    // Load more appends the new page to the rows already shown; a refresh replaces
                    // them.
                    if (isLoadMore){
                        productList.addAll(contentList);
                        List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> tempList=new LinkedList<>();
                        tempList.addAll(productList);
                        productList.clear();
                        productList.addAll(tempList);
                    }
                    else {
                        productList.clear();
                        productList.addAll(contentList);
                    }

                    // A full page (more than 9 of the 10 requested rows) keeps pull-up enabled; a
                    // shorter page, e.g. 4 rows, means the end was reached and only pull-down
                    // remains.
                    if (contentList.size()>9){
                        productGrid.setMode(PullToRefreshBase.Mode.BOTH);
                    }else {
                        productGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // Advanced on every successful response, even an empty page, so the next
                    // pull-up asks for the following page.
                    pageNo++;
                    productAdapter.notifyDataSetChanged();
                    // The empty state depends on the whole list, not on this page, so an empty
                    // later page keeps earlier results visible.
                    if (productList.size()<1){
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionInfo("没有相关商品");
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                    }else {
                        mExceptionView.setVisibility(View.GONE);
                    }
                }else {
                    // A non-success code shows the server's description and the empty state,
                    // leaving productList and pageNo unchanged.
                    HUDManager.getHudManager().showToast(HomeSearchResultActivity.this,classifyProductModel.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());

                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionInfo("没有相关商品");
                    mExceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                productGrid.onRefreshComplete();
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                // Retry repeats the request with the captured keyword, page and mode, so a failed
                // load-more retries that same page and still appends.
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSearchResult(keyWord,page,isLoadMore);
                    }
                });
            }
        });
    }
}
