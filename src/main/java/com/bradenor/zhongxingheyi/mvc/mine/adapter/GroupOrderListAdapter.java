/*
 * Binds group-buy order records to list rows, showing the picture, name, group size, price and a
 * status text. Taps on each row's share and detail buttons go back to the owner through
 * GroupOrderOperationListener. The constructor stores a reference to the caller's list, so each
 * count and bind reads that same list. The status text and share button visibility come from the
 * numeric status string of each record.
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
import com.bradenor.zhongxingheyi.mvc.mine.model.GroupOrderListModel;

import constant.Constants;

import java.util.List;

public class GroupOrderListAdapter extends BaseAdapter {
    private Context context;
    private GroupOrderOperationListener listner;
    /**
     * Holds the raw List given to the constructor; its elements must be DatasModel instances, or
     * the reads in getView fail.
     */
    private List<GroupOrderListModel.ContractRootModel.BusContModel.DatasModel> dataList;

    public interface GroupOrderOperationListener {
        /**
         * @param index
         * @param operationType 分享 0，  查看详情 1
         */
        void operationButtonClick(int index, int operationType);
    }

    /**
     * The click handlers call gl directly, so it must be non-null before any button is tapped.
     */
    public GroupOrderListAdapter(Context context, List dataList, GroupOrderOperationListener gl) {
        this.context = context;
        this.dataList = dataList;
        this.listner = gl;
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
        // Only a new row inflates group_order_item and looks up its seven child views; a recycled
        // row reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.group_order_item, null);
            holder.pic = (ImageView) convertView.findViewById(R.id.group_order_pic);
            holder.nameTV = (TextView) convertView.findViewById(R.id.group_order_name_tv);
            holder.countTV = (TextView) convertView.findViewById(R.id.group_order_count_tv);
            holder.priceTV = (TextView) convertView.findViewById(R.id.group_order_price_tv);
            holder.statusTV = (TextView) convertView.findViewById(R.id.group_order_status_tv);
            holder.detailBtn = (TextView) convertView.findViewById(R.id.group_order_detail_btn);
            holder.shareBtn = (TextView) convertView.findViewById(R.id.group_order_share_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupOrderListModel.ContractRootModel.BusContModel.DatasModel datasModel = dataList.get(position);
        // Glide shows the product_loading placeholder until the main picture arrives, then crops
        // it to fill the image view and cross-fades it in.
        Glide.with(context).load(datasModel.getMainPicture()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.pic);
        holder.nameTV.setText(datasModel.getCommodityName());
        // The group size gets a people-count suffix, so a value of 3 is shown as 3人团.
        holder.countTV.setText(datasModel.getLumpPeoples() + "人团");
        // The price is formatted with the shared Constants.priceDF and prefixed with a yuan sign.
        holder.priceTV.setText("￥" + Constants.priceDF.format(datasModel.getGroupSrprice()));
        // Listeners are replaced on every bind because a recycled row moves to a new position; the
        // owner receives the final position captured here, with 0 for share and 1 for details.
        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.operationButtonClick(position, 0);
            }
        });
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.operationButtonClick(position, 1);
            }
        });
        // The status string is parsed as an int. Codes 0 (group formed) and 2 (group failed) hide
        // the share button, while 1 and 3 show the same in-progress text and show the button.
        // Visibility is set in every case, so a recycled row does not keep the previous row's
        // button state.
        switch (Integer.parseInt(datasModel.getStatus())) {
            case 0:
                holder.statusTV.setText("已成团");
                holder.shareBtn.setVisibility(View.GONE);
                break;
            case 1:
                holder.statusTV.setText("组团中");
                holder.shareBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.statusTV.setText("组团失败");
                holder.shareBtn.setVisibility(View.GONE);
                break;
            case 3:
                holder.statusTV.setText("组团中");
                holder.shareBtn.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    public class ViewHolder {
        ImageView pic;
        TextView nameTV;
        TextView countTV;
        TextView priceTV;
        TextView statusTV;
        TextView shareBtn;
        TextView detailBtn;
    }
}
