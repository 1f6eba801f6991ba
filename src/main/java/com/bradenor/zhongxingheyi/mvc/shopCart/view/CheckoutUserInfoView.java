/*
 * A compound LinearLayout that inflates its own child layout and keeps direct references to the
 * address area, the prompt, the address block and its three text fields. setHasAddress switches
 * which of the prompt and the address block is visible and records the flag that getHasAddress
 * returns. The three text setters fill the address block regardless of that flag, so text set
 * while it is false stays hidden until setHasAddress(true).
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * 结算页收货人信息：无地址时显示"请选择收货地址"，有地址时显示收货人、电话和地址
 */
public class CheckoutUserInfoView extends LinearLayout{

    private View addressLayout;
    private TextView noAddressTV;
    private View addressInfoLayout;
    private TextView nameTV;
    private TextView phoneTV;
    private TextView addressTV;
    /**
     * False until the first setHasAddress call; it reflects the last call, not whatever visibility
     * the XML layout starts with.
     */
    private boolean hasAddress;

    public CheckoutUserInfoView(Context context) {
        super(context);
    }

    public CheckoutUserInfoView(Context context, AttributeSet attrs) {
        // Passing 0 as the style routes XML inflation through the three-argument constructor,
        // which is where the child layout is inflated and the views are bound.
        this(context, attrs, 0);
    }

    public CheckoutUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children and returns
        // this, so the lookups below search this view's own subtree.
        View root = LayoutInflater.from(context).inflate(R.layout.checkout_user_info_view, this);
        addressLayout = root.findViewById(R.id.checkout_address_layout);
        noAddressTV = (TextView) root.findViewById(R.id.checkout_no_address_tv);
        addressInfoLayout = root.findViewById(R.id.checkout_address_info_layout);
        nameTV = (TextView) root.findViewById(R.id.checkout_name_tv);
        phoneTV = (TextView) root.findViewById(R.id.checkout_phone_tv);
        addressTV = (TextView) root.findViewById(R.id.checkout_address_tv);
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
        // The two blocks are always set opposite each other, and GONE, unlike INVISIBLE, also
        // frees their space: true hides the prompt and shows the name, phone and address block.
        // Texts already set are kept while hidden.
        noAddressTV.setVisibility(hasAddress ? GONE : VISIBLE);
        addressInfoLayout.setVisibility(hasAddress ? VISIBLE : GONE);
    }

    public boolean getHasAddress() {
        return hasAddress;
    }

    /**
     * The listener sits on the whole address area, so it fires with or without an address.
     */
    public void setNoAddressListener(OnClickListener listener) {
        addressLayout.setOnClickListener(listener);
    }

    public void setCheckoutName(String name) {
        // String concatenation turns a null name into the label followed by the text null;
        // setCheckoutAddress behaves the same way.
        nameTV.setText("收货人：" + name);
    }

    public void setCheckoutPhone(String phone) {
        // Shown as given, with no label, unlike the name and address setters.
        phoneTV.setText(phone);
    }

    public void setCheckoutAddress(String address) {
        addressTV.setText("收货地址：" + address);
    }
}
