/*
 * Shows a bottom popup where the shopper picks one attribute value per standard row, and keeps the
 * matching SKU's price, picture, sales and stock on screen. setStandModel seeds the selection from
 * default sequence ids, builds a per-row grid of selection flags and hands the rows to
 * SkuListAdapter, with this popup as the callback that receives each pick in
 * onGridItemInListClick. Both paths keep the chosen ids in row order, look up the SKU whose
 * comma-separated sequence matches them in that order, and refresh the display through
 * updateStockInfo. The price shown depends on buyType, so setBuyType has to run before
 * setStandModel for the first price to reflect group buying. Callers attach button listeners and
 * read the choice through getSelectSkuInfoModel.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.adapter.SkuListAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;

import constant.Constants;

import java.util.LinkedList;
import java.util.List;

/**
 * 类功能说明：产品SKU选择弹出框
 */
public class SelectSkuPopupWindow extends PopupWindow implements SkuListAdapter.SkuListGridItemClick {
    private View rootView;
    private Context context;
    private LinearLayout productStandLayout;
    private ListView gridListView;
    private ImageView skuPic;
    private TextView skuPriceTV;
    private TextView skuStockTV;
    private TextView skuSaleCountTV;
    private TextView selectedSkuTV;
    private ImageButton closeBtn;

    //底部按钮区域
    private LinearLayout norBuyLayout;
    private Button addCartBtn;
    private Button norBuyBtn;
    private Button groupBuyBtn;

    private SkuListAdapter adapter;

    private int buyType;

    /**
     * One inner list per standard row, with one flag per attribute value in that row; a true flag
     * marks the selected value.
     */
    List<List<SelectFlagModel>> flagList;
    //标准列表
    List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel> standDataList;
    /**
     * Index i holds the chosen sequence id for standard row i; this order must match the order of
     * the SKU sequence strings for a lookup to succeed.
     */
    List<String> selectedStandIdList; //当前已选择的标准子ID列表
    List<String> selectedStandValueList; //当前已选择的标准值列表
    //标准列表结束
    //当前选中的sku Model
    SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel selectedSkuInfoModel;
    SkuInfoAndStockModel skuAndStockModel; //sku模型

    public SelectSkuPopupWindow(Context context) {
        super(context);
        this.context = context;
        flagList = new LinkedList<>();
        standDataList = new LinkedList<>();
        selectedStandIdList = new LinkedList<>();
        selectedStandValueList = new LinkedList<>();
        // Starts as an empty model, so until some SKU matches, getSelectSkuInfoModel returns this
        // blank instance rather than null.
        selectedSkuInfoModel = new SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel();
        // init views
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.sku_select_menu, null);
        //产品图片
        skuPic = (ImageView) rootView.findViewById(R.id.sku_pic);
        //产品价格
        skuPriceTV = (TextView) rootView.findViewById(R.id.sku_price);
        //产品库存
        skuStockTV = (TextView) rootView.findViewById(R.id.sku_stock);
        //产品销售数量
        skuSaleCountTV = (TextView) rootView.findViewById(R.id.sku_sale_count);
        //产品选择SKU
        selectedSkuTV = (TextView) rootView.findViewById(R.id.sku_content);
        //关闭按钮
        closeBtn = (ImageButton) rootView.findViewById(R.id.sku_close_btn);
        //产品标准区域
        productStandLayout = (LinearLayout) rootView.findViewById(R.id.product_stand_layout);
        gridListView = (ListView) rootView.findViewById(R.id.sku_lv);

