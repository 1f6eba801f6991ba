/*
 * Binds a list of product records to list rows, each showing a rounded, center-cropped picture, a
 * name and a price, plus a colored tag and group size for group-buy products. getView inflates a
 * row layout only when no recycled view is given and caches the row's child views in a ViewHolder
 * stored as the view's tag, then refills every field from the record at that position. The
 * constructor keeps the caller's list reference, so callers that change the list must call
 * notifyDataSetChanged to refresh the rows.
 */
package com.bradenor.zhongxingheyi.mvc.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyProductModel;

import constant.Constants;

import java.text.DecimalFormat;
import java.util.List;

import tool.GlideRoundTransform;

public class ClassifyProductAdapter extends BaseAdapter{

    private Context context;

    private List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> dataList;


    /**
     * Always two decimal places, so a price of 12.5 is shown as "￥12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public class ViewHolder{
        ImageView pic;
        TextView nameTV;
        TextView groupTV;
        TextView priceTV;
        ImageView collectionFlag;
    }

    /**
     * The list is held by reference, not copied, so the adapter reflects later changes made by the
     * owner of the list.
     */
    public ClassifyProductAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id is not stable once the list content changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so the view lookups run once
        // here and later calls only read the cached holder from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_product_item,null);
            holder.pic = (ImageView) convertView.findViewById(R.id.classify_product_pic);
            holder.nameTV = (TextView) convertView.findViewById(R.id.classify_product_name);
            holder.groupTV = (TextView) convertView.findViewById(R.id.classify_product_group_count);
            holder.priceTV = (TextView) convertView.findViewById(R.id.classify_product_price);
            holder.collectionFlag = (ImageView) convertView.findViewById(R.id.classify_product_collection);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassifyProductModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(position);
        // The placeholder shows while the image loads, which also covers a recycled row that still
        // holds the previous product's picture.
        Glide.with(context).load(model.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading)
                .transform(new GlideRoundTransform(context,10))
                .crossFade().into(holder.pic);
        // Both branches set the name, price and group label visibility, so a recycled row never
        // keeps group-buy state from an earlier product.
        if (model.getHasGroup() == Constants.PRODUCT_GROUP){
            String name = "[拼团]" + model.getCommodityName();
            // The prefix comes first, so fstart is 0 and fend is 3, and the span 0 to 4 colors the
            // whole "[拼团]" tag but not the product name.
            int fstart = name.indexOf("[");
            int fend = name.indexOf("]");
            SpannableStringBuilder style = new SpannableStringBuilder(name);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ef354c")),fstart,fend+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.nameTV.setText(style);
            holder.groupTV.setVisibility(View.VISIBLE);
            holder.groupTV.setText(model.getLumpPeoples() + "人团");
            holder.priceTV.setText("￥" + df.format(model.getGroupSrprice()));
        }else {
            holder.groupTV.setVisibility(View.GONE);
            holder.nameTV.setText(model.getCommodityName());
            holder.priceTV.setText("￥" + df.format(model.getSrprice()));
        }
        return convertView;
    }

}
