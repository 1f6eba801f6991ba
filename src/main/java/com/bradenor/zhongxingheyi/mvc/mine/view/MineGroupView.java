/*
 * Builds the group-buy section of the profile screen: a MineTitleView header and four
 * MineOrderButton tiles, whose icons and labels are filled in once the layout is inflated. Callers
 * then attach one shared click listener to all four tiles and push a single count string to all
 * four badges. Only the constructors with an AttributeSet reach initViews; after the one-argument
 * constructor every field is null and both public methods throw a NullPointerException.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradenor.zhongxingheyi.R;

public class MineGroupView extends RelativeLayout{

    public MineTitleView titleView;
    public MineOrderButton allBtn;
    public MineOrderButton onGroupBtn;
    public MineOrderButton finishBtn;
    public MineOrderButton failureBtn;

    public MineGroupView(Context context) {
        super(context);
    }

    public MineGroupView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MineGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation sits in the three-argument constructor, which the two-argument one delegates
        // to, so the XML path inflates once.
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates into this view as parent, so root is this view and the lookups find the
        // children of the inflated layout.
        View root = LayoutInflater.from(context).inflate(R.layout.mine_group_view, this);
        titleView = (MineTitleView) root.findViewById(R.id.group_button_title);
        titleView.setIconRescoure(R.mipmap.mine_group);
        titleView.setTitleName("我的拼团");

        allBtn = (MineOrderButton) root.findViewById(R.id.group_all_btn);
        allBtn.setOrderIcon(R.mipmap.group_all);
        allBtn.setOrderTypeNmae("全部");

        onGroupBtn = (MineOrderButton) root.findViewById(R.id.group_on_btn);
        onGroupBtn.setOrderIcon(R.mipmap.group_on);
        onGroupBtn.setOrderTypeNmae("组团中");

        finishBtn = (MineOrderButton)root.findViewById(R.id.group_finish_btn);
        finishBtn.setOrderIcon(R.mipmap.group_finish);
        finishBtn.setOrderTypeNmae("已成团");

        failureBtn = (MineOrderButton)root.findViewById(R.id.group_failure_btn);
        failureBtn.setOrderIcon(R.mipmap.group_failure);
        failureBtn.setOrderTypeNmae("组团失败");
    }

    /**
     * Sets the same listener on all four tiles and no tag on any of them, so the listener has to
     * tell them apart by the view passed in, for example by comparing it to these public fields or
     * reading its id.
     */
    public void setButtonOnClickListener(OnClickListener lis) {
        allBtn.setOnClickListener(lis);
        onGroupBtn.setOnClickListener(lis);
        failureBtn.setOnClickListener(lis);
        finishBtn.setOnClickListener(lis);
    }

    /**
     * Each tile parses the value as a float: "0" hides all four badges, "5" shows 5 on each. A
     * non-numeric value throws at allBtn, so the other three keep their earlier state.
     */
    public void setValueAfterLogout(String value) {
        allBtn.setOrderCount(value);
        onGroupBtn.setOrderCount(value);
        failureBtn.setOrderCount(value);
        finishBtn.setOrderCount(value);
    }
}
