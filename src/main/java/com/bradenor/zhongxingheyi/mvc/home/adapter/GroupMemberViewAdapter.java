/*
 * Shows one row per group member: a round avatar loaded with Glide, a masked name, whether the
 * member started the group, and the time they joined. getView reuses rows through a holder kept in
 * the view tag and rebinds every field on each call.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.GroupDetailModel;

import java.util.List;

import tool.GlideRoundTransform;
import tool.ZETTextUtils;

public class GroupMemberViewAdapter extends BaseAdapter {

    /**
     * Child views of one member row, found once at inflation and then reused from the row's tag.
     */
    public class ViewHolder {
        private ImageView icon;
        private TextView headFlagTV;
        private TextView dateTV;
        private TextView memberNameTV;
        private TextView actionTV;
    }

    private Context context;
    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> dataList;

    public GroupMemberViewAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.group_member_view, null);
            holder.icon = ((ImageView)convertView.findViewById(R.id.group_member_icon));
            holder.headFlagTV = ((TextView)convertView.findViewById(R.id.group_member_head_flag));
            holder.memberNameTV = ((TextView)convertView.findViewById(R.id.group_member_name));
            holder.dateTV = ((TextView)convertView.findViewById(R.id.group_member_date));
            holder.actionTV = ((TextView)convertView.findViewById(R.id.group_member_action));
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }
        GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel groupPartsModel = dataList.get(position);

        // The corner radius is half the icon's measured width, which makes a square icon circular;
        // the placeholder shows until the picture loads.
        Glide.with(context)
                .load(groupPartsModel.getMemberPicture())
                .centerCrop()
                .transform(new GlideRoundTransform(context, holder.icon.getMeasuredWidth() / 2))
                .placeholder(R.mipmap.group_header_default)
                .crossFade()
                .into(holder.icon);

        // Names are never shown in full: an empty name or one of at most 10 characters gives
        // "****", and a longer name keeps only its last four characters after one asterisk, so the
        // 12-character "abcdefghijkl" becomes "*ijkl".
        if(ZETTextUtils.isEmptyString(groupPartsModel.getMemberName())){
            holder.memberNameTV.setText("****");
        }
        else{
            if(groupPartsModel.getMemberName().length() > 10){
                holder.memberNameTV.setText("*" +
                        groupPartsModel.getMemberName().substring(groupPartsModel.getMemberName().length() - 4, groupPartsModel.getMemberName().length()));
            }
            else{
                holder.memberNameTV.setText("****");
            }

        }

        // A chief flag of "0" shows the head badge and the opening-group label; any other value
        // hides the badge and shows the joining label. Both branches set the visibility, so a
        // recycled row is reset.
        if(groupPartsModel.getChiefFlag().equals("0")){
            holder.headFlagTV.setVisibility(View.VISIBLE);
            holder.actionTV.setText("开团");
        }
        else{
            holder.headFlagTV.setVisibility(View.GONE);
            holder.actionTV.setText("参团");
        }

        holder.dateTV.setText(groupPartsModel.getCreateTime());

        return convertView;
    }


}
