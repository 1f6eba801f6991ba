/*
 * Backs a list whose first row is an image slider of banners and whose other rows are product
 * cards. getCount, getItem and getItemViewType all treat position 0 as the banner, and shift every
 * later position down by one to index dataList, so row 3 shows dataList.get(2). getView inflates
 * each row once, caches its child views in a holder kept in the row's tag, and rebinds data on
 * every call. Taps on banners, the collection icon and the group button go out through the
 * clickListener interface, with the data index put in the tapped view's tag first.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyProductModel;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeDataModel;

import constant.Constants;

import java.util.List;

import tool.ZETTextUtils;

public class DirectProductAdapter extends BaseAdapter{

    private Context context;
    private List<ClassifyProductModel.ContractRootModel.BusContModel.DatasModel> dataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> bannerList;

    private clickListener clickListener;

    /**
     * Both view type ids must stay between 0 and getViewTypeCount() - 1, because the list recycles
     * views per type; position 0 maps to BANNER_TYPE and every other position to PRODUCT_TYPE.
     */
    private static int BANNER_TYPE = 0;
    private static int PRODUCT_TYPE = 1;

    public DirectProductAdapter(Context context, List dataList, List bannerList, clickListener clickListener){
        this.context = context;
        this.dataList = dataList;
        this.bannerList = bannerList;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // One extra row for the banner header, so an empty dataList still gives a count of 1 and
        // shows only the slider.
        return dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0? null: dataList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? BANNER_TYPE: PRODUCT_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int currentType = getItemViewType(position);
        if(currentType == BANNER_TYPE){
            BannerViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new BannerViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.direct_banner_item, null);
                viewHolder.bannerView = ((SliderLayout)convertView.findViewById(R.id.direct_banner));
                // A tag of -1 marks a slider that has no slides yet; the loop below replaces it
                // with the last slide index.
                viewHolder.bannerView.setTag(-1);
                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (BannerViewHolder)convertView.getTag();
            }

            // Slides are added only while the tag is -1, so a recycled banner row is not filled
            // twice; with three banners the tag ends at 2 and later binds skip the loop. If
            // bannerList is empty, the tag stays -1 and the loop is tried again on the next bind.
            if ((int)viewHolder.bannerView.getTag() == -1) {
                for (int i = 0; i < bannerList.size(); i++) {
                    HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel apListModel = bannerList.get(i);
                    TextSliderView textSliderView = new TextSliderView(context);
                    // Final copy of the loop index for the click callback, which reports it as the
                    // banner's index in bannerList.
                    final int finalI = i;
                    textSliderView
                            .description("")
                            .image(apListModel.getPicturePath())
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    clickListener.onBannerClikced(finalI, slider);
                                }
                            });
                    viewHolder.bannerView.addSlider(textSliderView);
                    viewHolder.bannerView.setTag(i);
                }
            }

        }
        else if(currentType == PRODUCT_TYPE){
            ProductViewHolder holder;
            if (convertView == null) {
                holder = new ProductViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.home_product_item, null);
                holder.pic = ((ImageView) convertView.findViewById(R.id.home_product_pic));
                holder.flagIV = ((ImageView) convertView.findViewById(R.id.collection_btn));
                holder.productNameTV = ((TextView) convertView.findViewById(R.id.home_product_name));
                holder.salePriceTV = ((TextView) convertView.findViewById(R.id.home_product_sale_price));
                holder.groupCountTV = ((TextView) convertView.findViewById(R.id.home_product_group_count));
                holder.groupPriceTV = ((TextView) convertView.findViewById(R.id.home_product_group_price));
                holder.groupBtn = ((TextView) convertView.findViewById(R.id.group_btn));
                holder.homeGroupLayout = ((LinearLayout) convertView.findViewById(R.id.home_product_group_layout));
                convertView.setTag(holder);
            } else {
                holder = (ProductViewHolder) convertView.getTag();
            }

            // Position minus one because row 0 is the banner; position 1 reads dataList.get(0).
            ClassifyProductModel.ContractRootModel.BusContModel.DatasModel product = dataList.get(position - 1);

            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // second price always draws crossed out.
            holder.groupPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线

            // Group products show the group block and button, the group size with its suffix, and
            // the group prices; other products hide both and show the plain prices. Both branches
            // set both price texts, so a recycled row keeps no price from its last product.
            if(product.getHasGroup() == Constants.PRODUCT_GROUP){
                holder.homeGroupLayout.setVisibility(View.VISIBLE);
                holder.groupBtn.setVisibility(View.VISIBLE);
                holder.groupCountTV.setText(product.getLumpPeoples() + "人团");
                holder.salePriceTV.setText("￥" + Constants.priceDF.format(product.getGroupSrprice()));
                holder.groupPriceTV.setText("￥" + Constants.priceDF.format(product.getGroupMprice()));
            }
            else {
                holder.homeGroupLayout.setVisibility(View.GONE);
                holder.groupBtn.setVisibility(View.GONE);
                holder.salePriceTV.setText("￥" + Constants.priceDF.format(product.getSrprice()));
                holder.groupPriceTV.setText("￥" + Constants.priceDF.format(product.getMprice()));
            }

            Glide.with(context)
                    .load(product.getMainPicture())
                    .centerCrop()
                    .placeholder(R.mipmap.product_loading)
                    .crossFade()
                    .into(holder.pic);
            holder.productNameTV.setText(product.getCommodityName());

            // The icon is changed only when the collection state is non-empty; otherwise the view
            // keeps the background it already had.
            if (!ZETTextUtils.isEmptyString(product.getHasCollection())) {
                if (product.getHasCollection().equals(Constants.COLLECTION_ON))
                    holder.flagIV.setBackgroundResource(R.mipmap.collection_on);
                else
                    holder.flagIV.setBackgroundResource(R.mipmap.collection_off);
            }
            // Listeners are set on every bind so they capture this row's position; the view tag
            // carries the dataList index (position minus one), and type 0 marks the collection
            // icon.
            holder.flagIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position - 1);
                    clickListener.onItemClicked(0, v);
                }
            });

            // Type 1 marks the group button; the receiver reads the product index from v.getTag().
            holder.groupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position - 1);
                    clickListener.onItemClicked(1, v);
                }
            });
        }

        return convertView;
    }

    /**
     * Cached child views of one product row, stored in the row's tag so findViewById runs only
     * when the row is first inflated.
     */
    public class ProductViewHolder {
        ImageView pic;
        ImageView flagIV;
        TextView productNameTV;
        TextView salePriceTV;
        TextView groupPriceTV;
        TextView groupBtn;
        TextView groupCountTV;
        LinearLayout homeGroupLayout;
    }

    public class BannerViewHolder {
        SliderLayout bannerView;
    }

    /**
     * Receives taps: onItemClicked gets 0 for the collection icon or 1 for the group button, and
     * onBannerClikced gets the slide's index in bannerList.
     */
    public interface clickListener{
        void onItemClicked(int type, View v);
        void onBannerClikced(int index, BaseSliderView slider);
    }

}
