/*
 * Lists an order's products for a return request, showing a selection icon, main picture, name,
 * count and price for each. Selection state lives outside this class: flagList holds one
 * SelectFlagModel per product at the same index, and the adapter only reads it. To move a row's
 * icon between the selected and unselected images, the caller changes its flag and redraws the
 * list.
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
import com.bradenor.zhongxingheyi.mvc.mine.model.ReturnProductModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;

import constant.Constants;

import java.util.List;

public class ReturnProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; its size sets the row count.
     */
    private List<ReturnProductModel.ContractRootBean.BusContBean.CommdityListBean> dataList;
    /**
     * Read in step with dataList, so it needs at least as many entries as dataList or getView
     * throws IndexOutOfBoundsException.
     */
    private List<SelectFlagModel> flagList;

    public ReturnProductAdapter(Context context, List dataList, List flagList) {
        this.context = context;
        this.dataList = dataList;
        this.flagList = flagList;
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
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.return_product_item, null);
            holder.flagView = (ImageView) view.findViewById(R.id.return_product_select_flag);
            holder.productPic = (ImageView) view.findViewById(R.id.return_product_pic);
            holder.productNameTV = (TextView) view.findViewById(R.id.return_product_name);
            holder.productCountTV = (TextView) view.findViewById(R.id.return_product_count);
            holder.productPriceTV = (TextView) view.findViewById(R.id.return_product_price);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        ReturnProductModel.ContractRootBean.BusContBean.CommdityListBean model = dataList.get(i);
        // Both branches set the background, because a recycled row still shows the previous item's
        // icon.
        if (flagList.get(i).getFlag()){
            holder.flagView.setBackgroundResource(R.mipmap.cart_select_on);
        }else {
            holder.flagView.setBackgroundResource(R.mipmap.cart_select_off);
        }
        // The placeholder covers the recycled row until this item's picture loads, replacing the
        // earlier request on the same view.
        Glide.with(context).load(model.getMainPic()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.productPic);
        holder.productNameTV.setText(model.getName());
        // Count and price go through the shared formatters in Constants, so their exact output
        // follows those patterns.
        holder.productCountTV.setText("x"+ Constants.intDF.format(model.getItemCount()));
        holder.productPriceTV.setText("价格：￥"+Constants.priceDF.format(model.getPrice()));
        return view;
    }

    public class ViewHolder {
        ImageView flagView;
        ImageView productPic;
        TextView productNameTV;
        TextView productCountTV;
        TextView productPriceTV;
    }
}
