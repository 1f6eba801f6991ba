/*
 * Lists the products of one top-level category in a pull-to-refresh grid, with a horizontal strip
 * of subcategory tabs and a drop-down popup that offers the same tabs. onCreate reads the category
 * id and title from the intent, fetches the subcategory menu, and starts the first product load.
 * Each load asks for 10 rows per page and either replaces or extends productList, the one list the
 * grid adapter shows. Switching tabs, from a radio button or from the popup, first saves the
 * current tab's rows and next page number into productCacheMap, then restores the new tab from
 * that cache or reloads it. contentId and allMenuId hold the ids the next request sends, and
 * responses for a tab no longer shown are dropped.
 */
package com.bradenor.zhongxingheyi.mvc.classify.controller;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.base.controller.BaseActivity;
import com.bradenor.zhongxingheyi.mvc.base.view.ActionBar;
import com.bradenor.zhongxingheyi.mvc.base.view.ZETExceptionView;
import com.bradenor.zhongxingheyi.mvc.classify.adapter.ClassifyProductAdapter;
import com.bradenor.zhongxingheyi.mvc.classify.adapter.ProductTypeMenuAdapter;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyProductModel;
import com.bradenor.zhongxingheyi.mvc.classify.model.ProductMenuTypeModel;
import com.bradenor.zhongxingheyi.mvc.home.controller.ProductDetailActivity;
import com.bradenor.zhongxingheyi.mvc.home.view.ProductTypePopupWindow;

import constant.Constants;
import constant.HttpUrl;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import network.httpmanager.Api;
import network.httpmanager.model.ClassifyFirstRequestModel;
import network.httpmanager.model.ClassifyProductRequestModel;
import network.httpmanager.responsehandler.NorResponseHandler;

import tool.HUDManager;
import tool.IntentUtils;
import tool.JSONUtils;
import tool.L;
import tool.SharedPreferencesUtil;

