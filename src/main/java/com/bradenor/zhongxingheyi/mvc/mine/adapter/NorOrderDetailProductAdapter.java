/*
 * Shows one row per product from a list handed in by the caller, reusing rows through a ViewHolder
 * stored in the view tag and filling the picture, texts, price and count on every getView.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;

import constant.Constants;

import java.util.List;

/**
 * Lists the products of one order: picture, name, spec, unit price and count.
 */
public class NorOrderDetailProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the caller's list object, and getCount calls size on it, so it must not be null.
     */
    private List<NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel> dataList;

    public NorOrderDetailProductAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse; the holder saves the five lookups
        // on later calls.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.nor_order_detail_product_item, null);
            holder.productPic = (ImageView) view.findViewById(R.id.order_product_pic);
            holder.productNameTV = (TextView) view.findViewById(R.id.order_product_name);
            holder.productStandardTV = (TextView) view.findViewById(R.id.order_product_standard);
            holder.productPriceTV = (TextView) view.findViewById(R.id.order_product_price);
            holder.productCountTV = (TextView) view.findViewById(R.id.order_product_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel model = dataList.get(i);
        // Glide loads the main picture center-cropped, shows the loading image until it arrives
        // and fades it in; loading into a recycled ImageView replaces the request made for its
        // earlier row.
        Glide.with(context).load(model.getMainPic()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.productPic);
        holder.productNameTV.setText(model.getName());
        holder.productStandardTV.setText(model.getStandardValues());
        // A yuan sign is put before the price as formatted by Constants.priceDF, which holds the
        // pattern.
        holder.productPriceTV.setText("￥" + Constants.priceDF.format(model.getPrice()));
        // The count is formatted by Constants.intDF and prefixed with x as a quantity mark.
        holder.productCountTV.setText("x" + Constants.intDF.format(model.getItemCount()));
        return view;
    }

    public class ViewHolder {
        ImageView productPic;
        TextView productNameTV;
        TextView productStandardTV;
        TextView productPriceTV;
        TextView productCountTV;
    }
}
