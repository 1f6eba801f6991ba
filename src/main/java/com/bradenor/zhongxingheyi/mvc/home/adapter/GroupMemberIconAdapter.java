/*
 * Fills each grid cell from one group member. Glide loads the picture through GlideRoundTransform,
 * or the default icon is set when the address is empty. The flag label is shown or hidden from
 * chiefFlag. Cells are recycled through a ViewHolder kept in the view's tag.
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

/**
 * 拼团成员头像网格。空位（头像地址为空）显示默认头像，团长（chiefFlag为"0"）显示团长标记。
 */
public class GroupMemberIconAdapter extends BaseAdapter {

    private Context context;

    private List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> dataList;

    public class ViewHolder {
        ImageView iconIV;
        TextView headFlagTV;
    }

    /**
     * The list is held by reference; cell count and content come straight from the caller's list.
     */
    public GroupMemberIconAdapter(Context context, List<GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel> dataList) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, once per new cell; recycled cells skip this step.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_member_icon_item, null);
            holder.iconIV = (ImageView) convertView.findViewById(R.id.group_member_icon_iv);
            holder.headFlagTV = (TextView) convertView.findViewById(R.id.group_member_icon_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupDetailModel.ContractRootModel.BusContModel.GroupPartsModel model = dataList.get(position);
        // Glide.clear cancels any load still bound to this recycled view; without it, an earlier
        // member's picture could arrive later and cover the default icon.
        if (ZETTextUtils.isEmptyString(model.getMemberPicture())) {
            Glide.clear(holder.iconIV);
            holder.iconIV.setImageResource(R.mipmap.group_header_default);
        } else {
            // centerCrop runs before GlideRoundTransform with argument 50. The default icon also
            // serves as the placeholder while loading.
            Glide.with(context).load(model.getMemberPicture()).centerCrop()
                    .transform(new GlideRoundTransform(context, 50))
                    .placeholder(R.mipmap.group_header_default)
                    .crossFade().into(holder.iconIV);
        }
        // 补位的空成员没有chiefFlag
        if ("0".equals(model.getChiefFlag())) {
            // Both branches set visibility because a recycled cell may still show the flag from an
            // earlier member. Calling equals on the literal gives false for a null chiefFlag, so
            // such members get no flag.
            holder.headFlagTV.setVisibility(View.VISIBLE);
        } else {
            holder.headFlagTV.setVisibility(View.GONE);
        }
        return convertView;
    }

}
