/*
 * Builds the account page: a row of entry items plus order, group-order and wallet panels, with
 * every tap routed through one onClick that opens the chosen screen or, if no user is logged in,
 * opens LoginActivity for a result. Login state reaches the page three ways: from stored
 * preferences when the view is created, from onActivityResult when a screen started for a result
 * returns, and from UserInfoReceiver broadcasts. Each login path reads the member id from
 * SharedPreferences and calls getNorOrderCount, getGroupOrderCount and getAccountBalance, whose
 * callbacks fill the panels. Logout, whether from the settings result or the logout broadcast,
 * clears user data, resets the panels to "0" and broadcasts the cart-count action. The view fields
 * set in onCreateView are used by the callbacks and the receiver, so those paths assume the view
 * has been built.
 */
package com.bradenor.zhongxingheyi.mvc.mine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseFragment;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.mine.model.AccountBalanceModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.GroupOrderCountModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderCountModel;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineGroupView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineOrderView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineTitleView;
import com.bradenor.zhongxingheyi.mvc.mine.view.MineWalletView;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import network.httpmanager.Api;
import network.httpmanager.model.AccountBalanceRequestModel;
import network.httpmanager.model.GroupOrderCountRequestModel;
import network.httpmanager.model.RequestNorOrderCountModel;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETTextUtils;
import tool.ZETUserManager;

