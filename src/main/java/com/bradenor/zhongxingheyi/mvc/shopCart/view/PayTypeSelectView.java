/*
 * A clickable payment-method row that shows a name, an optional remind label and a check image,
 * and keeps its own selected flag. The attribute constructors inflate the layout into the row and
 * cache the three children. Callers then set the name, call setPayTypeSelected to swap the check
 * image, and read the flag back with getSelected.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * 支付方式选择行：名称、"推荐"标签和选中标记，整行可点击
 */
public class PayTypeSelectView extends RelativeLayout{

    private TextView nameTV;
    private TextView remindTV;
    private ImageView checkIV;
    private boolean isSelected;

    public PayTypeSelectView(Context context) {
        super(context);
    }

    public PayTypeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as parent, inflate attaches the layout's children to the row and returns
        // the row itself, so root is this.
        View root = LayoutInflater.from(context).inflate(R.layout.pay_type_select_view, this);
        nameTV = (TextView) root.findViewById(R.id.pay_type_name);
        remindTV = (TextView) root.findViewById(R.id.pay_type_remind);
        checkIV = (ImageView) root.findViewById(R.id.pay_type_check);
        setClickable(true);
    }

    public void setPayTypeName(String name) {
        nameTV.setText(name);
    }

    public void setPayTypeSelected(boolean selected) {
        // The flag lives in this field, not in View's own selected state, so View.isSelected()
        // doesn't follow it.
        isSelected = selected;
        checkIV.setImageResource(selected ? R.mipmap.cart_select_on : R.mipmap.cart_select_off);
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setRemind(boolean remind) {
        remindTV.setVisibility(remind ? VISIBLE : GONE);
    }
}
