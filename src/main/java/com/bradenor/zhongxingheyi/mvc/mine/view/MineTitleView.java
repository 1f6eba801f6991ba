/*
 * Header row for a profile section, made of an icon, a title and an arrow ImageView, all inflated
 * from a layout. The sections set the icon and title after construction, and showArrow makes the
 * arrow visible. Only constructors with an AttributeSet inflate, so after the one-argument
 * constructor every setter throws a NullPointerException.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * @ClassName: MineTitleView
 * @Description: 菜单 - 标题View
 */

public class MineTitleView extends RelativeLayout{

    /**
     * Public, like the other children, so owners can change them directly.
     */
    public ImageView icon;
    public TextView titleName;
    public ImageView arrow;

    public MineTitleView(Context context) {
        super(context);
    }

    public MineTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.mine_title_view, this);
        icon = (ImageView) root.findViewById(R.id.title_view_icon);
        titleName = (TextView)root.findViewById(R.id.title_view_name);
        arrow = (ImageView) root.findViewById(R.id.title_view_arrow);
    }

    /**
     * Applies the drawable as the icon's background, the same way MineOrderButton sets its icon.
     */
    public void setIconRescoure(int res) {
        icon.setBackgroundResource(res);
    }

    public void setTitleName(String titleName) {
        // this is required because the parameter has the same name as the field.
        this.titleName.setText(titleName);
    }

    /**
     * Only sets VISIBLE; no method here hides the arrow again, so its starting state comes from
     * the layout.
     */
    public void showArrow() {
        arrow.setVisibility(VISIBLE);
    }

    /**
     * The title text color is set as a resolved color value, not a resource id.
     */
    public void setTitleTextColor(int color) {
        titleName.setTextColor(color);
    }
}