public class ClassifySecondActivity extends BaseActivity {
    /**
     * Keys inside each per-tab cache entry: DATA_KEY maps to the JSON of the rows, PAGE_KEY to the
     * next page number.
     */
    private static String DATA_KEY      = "data_key";
    private static String PAGE_KEY      = "page_key";
    private static String MENU_KEY      = "menu_id_key";
    private static String CONTENT_ID_KEY = "contentId_key";
    private ActionBar mActionBar;
    private ZETExceptionView mExceptionView;
    private PullToRefreshGridView productGrid;
    private ClassifyProductAdapter productAdapter;
    /**
     * Tab entries in display order; index 0 is a synthetic entry with an empty category id, so
     * each index matches both the radio button and the popup row at the same position.
     */
    private List<ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel> menuTypeDataList;
    private int pageNo;
    private HorizontalScrollView menuScrollView;
    private ImageView menuArrow;
    private List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> productList;
    private RadioGroup menuGroup;
    private ProductTypePopupWindow typeMenu;
    /**
     * firstCategoryId comes from the intent and is not changed afterwards; contentId and allMenuId
     * are sent as categoryId and catagoryRoot: tab 0 sends an empty contentId with firstCategoryId
     * as root, and every other tab sends its own subcategory id with an empty root.
     */
    private String firstCategoryId;
    private String contentId;
    /**
     * Index of the tab whose rows productList currently holds; checkDataCache files the rows under
     * it before switching.
     */
    private int    contentIndex;
    private String allMenuId;
    private int    screenWidth;
    /**
     * Keys are the tab index as a String such as "2"; each value is a HashMap holding DATA_KEY and
     * PAGE_KEY.
     */
    private HashMap productCacheMap;//按菜单索引缓存商品数据
    /**
     * Message what 0 carries an Integer x offset computed by menuMove; the handler scrolls the tab
     * strip to it smoothly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int off = (Integer) msg.obj;
                    menuScrollView.smoothScrollTo(off, 0);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_second);
        // setup must run first: the menu callback and the grid refresh both use the lists, views
        // and ids it fills.
        setup();
        getProdcutTypeMenuList(firstCategoryId);
        // Starts the first product load through the grid's refresh, using the tab 0 ids that setup
        // sets.
        productGrid.autoRefresh();
    }

    private void setup() {
        productCacheMap = new HashMap();
        // Initial state matches tab 0: contentId empty, allMenuId equal to firstCategoryId,
        // contentIndex 0.
        pageNo = 1;
        productList = new LinkedList<>();
        menuTypeDataList = new LinkedList<>();
        // Kept for menuMove, which centres its offset on this width.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        Bundle bundle = getIntent().getExtras();
        firstCategoryId = bundle.getString("classify_categoryId");
        String navName = bundle.getString("classify_name");
        allMenuId = firstCategoryId;
        contentId = "";
        contentIndex = 0;
        mActionBar = (ActionBar) findViewById(R.id.classify_second_actionbar);
        mActionBar.setTitle(navName);
        mActionBar.setLeftIconResource(R.mipmap.nav_back);
        mActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.popToActivity(ClassifySecondActivity.this);
            }
        });
        mExceptionView = (ZETExceptionView) findViewById(R.id.classify_second_exception);
        productGrid = (PullToRefreshGridView) findViewById(R.id.classify_second_grid);
        productGrid.getLoadingLayoutProxy(true, true).setPullLabel(getString(R.string.pull_to_load));
        productGrid.getLoadingLayoutProxy(true, true).setRefreshingLabel(getString(R.string.loading));
        productGrid.getLoadingLayoutProxy(true, true).setReleaseLabel(getString(R.string.release_to_load));
        productGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down always asks for page 1 and replaces the rows; pull-up asks for pageNo,
                // the next page, and appends.
                getProductList(contentId, allMenuId, 1, false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                getProductList(contentId, allMenuId, pageNo, true);

            }
        });
        productGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into productList, the same list the
                // adapter shows.
                String skuCode = productList.get(position).getSkuCode();
                Bundle bundle = new Bundle();
                bundle.putString("product_skucode", skuCode);
                bundle.putString("product_archiveId", productList.get(position).getArchiveId());
                IntentUtils.pushToActivity(ClassifySecondActivity.this, ProductDetailActivity.class, bundle);
            }
        });
        // The adapter keeps this list instance, so every later change mutates productList in place
        // and then notifies the adapter; the field is never reassigned.
        productAdapter = new ClassifyProductAdapter(this, productList);
        productGrid.setAdapter(productAdapter);

        typeMenu = new ProductTypePopupWindow(this);
        typeMenu.setMenyTypeName(navName);
        typeMenu.setMenuItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeMenu.dismiss();
                // Popup rows and radio buttons are built from the same menuTypeDataList, so
                // position picks the matching button, and checking it keeps the strip in step with
                // the popup.
                RadioButton selectBtn = (RadioButton) menuGroup.getChildAt(position);
                selectBtn.setChecked(true);
                // A refresh still running for the old tab is ended here; if its category differs
                // from the new contentId, its response is dropped when it arrives.
                if (productGrid.isRefreshing()) {
                    productGrid.onRefreshComplete();
                }
                ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel model = menuTypeDataList.get(position);
                contentId = model.getCategoryId();
                // Same id rule as the tab buttons: only tab 0 sends the fixed root id.
                if (position == 0) {
                    allMenuId = firstCategoryId;
                } else {
                    allMenuId = "";
                }
                // Saves the old tab, restores or reloads the new one, then scrolls the strip to
                // the chosen button.
                checkDataCache(position);
                menuMove(selectBtn);
            }
        });
        menuScrollView = (HorizontalScrollView) findViewById(R.id.product_menu_scrollview);
        menuGroup = (RadioGroup) findViewById(R.id.product_menu_group);
        menuArrow = (ImageView) findViewById(R.id.product_menu_arrow);
        menuArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the whole window to half opacity while the popup is open; the dismiss
                // listener set next restores full opacity.
                setBackgroundAlpha(0.5f);
                typeMenu.setOnDismissListener(new poponDismissListener());
                typeMenu.setBackgroundDrawable(new BitmapDrawable());
                typeMenu.showAsDropDown(mActionBar, 0, 0);
            }
        });
    }

    /**
     * 初始化菜单按钮
     */
    private void initMenuGroup(List<ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel> list) {
        // Each button's tag holds its index, read back on click as the cache key and to choose the
        // root id.
        for (int i = 0; i < list.size(); i++) {
            final ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel model = list.get(i);
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.product_menu_btn, null);
            button.setText(model.getName());
            button.setTag(i);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int index = (int) v.getTag();
                    // model is captured per button, so each click sends the category id of its own
                    // entry.
                    contentId = model.getCategoryId();
                    if (index == 0) {
                        allMenuId = firstCategoryId;
                    } else {
                        allMenuId = "";
                    }
                    menuMove(v);
                    checkDataCache(index);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 10, 10, 10);
            button.setLayoutParams(params);
            menuGroup.addView(button, i, params);
        }
        // The list always holds the synthetic entry at 0, so child 0 exists; setChecked only marks
        // it and does not run the OnClickListener, so no load starts here.
        RadioButton defaultBtn = (RadioButton) menuGroup.getChildAt(0);
        defaultBtn.setChecked(true);
    }

    /**
     * 切换菜单栏滚动位置
     */
    private void menuMove(View v) {
        // Example: screenWidth 1080, button left edge at 800 on screen and 200 wide: centre 900,
        // scrollHalf (1080 - 70) / 2 = 505, so 395 is posted as the scroll x.
        int[] viewPoint = new int[2];
        v.getLocationOnScreen(viewPoint);
        int btnLeft = viewPoint[0];//最左面坐标
        int btnHalf = v.getMeasuredWidth() / 2 + btnLeft;//中心点的位置
        int scrollHalf = (screenWidth - 70) / 2;
        int offx = btnHalf - scrollHalf;
        Message msg = new Message();
        msg.what = 0;
        msg.obj = offx;
        mHandler.sendMessage(msg);
    }

    /**
     * 检查缓存中是否有数据
     */
    private void checkDataCache(int menuIndex) {
        // The rows of the tab being left must be saved under contentIndex before the clear below;
        // saving after it would cache an empty list. Example: leaving tab 0 with 20 rows and
        // pageNo 3 stores entry "0" with those 20 rows and 3.
        setProductCache(contentIndex, productList, pageNo);
        productList.clear();
        productAdapter.notifyDataSetChanged();
        boolean hasCacheData = false;//是否有缓存数据
        // Keys are stored as strings, so each is parsed back to an int before comparing with
        // menuIndex.
        for (Iterator it = productCacheMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            int key = Integer.parseInt(entry.getKey().toString());
            if (key == menuIndex) {
                hasCacheData = true;
            }
        }
        if (hasCacheData) {
            HashMap contentMap = (HashMap) productCacheMap.get(menuIndex + "");
            Type listType = new TypeToken<List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel>>() {
            }.getType();
            // The rows are decoded from the stored JSON with a TypeToken, since the raw map gives
            // back only Object.
            List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> cacheData = JSONUtils.jsonToList(contentMap.get(DATA_KEY).toString(), listType);
            productList.clear();
            productList.addAll(cacheData);
            // Stored as a boxed Integer by setProductCache, so the cast unboxes it.
            pageNo = (int) contentMap.get(PAGE_KEY);
            // Pull-up stays on, as the load leaves it, when the last page restored was full: the
            // rows then fill every page fetched, 10 each.
            if (productList.size() >= (pageNo - 1) * 10) {
                productGrid.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                productGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            // A tab saved with no rows, for example one left before its first load finished, is
            // reloaded instead of showing an empty grid.
            if (productList.size() == 0) {
                productGrid.autoRefresh();
            }else{
                productAdapter.notifyDataSetChanged();
            }
        } else {
            productGrid.autoRefresh();
        }
        // Updated last so the save at the start of the next switch files the rows under this tab.
        contentIndex = menuIndex;
    }

    /**
     * 将数据存入缓存中
     */
    private void setProductCache(int index, List data, int pageNo) {
        HashMap contentMap = new HashMap();
        // The rows are stored as a JSON snapshot; the caller clears productList right after this
        // call, so storing the list object itself would leave the entry empty.
        contentMap.put(DATA_KEY, JSONUtils.toJson(data));
        contentMap.put(PAGE_KEY, pageNo);
        // Revisiting a tab overwrites its earlier entry.
        productCacheMap.put(index + "", contentMap);
        Log.i("缓存中的数据---->", productCacheMap.toString());
    }

    /**
     * Restores full window opacity when the type popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1.0f);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is open, 1.0 after it
     * closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * 获取商品菜单
     */
    private void getProdcutTypeMenuList(String upId) {
        ClassifyFirstRequestModel requestModel = new ClassifyFirstRequestModel();
        requestModel.setUpId(upId);
        Api.getClassifyMenuList(this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("商品分类菜单-------->", responseString);
                ProductMenuTypeModel model = JSONUtils.jsonToBean(responseString, ProductMenuTypeModel.class);
                // The menu is built only when the response code equals HttpSuccess; otherwise the
                // strip and popup stay empty.
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    // Synthetic first entry with an empty category id; choosing it sends
                    // firstCategoryId as the root instead.
                    ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel firstModel = new ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel();
                    firstModel.setCategoryId("");
                    firstModel.setName("全部");
                    menuTypeDataList.add(firstModel);
                    menuTypeDataList.addAll(model.getContractRoot().getBusCont().getDatas());
                    // The strip and the popup adapter are both built from the list after the first
                    // entry is added, so their indexes agree with menuTypeDataList.
                    initMenuGroup(menuTypeDataList);
                    ProductTypeMenuAdapter adapter = new ProductTypeMenuAdapter(ClassifySecondActivity.this, menuTypeDataList);
                    typeMenu.setMenuAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Only a toast is shown; product loads for tab 0 still work, since they do not
                // need the menu.
                HUDManager.getHudManager().showToast(ClassifySecondActivity.this, Constants.HTTP_ERROR);
            }
        });

    }

    /**
     * 获取商品列表
     *
     * @param categoryId  分类选择ID
     * @param catagoryRoot 分类固定ID
     * @param page        页数
     * @param isLoadMore  列表是否是添加的数据
     */
    private void getProductList(final String categoryId, final String catagoryRoot, final int page, final boolean isLoadMore) {
        ClassifyProductRequestModel requestModel = new ClassifyProductRequestModel();
        requestModel.setCategoryId(categoryId);
        requestModel.setCatagoryRoot(catagoryRoot);
        requestModel.setPage(page + "");
        // The page size of 10 is what the full-page check in the load callback and the restore
        // rule in checkDataCache rely on.
        requestModel.setRows(10 + "");
        requestModel.setMainSku("0");
        requestModel.setMemberId(SharedPreferencesUtil.getValue(ClassifySecondActivity.this, Constants.KEY_UID, ""));
        Api.getClassifyProductList(ClassifySecondActivity.this, requestModel, new NorResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                L.i("分类商品-------》", responseString);
                ClassifyProductModel model = JSONUtils.jsonToBean(responseString, ClassifyProductModel.class);
                // The spinner is ended before the stale check, so even a dropped response stops
                // it.
                productGrid.onRefreshComplete();
                // The products of a tab left meanwhile stay out of the tab shown.
                if (!categoryId.equals(contentId)) {
                    return;
                }
                if (model.getContractRoot().getHeadCont().getRtnMessage().getRespCode().equals(HttpUrl.HttpSuccess)) {
                    List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> contentList = model.getContractRoot().getBusCont().getDatas();
                    if (isLoadMore) {
                        // Old and new rows are merged in a temporary list and then copied back, so
                        // the adapter's list instance is kept.
                        List list = new LinkedList();
                        list.addAll(productList);
                        list.addAll(contentList);
                        productList.clear();
                        productList.addAll(list);
                    } else {
                        productList.clear();
                        productList.addAll(contentList);
                    }
                    // A full page of 10 rows keeps pull-up enabled; for example 7 rows marks the
                    // last page and leaves only pull-down.
                    if (contentList.size() > 9) {
                        productGrid.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        productGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // pageNo always holds the next page to fetch: it starts at 1, and each
                    // successful load sets it to the page after the one received.
                    pageNo = page + 1;
                    productAdapter.notifyDataSetChanged();
                    // An empty result shows the no-products view over the grid; any rows hide it.
                    if (productList.size() < 1) {
                        mExceptionView.setVisibility(View.VISIBLE);
                        mExceptionView.setExceptionInfo("没有相关商品");
                        mExceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                    } else {
                        mExceptionView.setVisibility(View.GONE);
                    }
                } else {
                    // A server error code shows its description as a toast and the no-products
                    // view, leaving productList as it was.
                    HUDManager.getHudManager().showToast(ClassifySecondActivity.this, model.getContractRoot().getHeadCont().getRtnMessage().getRespDesc());
                    mExceptionView.setVisibility(View.VISIBLE);
                    mExceptionView.setExceptionInfo("没有相关商品");
                    mExceptionView.setExceptionIcon(R.mipmap.no_data_classify);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                productGrid.onRefreshComplete();
                // A failure for a tab no longer shown is ignored apart from ending the spinner.
                if (!categoryId.equals(contentId)) {
                    return;
                }
                mExceptionView.setVisibility(View.VISIBLE);
                mExceptionView.setExceptionInfo(Constants.HTTP_ERROR);
                mExceptionView.setExceptionIcon(R.mipmap.nonet);
                mExceptionView.setExceptionButtonTitle("重新加载");
                mExceptionView.setExceptionButtonVisible(View.VISIBLE);
                // The retry button repeats the same request with the same ids, page and append
                // mode that failed.
                mExceptionView.setExceptionOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProductList(categoryId, catagoryRoot, page, isLoadMore);
                    }
                });
            }
        });
    }


}
