/*
 * Bottom bar of the cart in edit mode, with an all-select button and a delete button. The
 * attribute constructors inflate the layout and keep both buttons. The host screen wires click
 * listeners through the two setters and pushes the all-select state back with setAllSelected.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bradenor.zhongxingheyi.R;

/**
 * 购物车编辑状态下的底部菜单：全选、删除
 */
public class ShopCartEditMenu extends LinearLayout{

    private Button allSelectBtn;
    private Button deleteBtn;

    public ShopCartEditMenu(Context context) {
        super(context);
    }

    public ShopCartEditMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartEditMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.shopcart_edit_menu, this);
        allSelectBtn = (Button) root.findViewById(R.id.cart_edit_all_select);
        deleteBtn = (Button) root.findViewById(R.id.cart_edit_delete);
    }

    /**
     * The listener is set on the all-select Button itself, so the View it receives is that Button.
     */
    public void setAllSelectClickListener(OnClickListener listener) {
        allSelectBtn.setOnClickListener(listener);
    }

    public void setDeleteClickListener(OnClickListener listener) {
        deleteBtn.setOnClickListener(listener);
    }

    public void setAllSelected(boolean selected) {
        // Sets the Button's selected state, which drawables and colors keyed on state_selected
        // follow; it doesn't fire the click listener.
        allSelectBtn.setSelected(selected);
    }
}
