/*
 * Backs the home list: row 0 is a header with a banner slider, four entry buttons and two promo
 * images, and each later row is a product card from dataList at position minus one. getView picks
 * the layout by view type, caches child views in a holder stored in the row tag, and rebinds data
 * and click listeners on every call. Taps go to ClickListener.onItemClicked with a fixed type code
 * from 0 to 7, or to onBannerClikced with the slide index; product taps first put the dataList
 * index in the tapped view's tag.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeDataModel;
import com.bradenor.zhongxingheyi.mvc.home.model.HomeProductModel;
import com.bradenor.zhongxingheyi.mvc.home.view.SquareImageView;

import constant.Constants;

import java.util.List;

import tool.ZETTextUtils;

public class HomeProductAdapter extends BaseAdapter {

    private Context context;
    private List<HomeProductModel.ContractRootModel.BusContModel.DatasModel> dataList;
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> bannerList;
    /**
     * Promo entries for the header; only the first two are used, one for each square image.
     */
    private List<HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel> directList;

    private ClickListener clickListener;

    /**
     * View type ids must lie between 0 and getViewTypeCount() - 1 for the list's recycling;
     * position 0 uses BANNER_TYPE and every other position PRODUCT_TYPE.
     */
    private static int BANNER_TYPE = 0;
    private static int PRODUCT_TYPE = 1;

    /**
     * Raw lists are stored into typed fields without a check, so a wrong element type fails only
     * when getView reads an element.
     */
    public HomeProductAdapter(Context context, List dataList, List bannerList, List directList, ClickListener clickListener){
        this.context = context;
        this.dataList = dataList;
        this.directList = directList;
        this.bannerList = bannerList;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // The header adds one row, so an empty product list still gives a count of 1.
        return dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header has no product behind it, so null is returned for it.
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
            TopViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new TopViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.home_top_item, null);
                viewHolder.bannerView = ((SliderLayout)convertView.findViewById(R.id.slider));
                // -1 marks a slider with no slides added yet.
                viewHolder.bannerView.setTag(-1);
                viewHolder.newFarmerBtn = ((Button)convertView.findViewById(R.id.new_farmer));
                viewHolder.abroadBtn = ((Button)convertView.findViewById(R.id.abroad_buy));
                viewHolder.directBtn = ((Button)convertView.findViewById(R.id.farm_direct));
                viewHolder.voteBtn = ((Button)convertView.findViewById(R.id.vote));
                viewHolder.saleNineIV = (SquareImageView)convertView.findViewById(R.id.sale_nine);
                viewHolder.saleOneIV = (SquareImageView)convertView.findViewById(R.id.sale_one);
                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (TopViewHolder)convertView.getTag();
            }

            // Each promo image loads only if directList has that many entries: with one entry only
            // the first image loads and the second is left as it is.
            if(directList.size() > 0){
                Glide.with(context)
                        .load(directList.get(0).getPicturePath())
                        .centerCrop()
                        .placeholder(R.mipmap.product_loading)
                        .crossFade()
                        .into(viewHolder.saleNineIV);
            }
            if(directList.size() > 1){
                Glide.with(context)
                        .load(directList.get(1).getPicturePath())
                        .centerCrop()
                        .placeholder(R.mipmap.product_loading)
                        .crossFade()
                        .into(viewHolder.saleOneIV);
            }

            // Slides are added only while the tag is -1, so rebinding the header does not
            // duplicate them; after four banners the tag is 3. An empty bannerList leaves -1, and
            // the loop runs again on the next bind.
            if ((int)viewHolder.bannerView.getTag() == -1) {
                for (int i = 0; i < bannerList.size(); i++) {
                    HomeDataModel.ContractRootModel.BusContModel.AdvertiseListModel.ApListModel apListModel = bannerList.get(i);
                    TextSliderView textSliderView = new TextSliderView(context);
                    // Loop index copied into a final local so the click callback can report which
                    // banner in bannerList was tapped.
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

            // Header taps report fixed codes: 0 to 3 for the four buttons, 4 and 5 for the two
            // promo images; the ClickListener implementer depends on these numbers.
            viewHolder.newFarmerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(0, v);
                }
            });

            viewHolder.abroadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(1, v);
                }
            });

            viewHolder.directBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(2, v);
                }
            });

            viewHolder.voteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(3, v);
                }
            });

            viewHolder.saleNineIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(4, v);
                }
            });

            viewHolder.saleOneIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClicked(5, v);
                }
            });
        }
        else if(currentType == PRODUCT_TYPE){
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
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
                holder = (ViewHolder) convertView.getTag();
            }

            // setFlags replaces all paint flags with strike-through and anti-aliasing, so the
            // second price text is drawn crossed out.
            holder.groupPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线
            // Position minus one skips the header row; position 1 reads dataList.get(0).
            HomeProductModel.ContractRootModel.BusContModel.DatasModel product = dataList.get(position - 1);
            // A has-group value of "0" shows the group block, group button and group prices; any
            // other value hides them and shows the plain prices. Both branches set both prices, so
            // a recycled row shows nothing stale.
            if(product.getHasGroup().equals("0")){
                holder.homeGroupLayout.setVisibility(View.VISIBLE);
                holder.groupBtn.setVisibility(View.VISIBLE);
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
            // The group size text is set for every product, even when its layout is hidden.
            holder.groupCountTV.setText(product.getLumpPeoples() + "人团");

            // A missing collection state counts as not collected, so every bind sets the icon and
            // a recycled row never keeps another product's state.
            if (!ZETTextUtils.isEmptyString(product.getHasCollection())) {
                if (product.getHasCollection().equals(Constants.COLLECTION_ON))
                    holder.flagIV.setBackgroundResource(R.mipmap.collection_on);
                else
                    holder.flagIV.setBackgroundResource(R.mipmap.collection_off);
            } else {
                holder.flagIV.setBackgroundResource(R.mipmap.collection_off);
            }
            // Listeners are reset on each bind to capture this row's position; type 6 is the
            // collection icon, and the tag holds the dataList index, so position 5 tags 4.
            holder.flagIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position - 1);
                    clickListener.onItemClicked(6, v);
                }
            });

            // Type 7 is the group button, with the same dataList index in the view tag.
            holder.groupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setTag(position - 1);
                    clickListener.onItemClicked(7, v);
                }
            });
        }
        return convertView;
    }

    /**
     * Child views of a product row, looked up once at inflation.
     */
    public class ViewHolder {
        ImageView pic;
        ImageView flagIV;
        TextView productNameTV;
        TextView salePriceTV;
        TextView groupPriceTV;
        TextView groupBtn;
        TextView groupCountTV;
        LinearLayout homeGroupLayout;
    }

    /**
     * Child views of the header row, kept so rebinding avoids findViewById.
     */
    public class TopViewHolder {
        SliderLayout bannerView;
        Button newFarmerBtn;
        Button abroadBtn;
        Button directBtn;
        Button voteBtn;

        SquareImageView saleNineIV;
        SquareImageView saleOneIV;
    }

    /**
     * Receives every tap in the list; the type codes 0 to 7 set in getView tell the caller which
     * control was pressed.
     */
    public interface ClickListener{
        void onItemClicked(int type, View v);
        void onBannerClikced(int index, BaseSliderView slider);
    }

}