        /***** 底部按钮部分 *********/
        norBuyLayout = (LinearLayout) rootView.findViewById(R.id.sku_menu_nor_buy_layout);
        addCartBtn = (Button) rootView.findViewById(R.id.sku_menu_add_cart_btn);
        norBuyBtn = (Button) rootView.findViewById(R.id.sku_menu_nor_buy_btn);
        groupBuyBtn = (Button) rootView.findViewById(R.id.sku_menu_group_buy_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(rootView);

        // 设置弹出窗体的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // 点击菜单区域以上的地方时触发dismiss事件
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger above the top offset of the menu layout, over the translucent
                // backdrop, dismisses the popup; every touch on the root view is consumed.
                int height = rootView.findViewById(R.id.sku_menu_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 设置商品图片
     */
    public void setSkuPicUrl(String picUrl) {
        Glide.with(context)
                .load(picUrl)
                .centerCrop()
                .placeholder(R.mipmap.product_loading)
                .crossFade()
                .into(skuPic);
    }

    public String getSelectSkuId() {
        // Returns the List's toString form, so ids 12 and 34 give "[12, 34]" rather than a plain
        // comma-joined string.
        return selectedStandIdList.toString();
    }

    public void setSkuPrice(String price) {
        skuPriceTV.setText("￥" + price);
    }

    public void setStockCount(String stockCount) {
        skuStockTV.setText(stockCount);
        // Running out of stock is detected by the exact text updateStockInfo writes when stock is
        // zero or less; any other text enables both buy buttons again.
        if (stockCount.equals("库存不足")) {
            norBuyBtn.setEnabled(false);
            groupBuyBtn.setEnabled(false);
        } else {
            norBuyBtn.setEnabled(true);
            groupBuyBtn.setEnabled(true);
        }
    }

    public void setSaleCount(String saleCount) {
        String countStr = "已售" + saleCount + "件";
        int fstart = countStr.indexOf("售");
        // For saleCount "35" the text is "已售35件", 5 characters long; fstart is 1 and fend is 5 + 1
        // - 2 = 4, so the span covers indexes 2 and 3, only the number, in the #ef354c color.
        int fend = countStr.length() + fstart - 2;
        SpannableStringBuilder style = new SpannableStringBuilder(countStr);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ef354c")), fstart + 1, fend,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        skuSaleCountTV.setText(style);
    }

    public void setSelectedSku(String standarName) {
        selectedSkuTV.setText(standarName);
    }

    public SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel getSelectSkuInfoModel() {
        return selectedSkuInfoModel;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
        // Group buying hides the normal-buy layout and shows only the group button; any other
        // value does the reverse. The value is also kept for updateStockInfo's price choice.
        if (buyType == Constants.PRODUCT_GROUP) {
            norBuyLayout.setVisibility(View.GONE);
            groupBuyBtn.setVisibility(View.VISIBLE);
        } else {
            norBuyLayout.setVisibility(View.VISIBLE);
            groupBuyBtn.setVisibility(View.GONE);
        }
    }

    public void addToShopCart(View.OnClickListener listener) {
        addCartBtn.setOnClickListener(listener);
    }

    public void setGroupButtonClickListenter(View.OnClickListener listener) {
        groupBuyBtn.setOnClickListener(listener);
    }

    public void setNorButtonClickListener(View.OnClickListener listener) {
        norBuyBtn.setOnClickListener(listener);
    }

    /**
     * 设置产品的标准数据
     */
    public void setStandModel(SkuInfoAndStockModel skuAndStockModel, List<String> defaultStandList) {
        this.skuAndStockModel = skuAndStockModel;
        // Appends the default ids without clearing the list, so calling this again adds to the
        // existing selection instead of replacing it.
        selectedStandIdList.addAll(defaultStandList);

        standDataList = skuAndStockModel.getContractRoot().getBusCont().getStandardInfo();
        flagList = new LinkedList<>();
        for (int i = 0; i < standDataList.size(); i++) {
            //根据默认标准设置选中标志位
            SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel standardInfoModel = standDataList.get(i);
            List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel.StandardAttrModel>
                    standAttrList = standardInfoModel.getStandardAttr();
            List<SelectFlagModel> subFlagList = new LinkedList<>();
            for (int j = 0; j < standAttrList.size(); j++) {
                SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel
                        .StandardAttrModel standardAttrModel = standAttrList.get(j);
                SelectFlagModel selectFlagModel = new SelectFlagModel();
                // A value is pre-selected when its sequence id appears anywhere in
                // defaultStandList; its display value is collected in row-then-column order.
                if (defaultStandList.contains(standardAttrModel.getSequence())) {
                    selectFlagModel.setFlag(true);
                    selectedStandValueList.add(standardAttrModel.getStandardValue());
                } else {
                    selectFlagModel.setFlag(false);
                }
                subFlagList.add(selectFlagModel);
            }
            flagList.add(subFlagList);
        }

        // Each chosen value is prefixed with two spaces, so values "Red" and "XL" show as "  Red
        // XL".
        String str = "";
        for (int h = 0; h < selectedStandValueList.size(); h++) {
            str += "  " + selectedStandValueList.get(h);
        }
        selectedSkuTV.setText(str);

        for (int k = 0; k < skuAndStockModel.getContractRoot().getBusCont().getSkuInfo().size(); k++) {
            SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel skuInfoModel
                    = skuAndStockModel.getContractRoot().getBusCont().getSkuInfo().get(k);
            String[] skuSequences = skuInfoModel.getSequence().split(",");
            List<String> skuSequenceList = new LinkedList<>();
            for (int d = 0; d < skuSequences.length; d++) {
                skuSequenceList.add(skuSequences[d]);
            }
            // The match compares List toString forms, so order matters: SKU sequence "12,34"
            // becomes "[12, 34]", which matches the selected ids [12, 34] but not [34, 12]. If no
            // SKU matches, selectedSkuInfoModel keeps its earlier value.
            if (skuSequenceList.toString().equals(selectedStandIdList.toString())) {
                selectedSkuInfoModel = skuInfoModel;
            }
        }

        //更新库存显示和价格显示
        updateStockInfo(selectedSkuInfoModel);

        // Passing this as the callback sends each grid pick to onGridItemInListClick.
        adapter = new SkuListAdapter(context, standDataList, flagList, this);
        gridListView.setAdapter(adapter);
    }

    private void updateStockInfo(SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel skuInfoModel) {
        if (buyType == Constants.PRODUCT_GROUP) {
            // The price comes from getGroupSrprice for group buying and from getSrprice otherwise,
            // formatted with Constants.priceDF. Stock of zero or below switches to the
            // out-of-stock text, which also disables the buy buttons through setStockCount.
            setSkuPrice(Constants.priceDF.format(skuInfoModel.getGroupSrprice()));
        } else {
            setSkuPrice(Constants.priceDF.format(skuInfoModel.getSrprice()));
        }
        setSkuPicUrl(skuInfoModel.getMainPicture());
        setSaleCount("" + skuInfoModel.getShowSales());
        if (skuInfoModel.getStock() > 0) {
            setStockCount("库存" + skuInfoModel.getStock() + "件");
        } else {
            setStockCount("库存不足");
        }

    }

    /**
     * 选择标准时触发
     */
    @Override
    public void onGridItemInListClick(int listPosition, int gridPosition) {
        SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel standardInfoModel = standDataList.get(listPosition);
        SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel
                .StandardAttrModel standardAttrModel = standardInfoModel.getStandardAttr().get(gridPosition);
        // When there is no entry yet for this row, the id is appended, which lands it at index
        // listPosition only if every earlier row already has one; otherwise the entry at
        // listPosition is replaced. For example, ids [12, 34] and a pick of id 35 in row 1 give
        // [12, 35].
        if (selectedStandIdList.size() < listPosition + 1) {
            selectedStandIdList.add(standardAttrModel.getSequence());
            selectedStandValueList.add(standardAttrModel.getStandardValue());
        } else {
            selectedStandIdList.remove(listPosition);
            selectedStandIdList.add(listPosition, standardAttrModel.getSequence());
            selectedStandValueList.remove(listPosition);
            selectedStandValueList.add(listPosition, standardAttrModel.getStandardValue());
        }

        // Uses the same ordered toString lookup as setStandModel; if the new combination has no
        // SKU, the previous model and its price and stock stay on screen.
        for (int k = 0; k < skuAndStockModel.getContractRoot().getBusCont().getSkuInfo().size(); k++) {
            SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel skuInfoModel
                    = skuAndStockModel.getContractRoot().getBusCont().getSkuInfo().get(k);
            String[] skuSequences = skuInfoModel.getSequence().split(",");
            List<String> skuSequenceList = new LinkedList<>();
            for (int d = 0; d < skuSequences.length; d++) {
                skuSequenceList.add(skuSequences[d]);
            }
            if (skuSequenceList.toString().equals(selectedStandIdList.toString())) {
                selectedSkuInfoModel = skuInfoModel;
            }
        }

        String str = "";
        for (int h = 0; h < selectedStandValueList.size(); h++) {
            str += "  " + selectedStandValueList.get(h);
        }
        selectedSkuTV.setText(str);

        //标准选中时,更新sku的显示联动:
        updateStockInfo(selectedSkuInfoModel);

        // Makes each row single-choice: the tapped value's flag becomes true and every other flag
        // in that row becomes false, while other rows keep their flags.
        for (int i = 0; i < flagList.get(listPosition).size(); i++) {
            if (i == gridPosition) {
                //选上指定的位置为TRUE,其余为false
                flagList.get(listPosition).get(i).setFlag(true);
            } else {
                flagList.get(listPosition).get(i).setFlag(false);
            }
        }

        // Refills flagList in place with the same row lists, so the list object that was handed to
        // the adapter stays the same before notifyDataSetChanged redraws the grid.
        List list = new LinkedList();
        list.addAll(flagList);
        flagList.clear();
        flagList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
