/*
 * Bottom bar of the cart outside edit mode, with an all-select button, a total-price label and a
 * checkout button. After the attribute constructors inflate the layout, the host sets listeners on
 * the two buttons. It calls setPrice whenever the total changes and setAllSelected to mirror the
 * selection.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

import constant.Constants;

/**
 * 购物车非编辑状态下的底部菜单：全选、合计金额、结算
 */
public class ShopCartNorMenu extends LinearLayout{

    private Button allSelectBtn;
    private TextView priceTV;
    private Button checkoutBtn;

    public ShopCartNorMenu(Context context) {
        super(context);
    }

    public ShopCartNorMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartNorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.shopcart_nor_menu, this);
        allSelectBtn = (Button) root.findViewById(R.id.cart_nor_all_select);
        priceTV = (TextView) root.findViewById(R.id.cart_nor_total_price);
        checkoutBtn = (Button) root.findViewById(R.id.cart_nor_checkout);
    }

    public void setPrice(double price) {
        // priceDF gives two decimals with a '.' separator whatever the device locale, so 12.5
        // shows as 12.50 and 3 as 3.00 after the total prefix.
        priceTV.setText("合计：￥" + Constants.priceDF.format(price));
    }

    public void setNorMenuCheckoutListener(OnClickListener listener) {
        checkoutBtn.setOnClickListener(listener);
    }

    /**
     * The listener is set on the all-select Button itself, so the View it receives is that Button.
     */
    public void setAllSelectClickListener(OnClickListener listener) {
        allSelectBtn.setOnClickListener(listener);
    }

    public void setAllSelected(boolean selected) {
        // This only changes the button's drawable state; the click listener is not called.
        allSelectBtn.setSelected(selected);
    }
}
