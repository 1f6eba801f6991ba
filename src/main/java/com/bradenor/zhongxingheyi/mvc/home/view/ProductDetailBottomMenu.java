/*
 * Bottom action bar for the product detail screen: home and collection buttons, plus either a
 * single now-buy button or a pair of separate-buy and group-buy labels. setProductType decides
 * which buy controls are visible, the price setters fill the two labels, and the caller supplies
 * each control's click listener. Collection state lives only in the collection button's selected
 * flag.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

import constant.Constants;

public class ProductDetailBottomMenu extends LinearLayout {
    private Button homeBtn;
    private Button collectionBtn;
    private TextView norBuy;
    private TextView groupBuy;
    private Button nowBuyBtn;

    public ProductDetailBottomMenu(Context context) {
        super(context);
    }

    public ProductDetailBottomMenu(Context context, AttributeSet attrs) {
        // Inflation and all view lookups happen only in this constructor, so it must be the one
        // used, as when the view is created from XML; the other constructors leave the fields
        // null.
        this(context, attrs, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_detail_bottom_menu, this);
        homeBtn = (Button) inflate.findViewById(R.id.detail_home_btn);
        collectionBtn = (Button) inflate.findViewById(R.id.detail_collection_btn);
        norBuy = (TextView) inflate.findViewById(R.id.detail_nor_buy);
        groupBuy = (TextView) inflate.findViewById(R.id.detail_group_buy);
        nowBuyBtn = (Button) inflate.findViewById(R.id.now_buy_btn);
    }

    public ProductDetailBottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置单独购买价格
    public void setNorPrice(String price) {
        // The price arrives as already formatted text; for example "12.50" puts ￥12.50 on the
        // first line and the fixed label on the second.
        norBuy.setText("￥" + price + "\n单独购买");
    }

    //设置团购购买价格和拼团人数
    public void setGroupPriceAndCount(String price, int count) {
        // For price "9.90" and count 3 the label reads ￥9.90, a line break, then 3 with the fixed
        // suffix. count is not checked, so 0 or a negative number is shown as given.
        groupBuy.setText("￥" + price + "\n" + count + "人团");
    }

    //设置首页按钮点击事件
    public void setHomeButtonClickListener(OnClickListener clickListener) {
        homeBtn.setOnClickListener(clickListener);
    }

    //设置收藏按钮点击事件
    public void setCollectionButtonClickListener(OnClickListener clickListener) {
        collectionBtn.setOnClickListener(clickListener);
    }

    //设置收藏按钮样式
    public void setCollectionStatus(boolean isSelected) {
        // getCollectionStatus reads back this same selected flag, so a caller can toggle the
        // button by passing !getCollectionStatus().
        collectionBtn.setSelected(isSelected);
    }

    //返回收藏按钮样式
    public boolean getCollectionStatus() {
        return collectionBtn.isSelected();
    }

    //设置拼团点击事件
    public void setGroupBuyButtonClikcListener(OnClickListener clickListener) {
        groupBuy.setOnClickListener(clickListener);
    }

    //设置单独点击事件
    public void setNorBuyButtonClikcListener(OnClickListener clickListener) {
        norBuy.setOnClickListener(clickListener);
    }

    //设置立即购买点击事件
    public void setNowBuyButtonClickListener(OnClickListener clickListener) {
        nowBuyBtn.setOnClickListener(clickListener);
    }

    //设置商品类型：团购显示单独购买和拼团，其他显示立即购买
    public void setProductType(int type) {
        // Only Constants.PRODUCT_GROUP takes the group branch; every other value, including
        // unknown ones, shows the now-buy button. The price setters work in either case, but their
        // labels are visible only in the group branch.
        if (type == Constants.PRODUCT_GROUP) {
            nowBuyBtn.setVisibility(GONE);
            norBuy.setVisibility(VISIBLE);
            groupBuy.setVisibility(VISIBLE);
        } else {
            nowBuyBtn.setVisibility(VISIBLE);
            norBuy.setVisibility(GONE);
            groupBuy.setVisibility(GONE);
        }
    }
}
