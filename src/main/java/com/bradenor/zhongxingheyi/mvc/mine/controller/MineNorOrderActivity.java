/*
 * Shows the member's ordinary orders in five status tabs, with pull-to-refresh paging, and starts
 * actions on a row: paying, applying for or tracking a return, logistics, comments and confirming
 * receipt. When the tab changes, the current rows and next page number are stashed as JSON under
 * the outgoing status and restored for the incoming one; a tab with no stash, or an empty one, is
 * loaded from the server. Payment runs through customPay, which dispatches by pay type to balance,
 * WeChat or Alipay handling, and each path ends in getPayResult, which queries the server after a
 * delay and opens the result screen. The orderNumber field, set when the pay button is pressed, is
 * shared by every later payment step. Two broadcast receivers, registered in onCreate and
 * unregistered in onDestroy, resume after a WeChat payment and flag a row as under return.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETAlertView;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.NorOrderListAdater;
import com.bradenor.zhongxingheyi.mvc.mine.controller.returns.ReturnAuditActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.returns.ReturnFinishActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.returns.ReturnHandleActivity;
import com.bradenor.zhongxingheyi.mvc.mine.controller.returns.ReturnProductActivity;
import com.bradenor.zhongxingheyi.mvc.mine.model.CheckReturnStepModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.FinishOrderModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderListModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.controller.PayResultActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.AlipayReslutModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.BalancePayResultModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.WebChatPayModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ZETPayResultModel;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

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
import network.httpmanager.model.CheckReturnStepRequestModel;
import network.httpmanager.model.FinishOrderRequestModel;
import network.httpmanager.model.GetPayResultRequestModel;
import network.httpmanager.model.NorOrderListRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;
import network.httpmanager.responsehandler.NorOrderPayRequestModel;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

/**
 * Acts as its adapter's operation-button listener, so row buttons report back to
 * operationButtonClick with an operation string and the row's index in orderList.
 */
public class MineNorOrderActivity extends BaseActivity implements View.OnClickListener, NorOrderListAdater.onOpearationButtonClickListener {

    /**
     * Its children are the five tab buttons in order; initView checks the child at the intent's
     * index to select the starting tab.
     */
    private RadioGroup mOrderTypeGroup;
    private ActionBar mActionBar;

    private LinearLayout flagView;

    /**
     * Left pixel offset where the tab indicator currently rests; each tab change animates from
     * here to the new tab's offset and then stores that offset.
     */
    private int fromX = 0;

    private PullToRefreshListView mListView;
    private ZETExceptionView exceptionView;
    private NorOrderListAdater adater;

    /**
     * Next page number to request when loading more; set to 1 in initView, set to the received
     * page plus one after each successful load, and restored from the cache on tab change.
     */
    public int contentPageNo;
    /**
     * Status code sent to the server and used as the cache key: 0 to 3 for the first four tabs and
     * 9 for the fifth.
     */
    private int contentOrderType;
    /**
     * Live row list shared with the adapter; the code refills it in place rather than replacing
     * it, so the adapter keeps seeing the same object.
     */
    private List<NorOrderListModel.ContractRootBean.BusContBean.OrderListBean> orderList;

    private static String DATA_KEY = "data_key";
    private static String PAGE_KEY = "page_key";
    /**
     * Per-status cache: the key is contentOrderType as a string, the value is a map holding the
     * rows as a JSON string under DATA_KEY and the next page number as an Integer under PAGE_KEY.
     */
    private HashMap orderCacheMap;


    private UpdateOrderListReceiver updateReceiver;

    private WebChatPayReceiver webChatPayReceiver;

    //微信支付
    private IWXAPI api;

    //需要操作的订单id
    private String orderNumber;

    //==========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_nor_order);

        //注册服务
        api = WXAPIFactory.createWXAPI(this, Constants.WXAppId);

