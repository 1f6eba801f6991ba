/*
 * Shows the signed-in member's delivery addresses in a list, loaded from the server with the
 * member id kept in shared preferences, and lets the user add, edit, delete or mark one as the
 * default. When the screen is opened with "select_address" set, tapping a row returns that address
 * as JSON to the caller; otherwise it opens the detail screen. Row actions arrive as broadcasts
 * carrying an "address_index" extra, which the inner receiver maps to a position in dataList.
 * dataList is the same list object the adapter displays, so every update changes it in place and
 * then calls notifyDataSetChanged. The receiver is registered in setup and unregistered in
 * onDestroy, and the list reloads when a detail screen started for result returns ADDRESS_CHANGE.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETAlertView;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.mine.adapter.MineAddressAdapter;
import com.bradenor.zhongxingheyi.mvc.mine.model.AddressListModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.DefaultAddressModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.DeleteAddressModel;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.DefaultAddressRequestModel;
import network.httpmanager.model.DeleteAddressRequestModel;
import network.httpmanager.model.MineAddressListRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.SharedPreferencesUtil;

/**
 * 地址列表界面
 */
public class MineAddressActivity extends BaseActivity {

    private ActionBar mActionBar;
    private ListView mListView;

    private MineAddressAdapter adapter;
    /**
     * The adapter holds this exact instance, so it is only ever cleared and refilled and never
     * reassigned; a new list object would leave the adapter showing the old rows.
     */
    private List<AddressListModel.ContractRootModel.BusContModel.ReceivingListModel> dataList;

    /**
     * Stays null until setup runs, which is why onDestroy checks it before unregistering.
     */
    private MyReceiver mReceiver = null;

    private ZETExceptionView mExceptionView;

