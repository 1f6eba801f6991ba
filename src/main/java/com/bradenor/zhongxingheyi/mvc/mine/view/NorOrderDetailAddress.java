/*
 * Shows the delivery details of an order: the receiver, phone, address and remark, each in its own
 * TextView with a fixed label in front. Only the two-argument constructor inflates the layout;
 * after the one- or three-argument constructor the four fields stay null and each setter throws a
 * NullPointerException.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

public class NorOrderDetailAddress extends LinearLayout{

    private TextView reciverTV;
    private TextView phoneTV;
    private TextView addressTV;
    private TextView psTV;

    public NorOrderDetailAddress(Context context) {
        super(context);
    }

    public NorOrderDetailAddress(Context context, AttributeSet attrs) {
        // The three-argument constructor does not inflate, so initViews must run here after
        // delegation.
        this(context, attrs, 0);

        initViews(context, attrs);
    }

    public NorOrderDetailAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.nor_order_detail_address, this);
        reciverTV = (TextView)root.findViewById(R.id.order_reciver);
        phoneTV = (TextView)root.findViewById(R.id.order_tel);
        addressTV = (TextView)root.findViewById(R.id.order_address);
        psTV = (TextView)root.findViewById(R.id.order_ps);
    }

    /**
     * The label is joined to the value by string concatenation, so null shows as "收货人：null" and an
     * empty string leaves only the label.
     */
    public void setReciverName(String reciver) {
        reciverTV.setText("收货人：" + reciver);
    }

    public void setPhone(String phone) {
        phoneTV.setText("联系电话：" + phone);
    }

    /**
     * No wrapping or trimming is done here; a long address is laid out by the TextView's own
     * settings.
     */
    public void setAddress(String address) {
        addressTV.setText("收货地址：" + address);
    }

    /**
     * A missing remark still shows the label, because nothing checks for null or empty before
     * concatenating.
     */
    public void setRemark(String remark) {
        psTV.setText("备注：" + remark);
    }
}