        //注册广播
        webChatPayReceiver = new WebChatPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_WEBCHATPAY_RESULT);
        // The outcome of a WeChat payment reaches this screen only through this broadcast, which
        // WebChatPayReceiver turns into a server result query.
        registerReceiver(webChatPayReceiver, filter);

        updateReceiver = new UpdateOrderListReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Constants.BROADCAST_NOR_ORDER_LIST);
        // Lets other screens mark an order as under return without this list being reloaded.
        registerReceiver(updateReceiver, filter1);


        initView();
    }

    @Override
    public void onClick(View v) {

    }

    //返回首页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes to popToMainActivity with index 3, the same target as the action
            // bar's back icon, and super is not called for it.
            IntentUtils.popToMainActivity(this, 3);
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is unregistered here before super.onDestroy, so
        // neither stays registered after the activity is gone.
        if (webChatPayReceiver != null) {
            unregisterReceiver(webChatPayReceiver);
        }

        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }

        super.onDestroy();
    }
    //==========================================================================

    /**
     * 初始化界面
     */
    private void initView() {
        //初始化缓存数据结构
        orderCacheMap = new HashMap();
        orderList = new LinkedList<>();

        //初始化页码
        contentPageNo = 1;

        // Requires an extras bundle with an int "orderIndex" from 0 to 4: it maps to a server
        // status below (position 4 becomes 9, 0 to 3 map to themselves) and later picks the radio
        // button by child index.
        final int selectIndex = getIntent().getExtras().getInt("orderIndex");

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

            case 4:
                contentOrderType = 9;
                break;

            default:
                break;
        }

        exceptionView = (ZETExceptionView) findViewById(R.id.nor_order_exception);

        mActionBar = (ActionBar) findViewById(R.id.nor_order_actionbar);
        mActionBar.setTitle("我的订单");
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToMainActivity(MineNorOrderActivity.this, 3);
            }
        });

        //订单列表处理部分
        mListView = (PullToRefreshListView) findViewById(R.id.nor_order_lv);
        mListView.getLoadingLayoutProxy(true, true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the time of this refresh; pull-down always asks for page 1 and
                // replaces the list.
                String updateTime = DateUtils.formatDateTime(MineNorOrderActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(updateTime);
                getOrderList(contentOrderType + "", 1, false);
            }

            // Pull-up asks for contentPageNo, which after a successful load already points at the
            // next unseen page, and the result is appended.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载调用接口
                getOrderList(contentOrderType + "", contentPageNo, true);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows in this pull-to-refresh list start at position 1, so position minus one
                // indexes orderList; the row goes to the detail screen as JSON.
                NorOrderListModel.ContractRootBean.BusContBean.OrderListBean model = orderList.get(position - 1);

                Bundle bundle = new Bundle();

                bundle.putString("nor_order_model", JSONUtils.toJson(model));
                IntentUtils.pushToActivity(MineNorOrderActivity.this, NorOrderDetailActivity.class, bundle);
            }
        });

        //初始化列表配置
        orderList = new LinkedList<>();
        // The adapter receives the tab position as a string ("0" to "4"), not the server status;
        // the tab listener later updates it the same way.
        adater = new NorOrderListAdater(this, orderList, "" + selectIndex, this);
        mListView.setAdapter(adater);

        flagView = (LinearLayout) findViewById(R.id.nor_group_layout);

        //订单类型选择部分
        mOrderTypeGroup = (RadioGroup) findViewById(R.id.nor_order_type_group);
        // Runs on each tab change, including the programmatic check at the end of initView; it
        // stashes the outgoing tab, clears the list, slides the indicator, then restores or
        // reloads the incoming tab.
        mOrderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pulling is switched back to both directions because a failed or short load on
                // the previous tab may have disabled or limited it.
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                exceptionView.setVisibility(View.GONE);

                int toX = 0;
                String orderType = "";

                // The concatenated string is never empty, so the outgoing rows and page are always
                // stashed, under the contentOrderType that still holds the old status.
                if (!TextUtils.isEmpty(contentOrderType + "")) {
                    setOrderCache(orderList, contentPageNo);
                }

                // Clearing is safe only after the stash, which has already serialised the rows to
                // JSON.
                orderList.clear();
                adater.notifyDataSetChanged();

                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // Tab offsets are fifths of the display width: with 1080 pixels the five tabs sit
                // at 0, 216, 432, 648 and 864.
                int width = wm.getDefaultDisplay().getWidth();

                switch (checkedId) {
                    case R.id.nor_order_unpay_btn:
                        contentOrderType = 0;
                        toX = 0;
                        orderType = "0";
                        break;

                    case R.id.nor_order_unsend_btn:
                        contentOrderType = 1;
                        toX = width / 5;
                        orderType = "1";
                        break;

                    case R.id.nor_order_unreceive_btn:
                        contentOrderType = 2;
                        toX = width * 2 / 5;
                        orderType = "2";

                        break;

                    case R.id.nor_order_finish_btn:
                        contentOrderType = 3;
                        toX = width * 3 / 5;
                        orderType = "3";
                        break;

                    case R.id.nor_order_return_btn:
                        contentOrderType = 9;
                        toX = width * 4 / 5;
                        // The fifth tab queries status 9 but gives the adapter "4", its tab
                        // position, matching what initView passed when building the adapter.
                        orderType = "4";
                        break;

                    default:
                        break;
                }

                adater.setContentOrderType(orderType);

                // setFillAfter keeps the indicator at toX once the 200 ms slide ends; fromX then
                // records toX so the next slide starts where this one stopped.
                Animation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                flagView.startAnimation(translateAnimation);
                fromX = toX;

                Log.i("orderCacheMap.keys----------->", orderCacheMap.keySet().toString());
                Log.i("contentOrderTypes----------->", contentOrderType + "");

                // Each key is parsed back to int and compared with the new status; a stashed entry
                // means the tab's rows and page can be restored without a request.
                boolean hasCacheData = false;
                Iterator iter = orderCacheMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();

                    int key = Integer.parseInt(entry.getKey().toString());

                    if (key == contentOrderType) {
                        hasCacheData = true;
                    }
                }

                if (hasCacheData) {
                    HashMap contentMap = (HashMap) orderCacheMap.get(contentOrderType + "");

                    Type listType = new TypeToken<List<NorOrderListModel.ContractRootBean.BusContBean.OrderListBean>>() {
                    }.getType();
                    // Rows come back from their JSON copy, so restored rows are new objects, not
                    // the ones that were on screen before.
                    List<NorOrderListModel.ContractRootBean.BusContBean.OrderListBean> cacheData = JSONUtils.jsonToList(contentMap.get(DATA_KEY).toString(), listType);

                    orderList.clear();
                    orderList.addAll(cacheData);
                    // Restoring the page lets load-more continue where that tab stopped: a tab
                    // stashed after pages 1 and 2 resumes with page 3.
                    contentPageNo = (Integer) contentMap.get(PAGE_KEY);

                    // An empty stash, such as the one made at start-up before anything has loaded,
                    // leads to a refresh instead of an empty screen.
                    if (orderList.size() == 0) {
                        mListView.autoRefresh();
                    } else {
                        adater.notifyDataSetChanged();
                    }
                } else {
                    mListView.autoRefresh();
                }
            }
        });

        // When this changes the checked button, the listener above performs the first load: the
        // still-empty list is stashed under the starting status, found again at once, and its
        // emptiness triggers autoRefresh.
        RadioButton selectBtn = (RadioButton) mOrderTypeGroup.getChildAt(selectIndex);
        selectBtn.setChecked(true);
    }


    @Override
    public void operationButtonClick(String operationType, int position) {
        Bundle bundle = new Bundle();

        // Each operation is tested separately by suffix, and position indexes orderList directly,
        // without the header offset used for item clicks. Paying stores the order number in the
        // field so the asynchronous payment callbacks can later query its result.
        if (operationType.endsWith(Constants.ORDER_OPERATION_PAY)) {
            orderNumber = orderList.get(position).getOrderNumber();
            customPay(orderNumber, orderList.get(position).getPayType());
        }

        if (operationType.endsWith(Constants.ORDER_OPERATION_APLY_RETURN)) {
            bundle.putString("orderNumber", orderList.get(position).getOrderNumber());
            IntentUtils.pushToActivity(this, ReturnProductActivity.class, bundle);
        }

        if (operationType.endsWith(Constants.ORDER_OPERATION_CHECK_LOGI)) {
            bundle.putString("orderNumber", orderList.get(position).getOrderNumber());
            bundle.putString("orderStatus", orderList.get(position).getOrderStatus());
            IntentUtils.pushToActivity(this, LogisticsListActivity.class, bundle);
        }

        if (operationType.endsWith(Constants.ORDER_OPERATION_CHECK_PROGRESS)) {
            checkReturnStep(orderList.get(position).getOrderNumber());
        }

        if (operationType.endsWith(Constants.ORDER_OPERATION_COMMENT)) {
            bundle.putString("orderNumber", orderList.get(position).getOrderNumber());
            IntentUtils.pushToActivity(this, ProductCommentListActivity.class, bundle);
        }

        // index is captured for the confirm callback, which sends status "2" for that row's order
        // and removes the row once the server accepts.
        if (operationType.endsWith(Constants.ORDER_OPERATION_CONFIRM_GOODS)) {
            final int index = position;
            ZETAlertView alertView = new ZETAlertView(this);
            alertView.setAlertTitle("提示");
            alertView.setAlertContent("确定收货吗？");
            alertView.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishOrder(orderList.get(index).getOrderNumber(), "2", index);
                    alertView.dismiss();
                }
            });
        }
    }

    /**
     * 缓存列表数据
     *
     * @param data
     * @param pageNo
     */
    private void setOrderCache(List data, int pageNo) {
        // Stores a JSON snapshot, not the list itself, so later clear() calls on orderList leave
        // the cache intact; the key is the current contentOrderType, so callers must stash before
        // changing it.
        HashMap contentMap = new HashMap();

        contentMap.put(DATA_KEY, JSONUtils.toJson(data));
        contentMap.put(PAGE_KEY, pageNo);
        orderCacheMap.put("" + contentOrderType, contentMap);

        Log.i("缓存中的数据---->", orderCacheMap.toString());
    }

    /**
     * 获取订单列表数据
     *
     * @param status      0:待支付 1:待发货 2:待收货 3:已完成 9:退货中
     * @param pageNo
     * @param isLoadMore
     */
    private void getOrderList(final String status, final int pageNo, final boolean isLoadMore) {
        // With no stored uid the request carries an empty member id.
        String uid = SharedPreferencesUtil.getValue(getBaseContext(), Constants.KEY_UID, "");

        NorOrderListRequestModel requestModel = new NorOrderListRequestModel();
        requestModel.setMemberId(uid);
        requestModel.setPage(pageNo + "");
        // Pages hold 10 rows; the size check in onSuccess treats a page of more than 9 as possibly
        // followed by another.
        requestModel.setRows("10");
        requestModel.setStatus(status);
        Api.getNorOrderList(getBaseContext(), requestModel, new DialogResponseHandler(MineNorOrderActivity.this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                mListView.onRefreshComplete();
                // If rows are already shown, only a toast appears and the list can be pulled
                // again. With an empty list pulling is off and the error view is shown, and its
                // retry button repeats the same request with the same arguments.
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
                            getOrderList(status, pageNo, isLoadMore);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("常规订单列表-------->", responseString);

                NorOrderListModel model = JSONUtils.jsonToBean(responseString, NorOrderListModel.class);
                // Any response code other than HttpSuccess leaves orderList and contentPageNo as
                // they were.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    //页码为收到页的下一页
                    contentPageNo = pageNo + 1;

                    // contentPageNo has just advanced: a pull-down of page 1 sets it to 2, and a
                    // load-more of page 2 sets it to 3.
                    List<NorOrderListModel.ContractRootBean.BusContBean.OrderListBean> contentList = model.getContractRoot().getBusCont().getOrderList();
                    if (isLoadMore) {
                        // Load-more appends, then refills orderList with a copy of itself, which
                        // keeps the element order and the same list object.
                        orderList.addAll(contentList);
                        List list = new LinkedList();
                        list.addAll(orderList);
                        orderList.clear();
                        orderList.addAll(list);
                    } else {
                        orderList.clear();
                        orderList.addAll(contentList);
                    }

                    // A full page of 10 keeps load-more available; fewer, e.g. 7, leaves only
                    // pull-down and shows a done toast. A final page of exactly 10 allows one more
                    // pull-up, which returns fewer rows and ends paging.
                    if (contentList.size() > 9) {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        HUDManager.getHudManager().showToast(getBaseContext(), "加载完毕");
                    }

                    // The empty state depends on the whole list, so a short load-more page does
                    // not show it while earlier rows remain.
                    if (orderList.size() < 1) {
                        exceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                        exceptionView.setExceptionInfo("没有相关订单");
                        exceptionView.setVisibility(View.VISIBLE);
                    } else {
                        exceptionView.setVisibility(View.GONE);
                    }
                    adater.notifyDataSetChanged();
                    mListView.onRefreshComplete();
                } else {
                    // The empty-data view and the server's description are shown whatever rows the
                    // list still holds.
                    exceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                    exceptionView.setExceptionInfo("没有相关订单");
                    exceptionView.setVisibility(View.VISIBLE);

                    HUDManager.getHudManager().showToast(getBaseContext(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 普通商品订单支付
     *
     * @param orderNumber
     * @param payType
     */
    private void customPay(String orderNumber, final String payType) {
        // The server prepares payment with the order's own pay type; the response format depends
        // on that type, so the same value picks the handler below, and a type matching none of the
        // three constants gets no handling.
        NorOrderPayRequestModel requestModel = new NorOrderPayRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);
        requestModel.setPayType(payType);
        Api.norOrderPay(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("普通商品订单结算------------>", responseString);
                if (payType.equals(Constants.PAY_TYPE_BALANCE)) {
                    handelBalancePay(responseString);
                } else if (payType.equals(Constants.PAY_TYPE_WX)) {
                    handleWebChatPay(responseString);
                } else if (payType.equals(Constants.PAY_TYPE_ALIPAY)) {
                    handleAlipay(responseString);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineNorOrderActivity.this, Constants.HTTP_ERROR);
            }
        });
    }

    /**
     * 余额支付
     *
     * @param responseString
     */
    private void handelBalancePay(String responseString) {
        BalancePayResultModel model = JSONUtils.jsonToBean(responseString, BalancePayResultModel.class);

        // Balance payment has no third-party step: on success the result is queried at once for
        // the orderNumber stored by operationButtonClick.
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            getPayResult(orderNumber);
        } else {
            HUDManager.getHudManager().showToast(this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    /**
     * 微信支付
     *
     * @param responseString
     */
    private void handleWebChatPay(String responseString) {
        WebChatPayModel model = JSONUtils.jsonToBean(responseString, WebChatPayModel.class);
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            // Each field of the WeChat request comes from the server's credential; sendReq hands
            // off to the WeChat app, and the outcome comes back through WebChatPayReceiver, not
            // here.
            PayReq req = new PayReq();
            req.appId = model.getContractRoot().getBusCont().getCredential().getAppid();
            req.partnerId = model.getContractRoot().getBusCont().getCredential().getPartnerid();
            req.prepayId = model.getContractRoot().getBusCont().getCredential().getPrepayid();
            req.nonceStr = model.getContractRoot().getBusCont().getCredential().getNoncestr();
            req.timeStamp = model.getContractRoot().getBusCont().getCredential().getTimestamp();
            req.packageValue = model.getContractRoot().getBusCont().getCredential().getPackageX();
            req.sign = model.getContractRoot().getBusCont().getCredential().getSign();
            req.extData = "Android";
            api.sendReq(req);
        } else {
            HUDManager.getHudManager().showToast(this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    /**
     * 支付宝
     *
     * @param responseString
     */
    private void handleAlipay(String responseString) {
        final AlipayReslutModel model = JSONUtils.jsonToBean(responseString, AlipayReslutModel.class);
        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread
                    // and the result is posted to mHandler with what 1 to continue on the main
                    // thread.
                    PayTask payTask = new PayTask(MineNorOrderActivity.this);
                    String result = payTask.pay(model.getContractRoot().getBusCont().getCredential().getAlipay().getOrderInfo(), true);
                    //获取支付返回结果
                    Message msg = new Message();
                    // The result string rides along but is not read; mHandler asks the server for
                    // the payment status instead.
                    msg.obj = result;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(runnable);
            payThread.start();
        } else {
            HUDManager.getHudManager().showToast(this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
        }
    }

    /**
     * 获取支付结果
     */
    private void getPayResult(String orderNumber) {
        // All three payment paths end here; the toast shows at once and the server query is sent
        // 3000 ms later.
        Toast.makeText(this, "获取支付结果...", Toast.LENGTH_LONG).show();
        final GetPayResultRequestModel requestModel = new GetPayResultRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        requestModel.setOrderNumber(orderNumber);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Api.getPayResult(MineNorOrderActivity.this, requestModel, new NorResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        L.i("服务端支付结果查询--------->", responseString);
                        ZETPayResultModel model = JSONUtils.jsonToBean(responseString, ZETPayResultModel.class);
                        if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                            Bundle bundle = new Bundle();
                            // The result screen gets the server's pay status plus fixed values
                            // marking this as a non-group order.
                            bundle.putString("pay_result", model.getContractRoot().getBusCont().getPayStatus());
                            bundle.putBoolean("isGroup", false);
                            bundle.putString("groupId", "");
                            bundle.putString("group_product_sku", "");
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, PayResultActivity.class, bundle);
                        } else {
                            HUDManager.getHudManager().showToast(MineNorOrderActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        HUDManager.getHudManager().showToast(MineNorOrderActivity.this, "获取支付结果失败");
                    }
                });
            }
        }, 3000);
    }


    /**
     * Created as a field, so it binds to the main thread that constructs the activity; message 1
     * from the Alipay thread resumes with the result query for orderNumber.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getPayResult(orderNumber);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 确认收货
     *
     * @param orderNumber
     * @param status
     * @param index
     */
    private void finishOrder(String orderNumber, String status, final int index) {
        // On success the row at index is removed locally and the list is redrawn without a reload.
        FinishOrderRequestModel requestModel = new FinishOrderRequestModel();
        requestModel.setOrderNumber(orderNumber);
        requestModel.setStatus(status);
        Api.finishOrder(this, requestModel, new DialogResponseHandler(MineNorOrderActivity.this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineNorOrderActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("确认收货--------》", responseString);
                FinishOrderModel model = JSONUtils.jsonToBean(responseString, FinishOrderModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    HUDManager.getHudManager().showToast(MineNorOrderActivity.this, "确认收货成功");
                    // remove(int) deletes by position; index was captured when the confirm button
                    // was set up, so this assumes the list has not shifted since.
                    orderList.remove(index);
                    List list = new LinkedList();
                    list.addAll(orderList);
                    orderList.clear();
                    orderList.addAll(list);
                    adater.notifyDataSetChanged();
                } else {
                    HUDManager.getHudManager().showToast(MineNorOrderActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * 检查退货进度
     */
    private void checkReturnStep(String orderNumber) {
        // The server reports the return's current step, and that step picks which screen to open.
        CheckReturnStepRequestModel requestModel = new CheckReturnStepRequestModel();
        requestModel.setOrderNumber(orderNumber);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(this, Constants.KEY_UID, ""));
        Api.checkReturnStep(this, requestModel, new DialogResponseHandler(MineNorOrderActivity.this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineNorOrderActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("退货进度-------》", responseString);
                CheckReturnStepModel model = JSONUtils.jsonToBean(responseString, CheckReturnStepModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    Bundle bundle = new Bundle();
                    // The status must parse as an integer. 1 opens the audit screen with no
                    // extras; 2 and 3 open the handling screen with the return number; 4 and 5
                    // open the finish screen with result "0", 6 with "1"; other values open
                    // nothing.
                    switch (Integer.parseInt(model.getContractRoot().getBusCont().getStatus())) {
                        case 1:
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnAuditActivity.class);
                            break;

                        case 2:
                            bundle.putString("salesReturnNumber", model.getContractRoot().getBusCont().getSalesReturnNumber());
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnHandleActivity.class, bundle);
                            break;

                        case 3:
                            bundle.putString("salesReturnNumber", model.getContractRoot().getBusCont().getSalesReturnNumber());
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnHandleActivity.class, bundle);
                            break;

                        case 4:
                            bundle.putString("return_result", "0");
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnFinishActivity.class, bundle);
                            break;

                        case 5:
                            bundle.putString("return_result", "0");
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnFinishActivity.class, bundle);
                            break;

                        case 6:
                            bundle.putString("return_result", "1");
                            IntentUtils.pushToActivity(MineNorOrderActivity.this, ReturnFinishActivity.class, bundle);
                            break;

                        default:
                            break;
                    }
                } else {
                    HUDManager.getHudManager().showToast(MineNorOrderActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * Requires a "return_orderNumber" extra; each row with that number gets refund flag "1" and
     * the adapter redraws. Only the live list changes; rows stashed for other tabs keep their old
     * flag.
     */
    public class UpdateOrderListReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Constants.BROADCAST_NOR_ORDER_LIST)) {
                String orderNumber = intent.getExtras().getString("return_orderNumber");

                for (int i = 0; i < orderList.size(); i++) {
                    if (orderNumber.equals(orderList.get(i).getOrderNumber())) {
                        orderList.get(i).setRefund("1");
                    }
                }

                // The copy-and-refill keeps orderList as the same object the adapter holds, with
                // the same order.
                List list = new LinkedList();
                list.addAll(orderList);
                orderList.clear();
                orderList.addAll(list);

                adater.notifyDataSetChanged();
            }
        }
    }

    /**
     * 微信支付广播接收器
     */
    public class WebChatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The int extra is read and discarded; the result comes from the server query for the
            // stored orderNumber, which must still hold the order paid last.
            if (intent.getAction().equals(Constants.BROADCAST_WEBCHATPAY_RESULT)) {
                intent.getExtras().getInt("webChatPayReslut");
                getPayResult(orderNumber);
            }
        }
    }
}
