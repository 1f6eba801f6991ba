/*
 * Binds saved products to rows that show the picture, name, prices and save time, choosing
 * group-buy or regular prices for each item. The isCollection flag decides, for the whole adapter,
 * whether rows show the collection icon. A tap on that icon passes the row position to
 * CancelCollectionListenter so the owner can act on that item. MineFrontAdapter binds the same
 * mine_collection_item layout but has no icon handling.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.MineCollectionModel;

import constant.Constants;

import java.util.List;

@SuppressWarnings({"ALL", "deprecation"})
public class MineCollectionAdapter extends BaseAdapter {

    private Context context;
    private List<MineCollectionModel.ContractRootModel.BusContModel.DatasModel> dataList;
    // Fixed at construction: true shows the cancel icon on every row and false hides it on every
    // row.
    private boolean isCollection;

    private CancelCollectionListenter listenter;

    // The icon's click handler calls cl without a check, so it must be non-null whenever
    // isCollection is true.
    public MineCollectionAdapter(Context context, List list, boolean isCollection, CancelCollectionListenter cl) {
        this.context = context;
        this.dataList = list;
        this.isCollection = isCollection;
        this.listenter = cl;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its eight views; a recycled row takes
        // its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_collection_item, null);
            holder.pic = (ImageView) convertView.findViewById(R.id.mine_collection_pic);
            holder.nameTV = (TextView) convertView.findViewById(R.id.mine_collection_name);
            holder.groupCountTV = (TextView) convertView.findViewById(R.id.group_count);//团几人
            holder.groupPriceTV = (TextView) convertView.findViewById(R.id.group_price);
            holder.norPriceTV = (TextView) convertView.findViewById(R.id.nor_price);
            holder.dateTV = (TextView) convertView.findViewById(R.id.mine_collection_date);
            holder.groupFlagTV = (TextView) convertView.findViewById(R.id.mine_collection_group_flag);
            holder.collectionFlag = (ImageView) convertView.findViewById(R.id.mine_collection_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineCollectionModel.ContractRootModel.BusContModel.DatasModel datasModel = dataList.get(position);
        Glide.with(context).load(datasModel.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.pic);

        // Items whose hasGroup equals Constants.PRODUCT_GROUP show the group tag and size and use
        // the group prices; all other items use the regular prices. Both branches set visibility
        // explicitly, so a recycled row drops the previous item's group views.
        if (datasModel.getHasGroup() == Constants.PRODUCT_GROUP) {//有团购页面
            holder.groupFlagTV.setVisibility(View.VISIBLE);
            holder.groupCountTV.setVisibility(View.VISIBLE);
            holder.groupCountTV.setText(datasModel.getLumpPeoples() + "人团");
            holder.nameTV.setText(datasModel.getCommodityName());
            holder.groupPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getGroupSrprice()));
            // In both branches groupPriceTV gets the sale price and norPriceTV gets the reference
            // price that is drawn struck through below.
            holder.norPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getGroupMprice()));
        } else {
            holder.groupFlagTV.setVisibility(View.GONE);
            holder.groupCountTV.setVisibility(View.GONE);
            holder.nameTV.setText(datasModel.getCommodityName());
            holder.groupPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getSrprice()));
            holder.norPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getMprice()));
        }

        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing; it
        // runs on every bind, so reused rows keep the line.
        holder.norPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the text before the first space in upTime is shown after the save-time label, so a
        // value of the form "A B" appears as "A".
        holder.dateTV.setText("收藏时间：" + datasModel.getUpTime().substring(0, datasModel.getUpTime().indexOf(" ")));

        if (isCollection) {
            holder.collectionFlag.setVisibility(View.VISIBLE);
        } else {
            holder.collectionFlag.setVisibility(View.GONE);
        }

        // The listener is bound again on every call so the captured position matches this row; it
        // is attached even when the icon is GONE, and a GONE view receives no taps.
        holder.collectionFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.cancelCollection(position);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        ImageView pic;
        TextView nameTV;
        TextView groupCountTV;
        TextView groupFlagTV;
        TextView groupPriceTV;
        TextView norPriceTV;
        TextView dateTV;
        ImageView collectionFlag;
    }

    // Implemented by the owner; it receives the list position of the tapped row, not an item id.
    public interface CancelCollectionListenter {
        void cancelCollection(int position);
    }
}
