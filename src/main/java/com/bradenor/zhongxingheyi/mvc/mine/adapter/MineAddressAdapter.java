/*
 * Shows one row per address from a list shared with the activity, reusing row views through a
 * ViewHolder kept in the view tag. Each getView fills the texts, sets the default mark from
 * setDefault and rebinds the three click listeners to the current position.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.AddressListModel;

import constant.Constants;

import java.util.List;

/**
 * Lists the member's addresses. The default, edit and delete controls of a row send a broadcast
 * with the row position as "address_index"; MineAddressActivity does the work.
 */
public class MineAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * A null list is not guarded against, and getCount calls size on it, so the activity must pass
     * a list, even an empty one.
     */
    private List<AddressListModel.ContractRootModel.BusContModel.ReceivingListModel> dataList;

    // The list is kept by reference: the activity changes it and then calls notifyDataSetChanged.
    public MineAddressAdapter(Context context, List list) {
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
        // The id is just the position, so ids shift when an address is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its six views
        // are cached in the tag; otherwise the cached holder is reused and findViewById is
        // skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_address_item, null);
            holder.nameTV = (TextView) convertView.findViewById(R.id.address_item_name);
            holder.phoneTV = (TextView) convertView.findViewById(R.id.address_item_phone);
            holder.addressTV = (TextView) convertView.findViewById(R.id.address_item_address);
            holder.defaultTV = (TextView) convertView.findViewById(R.id.address_item_default);
            holder.editTV = (TextView) convertView.findViewById(R.id.address_item_edit);
            holder.deleteTV = (TextView) convertView.findViewById(R.id.address_item_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AddressListModel.ContractRootModel.BusContModel.ReceivingListModel model = dataList.get(position);
        holder.nameTV.setText(model.getPersonName());
        holder.phoneTV.setText(model.getPhone());
        // The parts are joined with no separator, so province A, city B, region C and street D
        // show as ABCD.
        holder.addressTV.setText(model.getProvinceName() + model.getCityName() + model.getRegionName() + model.getAddress());

        // Both branches set the mark, so a recycled row never keeps the other state.
        if ("1".equals(model.getSetDefault())) {
            holder.defaultTV.setSelected(true);
            holder.defaultTV.setText("默认地址");
        } else {
            holder.defaultTV.setSelected(false);
            holder.defaultTV.setText("设为默认");
        }

        // Listeners are set on every call and replace those from the row's last use, so a recycled
        // row sends its new position; the anonymous class captures the final position.
        holder.defaultTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAddressBroadcast(Constants.BROADCAST_DEFAULT_ADDRESS, position);
            }
        });

        holder.editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAddressBroadcast(Constants.BROADCAST_EDIT_ADDRESS, position);
            }
        });

        holder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAddressBroadcast(Constants.BROADCAST_DELETE_ADDRESS, position);
            }
        });

        return convertView;
    }

    /**
     * Each action goes out as a broadcast holding only the row index, so the receiver must read
     * the address from its own list at that index.
     */
    private void sendAddressBroadcast(String action, int position) {
        Intent intent = new Intent(action);
        intent.putExtra("address_index", position);
        context.sendBroadcast(intent);
    }

    public class ViewHolder {
        TextView nameTV;
        TextView phoneTV;
        TextView addressTV;
        TextView defaultTV;
        TextView editTV;
        TextView deleteTV;
    }
}
