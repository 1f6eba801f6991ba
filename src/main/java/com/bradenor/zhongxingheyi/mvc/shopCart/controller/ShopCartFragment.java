/*
 * Shows the signed-in user's shopping cart as a swipe list, loaded from the server, where the user
 * can select rows for checkout or deletion and change quantities. getProductList fills dataList
 * and two index-aligned lists of selection flags, one for normal mode and one for edit mode.
 * flagList holds the flag objects of whichever mode is active and is the list the adapter draws.
 * Every change (selection, mode switch, count change, deletion) ends in
 * adapterNotifyDataSetChanged, which rebuilds flagList, refreshes the list, syncs the select-all
 * button and total, and switches between the menus and the empty view. Quantity and delete
 * requests change local data only after the server returns its success code, then broadcast a
 * cart-count change, while a receiver registered in setup and removed in onDestroyView reloads the
 * list on request.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.mine.controller.user.LoginActivity;
import com.bradenor.zhongxingheyi.mvc.shopCart.adapter.ShopCartProductAdapter;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.CartChangeCountModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ShopCartProductListModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.view.ShopCartEditMenu;
import com.bradenor.zhongxingheyi.mvc.shopCart.view.ShopCartNorMenu;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.util.LinkedList;
import java.util.List;

import network.httpmanager.Api;
import network.httpmanager.model.CartProductCountChangeRequestModel;
import network.httpmanager.model.DeleteCartProductRequestModel;
import network.httpmanager.model.UserDefaultAddressRequestModel;
import network.httpmanager.responsehandler.DialogResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;
import tool.ZETUserManager;

/**
 * 购物车页面
 */
public class ShopCartFragment extends Fragment implements ShopCartProductAdapter.OnItemCountClickListener {