    /**
     * Read once from the launch extras; true turns row taps into "pick and return" instead of
     * "open for editing".
     */
    private boolean isSelectAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_address);
        // setup must run before the request because the response callbacks use adapter, dataList
        // and mExceptionView, which setup creates.
        setup();

        // Falls back to an empty string when no uid is stored, and the request is still sent with
        // it.
        String memberId = SharedPreferencesUtil.getValue(this, Constants.KEY_UID, "");
        getAddressList(memberId);
    }

    private void setup() {

        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing "select_address" key reads as false.
        isSelectAddress = getIntent().getExtras().getBoolean("select_address");

        dataList = new LinkedList<>();

        mReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_DELETE_ADDRESS);
        filter.addAction(Constants.BROADCAST_EDIT_ADDRESS);
        filter.addAction(Constants.BROADCAST_DEFAULT_ADDRESS);
        // Paired with unregisterReceiver in onDestroy; the one receiver handles all three row
        // actions and tells them apart by action.
        registerReceiver(mReceiver, filter);

        mActionBar = (ActionBar) findViewById(R.id.mine_address_actionbar);
        mActionBar.setTitle("我的地址");

        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(MineAddressActivity.this);
            }
        });

        mActionBar.setRightIconResource(R.mipmap.nav_add);
        mActionBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳转到新建地址界面
                 */
                Bundle bundle = new Bundle();
                // true tells AddressDetailActivity to create a new address rather than edit one;
                // starting it for result lets onActivityResult reload the list afterwards.
                bundle.putBoolean("is_create_address", true);
                Intent pushIntent = new Intent();
                pushIntent.putExtras(bundle);
                pushIntent.setClass(MineAddressActivity.this, AddressDetailActivity.class);
                startActivityForResult(pushIntent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // dataList is passed by reference, so later clear/addAll calls on it are what the ListView
        // shows after notifyDataSetChanged.
        adapter = new MineAddressAdapter(this, dataList);
        mListView = (ListView) findViewById(R.id.mine_address_lv);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 如果可以选择地址，则地址列表为选择地址界面
                 */
                if(isSelectAddress) {
                    // position maps straight to dataList because the adapter is built on that same
                    // list and the ListView has no header rows added.
                    AddressListModel.ContractRootModel.BusContModel.ReceivingListModel addressModel = dataList.get(position);

                    Bundle bundle = new Bundle();
                    // The chosen address is serialized to JSON under "selected_address" and handed
                    // back with the CHECKOUT_SELECT_ADDRESS code.
                    bundle.putString("selected_address", JSONUtils.toJson(addressModel));

                    IntentUtils.popToActivity(MineAddressActivity.this, bundle, Constants.CHECKOUT_SELECT_ADDRESS);

                }else {
                    AddressListModel.ContractRootModel.BusContModel.ReceivingListModel model = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_create_address", false);
                    bundle.putString("address_model", JSONUtils.toJson(model));
                    // Opened with pushToActivity rather than startActivityForResult, so this path
                    // does not go through the ADDRESS_CHANGE check in onActivityResult.
                    IntentUtils.pushToActivity(MineAddressActivity.this, AddressDetailActivity.class, bundle);
                }
            }
        });

        mExceptionView = (ZETExceptionView) findViewById(R.id.mine_address_exception);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code is ignored, so any screen started for
        // result from here can trigger a reload.
        if(resultCode == Constants.ADDRESS_CHANGE) {
            String memberId = SharedPreferencesUtil.getValue(this, Constants.KEY_UID, "");
            getAddressList(memberId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * memberId is final because the retry button listeners capture it and call this method again
     * with the same id.
     */
    private void getAddressList(final String memberId) {
        MineAddressListRequestModel requestModel = new MineAddressListRequestModel();
        requestModel.setMemberId(memberId);
        Api.mineAddressList(this, requestModel, new DialogResponseHandler(this){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On network failure the exception view becomes a retry screen whose button
                // repeats the same request.
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionIcon(R.mipmap.no_data_address);
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionButtonTitle("重新获取");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddressList(memberId);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("地址列表 -----------》", responseString);
                AddressListModel model = JSONUtils.jsonToBean(responseString, AddressListModel.class);
                // Success is decided by comparing the response code in the head section with
                // HttpUrl.HttpSuccess; the getter chain expects every level of the parsed response
                // to be present.
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Clearing and then adding replaces the rows while keeping the adapter's list
                    // instance, so repeated reloads never duplicate entries.
                    dataList.clear();
                    List<AddressListModel.ContractRootModel.BusContModel.ReceivingListModel> addressList =
                            model.getContractRoot().getBusCont().getReceivingList();
                    dataList.addAll(addressList);
                    adapter.notifyDataSetChanged();

                    // An empty but successful result shows the "no addresses yet" message instead
                    // of an empty list.
                    if(dataList.size() == 0) {
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_address);
                        mExceptionView.setExceptionInfo("您还没有添加地址");
                    }else {
                        mExceptionView.setVisibility(View.GONE);
                    }

                }else {
                    // A server-side error shows the server's own description together with a retry
                    // button.
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionIcon(R.mipmap.no_data_address);
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新获取");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAddressList(memberId);
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String uid, final int index) {
        // uid receives the address id from the receiver, not the member id.
        DeleteAddressRequestModel reqeustModel = new DeleteAddressRequestModel();
        reqeustModel.setId(uid);
        Api.deleteAddress(this, reqeustModel, new DialogResponseHandler(this){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineAddressActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DeleteAddressModel model = JSONUtils.jsonToBean(responseString, DeleteAddressModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // index is the row position checked when the delete was confirmed; for example
                    // [A, B, C] with index 1 becomes [A, C].
                    dataList.remove(index);
                    // The list is copied, cleared and refilled with the same elements in the same
                    // order, so its contents after this block match the result of the removal.
                    List<AddressListModel.ContractRootModel.BusContModel.ReceivingListModel> list = new LinkedList<>();
                    list.addAll(dataList);

                    dataList.clear();
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();

                }else {
                    HUDManager.getHudManager().showToast(MineAddressActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * 将某个地址设置为默认地址
     */
    private void setDefaultAddress(String memberId, String addressId, final int index) {
        DefaultAddressRequestModel requestModel = new DefaultAddressRequestModel();
        requestModel.setId(addressId);
        requestModel.setMemberId(memberId);
        Api.setDefaultAddress(this, requestModel, new DialogResponseHandler(this){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(MineAddressActivity.this, Constants.HTTP_ERROR);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DefaultAddressModel model = JSONUtils.jsonToBean(responseString, DefaultAddressModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {

                    // Only the tapped row is marked "1" and every other row "0", so the local list
                    // shows a single default without a reload; for example, 3 rows with index 2
                    // end as "0", "0", "1".
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == index) {
                            dataList.get(i).setSetDefault("1");
                        }else {
                            dataList.get(i).setSetDefault("0");
                        }
                    }

                    List<AddressListModel.ContractRootModel.BusContModel.ReceivingListModel> list = new LinkedList<>();
                    list.addAll(dataList);

                    dataList.clear();
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();

                }else {
                    HUDManager.getHudManager().showToast(MineAddressActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });

    }

    /**
     * Non-static inner class so it can read dataList and call the activity's request methods
     * directly.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which fails the range check below, so the broadcast is
            // ignored.
            final int index = intent.getIntExtra("address_index", -1);
            // Guards against indices that no longer fit the current list, for example after a
            // reload has shrunk it.
            if(index >= 0 && index < dataList.size()) {

                /**
                 * 如果点击的是设置为默认地址的广播
                 */
                if(intent.getAction().equals(Constants.BROADCAST_DEFAULT_ADDRESS)) {
                    AddressListModel.ContractRootModel.BusContModel.ReceivingListModel model = dataList.get(index);
                    String memberId = SharedPreferencesUtil.getValue(MineAddressActivity.this, Constants.KEY_UID, "");
                    setDefaultAddress(memberId, model.getId(), index);
                }

                /**
                 * 如果点击的是编辑地址的广播
                 */
                if(intent.getAction().equals(Constants.BROADCAST_EDIT_ADDRESS)) {
                    AddressListModel.ContractRootModel.BusContModel.ReceivingListModel model = dataList.get(index);

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_create_address", false);
                    bundle.putString("address_model", JSONUtils.toJson(model));
                    Intent pushIntent = new Intent();
                    pushIntent.putExtras(bundle);
                    pushIntent.setClass(MineAddressActivity.this, AddressDetailActivity.class);
                    // Started for result so that an ADDRESS_CHANGE result from the detail screen
                    // reloads the list.
                    startActivityForResult(pushIntent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }

                /**
                 * 如果点击的是删除地址的广播
                 */
                if(intent.getAction().equals(Constants.BROADCAST_DELETE_ADDRESS)) {

                    // Deletion waits for this confirmation dialog; nothing is sent to the server
                    // unless the user confirms.
                    final ZETAlertView alertView = new ZETAlertView(MineAddressActivity.this);
                    alertView.setAlertTitle("提示");
                    alertView.setAlertContent("确认删除该地址吗？");
                    alertView.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertView.dismiss();
                            // The range is checked again because the list may have been reloaded
                            // or shortened while the dialog was open.
                            if(index >= 0 && index < dataList.size()) {
                                AddressListModel.ContractRootModel.BusContModel.ReceivingListModel model = dataList.get(index);
                                deleteAddress(model.getId(), index);
                            }
                        }
                    });
                    alertView.show();
                }


            }
        }
    }

}
