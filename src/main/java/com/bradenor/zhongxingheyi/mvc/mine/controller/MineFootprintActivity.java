/*
 * Shows the signed-in member's browsing history as a paged pull-to-refresh list and opens a
 * product's detail on tap. onCreate builds the views in setup and requests page 1. Pulling down
 * resets contentPageNo to 1 and replaces the rows, while pulling up requests contentPageNo and
 * appends. The single response handler fills dataList, the same list object the adapter was built
 * with, then picks the list's pull modes and decides whether the empty view or the error view
 * shows. contentPageNo advances by one after every response with a success code, and never on
 * failure.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.MineFrontAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.MineFrontModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.MineCollectionRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;

public class MineFootprintActivity extends BaseActivity {

    private ActionBar mActionBar;
    private PullToRefreshListView mListView;
    private ZETExceptionView mExceptionView;
    private MineFrontAdapter adapter;

    /**
     * Next page to request. It is set to 1 in setup and on each pull-down, and incremented only
     * when a response carries a success code.
     */
    public int contentPageNo;

    /**
     * Rows on screen. The adapter was given this object, so it is refilled in place rather than
     * replaced.
     */
    private List<MineFrontModel.ContractRootModel.BusContModel.DatasModel> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_footprint);

        setup();

        getFootprintList(contentPageNo,false);
    }

    private void setup() {
        contentPageNo = 1;
        dataList = new LinkedList<>();

        mActionBar = (ActionBar) findViewById(R.id.mine_footprint_actionbar);
        mActionBar.setTitle("我的足迹");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(MineFootprintActivity.this);
            }
        });


        mExceptionView = (ZETExceptionView) findViewById(R.id.mine_footprint_exception);

        mListView = (PullToRefreshListView) findViewById(R.id.mine_footprint_lv);
        mListView.getLoadingLayoutProxy(true,true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String updateTime = DateUtils.formatDateTime(MineFootprintActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
                // Resetting before the call matters because the success handler increments the
                // field rather than setting it from pageNo, so after this reload succeeds it is 2.
                contentPageNo = 1;
                getFootprintList(contentPageNo,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 1 loads, contentPageNo is 2, so this asks for page 2 and
                // appends it.
                getFootprintList(contentPageNo,true);
            }
        });
        // The adapter shares dataList, so the in-place edits in the response handler are what it
        // draws after notifyDataSetChanged.
        adapter = new MineFrontAdapter(MineFootprintActivity.this, dataList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // One header row comes before the data in the refreshable list, so click position
                // 1 maps to dataList index 0.
                String skuCode = dataList.get(position-1).getSkuCode();
                String archiveId = dataList.get(position-1).getArchiveId();
                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId", archiveId);

                IntentUtils.pushToActivity(MineFootprintActivity.this, ProductDetailActivity.class, bundle);
            }
        });

    }

    private void getFootprintList(int pageNo, boolean isLoadMore) {
        // Falls back to an empty member id when none is stored, and the request is still sent.
        String memberId = SharedPreferencesUtil.getValue(MineFootprintActivity.this, Constants.KEY_UID, "");

        MineCollectionRequestModel requestModel = new MineCollectionRequestModel();
        // Ten rows per page, matching the more-than-nine check that decides whether pull-up stays
        // on.
        requestModel.setRows("10");
        requestModel.setPage(pageNo + "");
        requestModel.setMemberId(memberId);

        Api.getFootprintList(MineFootprintActivity.this, requestModel, new DialogResponseHandler(MineFootprintActivity.this){

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any network failure disables pulling and shows the retry view, even when rows
                // are already listed. Pulling comes back only when a later request with a success
                // code sets a mode again.
                mListView.onRefreshComplete();
                mListView.setMode(PullToRefreshBase.Mode.DISABLED);

                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionInfo("网络不给力");
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same page and mode, so a failed pull-up still appends
                        // when it is retried.
                        getFootprintList(pageNo,isLoadMore);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("足迹列表-----------》", responseString);
                MineFrontModel model = JSONUtils.jsonToBean(responseString, MineFrontModel.class);
                // Any code other than success leaves the rows and contentPageNo untouched and
                // shows the system-error view with a retry.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    if (isLoadMore) {
                        dataList.addAll(model.getContractRoot().getBusCont().getDatas());

                        // Copying the rows out and back keeps the adapter's list object and the
                        // row order.
                        List<MineFrontModel.ContractRootModel.BusContModel.DatasModel> newList = new LinkedList<MineFrontModel.ContractRootModel.BusContModel.DatasModel>();
                        newList.addAll(dataList);
                        dataList.clear();
                        dataList.addAll(newList);

                    }else {
                        dataList.clear();
                        dataList.addAll(model.getContractRoot().getBusCont().getDatas());
                    }

                    // A full page of 10 means more may follow, so pull-up stays on. A shorter
                    // page turns pull-up off and a toast says loading is complete.
                    if (model.getContractRoot().getBusCont().getDatas().size() > 9) {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                        HUDManager.getHudManager().showToast(MineFootprintActivity.this.getBaseContext(),"加载完毕");
                    }

                    // Emptiness is judged on the whole list. The empty view's button leaves for
                    // the main screen instead of retrying.
                    if (dataList.size() < 1) {

                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_footprint);
                        mExceptionView.setExceptionInfo("没有足迹");
                        mExceptionView.setExceptionButtonTitle("去逛逛");
                        mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.popToMainActivity(MineFootprintActivity.this,0);
                            }
                        });
                    }else {
                        mExceptionView.setVisibility(View.GONE);
                    }

                    // Example: page 1 succeeds and the field goes from 1 to 2; a following pull-up
                    // for page 2 succeeds and it goes to 3.
                    contentPageNo++;
                    adapter.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                }else {

                    // The loading header is closed here as well, so a rejected response does not
                    // leave the list stuck in its refreshing state.
                    mListView.onRefreshComplete();
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionIcon(R.mipmap.system_error);
                    mExceptionView.setExceptionInfo("系统错误");
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getFootprintList(pageNo,isLoadMore);
                        }
                    });
                }
            }
        });

    }

}