/**
 * The fragment is the click listener both for its own views and for the buttons inside the three
 * panels, which it hands to them through setButtonOnClickListener; the ids handled in onClick come
 * from both sources.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Enabled only while logged out, so a tap opens login; each login path disables it after
     * setting the name, and logout enables it again.
     */
    private Button userNameBtn;
    private MineTitleView mineAddress;
    private MineTitleView mineFront;
    private MineTitleView mineCollection;
    private MineTitleView mineServiceTel;

    /**
     * Filled asynchronously by the network callbacks and reset to "0" by logout.
     */
    private MineOrderView mineOrderView;
    private MineGroupView mineGroupView;
    private MineWalletView mineWalletView;

    /**
     * Creates a new instance of this fragment; the parameters are not used.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // No arguments bundle is set, so the instance carries nothing from the caller.
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * A new receiver is created and registered on each onCreateView; the field is null only before
     * the first view is built, which is what onDestroyView checks.
     */
    private UserInfoReceiver userInfoReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The receiver is registered on the hosting activity, not on the fragment. It must be
        // unregistered from that same activity, which onDestroyView does.
        userInfoReceiver = new UserInfoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_USER_LOGIN);
        filter.addAction(Constants.BROADCAST_USER_LOGOUT);
        // From API 33 the flagged overload is used; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(userInfoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(userInfoReceiver, filter);
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);

        ImageView setView = (ImageView) rootView.findViewById(R.id.user_setting);
        setView.setOnClickListener(this);

        userNameBtn = (Button) rootView.findViewById(R.id.username);
        userNameBtn.setOnClickListener(this);

        mineOrderView = (MineOrderView) rootView.findViewById(R.id.mine_order_view);
        mineGroupView = (MineGroupView) rootView.findViewById(R.id.mine_group_view);
        mineWalletView = (MineWalletView) rootView.findViewById(R.id.mine_wallet_view);

        // Each panel forwards its inner buttons' clicks here, which is where the group_*_btn,
        // mine_*_btn and wallet_charge_btn ids in onClick come from.
        mineOrderView.setButtonOnClickListener(this);
        mineGroupView.setButtonOnClickListener(this);
        mineWalletView.setButtonOnClickListener(this);


        // The four rows are configured in code rather than in the layout: icon, title, arrow and
        // click listener.
        mineAddress = (MineTitleView) rootView.findViewById(R.id.mine_address);
        mineAddress.setIconRescoure(R.mipmap.mine_address);
        mineAddress.setTitleName("地址管理");
        mineAddress.showArrow();
        mineAddress.setOnClickListener(this);


        mineFront = (MineTitleView) rootView.findViewById(R.id.mine_front);
        mineFront.setIconRescoure(R.mipmap.mine_front);
        mineFront.setTitleName("我的足迹");
        mineFront.showArrow();
        mineFront.setOnClickListener(this);

        mineCollection = (MineTitleView) rootView.findViewById(R.id.mine_collection);
        mineCollection.setIconRescoure(R.mipmap.mine_collection);
        mineCollection.setTitleName("我的收藏");
        mineCollection.showArrow();
        mineCollection.setOnClickListener(this);

        mineServiceTel = (MineTitleView) rootView.findViewById(R.id.mine_service_tel);
        mineServiceTel.setIconRescoure(R.mipmap.mine_service_tel);
        mineServiceTel.setTitleName("服务热线：400-0000-000");
        mineServiceTel.showArrow();
        // Only the service row gets its own title colour, taken from resources.
        mineServiceTel.setTitleTextColor(getResources().getColor(R.color.service_tel_color));
        mineServiceTel.setOnClickListener(this);

        // 登录 显示用户名
        if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
            // The empty default means a missing uid skips all three requests, while the name below
            // is still shown and the button still disabled.
            String memberId = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, "");
            String username = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_USERNAME, "匿名户名");
            if (!ZETTextUtils.isEmptyString(memberId)) {
                getNorOrderCount(memberId);
                // The value "1" is sent as the statusIn filter, and the count that comes back
                // fills only onGroupBtn.
                getGroupOrderCount(memberId, "1");
                getAccountBalance(memberId);
            }
            userNameBtn.setText(username);
            userNameBtn.setEnabled(false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (userInfoReceiver != null) {
            // Unregisters from the same activity the receiver was registered on, so each view
            // lifetime holds exactly one registration.
            getActivity().unregisterReceiver(userInfoReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode, so a login screen returning
        // LOGIN_CALL_BACK is handled whatever request code started it, including the 0 used by
        // pushToLoginWithCallBack.
        if (resultCode == Constants.LOGIN_CALL_BACK) {
            // The name comes from the "login_username" extra of the returned intent, so the button
            // updates at once, before the three requests below are answered.
            Bundle bundle = data.getExtras();
            userNameBtn.setText(bundle.getString("login_username"));
            userNameBtn.setEnabled(false);
            if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                String memberId = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, "");
                String username = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_USERNAME, "匿名户名");
                if (!ZETTextUtils.isEmptyString(memberId)) {
                    getNorOrderCount(memberId);
                    getGroupOrderCount(memberId, "1");
                    getAccountBalance(memberId);
                }
            }
        }
        // Settings is started with SET_CALL_BACK as its request code, but this check reads the
        // result code, so this branch runs only when the returning screen sets SET_CALL_BACK as
        // its result.
        if (resultCode == Constants.SET_CALL_BACK) {
            logout(getActivity());
            // After local logout, other listeners for the cart-count action are told to refresh.
            Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.user_setting:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SettingActivity.class);
                    // Started for a result so the settings screen can report a logout back through
                    // onActivityResult.
                    startActivityForResult(intent, Constants.SET_CALL_BACK);
                    // The slide transition is applied right after the start call so it replaces
                    // the default animation for this launch.
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.username:
                pushToLoginWithCallBack();
                break;
            case R.id.mine_address:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    // The address screen is opened with select_address set to true.
                    bundle.putBoolean("select_address", true);
                    IntentUtils.pushToActivity(getActivity(), MineAddressActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_front:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    IntentUtils.pushToActivity(getActivity(), MineFootprintActivity.class);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_collection:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    IntentUtils.pushToActivity(getActivity(), MineCollectionActivity.class);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_service_tel:
                // ACTION_DIAL shows the dialer with the number and needs no permission. The number
                // matches the one in the title text.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                // Unlike every other row, dialling needs no login check.
                startActivity(phoneIntent);
                break;
            case R.id.group_all_btn:
                // The four group buttons open the same screen and differ only by orderIndex: all
                // 0, on 1, finish 2, failure 3; for example group_finish_btn opens it with
                // orderIndex 2.
                if (ZETUserManager.getZETUserManager().isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 0);
                    IntentUtils.pushToActivity(getActivity(), MineGroupOrderActivty.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.group_on_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 1);
                    IntentUtils.pushToActivity(getActivity(), MineGroupOrderActivty.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.group_finish_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 2);
                    IntentUtils.pushToActivity(getActivity(), MineGroupOrderActivty.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.group_failure_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 3);
                    IntentUtils.pushToActivity(getActivity(), MineGroupOrderActivty.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            // The five regular-order buttons open the same screen by orderIndex: unpay 0, unsend
            // 1, unreceive 2, finish 3, return 4.
            case R.id.mine_unpay_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 0);
                    IntentUtils.pushToActivity(getActivity(), MineNorOrderActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_unsend_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 1);
                    IntentUtils.pushToActivity(getActivity(), MineNorOrderActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_unrecevice_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 2);
                    IntentUtils.pushToActivity(getActivity(), MineNorOrderActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_finish_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 3);
                    IntentUtils.pushToActivity(getActivity(), MineNorOrderActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.mine_return_btn:
                if (ZETUserManager.getZETUserManager().isLogin(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderIndex", 4);
                    IntentUtils.pushToActivity(getActivity(), MineNorOrderActivity.class, bundle);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
            case R.id.wallet_charge_btn:
                // Charging the wallet also requires login.
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    IntentUtils.pushToActivity(getActivity(), ChargeActivity.class);
                } else {
                    pushToLoginWithCallBack();
                }
                break;
        }
    }

    /**
     * Resets the page to its logged-out state: stored user data is cleared through ZETUserManager,
     * the name button gets its default label back and is re-enabled so a tap opens login, and each
     * panel shows "0".
     */
    private void logout(Context context) {
        ZETUserManager.getZETUserManager().clearUserData(context);
        userNameBtn.setText("用户名");
        userNameBtn.setEnabled(true);
        mineOrderView.setValueAfterLogout("0");
        mineGroupView.setValueAfterLogout("0");
        mineWalletView.setValueAfterLogout("0");
    }

    /**
     * 跳转到登录界面并且设置回调
     */
    private void pushToLoginWithCallBack() {
        // Request code 0 is never compared in onActivityResult; only the result code set by
        // LoginActivity decides what happens.
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 0);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    // 获取常规订单数量
    public void getNorOrderCount(String uid) {
        // The request carries only the member id; the response is parsed into NorOrderCountModel
        // and its respCode compared with HttpUrl.HttpSuccess before any value is shown.
        RequestNorOrderCountModel requestModel = new RequestNorOrderCountModel();
        requestModel.setMemberId(uid);
        Api.getNorOrderCount(getActivity(), requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                L.i("常规订单数量----------》", responseString);
                NorOrderCountModel model = JSONUtils.jsonToBean(responseString, NorOrderCountModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The numbers are turned into strings by concatenation; only the deliver and
                    // receiving counts come from this response, so the other order buttons keep
                    // whatever they showed before.
                    mineOrderView.unSendBtn.setOrderCount("" + model.getContractRoot().getBusCont().getDeliver());
                    mineOrderView.unReceiveBtn.setOrderCount("" + model.getContractRoot().getBusCont().getReceiving());
                } else {
                    // A non-success code shows the server's respDesc as a toast; the group and
                    // balance requests show nothing in that case.
                    HUDManager.getHudManager().showToast(getActivity(), model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }

            // A transport failure is swallowed here, so the order panel keeps its previous values.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    // 获取团购订单数量
    private void getGroupOrderCount(String uid, String statusType) {
        GroupOrderCountRequestModel requestModel = new GroupOrderCountRequestModel();
        requestModel.setMemberId(uid);
        // statusIn is set only for a non-empty statusType; null or "" leaves the request without
        // that filter.
        if (!TextUtils.isEmpty(statusType)) {
            requestModel.setStatusIn(statusType);
        }
        Api.getGroupOrderCount(getActivity(), requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("团购订单 --------", responseString);
                GroupOrderCountModel model = JSONUtils.jsonToBean(responseString, GroupOrderCountModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // On success the single count fills onGroupBtn; any other code is ignored
                    // silently.
                    mineGroupView.onGroupBtn.setOrderCount("" + model.getContractRoot().getBusCont().getCount());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure handling is left to NorResponseHandler's own onFailure.
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    // 账户余额
    private void getAccountBalance(String uid) {
        AccountBalanceRequestModel requestModel = new AccountBalanceRequestModel();
        // This request takes the member id through setId rather than setMemberId.
        requestModel.setId(uid);
        Api.getAccountBalance(getActivity(), requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                AccountBalanceModel model = JSONUtils.jsonToBean(responseString, AccountBalanceModel.class);
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // The balance is passed through Constants.priceDF before display, so the shown
                    // text follows that formatter's pattern.
                    mineWalletView.balanceBtn.setValue(Constants.priceDF.format(model.getContractRoot().getBusCont().getAccountBalance()));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * An inner, non-static class, so onReceive can reach the fragment's view fields and helper
     * methods directly.
     */
    public class UserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The two actions are checked in separate ifs against the intent's action; the login
            // branch repeats the onActivityResult login path, using the "login_username" extra
            // carried by the broadcast.
            if (intent.getAction().equals(Constants.BROADCAST_USER_LOGIN)) {
                Bundle bundle = intent.getExtras();
                userNameBtn.setText(bundle.getString("login_username"));
                userNameBtn.setEnabled(false);
                if (ZETUserManager.getZETUserManager().isLogin(getActivity())) {
                    String memberId = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, "");
                    String username = SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_USERNAME, "匿名户名");
                    if (!ZETTextUtils.isEmptyString(memberId)) {
                        getNorOrderCount(memberId);
                        getGroupOrderCount(memberId, "1");
                        getAccountBalance(memberId);
                    }
                }
            }

            if (intent.getAction().equals(Constants.BROADCAST_USER_LOGOUT)) {
                // Same steps as the settings logout result: clear data, reset the panels, then
                // broadcast the cart-count action.
                logout(getActivity());
                Intent cartCountIntent = new Intent(Constants.BROADCAST_CART_COUNT);
                getActivity().sendBroadcast(cartCountIntent);
            }

        }
    }


}
