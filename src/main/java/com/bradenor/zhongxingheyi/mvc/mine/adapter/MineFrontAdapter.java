/*
 * Binds recently viewed products to list rows. It uses the mine_collection_item layout and the
 * same group-versus-regular price choice as the collection list, but shows a view-time label and
 * no cancel icon. The adapter keeps the caller's list and reads it directly on each count and
 * bind, and rows are recycled through a ViewHolder kept in the tag.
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
import com.bradenor.zhongxingheyi.mvc.mine.model.MineFrontModel;

import constant.Constants;

import java.util.List;

@SuppressWarnings({"ALL", "deprecation"})
public class MineFrontAdapter extends BaseAdapter {

    private Context context;
    // Holds the raw List from the constructor; its elements must be MineFrontModel DatasModel
    // instances, or the reads in getView fail.
    private List<MineFrontModel.ContractRootModel.BusContModel.DatasModel> dataList;

    public MineFrontAdapter(Context context, List list) {
        this.context = context;
        this.dataList = list;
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
        // The row id is just the position, so it changes whenever items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates and looks up views; the layout's collection icon is never looked
        // up here, so it keeps the visibility the layout gives it.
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
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineFrontModel.ContractRootModel.BusContModel.DatasModel datasModel = dataList.get(position);
        Glide.with(context).load(datasModel.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.pic);

        // When hasGroup equals Constants.PRODUCT_GROUP, the row uses group prices and shows the
        // group tag and size. Otherwise it shows regular prices and hides those views, which also
        // clears them on recycled rows.
        if (datasModel.getHasGroup() == Constants.PRODUCT_GROUP) {//有团购页面
            holder.groupFlagTV.setVisibility(View.VISIBLE);
            holder.groupCountTV.setVisibility(View.VISIBLE);
            holder.groupCountTV.setText(datasModel.getLumpPeoples() + "人团");
            holder.nameTV.setText(datasModel.getCommodityName());
            holder.groupPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getGroupSrprice()));
            holder.norPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getGroupMprice()));
        } else {
            holder.groupFlagTV.setVisibility(View.GONE);
            holder.groupCountTV.setVisibility(View.GONE);
            holder.nameTV.setText(datasModel.getCommodityName());
            holder.groupPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getSrprice()));
            holder.norPriceTV.setText("￥" + Constants.priceDF.format(datasModel.getMprice()));
        }

        // Runs on every bind: the reference price's paint flags are replaced by exactly
        // strike-through plus anti-aliasing.
        holder.norPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Keeps only the text before the first space in upTime and places it after the view-time
        // label, so "A B" is shown as "A".
        holder.dateTV.setText("浏览时间：" + datasModel.getUpTime().substring(0, datasModel.getUpTime().indexOf(" ")));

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
    }

}
