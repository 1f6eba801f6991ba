/*
 * Reusable tile with a count badge, an icon, a name label and a value label, used by the order,
 * group-buy and wallet sections. Callers set the icon and the name once and then update the badge
 * with setOrderCount or the amount line with setValue. Only constructors taking an AttributeSet
 * inflate the children; after the one-argument constructor every setter throws a
 * NullPointerException.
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

public class MineOrderButton extends RelativeLayout{

    public TextView orderCountTV;
    public ImageView orderIV;
    public TextView nameTV;
    public TextView valueTV;

    public MineOrderButton(Context context) {
        super(context);
    }

    public MineOrderButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineOrderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.mine_order_button, this);
        orderCountTV = (TextView) root.findViewById(R.id.mine_order_count);
        orderIV = (ImageView) root.findViewById(R.id.mine_order_icon);
        nameTV = (TextView)root.findViewById(R.id.mine_order_name);
        valueTV = (TextView)root.findViewById(R.id.mine_order_value);
    }

    /**
     * Visibility depends on the parsed number, but the original string is what is displayed: "3"
     * shows "3", "0.5" shows "0.5", while "0", "-2" and "NaN" (NaN > 0 is false) hide the badge. A
     * non-numeric string throws NumberFormatException and null throws NullPointerException, both
     * before any view changes.
     */
    public void setOrderCount(String orderCount) {
        if (Float.parseFloat(orderCount) > 0) {
            orderCountTV.setVisibility(VISIBLE);
            orderCountTV.setText(orderCount);
        } else {
            orderCountTV.setVisibility(GONE);
        }

    }

    /**
     * Sets the drawable as the ImageView's background rather than its image source.
     */
    public void setOrderIcon(int orderIcon) {
        orderIV.setBackgroundResource(orderIcon);
    }

    public void setOrderTypeNmae(String orderTypeNmae) {
        nameTV.setText(orderTypeNmae);
    }

    /**
     * Adds the currency sign in front with no formatting, so "12.5" becomes "￥12.5" and null
     * becomes "￥null".
     */
    public void setValue(String value) {
        valueTV.setText("￥" + value);
    }
}
