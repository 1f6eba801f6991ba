/*
 * Builds the checkout screen's product rows from one of four lists, chosen by the flags given to
 * the constructor. getCount and getItem pick the list with the same precedence. getView binds rows
 * with a different order of checks, so the flags decide which list's getters fill each row. Row
 * views are recycled through a ViewHolder stored as the view's tag.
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
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.ShopCartProductListModel;

import constant.Constants;

import java.util.List;

/**
 * 确认订单_列表项_适配器
 */
public class CheckoutProductAdapter extends BaseAdapter {
    private List<ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel> cartProductList;
    private List<SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel> detailProductList;
    private List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> groupProductList;
    private List<SkuInfoModel.ContractRootModel.BusContModel.DatasModel> groupDetailProductList;
    private Context context;
    private boolean isFromCart;//是否显示购物车商品
    private boolean isGroup;//是否团购
    private boolean isSpec;//是否手动选择规格
    private boolean isFromGroupDetail;//是否拼团详情页


    /**
     * The lists are raw, so their element types must match the typed fields or the casts on get()
     * throw ClassCastException. The source is picked by isFromCart, then isFromGroupDetail, then
     * isSpec, then groupProductList. A list the flags never select may be null.
     */
    public CheckoutProductAdapter(Context context, List detailProdcutList, List cartProductList, List groupProductList, List groupDetailProductList, boolean isFromCart, boolean isGroup, boolean isSpec, boolean isFromGroupDetail) {
        this.context = context;
        this.detailProductList = detailProdcutList;
        this.cartProductList = cartProductList;
        this.groupProductList = groupProductList;
        this.groupDetailProductList = groupDetailProductList;
        this.isFromCart = isFromCart;
        this.isGroup = isGroup;
        this.isSpec = isSpec;
        this.isFromGroupDetail = isFromGroupDetail;
    }

    @Override
    public int getCount() {
        // Example: with isFromCart false, isFromGroupDetail false and isSpec true, the count is
        // detailProductList.size().
        return isFromCart ? cartProductList.size() : isFromGroupDetail ? groupDetailProductList.size() : (isSpec ? detailProductList.size() : groupProductList.size());
    }

    @Override
    public Object getItem(int position) {
        return isFromCart ? cartProductList.get(position) : isFromGroupDetail ? groupDetailProductList.get(position) : (isSpec ? detailProductList.get(position) : groupProductList.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than any product key.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the ListView offers no recycled view. Otherwise the
        // holder saved in its tag is reused, which skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.checkout_product_item, null);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.checkout_product_pic);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.checkout_product_name);
            viewHolder.countTV = (TextView) convertView.findViewById(R.id.checkout_product_count);
            viewHolder.groupPriceTV = (TextView) convertView.findViewById(R.id.checkout_group_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getView checks isSpec before isFromGroupDetail, unlike getCount. When both are true and
        // isFromCart is false, this branch binds the row from detailProductList, and the block
        // below rebinds the same row from groupDetailProductList.
        if (isFromCart) {//从购物车过来的
            ShopCartProductListModel.ContractRootModel.BusContModel.CommodityListModel model = cartProductList.get(position);
            Glide.with(context).load(model.getMainPic()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(viewHolder.pic);
            viewHolder.nameTV.setText(model.getName());
            // The count comes from the model and is formatted with the shared integer format,
            // while the other row types always show x1.
            viewHolder.countTV.setText("x" + Constants.intDF.format(model.getItemCount()));
            viewHolder.groupPriceTV.setText("￥" + Constants.priceDF.format(model.getPrice()));
        } else if (isSpec) {//手动选择的规格
            SkuInfoAndStockModel.ContractRootModel.BusContModel.SkuInfoModel model = detailProductList.get(position);
            Glide.with(context).load(model.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(viewHolder.pic);
            viewHolder.nameTV.setText(model.getStandardValue());//商品名称
            viewHolder.countTV.setText("x" + 1);//数量
            // isGroup only matters in this branch. It chooses between the group price and the
            // regular price of the same SKU model.
            if (isGroup) {//拼团
                viewHolder.groupPriceTV.setText("拼团价：￥" + Constants.priceDF.format(model.getGroupSrprice()));
            } else {
                viewHolder.groupPriceTV.setText("￥" + Constants.priceDF.format(model.getSrprice()));
            }
        } else if (!isFromGroupDetail) {//从团购详情页面跳转而来
            // Reached only when none of isFromCart, isSpec and isFromGroupDetail is set. Its rows
            // always show the group price label.
            SkuInfoModel.ContractRootModel.BusContModel.DatasModel model = groupProductList.get(position);
            Glide.with(context).load(model.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(viewHolder.pic);
            viewHolder.nameTV.setText(model.getCommodityName());//商品名称
            viewHolder.countTV.setText("x" + 1);//数量
            viewHolder.groupPriceTV.setText("拼团价：￥" + Constants.priceDF.format(model.getGroupSrprice()));//拼团价
        }

        // Rows opened from the group page are bound from groupDetailProductList.
        if (isFromGroupDetail) {
            SkuInfoModel.ContractRootModel.BusContModel.DatasModel model = groupDetailProductList.get(position);
            Glide.with(context).load(model.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(viewHolder.pic);
            viewHolder.nameTV.setText(model.getCommodityName());//商品名称
            viewHolder.countTV.setText("x" + 1);//数量
            viewHolder.groupPriceTV.setText("拼团价：￥" + Constants.priceDF.format(model.getGroupSrprice()));//拼团价
            // Both branches return the same view, so the only difference is whether the row was
            // rebound from groupDetailProductList.
            return convertView;
        } else {
            return convertView;
        }
    }


    /**
     * Holds the row's widget references so that recycled rows can be rebound without looking them
     * up again.
     */
    public class ViewHolder {
        ImageView pic;//商品主图
        TextView nameTV;//商品名称
        TextView countTV;//商品数量
        TextView groupPriceTV;//拼团价
    }
}
