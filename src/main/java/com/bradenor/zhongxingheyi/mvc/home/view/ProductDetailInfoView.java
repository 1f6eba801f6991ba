/*
 * Renders the product info block: name, tag, sale price, a struck-through original price, a sold
 * count whose number is colored by a span, and one line of classification attributes. Both prices
 * go through one shared DecimalFormat. The attribute line hides itself when nothing is built from
 * the list.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.ArchiveClassifyInfoModel;

import java.text.DecimalFormat;
import java.util.List;

import tool.ZETTextUtils;

public class ProductDetailInfoView extends RelativeLayout {

    private TextView productNameTV;
    private TextView productFlagTV;
    private TextView salePriceTV;
    private TextView norPriceTV;
    private TextView countTV;
    private TextView attrTV;
    /**
     * The 0.00 pattern always gives two decimals: 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public ProductDetailInfoView(Context context) {
        super(context);
    }

    public ProductDetailInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductDetailInfoView(Context context, AttributeSet attrs) {
        // Inflation and all view lookups happen only in this constructor, so the view must be
        // created with attributes, as from XML.
        this(context, attrs, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_info_item, this);
        productNameTV = (TextView) inflate.findViewById(R.id.item_product_name);
        productFlagTV = (TextView) inflate.findViewById(R.id.item_product_flag);
        salePriceTV = (TextView) inflate.findViewById(R.id.product_item_sale_price);
        norPriceTV = (TextView) inflate.findViewById(R.id.product_item_nor_price);
        // setFlags replaces the paint's flags with strike-through plus anti-alias, so the original
        // price is drawn crossed out.
        norPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        countTV = (TextView) inflate.findViewById(R.id.product_item_count);
        attrTV = (TextView) inflate.findViewById(R.id.attr_tv);
    }

    //设置产品名称
    public void setProductName(String name) {
        productNameTV.setText(name);
    }

    //设置产品标签
    public void setProductFlag(String flag) {
        productFlagTV.setText(flag);
    }

    //设置销售价格
    public void setSalePrice(double salePrice) {
        salePriceTV.setText("￥" + df.format(salePrice));
    }

    //设置原价（划线价）
    public void setNorPrice(double norPrice) {
        norPriceTV.setText("￥" + df.format(norPrice));
    }


    //设置已售数量
    public void setSaleCount(int count) {
        String string = "已售" + count + "件";
        // For count 35 the string is 已售35件, of length 5. fstart is 1 and fend is 5 + 1 - 2 = 4, so
        // the span runs from 2 to 4 and covers exactly the digits 35. It fits any number of
        // digits, because only the trailing character is excluded.
        int fstart = string.indexOf("售");
        int fend = string.length() + fstart - 2;
        //数量部分标红
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ef354c")), fstart + 1, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countTV.setText(style);
    }

    //设置产品分类属性
    public void setAttrList(List<ArchiveClassifyInfoModel.ContractRootModel.BusContModel.ClassifyAttListModel> classifyAttList) {
        String attr = "";
        for (int i = 0; i < classifyAttList.size(); i++) {
            ArchiveClassifyInfoModel.ContractRootModel.BusContModel.ClassifyAttListModel model = classifyAttList.get(i);
            // Each attribute is appended as name, a full-width colon, value and four tabs, so the
            // last entry also ends in tabs. A null list throws at size().
            attr = attr + model.getAttrName() + "：" + model.getAttrValue() + "\t\t\t\t";
        }
        // An empty list leaves attr empty, and this check then hides attrTV instead of showing a
        // blank line.
        if (ZETTextUtils.isEmptyString(attr)) {
            attrTV.setVisibility(GONE);
        } else {
            attrTV.setVisibility(VISIBLE);
            attrTV.setText(attr);
        }
    }
}
