/*
 * Shows the signed-in member's group-buy orders in a pull-to-refresh list split into four status
 * tabs, with a per-tab cache so a tab switch can restore rows without a new request. Checking a
 * tab's radio button drives everything: the listener stores the current rows under the tab being
 * left, slides an indicator, and then either restores the new tab's cached rows and page number or
 * starts a refresh. Pull-down and pull-up both go through groupOrderList, which requests ten rows
 * per page and either replaces or appends to orderList, the list the adapter shares. Row taps and
 * the adapter's row buttons open detail or group screens for the chosen order.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.home.controller.GroupDetailActivity;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.GroupOrderListAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.GroupOrderListModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import network.httpmanager.Api;
import network.httpmanager.model.GroupOrderRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

/**
 * Acts as its own adapter listener, so row buttons call back into operationButtonClick with the
 * row index and a button tag.
 */
public class MineGroupOrderActivty extends BaseActivity implements GroupOrderListAdapter.GroupOrderOperationListener{
    private ZETExceptionView exceptionView;
    private ActionBar mActionBar;
    private PullToRefreshListView mListView;
    private GroupOrderListAdapter adapter;
    private RadioGroup mOrderTypeGroup;
    private LinearLayout flagView;
    /**
     * Keys inside each per-tab cache entry: DATA_KEY holds the rows as JSON, and PAGE_KEY holds
     * the next page number to request.
     */
    private static String PAGE_KEY = "page_key";
    private static String DATA_KEY = "data_key";
    /**
     * Per-tab cache keyed by the order type as a string (for example "-1" for the all tab); each
     * value is a HashMap with DATA_KEY and PAGE_KEY entries.
     */
    private HashMap orderCacheMap;
    /**
     * Next page to request for the current tab. It is set to one past each page that loads
     * successfully, and it is restored from the cache on a tab switch.
     */
    public int contentPageNo;
    /**
     * Status sent to the server for the current tab: -1 for all (never sent, because isAll is then
     * true), and 1, 0 and 2 for the other three tabs.
     */
    private int contentOrderType;
    private boolean isAll;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<GroupOrderListModel.ContractRootModel.BusContModel.DatasModel> orderList;
    private String orderNumber;
    /**
     * The indicator's current horizontal offset in pixels, which is where the next slide animation
     * starts.
     */
    private int fromX = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_group_order_activty);
        setup();
    }

    private void setup() {
        orderCacheMap = new HashMap();
        orderList = new LinkedList<>();
        contentPageNo = 1;
        // Index 0 to 3 of the tab to open, and also the child index checked at the end of setup.
        // It is copied into contentOrderType only so the first tab switch has a key to cache
        // under; any other value leaves the field at 0.
        int selectIndex = getIntent().getExtras().getInt("orderIndex");
        switch (selectIndex) {
            case 0:
                contentOrderType = 0;
                break;
            case 1:
                contentOrderType = 1;
                break;
            case 2:
                contentOrderType = 2;
                break;
            case 3:
                contentOrderType = 3;
                break;
        }
        exceptionView = (ZETExceptionView) findViewById(R.id.group_order_exception);
        mActionBar = (ActionBar) findViewById(R.id.group_order_actionbar);
        mActionBar.setTitle("我的拼团");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToMainActivity(MineGroupOrderActivty.this, 3);
            }
        });
        mListView = (PullToRefreshListView) findViewById(R.id.group_order_lv);
        mListView.getLoadingLayoutProxy(true, true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page 1 and replaces the list; the label records
                // when the last refresh happened.
                String updateTime = DateUtils.formatDateTime(MineGroupOrderActivty.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
                groupOrderList(contentOrderType, 1, isAll, false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for contentPageNo, the page after the last one that loaded, and
                // appends its rows.
                groupOrderList(contentOrderType, contentPageNo, isAll, true);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position counts the list's pull-to-refresh header row, so the first order is at
                // position 1 but at index 0 of orderList.
                bundle.putString("group_order_model", JSONUtils.toJson(orderList.get(position - 1)));
                IntentUtils.pushToActivity(MineGroupOrderActivty.this, GroupOrderDetailActivity.class, bundle);
            }
        });
        // Passing this as the listener routes row button taps to operationButtonClick.
        adapter = new GroupOrderListAdapter(this, orderList, this);
        mListView.setAdapter(adapter);
        flagView = (LinearLayout) findViewById(R.id.group_group_layout);
        mOrderTypeGroup = (RadioGroup) findViewById(R.id.group_order_type_group);
        mOrderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                exceptionView.setVisibility(View.GONE);
                // An int turned into text is never empty, so the rows are cached on every switch.
                // contentOrderType still holds the previous tab's type at this point, so the entry
                // belongs to the tab being left.
                if (!TextUtils.isEmpty(contentOrderType + "")) {
                    setOrderCache(orderList, contentPageNo);
                }
                // Clearing and notifying before any new data arrives keeps the old tab's rows from
                // showing under the new tab.
                orderList.clear();
                adapter.notifyDataSetChanged();
                WindowManager wm = (WindowManager) MineGroupOrderActivty.this.getSystemService(Context.WINDOW_SERVICE);
                // The indicator moves in quarter-width steps: on a 1080-pixel-wide screen the four
                // tabs sit at 0, 270, 540 and 810.
                int width = wm.getDefaultDisplay().getWidth();
                int toX = 0;
                switch (checkedId) {
                    case R.id.group_order_all_btn:
                        isAll = true;
                        contentOrderType = -1;
                        toX = 0;
                        break;
                    case R.id.group_order_on_btn:
                        isAll = false;
                        contentOrderType = 1;
                        toX = width / 4;
                        break;
                    case R.id.group_order_suc_btn:
                        isAll = false;
                        contentOrderType = 0;
                        toX = width * 2 / 4;
                        break;
                    case R.id.group_order_failure_btn:
                        isAll = false;
                        contentOrderType = 2;
                        toX = width * 3 / 4;
                        break;
                }
                // Slides from the last position to the new one. setFillAfter keeps the indicator
                // there after the 200 ms animation, and fromX remembers it for the next switch.
                TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                flagView.startAnimation(translateAnimation);
                fromX = toX;
                // 判断是否已经有缓存数据
                boolean hasCacheData = false;
                // Keys are stored as "" + type, so parsing each one back to an int and comparing
                // finds the entry for the new tab, including -1.
                Iterator iter = orderCacheMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    int key = Integer.parseInt(entry.getKey().toString());
                    if (key == contentOrderType) {
                        hasCacheData = true;
                    }
                }
                if (hasCacheData) {
                    HashMap contentMap = (HashMap) orderCacheMap.get("" + contentOrderType);
                    Type listType = new TypeToken<List<GroupOrderListModel.ContractRootModel.BusContModel.DatasModel>>() {
                    }.getType();
                    List<GroupOrderListModel.ContractRootModel.BusContModel.DatasModel> cacheData =
                            JSONUtils.jsonToList(contentMap.get(DATA_KEY).toString(), listType);
                    orderList.clear();
                    orderList.addAll(cacheData);
                    // Restores the paging position so a later pull-up continues where this tab
                    // stopped.
                    contentPageNo = (int) contentMap.get(PAGE_KEY);
                    // An entry can hold an empty list, such as the one stored on the first switch
                    // before anything had loaded, so an empty restore still fetches from the
                    // server.
                    if (orderList.size() == 0) {
                        mListView.autoRefresh();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    mListView.autoRefresh();
                }
            }
        });
        // Checking the button fires the listener above, which performs the first load for the
        // opening tab.
        RadioButton selectBtn = (RadioButton) mOrderTypeGroup.getChildAt(selectIndex);
        selectBtn.setChecked(true);

    }

    /**
     * position indexes orderList directly here, unlike the row tap handler. Tag 0 opens the group
     * page with the group id, the SKU and this screen's name; tag 1 opens the same detail screen
     * as a row tap; other tags do nothing.
     */
    @Override
    public void operationButtonClick(int position, int buttonTag) {
        // 去付款
        if (buttonTag == 0) {
            GroupOrderListModel.ContractRootModel.BusContModel.DatasModel groupOrderModel = orderList.get(position);
            Bundle groupPayBundle = new Bundle();
            groupPayBundle.putString("groupId",groupOrderModel.getGroupId());
            groupPayBundle.putString("groupProductSku",groupOrderModel.getSkuCode());
            groupPayBundle.putString("last_ctr_name","MineGroupOrderActivty");
            IntentUtils.pushToActivity(MineGroupOrderActivty.this, GroupDetailActivity.class, groupPayBundle);
            // 查看详情
        }else if(buttonTag == 1){
            Bundle bundle = new Bundle();
            bundle.putString("group_order_model", JSONUtils.toJson(orderList.get(position)));
            IntentUtils.pushToActivity(MineGroupOrderActivty.this, GroupOrderDetailActivity.class, bundle);
        }
    }

    /**
     * Stores the rows as JSON together with pageNo under the current contentOrderType, so it must
     * be called before that field changes to the new tab.
     */
    private void setOrderCache(List data, int pageNo) {
        HashMap contentMap = new HashMap();
        contentMap.put(DATA_KEY, JSONUtils.toJson(data));
        contentMap.put(PAGE_KEY, pageNo);
        orderCacheMap.put("" + contentOrderType, contentMap);
        Log.i("缓存中的数据---->", orderCacheMap.toString());
    }

    /**
     * Fetches one page of ten orders for the signed-in member. When isAll is set, the status is
     * omitted so orders of every status come back; isLoadMore decides between appending to
     * orderList and replacing it. The callbacks capture these final parameters, so a retry repeats
     * the same request.
     */
    private void groupOrderList(final int orderType, final int pageNo, final boolean isAll, final boolean isLoadMore) {
        GroupOrderRequestModel reqeustModel = new GroupOrderRequestModel();
        reqeustModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        reqeustModel.setPage("" + pageNo);
        reqeustModel.setRows("10");
        if (!isAll) {
            reqeustModel.setStatus(orderType + "");
        }
        Api.groupOrderList(this, reqeustModel, new DialogResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mListView.onRefreshComplete();
                // When orders are already shown, a toast is enough and the list can be pulled
                // again. The error view with a retry button, and pulling off, are used only when
                // the list is empty.
                if (orderList.size() > 0) {
                    HUDManager.getHudManager().showToast(getBaseContext(), Constants.HTTP_ERROR);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    exceptionView.setExceptionIcon(R.mipmap.nonet);
                    exceptionView.setExceptionInfo("网络异常");
                    exceptionView.setVisibility(View.VISIBLE);
                    exceptionView.setExceptionButtonVisible(View.VISIBLE);
                    exceptionView.setExceptionButtonTitle("重新加载");
                    exceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retries with the same tab, page and mode that the failed call used.
                            groupOrderList(orderType, pageNo, isAll, isLoadMore);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                GroupOrderListModel model = JSONUtils.jsonToBean(responseString, GroupOrderListModel.class);
                L.i("组团订单-------------》",responseString);
                // Only a response code equal to HttpSuccess updates the list. Any other code
                // leaves the rows as they are and shows the server's description.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().
                        equals(HttpUrl.HttpSuccess)) {
                    // The page after the one received, so a pull-down that asked for page 1
                    // leaves it at 2.
                    contentPageNo = pageNo + 1;
                    List<GroupOrderListModel.ContractRootModel.BusContModel.DatasModel> contentList = model.getContractRoot()
                            .getBusCont().getDatas();
                    // Appending keeps the earlier pages first; after the copy through a temporary
                    // list, orderList holds the old rows followed by the new page.
                    if (isLoadMore) {
                        orderList.addAll(contentList);
                        List list = new LinkedList();
                        list.addAll(orderList);
                        orderList.clear();
                        orderList.addAll(list);
                    } else {
                        orderList.clear();
                        orderList.addAll(contentList);
                    }

                    // Ten rows were requested, so a full page means more may follow and pull-up
                    // stays on. With 7 rows, for example, this is the last page: pull-up is turned
                    // off and a finished toast appears.
                    if (contentList.size() > 9) {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        HUDManager.getHudManager().showToast(getBaseContext(), "加载完毕");
                    }
                    // This is checked after the merge, so an empty later page does not hide rows
                    // already shown.
                    if (orderList.size() < 1) {
                        exceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                        exceptionView.setExceptionInfo("没有相关订单");
                        exceptionView.setVisibility(View.VISIBLE);
                    } else {
                        exceptionView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // Ends the pull animation only after the list and the empty-state view have
                    // been updated.
                    mListView.onRefreshComplete();
                } else {
                    exceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                    exceptionView.setExceptionInfo("没有相关订单");
                    exceptionView.setVisibility(View.VISIBLE);
                    HUDManager.getHudManager().showToast(getBaseContext(), model.getContractRoot().getHeadCont()
                            .getRtnMessage().getRespDesc());
                    // The refresh indicator is also stopped on a non-success code, so the list can
                    // be pulled again.
                    mListView.onRefreshComplete();
                }
            }
        });
    }
}
