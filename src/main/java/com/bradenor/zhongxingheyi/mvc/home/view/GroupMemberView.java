/*
 * Shows one group member row inflated from group_member_view: an avatar loaded through Glide, a
 * flag shown only for the group head, a member name and a join date, each filled by its own setter
 * after construction.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;

import tool.GlideRoundTransform;

public class GroupMemberView extends RelativeLayout {

    private ImageView icon;
    private TextView headFlagTV;
    private TextView memberNameTV;
    private TextView dateTV;
    private Context context;

    public GroupMemberView(Context context) {
        super(context);
    }

    public GroupMemberView(Context context, AttributeSet attrs) {
        // Only this constructor inflates the layout and stores context, so the view must be
        // created through it, as XML inflation does. The other two constructors leave every field
        // null, and all the setters rely on those fields.
        this(context, attrs, 0);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.group_member_view, this);
        icon = (ImageView) inflate.findViewById(R.id.group_member_icon);
        headFlagTV = (TextView) inflate.findViewById(R.id.group_member_head_flag);
        memberNameTV = (TextView) inflate.findViewById(R.id.group_member_name);
        dateTV = (TextView) inflate.findViewById(R.id.group_member_date);
    }

    public GroupMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置头像路径
    public void setMemberIconPath(String path) {
        // Loads path center-cropped and rounded by GlideRoundTransform with 10, shows
        // group_header_default while loading, then cross-fades in. It uses the stored context,
        // which only the two-argument constructor sets.
        Glide.with(context).load(path).centerCrop().transform(new GlideRoundTransform(context, 10)).placeholder(R.mipmap.group_header_default).crossFade().into(icon);
    }

    //设置判断是否是团长
    public void setHeadFlag(boolean isHeader) {
        // GONE rather than INVISIBLE, so a row that is not the group head keeps no empty space
        // where the flag would be.
        if (isHeader) {
            headFlagTV.setVisibility(VISIBLE);
        } else {
            headFlagTV.setVisibility(GONE);
        }


    }

    //设置团员名称
    public void setMemberName(String name) {
        memberNameTV.setText(name);
    }

    //设置加入日期
    public void setDate(String date) {
        dateTV.setText(date);
    }
}