    /**
     * Cart rows from the server; position i here matches position i in norFlagList, editFlagList
     * and flagList.
     */
    private List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel> dataList;
    /**
     * Selection flags used in normal mode, where selected rows go to checkout and make up the
     * total price.
     */
    private List<SelectFlagModel> norFlagList;
    /**
     * Selection flags used in edit mode, where selected rows are sent for deletion; kept apart
     * from norFlagList so each mode remembers its own choices.
     */
    private List<SelectFlagModel> editFlagList;
    /**
     * Holds the same SelectFlagModel objects as the active mode's list, not copies; it is rebuilt
     * on every refresh and is the flag list handed to the adapter.
     */
    private List<SelectFlagModel> flagList;
    private ShopCartProductAdapter adapter;
    //商品总价
    private double totalPrice;
    /**
     * Created and registered in setup, unregistered in onDestroyView.
     */
    private CartListReceiver mReceiver;
    /**
     * Tells the delete callback whether to remove the one swiped row at singleDeleteIndex or every
     * row flagged in flagList.
     */
    private boolean isDeleteSingle;
    //滑动删除时记录的position
    private int singleDeleteIndex;
    //是否处于编辑状态
    private boolean isEditing;
    private SlideAndDragListView mListView;
    private ZETExceptionView mExceptionView;
    private ActionBar mActionBar;
    /**
     * Bottom bar for normal mode (select all, total, checkout); editMenu is its edit-mode
     * counterpart, and only one of them is shown at a time.
     */
    private ShopCartNorMenu norMenu;
    private ShopCartEditMenu editMenu;


    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static ShopCartFragment newInstance(String param1, String param2) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public ShopCartFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_shop_cart,
                container, false);
        // setup needs the inflated view to find its widgets, and runs once per created view, so
        // each view gets new lists, a new adapter and a new registered receiver.
        setup(rootView);
        return rootView;
    }

    /**
     * Unregisters the receiver from setup so that cart-list broadcasts stop reaching this fragment
     * once its views are gone.
     */
    @Override
    public void onDestroyView() {
        // setup registers the receiver again with the next view.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    /**
     * Registers the receiver, creates the lists, wires the action bar, both bottom menus and the
     * swipe list, then starts the first load; the order matters because the listeners and
     * adapterNotifyDataSetChanged use the views and lists created here.
     */
    private void setup(View rootView) {
        //注册广播,监听购物车列表刷新
        mReceiver = new CartListReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_CART_LIST);
        getActivity().registerReceiver(mReceiver, filter);
        // The adapter built below receives these exact list instances, and the rest of the code
        // only clears and refills them, never reassigns them.
        totalPrice = 0;
        dataList = new LinkedList<>();
        norFlagList = new LinkedList<>();
        editFlagList = new LinkedList<>();
        flagList = new LinkedList<>();
        mExceptionView = (ZETExceptionView) rootView.findViewById(R.id.shopcart_exception);
        //自定义导航栏信息
        mActionBar = (ActionBar)rootView.findViewById(R.id.shopcart_actionbar);
        mActionBar.setTitle("购物车");
        mActionBar.setRightTitle("编辑");
        // Switching modes re-renders so flagList swaps to the other mode's flags; a row picked in
        // edit mode thus stays unpicked in normal mode.
        mActionBar.setRightClickListener(new View.OnClickListener() {  //导航栏点击事件
            @Override
            public void onClick(View v) {
                isEditing = !isEditing;
                if (isEditing) {
                    //进入编辑状态，显示编辑菜单布局
                    mActionBar.setRightTitle("完成");
                    editMenu.setVisibility(View.VISIBLE);
                    norMenu.setVisibility(View.GONE);
                } else {
                    //退出编辑状态，显示普通菜单布局
                    mActionBar.setRightTitle("编辑");
                    editMenu.setVisibility(View.GONE);
                    norMenu.setVisibility(View.VISIBLE);
                }
                adapterNotifyDataSetChanged();

            }
        });
        /*--------------------初始化Menu-------------------*/
        //1.初始化非编辑状态时的Menu
        norMenu = (ShopCartNorMenu) rootView.findViewById(R.id.cart_nor_menu);
        norMenu.setPrice(totalPrice);
        // Checkout runs in normal mode, where flagList holds the norFlagList objects.
        norMenu.setNorMenuCheckoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel> productList =
                        new LinkedList<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel>();
                // Rows are picked by index, relying on flagList and dataList being aligned; flags
                // [true, false, true] pick rows 0 and 2.
                for (int j = 0; j < flagList.size(); j++) {
                    if(flagList.get(j).getFlag()){
                        productList.add(dataList.get(j));
                    }
                }
                if(productList.size() > 0){
                    // With a selection, a signed-in user goes to CheckoutActivity and anyone else
                    // to the login screen; with no selection a toast is shown instead.
                    if(ZETUserManager.getZETUserManager().isLogin(getActivity())){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromGroupDetail",false);
                        bundle.putBoolean("hasGroup",false);
                        bundle.putBoolean("isCreateGroup",false);
                        bundle.putBoolean("isFromCart",true);
                        // The selected rows travel as one JSON string, and the boolean extras tell
                        // CheckoutActivity the order comes from the cart rather than a group.
                        bundle.putString("products", JSONUtils.toJson(productList));
                        IntentUtils.pushToActivity(
                                getActivity(),
                                CheckoutActivity.class,
                                bundle);
                    }
                    else{
                        IntentUtils.pushToActivity(
                                getActivity(),
                                LoginActivity.class);
                    }

                }else{
                    HUDManager.getHudManager().showToast(getActivity(),"请选择商品");
                }

            }
        });
        // Select all in normal mode changes only norFlagList, so the edit-mode selection is
        // untouched.
        norMenu.setAllSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button)v;
                // The button's new state is the target for every row: an unselected button becomes
                // selected and all normal-mode flags become true; the refresh then recomputes
                // isAll, which agrees with the button.
                btn.setSelected(!btn.isSelected());
                for (int i = 0; i < norFlagList.size(); i++) {
                    SelectFlagModel flagModel = norFlagList.get(i);
                    flagModel.setFlag(btn.isSelected());
                }
                adapterNotifyDataSetChanged();
            }
        });
        //2.初始化编辑状态时的Menu
        editMenu = (ShopCartEditMenu) rootView.findViewById(R.id.cart_edit_menu);
        // Same as the normal-mode select all, but it sets only editFlagList.
        editMenu.setAllSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btn = (Button)v;
                btn.setSelected(!btn.isSelected());
                for (int i = 0; i < editFlagList.size(); i++) {
                    SelectFlagModel flagModel = editFlagList.get(i);
                    flagModel.setFlag(btn.isSelected());
                }
                adapterNotifyDataSetChanged();
            }
        });
        editMenu.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a bulk delete, so the success callback removes every row still flagged in
                // flagList rather than the swiped index.
                isDeleteSingle = false;
                List<String> skuList = new LinkedList<>();
                // The delete button sits in the edit menu, so flagList here holds the editFlagList
                // objects and only edit-mode selections are deleted.
                for (int j = 0; j < flagList.size(); j++) {
                    if(flagList.get(j).getFlag()){
                        skuList.add(dataList.get(j).getSku());
                    }
                }
                if(skuList.size() > 0){
                    deleteProduct(skuList);
                }else{
                    HUDManager.getHudManager().showToast(getActivity(),"请选择商品");
                }
            }
        });
        /*---------------初始化ListView----------------*/
        mListView = (SlideAndDragListView) rootView.findViewById(R.id.shopcart_lv);
        //点击item变色效果
        mListView.setSelector(R.color.line_color);
        //1.初始化滑动删除Menu
        Menu menu = new Menu(true, true, 0);
        //删除按钮
        MenuItem deleteItem = new MenuItem.Builder()
                .setWidth(130)
                .setDirection(-1)
                .setBackground(new ColorDrawable(Color.RED))
                .setText("删除")
                .setTextColor(getActivity().getResources().getColor(R.color.white_color))
                .setTextSize(18)
                .build();
        // The item is built with direction -1, the value the menu-click listener below checks
        // before deleting a row.
        menu.addItem(deleteItem);
        mListView.setMenu(menu);
        //2.绑定适配器
        adapter = new ShopCartProductAdapter(getActivity(), dataList, flagList, this);
        mListView.setAdapter(adapter);
        //3.为Item设置点击事件
        mListView.setOnListItemClickListener(new SlideAndDragListView.OnListItemClickListener() {
            @Override
            public void onListItemClick(View v, int position) {
                // A tap flips only the active mode's flag; because flagList shares those objects,
                // the adapter shows the change after the refresh.
                if (isEditing) {
                    //处于编辑状态
                    editFlagList.get(position).setFlag(!editFlagList.get(position).getFlag());
                } else {
                    //处于非编辑状态
                    norFlagList.get(position).setFlag(!norFlagList.get(position).getFlag() ? true : false);
                }
                adapterNotifyDataSetChanged();
            }
        });
        //4.设置滑动删除的监听
        mListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {

                // Only a menu item with direction -1, the delete item, triggers a deletion.
                if (direction == -1) {
                    isDeleteSingle = true;
                    // The row index is saved in a field because deleteProduct's success callback
                    // runs later and needs it to remove the row locally.
                    singleDeleteIndex = itemPosition;
                    List<String> skuList = new LinkedList<>();
                    skuList.add(dataList.get(itemPosition).getSku());
                    deleteProduct(skuList);
                }
                return 0;
            }
        });

        //联网获取数据
        if(ZETUserManager.getZETUserManager().isLogin(getActivity())){
            String memberId = SharedPreferencesUtil.getValue(
                    getActivity(),
                    Constants.KEY_UID,
                    "");
            getProductList(memberId, true);
        }else{
            IntentUtils.pushToActivity(
                    getActivity(),
                    LoginActivity.class);
        }

    }

    /**
     * Central redraw: rebuilds flagList for the current mode, refreshes the adapter, sets the
     * select-all state, recomputes the total in normal mode and chooses between the menus and the
     * empty-cart view.
     */
    private void adapterNotifyDataSetChanged() {
        totalPrice = 0;
        // The clear and refill keep the same flagList instance, so the adapter's list reference
        // stays valid while its contents switch to the active mode's flag objects.
        flagList.clear();
        if (isEditing) {
            //编辑状态
            flagList.addAll(editFlagList);
        } else {
            //非编辑状态
            flagList.addAll(norFlagList);
        }

        adapter.notifyDataSetChanged();
        // isAll starts true and any unchecked row clears it; an empty list leaves it true, but the
        // empty-cart view then hides both menus.
        boolean isAll = true;
        for (int k = 0; k < flagList.size(); k++) {
            SelectFlagModel flagModel = flagList.get(k);
            if(flagModel.getFlag() == false){
                isAll = false;
            }
        }
        if (isEditing) {
            editMenu.setAllSelected(isAll);
        } else {
            norMenu.setAllSelected(isAll);
            // The total sums price times count over selected rows; prices 12.5 x 2 and 3 x 1 both
            // selected give 28.0, and no selection gives 0.
            for (int i = 0; i < flagList.size(); i++) {
                if(flagList.get(i).getFlag()){
                    ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel productModel =
                            dataList.get(i);
                    totalPrice = totalPrice + productModel.getPrice() * productModel.getItemCount();
                }
            }

            // Only normal mode writes the price, so in edit mode the menu keeps the last total set
            // here while totalPrice itself is 0.
            norMenu.setPrice(totalPrice);
        }

        // An empty cart overrides the mode: both menus hide and the right title is blanked;
        // otherwise menus and title follow isEditing.
        if(dataList.size() == 0){
            mExceptionView.setVisibility(View.VISIBLE);
            mExceptionView.setExceptionButtonVisible(View.GONE);
            mExceptionView.setExceptionIcon(R.mipmap.no_data_order);
            mExceptionView.setExceptionInfo("购物车空空如也~");
            norMenu.setVisibility(View.GONE);
            editMenu.setVisibility(View.GONE);
            mActionBar.setRightTitle("");
        }else{
            mExceptionView.setVisibility(View.GONE);
            if(isEditing){
                editMenu.setVisibility(View.VISIBLE);
                norMenu.setVisibility(View.GONE);
                mActionBar.setRightTitle("完成");

            }else{
                editMenu.setVisibility(View.GONE);
                norMenu.setVisibility(View.VISIBLE);
                mActionBar.setRightTitle("编辑");
            }
        }

    }
    /**
     * Called by the adapter for a plus tap at a dataList position; the shown count changes only
     * after the server confirms the increase.
     */
    @Override
    public void onAddButtonClicked(int position, View v) {
        HUDManager.getHudManager().showToast(getActivity(), "" + position);
        ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel commodityListModel =
                dataList.get(position);
        addProductCount(commodityListModel.getSku(), position);
    }
    @Override
    public void onMinusButtonClicked(int position, View v) {
        ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel commodityListModel =
                dataList.get(position);
        // A count of 1 sends no request, so this path never takes a row below 1; removing a row
        // goes through delete. A count of 2 becomes 1, then further taps do nothing.
        if(commodityListModel.getItemCount() > 1){
            reduceProductCount(commodityListModel.getSku(), position);
        }

    }

    /**
     * 获取购物车商品列表
     * @param memberId
     */
    private void getProductList(String memberId, final boolean isNotifyToMain){
        // Fetches the cart for memberId; isNotifyToMain decides whether a successful load also
        // broadcasts the cart count to the main page.
        UserDefaultAddressRequestModel requestModel = new UserDefaultAddressRequestModel();
        requestModel.setMemeberId(memberId);
        Api.getShopCartProductList(getActivity(), requestModel, new DialogResponseHandler(getActivity()){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On a network failure the menus hide and the exception view offers a retry, which
                // re-reads the member id from preferences and keeps the same isNotifyToMain.
                norMenu.setVisibility(View.GONE);
                editMenu.setVisibility(View.GONE);
                mActionBar.setRightTitle("");
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionButtonVisible(View.GONE);
                mExceptionView.setExceptionIcon(R.mipmap.no_data_order);
                mExceptionView.setExceptionInfo("网络错误");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProductList(SharedPreferencesUtil.getValue(
                                getActivity(),
                                Constants.KEY_UID,
                                ""), isNotifyToMain);
                    }
                });
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("购物车列表--------",responseString);
                ShopCartProductListModel model = JSONUtils.jsonToBean(responseString,ShopCartProductListModel.class);
                // Success is judged by the response code in the body matching HttpUrl.HttpSuccess,
                // not by the HTTP status.
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    //成功
                    if(isNotifyToMain){
                        //发送广播通知主页购物车显示商品种类数量
                        Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
                        // Only the first load from setup sends this; reloads from CartListReceiver
                        // pass false.
                        getActivity().sendBroadcast(intent);
                    }

                    mExceptionView.setVisibility(View.GONE);
                    // All four lists are emptied first, so a reload drops every selection in both
                    // modes; isEditing keeps its value.
                    dataList.clear();
                    norFlagList.clear();
                    editFlagList.clear();
                    flagList.clear();
                    // With a count of 0 the lists stay empty and the refresh shows the empty-cart
                    // view.
                    if(model.getContractRoot().getBusCont().getCount() > 0){
                        dataList.addAll(model.getContractRoot().getBusCont().getCommodityList());
                        // 添加复选框的初始化数据
                        for (int i = 0; i < dataList.size(); i++) {
                            // Each mode has its own SelectFlagModel, so a selection made in edit
                            // mode does not show in normal mode, nor the reverse.
                            SelectFlagModel flagModel = new SelectFlagModel();
                            flagModel.setFlag(false);
                            //非编辑状态下的选择模型
                            norFlagList.add(flagModel);
                            //编辑状态下的选择模型
                            SelectFlagModel editFlagModel = new SelectFlagModel();
                            editFlagModel.setFlag(false);
                            editFlagList.add(editFlagModel);
                            //列表视图选择模型
                            flagList.add(flagModel);
                        }
                    }
                    // Runs for both a full and an empty cart, so the view always matches the
                    // freshly loaded data.
                    adapterNotifyDataSetChanged();
                }else{
                    //失败
                    norMenu.setVisibility(View.GONE);
                    // A non-success code hides both menus and shows the server's description with
                    // a retry button that behaves like the one for network errors.
                    editMenu.setVisibility(View.GONE);
                    mActionBar.setRightTitle("");
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionButtonVisible(View.GONE);
                    mExceptionView.setExceptionIcon(R.mipmap.no_data_order);
                    mExceptionView.setExceptionInfo(model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                    mExceptionView.setExceptionButtonTitle("重新加载");
                    mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProductList(SharedPreferencesUtil.getValue(
                                    getActivity(),
                                    Constants.KEY_UID,
                                    ""), isNotifyToMain);
                        }
                    });

                }
            }
        });
    }

    /**
     * 添加商品数量
     * @param sku
     * @param index
     */
    private void addProductCount(String sku, final int index){
        // Asks the server to raise this SKU's quantity by one for the member stored in
        // preferences; index is captured for the callback.
        CartProductCountChangeRequestModel requestModel = new CartProductCountChangeRequestModel();
        // The step is always one, matching the single local increment made on success.
        requestModel.setCommodityNum("1");
        requestModel.setCommoditySku(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(
                getActivity(),
                Constants.KEY_UID,
                ""));
        Api.addCartProductCount(getActivity(), requestModel, new DialogResponseHandler(getActivity()){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(getActivity(),Constants.HTTP_ERROR);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("增加数量--------->",responseString);
                CartChangeCountModel model = JSONUtils.jsonToBean(responseString,CartChangeCountModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    //成功
                    Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
                    // The count broadcast goes out before the local update, so other screens can
                    // refresh their cart totals.
                    getActivity().sendBroadcast(intent);
                    //刷新数据
                    dataList.get(index).setItemCount(dataList.get(index).getItemCount() + 1);
                    // The row's count is raised by one locally instead of reloading the list, then
                    // the redraw recomputes the total if the row is selected.
                    adapterNotifyDataSetChanged();
                }else{
                    //失败
                    HUDManager.getHudManager().showToast(getActivity(),model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
    /**
     * 减少商品数量
     * @param sku
     */
    private void reduceProductCount(String sku, final int index){
        // Mirror of addProductCount: asks the server to lower the SKU's quantity by one and, on
        // success, lowers the local count by one.
        CartProductCountChangeRequestModel requestModel = new CartProductCountChangeRequestModel();
        requestModel.setCommodityNum("1");
        requestModel.setCommoditySku(sku);
        requestModel.setMemberId(SharedPreferencesUtil.getValue(
                getActivity(),
                Constants.KEY_UID,
                ""));
        Api.reduceCartProductCount(getActivity(), requestModel, new DialogResponseHandler(getActivity()){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(getActivity(),Constants.HTTP_ERROR);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("减少数量--------->",responseString);
                CartChangeCountModel model = JSONUtils.jsonToBean(responseString,CartChangeCountModel.class);
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    //成功
                    Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
                    getActivity().sendBroadcast(intent);
                    //刷新显示
                    dataList.get(index).setItemCount(dataList.get(index).getItemCount() - 1);
                    // After the local decrease the redraw recomputes the total, so a selected row
                    // at 20.0 going from 3 to 2 drops the total by 20.0.
                    adapterNotifyDataSetChanged();
                }else{
                    //失败
                    HUDManager.getHudManager().showToast(getActivity(),model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }
    /**
     * 删除购物车商品
     * @param skuList
     */
    private void deleteProduct(List<String> skuList){
        // Sends every SKU in skuList in one delete request; which rows leave the local lists is
        // decided in the callback by isDeleteSingle.
        DeleteCartProductRequestModel requestModel = new DeleteCartProductRequestModel();
        requestModel.setMemberId(SharedPreferencesUtil.getValue(getActivity(), Constants.KEY_UID, ""));
        requestModel.setSkuList(skuList);
        Api.deleteCartProduct(getActivity(), requestModel, new DialogResponseHandler(getActivity()){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                HUDManager.getHudManager().showToast(getActivity(),Constants.HTTP_ERROR);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("删除商品-------》",responseString);
                CartChangeCountModel model = JSONUtils.jsonToBean(responseString,CartChangeCountModel.class);
                // Rows are removed locally only after the success code, so a failed delete leaves
                // the list and selections unchanged.
                if(model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)){
                    //成功
                    //移除已删除的商品及其选择标记
                    if(isDeleteSingle){
                        // The swiped row is removed at the saved index from the three aligned
                        // lists; flagList is not edited here because the redraw below rebuilds it.
                        editFlagList.remove(singleDeleteIndex);
                        norFlagList.remove(singleDeleteIndex);
                        dataList.remove(singleDeleteIndex);
                    }else{
                        //倒序删除，避免前面的删除使后面的下标错位
                        for (int i = flagList.size() - 1; i >= 0; i--) {
                            // flagList is a separate list not edited in this loop, so its indices
                            // still match the pre-delete order; flags [false, true, true] remove
                            // row 2, then row 1, leaving row 0.
                            if(flagList.get(i).getFlag()){
                                editFlagList.remove(i);
                                norFlagList.remove(i);
                                dataList.remove(i);
                            }
                        }
                    }

                    // The redraw rebuilds flagList from the shortened mode list and shows the
                    // empty view if nothing is left.
                    adapterNotifyDataSetChanged();
                    Intent intent = new Intent(Constants.BROADCAST_CART_COUNT);
                    // The main page is told the cart count changed after local state is already
                    // updated.
                    getActivity().sendBroadcast(intent);
                }else{
                    //失败
                    HUDManager.getHudManager().showToast(getActivity(),model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                }
            }
        });
    }

    /**
     * Reloads the cart when a BROADCAST_CART_LIST intent arrives, so other screens can ask this
     * page to refresh.
     */
    public class CartListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reload needs both the matching action and a signed-in user; otherwise the
            // broadcast is ignored.
            if(intent.getAction().equals(Constants.BROADCAST_CART_LIST) && ZETUserManager.getZETUserManager().isLogin(getActivity())){
                String memberId = SharedPreferencesUtil.getValue(
                        getActivity(),
                        Constants.KEY_UID,
                        "");
                // Passes false so a reload triggered by broadcast does not in turn send a
                // cart-count broadcast.
                getProductList(memberId, false);
            }
        }
    }

}
