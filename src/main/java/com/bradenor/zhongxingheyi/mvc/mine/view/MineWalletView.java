/*
 * Builds the wallet section: a MineTitleView header and four MineOrderButton tiles for balance,
 * top-up, points and coupons, whose icons and labels are set after inflation. One listener is
 * shared by all four tiles, and one value string updates all four badges and the balance amount
 * line. Only constructors with an AttributeSet call initViews; after the one-argument constructor
 * the fields are null.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradenor.zhongxingheyi.R;

public class MineWalletView extends RelativeLayout{

    public MineTitleView titleView;
    public MineOrderButton balanceBtn;
    public MineOrderButton chargeBtn;
    public MineOrderButton pointBtn;
    public MineOrderButton couponBtn;


    public MineWalletView(Context context) {
        super(context);
    }

    public MineWalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineWalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.mine_wallet_view, this);
        titleView = (MineTitleView) root.findViewById(R.id.wallet_button_title);
        titleView.setIconRescoure(R.mipmap.mine_wallet);
        titleView.setTitleName("我的钱包");

        balanceBtn = (MineOrderButton) root.findViewById(R.id.wallet_balance_btn);
        balanceBtn.setOrderIcon(R.mipmap.mine_balance);
        balanceBtn.setOrderTypeNmae("余额");

        chargeBtn = (MineOrderButton) root.findViewById(R.id.wallet_charge_btn);
        chargeBtn.setOrderIcon(R.mipmap.mine_charge);
        chargeBtn.setOrderTypeNmae("充值");

        pointBtn = (MineOrderButton)root.findViewById(R.id.wallet_point_btn);
        pointBtn.setOrderIcon(R.mipmap.mine_point);
        pointBtn.setOrderTypeNmae("积分");

        couponBtn = (MineOrderButton)root.findViewById(R.id.wallet_coupon_btn);
        couponBtn.setOrderIcon(R.mipmap.mine_coupon);
        couponBtn.setOrderTypeNmae("优惠券");
    }

    /**
     * No tags are set on these tiles, so the shared listener has to tell them apart by view
     * identity or id.
     */
    public void setButtonOnClickListener(OnClickListener lis) {
        balanceBtn.setOnClickListener(lis);
        chargeBtn.setOnClickListener(lis);
        pointBtn.setOnClickListener(lis);
        couponBtn.setOnClickListener(lis);
    }

    /**
     * All four buttons get the same value, and "0" hides every badge; the balance line shows it
     * too. A non-numeric value throws at balanceBtn and leaves the other three unchanged.
     */
    public void setValueAfterLogout(String value) {
        balanceBtn.setOrderCount(value);
        // Runs after the badge update, so "0" hides the badge but still writes "￥0" to the balance
        // line; the other tiles' amount lines are never set here.
        balanceBtn.setValue(value);
        chargeBtn.setOrderCount(value);
        pointBtn.setOrderCount(value);
        couponBtn.setOrderCount(value);
    }
}
