/*
 * Builds the order section: a MineTitleView header and five MineOrderButton tiles for the order
 * states, each given an icon, a label and an integer tag from 0 to 4. Callers attach one click
 * listener to all five and push one count string to all five badges. Only the constructors taking
 * an AttributeSet call initViews; after the one-argument constructor the fields stay null.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradenor.zhongxingheyi.R;

public class MineOrderView extends RelativeLayout{

    public MineTitleView titleView;
    public MineOrderButton unpayBtn;
    public MineOrderButton unSendBtn;
    public MineOrderButton unReceiveBtn;
    public MineOrderButton finishBtn;
    public MineOrderButton returnBtn;

    public MineOrderView(Context context) {
        super(context);
    }

    public MineOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.mine_order_view, this);
        titleView = (MineTitleView) root.findViewById(R.id.order_button_title);
        titleView.setIconRescoure(R.mipmap.mine_order);
        titleView.setTitleName("我的订单");

        unpayBtn = (MineOrderButton) root.findViewById(R.id.mine_unpay_btn);
        unpayBtn.setOrderIcon(R.mipmap.mine_unpay);
        // The tags 0 to 4 follow the on-screen order of states (unpaid, unsent, unreceived,
        // finished, returned), so a shared listener can read getTag() as an Integer to learn which
        // tile was tapped; renumbering them changes what such a listener receives.
        unpayBtn.setTag(0);
        unpayBtn.setOrderTypeNmae("待支付");

        unSendBtn = (MineOrderButton) root.findViewById(R.id.mine_unsend_btn);
        unSendBtn.setOrderIcon(R.mipmap.mine_unsend);
        unSendBtn.setTag(1);
        unSendBtn.setOrderTypeNmae("待发货");

        unReceiveBtn = (MineOrderButton)root.findViewById(R.id.mine_unrecevice_btn);
        unReceiveBtn.setOrderIcon(R.mipmap.mine_unreceive);
        unReceiveBtn.setTag(2);
        unReceiveBtn.setOrderTypeNmae("待收货");

        finishBtn = (MineOrderButton)root.findViewById(R.id.mine_finish_btn);
        finishBtn.setOrderIcon(R.mipmap.mine_finish);
        finishBtn.setTag(3);
        finishBtn.setOrderTypeNmae("已完成");

        returnBtn = (MineOrderButton)root.findViewById(R.id.mine_return_btn);
        returnBtn.setOrderIcon(R.mipmap.mine_return);
        returnBtn.setTag(4);
        returnBtn.setOrderTypeNmae("退货");
    }

    /**
     * The same listener on all five tiles; the tags set in initViews are what tell the tiles
     * apart.
     */
    public void setButtonOnClickListener(OnClickListener lis) {
        unpayBtn.setOnClickListener(lis);
        unSendBtn.setOnClickListener(lis);
        unReceiveBtn.setOnClickListener(lis);
        finishBtn.setOnClickListener(lis);
        returnBtn.setOnClickListener(lis);
    }

    /**
     * Each tile parses the value: "0" hides every badge. A non-numeric value throws at unpayBtn
     * and leaves the other four as they were.
     */
    public void setValueAfterLogout(String value) {
        unpayBtn.setOrderCount(value);
        unSendBtn.setOrderCount(value);
        unReceiveBtn.setOrderCount(value);
        finishBtn.setOrderCount(value);
        returnBtn.setOrderCount(value);
    }
}
