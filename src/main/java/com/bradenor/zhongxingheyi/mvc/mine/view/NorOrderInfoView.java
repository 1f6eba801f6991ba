/*
 * Shows one order's code, date, status, item cost, balance payment and third-party payment, each
 * behind a fixed Chinese label. The two-argument constructor, the one used when the view is
 * declared in XML, inflates nor_order_info_view and fills the TextView fields. Every setter writes
 * into those fields, so they depend on the view having been built that way. The payment setters
 * also show or hide their rows, so an order paid only by balance shows no third-party line.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

import constant.Constants;

import java.text.DecimalFormat;

public class NorOrderInfoView extends LinearLayout {
    private TextView orderCodeTV;
    private TextView orderDateTV;
    private TextView orderStatusTV;
    private TextView orderCostTV;
    private TextView orderBalancePayTV;
    private TextView orderOtherPayTV;

    public NorOrderInfoView(Context context) {
        super(context);
    }

    /**
     * Chains to the three-argument constructor, which only calls super, then inflates with this as
     * the root. The layout's children therefore become children of this LinearLayout, and the
     * lookups below find them under it.
     */
    public NorOrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.nor_order_info_view, this);
        orderCodeTV = (TextView) view.findViewById(R.id.order_code);
        orderCostTV = (TextView) view.findViewById(R.id.order_cost);
        orderDateTV = (TextView) view.findViewById(R.id.order_date);
        orderStatusTV = (TextView) view.findViewById(R.id.order_status);
        orderBalancePayTV = (TextView) view.findViewById(R.id.order_balance_pay);
        orderOtherPayTV = (TextView) view.findViewById(R.id.order_pay_type);
    }

    public NorOrderInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOrderCode(String code) {
        orderCodeTV.setText("订单编号：" + code);
    }

    public void setOrderDate(String date) {
        orderDateTV.setText("下单时间：" + date);
    }

    public void setOrderStatus(String status) {
        String orderStatusStr = "";
        // A null or non-numeric status makes parseInt throw NumberFormatException. A number
        // outside 0..5 leaves the label empty. For example, "2" maps to 待发货 and "7" gives an empty
        // TextView.
        switch (Integer.parseInt(status)) {
            case 0:
                orderStatusStr = "订单状态：未支付";
                break;
            case 1:
                orderStatusStr = "订单状态：待发货";
                break;
            case 2:
                orderStatusStr = "订单状态：待收货";
                break;
            case 3:
                orderStatusStr = "订单状态：已完成";
                break;
            case 4:
                orderStatusStr = "订单状态：已取消";
                break;
            case 5:
                orderStatusStr = "订单状态：退货";
        }
        // Colours the part after the full-width colon, to the end. For "订单状态：未支付", fstart
        // is 4 and fend is 8, spanning 5..8; an empty label gives an empty span.
        int fstart = orderStatusStr.indexOf("：");
        int fend = orderStatusStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(orderStatusStr);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the same green,
        // while text inserted at its start does not.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#18a14c")), fstart + 1, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        orderStatusTV.setText(style);
    }

    public void setOrderCost(double cost) {
        // Cost is always shown. The number format comes from the shared Constants.priceDF rather
        // than a local pattern.
        orderCostTV.setText("商品金额：￥" + Constants.priceDF.format(cost));
    }

    public void setOrderBalancePay(double balancePay) {
        // Zero and negative amounts hide the row with GONE, so it takes no space in the layout.
        // Any positive amount shows it again, which also matters when a reused view was hidden
        // before.
        if (balancePay > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            orderBalancePayTV.setVisibility(VISIBLE);
            orderBalancePayTV.setText("余额支付：￥" + Constants.priceDF.format(balancePay));
        } else {
            orderBalancePayTV.setVisibility(GONE);
        }
    }

    public void setOrderOtherPayType(String payType, double payValue) {
        // payType must not be null, or equals throws NullPointerException. Any value other than
        // the two Constants types hides the row instead of showing a label.
        if (payType.equals(Constants.PAY_TYPE_WX)) {
            orderOtherPayTV.setVisibility(VISIBLE);
            orderOtherPayTV.setText("微信支付：￥" + Constants.priceDF.format(payValue));
        } else if (payType.equals(Constants.PAY_TYPE_ALIPAY)) {
            orderOtherPayTV.setVisibility(VISIBLE);
            orderOtherPayTV.setText("支付宝：￥" + Constants.priceDF.format(payValue));
        } else {
            orderOtherPayTV.setVisibility(GONE);
        }
    }
}
