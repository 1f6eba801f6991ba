/*
 * Builds shopping-cart rows: a selection mark, picture, name, unit price, item count, and plus and
 * minus buttons. Selection state comes from flagList, read by the same index as dataList. The
 * adapter only reads that state. Plus and minus clicks pass the row position to the
 * OnItemCountClickListener, which is left to change the data and refresh the list.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ShopCartProductListModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购物车_列表项_适配器
 */
public class ShopCartProductAdapter extends BaseAdapter {
    private List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel> dataList;
    private Context context;

    private OnItemCountClickListener listener;

    private DecimalFormat df = new DecimalFormat("0.00");
    private int index;
    private List<SelectFlagModel> flagList;

    /**
     * The raw lists must hold CommodityListModel and SelectFlagModel elements. flagList must be at
     * least as long as dataList, or getView throws IndexOutOfBoundsException.
     */
    public ShopCartProductAdapter(Context context, List dataList, List flagList, OnItemCountClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.flagList = flagList;
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcart_product_item, null);
            viewHolder.flag = (ImageView) convertView.findViewById(R.id.cart_select_flag);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.cart_product_pic);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.cart_product_name);
            viewHolder.priceTV = (TextView) convertView.findViewById(R.id.cart_product_price);
            viewHolder.countTV = (TextView) convertView.findViewById(R.id.cart_product_count);
            viewHolder.addBtn = (ImageView) convertView.findViewById(R.id.cart_add);
            viewHolder.minusBtn = (ImageView) convertView.findViewById(R.id.cart_minus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel model = dataList.get(position);
        // The mark is set in both branches, because a recycled row may still show the previous
        // row's state.
        if (flagList.get(position).getFlag()) {
            viewHolder.flag.setImageDrawable(context.getResources().getDrawable(R.mipmap.cart_select_on));
        } else {
            viewHolder.flag.setImageDrawable(context.getResources().getDrawable(R.mipmap.cart_select_off));
        }
        index = position;
        Glide.with(context).load(model.getMainPic()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(viewHolder.pic);
        viewHolder.nameTV.setText(model.getName());
        // Two decimals are always shown, so 12.5 becomes "￥12.50".
        viewHolder.priceTV.setText("￥" + df.format(model.getPrice()));
        // The pattern "0" drops the fraction with DecimalFormat's default half-even rounding. For
        // example, 3.0 shows as "3" and 2.5 as "2".
        DecimalFormat intdf = new DecimalFormat("0");
        viewHolder.countTV.setText(intdf.format(model.getItemCount()));

        // The listeners are reattached on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {//加按钮
            @Override
            public void onClick(View v) {
                listener.onAddButtonClicked(position, v);
            }
        });

        viewHolder.minusBtn.setOnClickListener(new View.OnClickListener() {//减按钮
            @Override
            public void onClick(View v) {
                listener.onMinusButtonClicked(position, v);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView flag;//商品选择标记
        ImageView pic;//商品主图
        TextView nameTV;//商品名称
        TextView priceTV;//商品单价
        TextView countTV;//商品数量
        ImageView addBtn;//加按钮
        ImageView minusBtn;//减按钮
    }

    /**
     * Receives the row position and the clicked view. The adapter changes no counts itself, so the
     * implementer must update the data and notify the adapter for the row to change.
     */
    public interface OnItemCountClickListener {
        void onAddButtonClicked(int position, View v);

        void onMinusButtonClicked(int position, View v);
    }
}
