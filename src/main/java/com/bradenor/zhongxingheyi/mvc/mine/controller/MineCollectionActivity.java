/*
 * Shows the signed-in member's saved products as a paged pull-to-refresh list, lets the member
 * remove one, and opens a product's detail on tap. onCreate builds the views in setup and then
 * asks for page 1. Pulling down reloads page 1 and replaces the rows, while pulling up asks for
 * contentPageNo and appends. Both server calls answer asynchronously into dataList, the one list
 * object the adapter was built with, so each handler edits that list in place and then calls
 * notifyDataSetChanged. The adapter reports a remove tap through cancelCollection, which sends the
 * removal and drops the row only once the server reports success.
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
import com.bradenor.zhongxingheyi.mvc.home.model.CollectionModel;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.MineCollectionAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.MineCollectionModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.CollectionRequestModel;
import network.httpmanager.model.MineCollectionRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;

public class MineCollectionActivity extends BaseActivity implements MineCollectionAdapter.CancelCollectionListenter {

    private ActionBar mActionBar;
    private PullToRefreshListView mListView;
    private ZETExceptionView mExceptionView;
    private MineCollectionAdapter adapter;

    /**
     * Next page a pull-up asks for. It starts at 1 in setup, and each load with a success code
     * sets it to the loaded page plus one, while failures leave it unchanged.
     */
    public int contentPageNo;

    /**
     * Rows on screen, in server order. The adapter holds this same object, so it is only cleared
     * and refilled, never replaced.
     */
    private List<MineCollectionModel.ContractRootModel.BusContModel.DatasModel> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);

        setup();

        // setup must run first, since it sets contentPageNo to 1 and creates dataList and the
        // views the response handlers touch.
        getCollectionList(contentPageNo,false);
    }

    private void setup() {
        contentPageNo = 1;
        dataList = new LinkedList<>();

        mActionBar = (ActionBar) findViewById(R.id.mine_collection_actionbar);
        mActionBar.setTitle("我的收藏");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(MineCollectionActivity.this);
            }
        });

        mExceptionView = (ZETExceptionView) findViewById(R.id.mine_collection_exception);

        mListView = (PullToRefreshListView) findViewById(R.id.mine_collection_lv);
        mListView.getLoadingLayoutProxy(true,true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String updateTime = DateUtils.formatDateTime(MineCollectionActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
                // Pull-down always asks for page 1 and replaces the rows; on success contentPageNo
                // becomes 2 again, so pull-up resumes from the second page.
                getCollectionList(1,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getCollectionList(contentPageNo,true);
            }
        });
        // The adapter gets dataList itself and this activity as its remove listener, so a remove
        // tap in a row ends in cancelCollection.
        adapter = new MineCollectionAdapter(MineCollectionActivity.this, dataList,true,MineCollectionActivity.this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // The refreshable list counts one header row before the data, so click position 1
                // is dataList index 0. The SKU code and archive id reach the detail screen under
                // these two bundle keys.
                String skuCode = dataList.get(position-1).getSkuCode();
                String archiveId = dataList.get(position-1).getArchiveId();
                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId", archiveId);

                IntentUtils.pushToActivity(MineCollectionActivity.this, ProductDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void cancelCollection(int position) {
        // Here position is used as a dataList index directly, with no header offset, because it
        // comes from the adapter rather than from the list view's click.
        removeCollection(dataList.get(position).getSkuCode(), position);
    }

    private void getCollectionList(int pageNo, boolean isLoadMore) {
        // The member id falls back to an empty string when none is stored, and the request is
        // still sent in that case.
        String memberId = SharedPreferencesUtil.getValue(MineCollectionActivity.this, Constants.KEY_UID, "");

        MineCollectionRequestModel requestModel = new MineCollectionRequestModel();
        requestModel.setPage(pageNo + "");
        // Pages are ten rows. The size check after a success relies on this, since a page of more
        // than nine rows is taken as full.
        requestModel.setRows("10");
        requestModel.setMemberId(memberId);

        Api.getCollectionList(MineCollectionActivity.this, requestModel, new DialogResponseHandler(MineCollectionActivity.this){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mListView.onRefreshComplete();

                // If items are already shown, only a toast appears and the list can be pulled
                // again. The full-screen retry view is used only when the list is empty, and
                // pulling is off until a later request succeeds and sets a mode again.
                if (dataList.size() > 0) {
                    HUDManager.getHudManager().showToast(getBaseContext(),Constants.HTTP_ERROR);
                }else {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    mExceptionView.setExceptionIcon(R.mipmap.nonet);
                    mExceptionView.setExceptionInfo("网络异常");
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the same page and mode, so a failed pull-up retried
                            // here still appends rather than replaces.
                            getCollectionList(pageNo,isLoadMore);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("我的收藏-------->", responseString);
                MineCollectionModel model = JSONUtils.jsonToBean(responseString, MineCollectionModel.class);
                // Only a success response code changes the rows. Any other code leaves dataList
                // and contentPageNo as they were and shows the server's description instead.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    List<MineCollectionModel.ContractRootModel.BusContModel.DatasModel> contentList = model.getContractRoot().getBusCont().getDatas();
                    if (isLoadMore) {
                        dataList.addAll(contentList);

                        // The rows are copied out and added back, so the list object the adapter
                        // holds stays the same and the order is unchanged.
                        List<MineCollectionModel.ContractRootModel.BusContModel.DatasModel> newList = new LinkedList<>();
                        newList.addAll(dataList);
                        dataList.clear();
                        dataList.addAll(newList);

                    }else {
                        dataList.clear();
                        dataList.addAll(contentList);
                    }

                    // Example: page 1 returns 10 rows, so pulling both ways stays on. A later
                    // pull-up for page 2 that returns 4 rows appends them for 14 in total and
                    // leaves only pull-down on.
                    if (contentList.size() > 9) {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }

                    // The empty view depends on the whole list, not the last page, so an empty
                    // later page does not hide rows already shown.
                    if (dataList.size() < 1) {
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_collection);
                        mExceptionView.setExceptionInfo("没有收藏商品");
                        mExceptionView.setVisibility(View.VISIBLE);
                    }else {
                        mExceptionView.setVisibility(View.GONE);
                    }

                    // Set only on success, so after page 1 loads, the next pull-up asks for
                    // page 2.
                    contentPageNo = pageNo + 1;
                    adapter.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                } else {

                    mExceptionView.setExceptionIcon(R.mipmap.no_data_collection);
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setVisibility(View.VISIBLE);
                    mListView.onRefreshComplete();
                }
            }
        });

    }

    /**
     * Sends the SKU code with the member id. The row at index is removed only after a success
     * response code; a network failure or any other code leaves the list as it was and shows a
     * toast.
     */
    private void removeCollection(String skuCode, final int index) {
        CollectionRequestModel requestModel = new CollectionRequestModel();
        requestModel.setSkuCode(skuCode);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(MineCollectionActivity.this, Constants.KEY_UID, ""));

        Api.removeCollection(MineCollectionActivity.this, requestModel, new DialogResponseHandler(MineCollectionActivity.this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineCollectionActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("取消关注",responseString);

                CollectionModel model = JSONUtils.jsonToBean(responseString,CollectionModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    // Removing shifts later rows down by one. For example, removing index 2 of 5
                    // rows leaves 4, and the old indexes 3 and 4 become 2 and 3.
                    dataList.remove(index);
                    List<MineCollectionModel.ContractRootModel.BusContModel.DatasModel> newList = new LinkedList<>();
                    newList.addAll(dataList);
                    dataList.clear();
                    dataList.addAll(newList);

                    adapter.notifyDataSetChanged();

                    // Removing the last row brings back the empty-collection view.
                    if (dataList.size() < 1) {
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_collection);
                        mExceptionView.setExceptionInfo("没有收藏商品");
                        mExceptionView.setVisibility(View.VISIBLE);
                    }else {
                        mExceptionView.setVisibility(View.GONE);
                    }

                    HUDManager.getHudManager().showToast(MineCollectionActivity.this,"取消成功");

                }else {
                    HUDManager.getHudManager().showToast(MineCollectionActivity.this,model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }

            }
        });

    }

}
