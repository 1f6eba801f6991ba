/*
 * Binds a list of order records to rows of nor_order_list_item, showing number, time, receiver,
 * amount and a coloured status, and picks up to two action buttons. The choice depends on the
 * order's status code, the contentOrderType string and, when that string is "4", the order's
 * refund flag. Rows are recycled through a ViewHolder kept in the view tag, so each of the six
 * status branches sets the reminder and both buttons again. Clicks are not acted on here: the
 * tapped button's label and the row position go to the listener given at construction.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderListModel;

import constant.Constants;

import java.text.DecimalFormat;
import java.util.List;

public class NorOrderListAdater extends BaseAdapter {
    private Context context;
    /**
     * Picks the button set: when it equals "4", statuses 1 to 5 show one refund-based button; any
     * other value gives the status-based buttons. It must be non-null, since getView calls equals
     * on it.
     */
    private String contentOrderType;
    /**
     * Held by reference, not copied, so changes the caller makes show up once the list is redrawn;
     * its size is the row count.
     */
    private List<NorOrderListModel.ContractRootBean.BusContBean.OrderListBean> dataList;
    /**
     * Called by both buttons on every tap, so it must be non-null before the user can tap a row.
     */
    private onOpearationButtonClickListener listener;

    /**
     * The raw List is assigned unchecked, so a list holding other element types fails with
     * ClassCastException only when getView reads an element.
     */
    public NorOrderListAdater(Context context, List dataList, String contentOrderType, onOpearationButtonClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.contentOrderType = contentOrderType;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflate and look up the child views only for a brand-new row; a recycled row gets its
        // cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nor_order_list_item, null);
            holder = new ViewHolder();
            holder.remind = (TextView) convertView.findViewById(R.id.nor_order_remind);
            holder.orderCode = (TextView) convertView.findViewById(R.id.nor_order_code);
            holder.orderDate = (TextView) convertView.findViewById(R.id.nor_order_date);
            holder.receiver = (TextView) convertView.findViewById(R.id.nor_order_username);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.nor_order_status);
            holder.orderValue = (TextView) convertView.findViewById(R.id.nor_order_value);
            holder.operationBtn = (Button) convertView.findViewById(R.id.nor_order_opration_btn);
            holder.operationBtn1 = (Button) convertView.findViewById(R.id.nor_order_opration_btn1);
            holder.flagLine = convertView.findViewById(R.id.noe_order_operation_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NorOrderListModel.ContractRootBean.BusContBean.OrderListBean model = dataList.get(position);
        holder.orderCode.setText("订单编号：" + model.getOrderNumber());
        holder.orderDate.setText("下单时间：" + model.getCreateTime());
        holder.receiver.setText("    收货人：" + model.getReceivingPerson());
        // payAmount is parsed as a float and shown with two decimals, e.g. "12.5" becomes "12.50";
        // a non-numeric string throws NumberFormatException and null throws NullPointerException.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.orderValue.setText("订单金额：￥" + df.format(Float.parseFloat(model.getPayAmount())));
        String orderStatusStr = "";
        // Status must be a numeric string from 0 to 5. Any other number matches no case and
        // leaves orderStatusStr empty.
        switch (Integer.parseInt(model.getStatus())){
            // Only unpaid orders show the reminder line, with a single pay button.
            case 0:
                orderStatusStr
                        = "订单状态：未支付";
                holder.remind.setVisibility(View.VISIBLE);
                holder.remind.setText("2小时后订单自动取消，请及时付款");
                holder.operationBtn.setVisibility(View.VISIBLE);
                holder.operationBtn.setText(Constants.ORDER_OPERATION_PAY);
                holder.operationBtn1.setVisibility(View.GONE);
                break;
            case 1:
                holder.remind.setVisibility(View.GONE);
                orderStatusStr
                        = "订单状态：待发货";
                // In mode "4" the one button follows the refund flag: "1" shows the progress check
                // and "0" the return request. In other modes, an order awaiting shipment shows no
                // buttons.
                if (contentOrderType.equals("4")){
                    holder.operationBtn.setVisibility(View.VISIBLE);
                    if (model.getRefund().equals("1")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_PROGRESS);
                    }else if (model.getRefund().equals("0")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_APLY_RETURN);
                    }
                }else {
                    holder.operationBtn.setVisibility(View.GONE);
                }
                holder.operationBtn1.setVisibility(View.GONE);
                break;
            case 2:
                orderStatusStr
                        = "订单状态：待收货";
                holder.remind.setVisibility(View.GONE);
                holder.operationBtn.setVisibility(View.VISIBLE);
                // For orders awaiting receipt, mode "4" keeps the single refund-based button.
                // Other modes show two buttons: logistics and confirm receipt.
                if (contentOrderType.equals("4")){
                    holder.operationBtn1.setVisibility(View.GONE);
                    if (model.getRefund().equals("1")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_PROGRESS);
                    }else if (model.getRefund().equals("0")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_APLY_RETURN);
                    }
                }else {
                    holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_LOGI);
                    holder.operationBtn1.setVisibility(View.VISIBLE);
                    holder.operationBtn1.setText(Constants.ORDER_OPERATION_CONFIRM_GOODS);
                }
                break;
            case 3:
                orderStatusStr
                        = "订单状态：已完成";
                holder.remind.setVisibility(View.GONE);
                holder.operationBtn.setVisibility(View.VISIBLE);
                holder.operationBtn1.setVisibility(View.GONE);
                // For completed orders, mode "4" follows the refund flag. Other modes offer the
                // comment action.
                if (contentOrderType.equals("4")){
                    if (model.getRefund().equals("0")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_APLY_RETURN);

                    }else if (model.getRefund().equals("1")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_PROGRESS);
                    }
                }else {
                    holder.operationBtn.setText(Constants.ORDER_OPERATION_COMMENT);
                }
                break;
            case 4:
                orderStatusStr
                        = "订单状态：已取消";
                holder.remind.setVisibility(View.GONE);
                holder.operationBtn1.setVisibility(View.GONE);
                // Cancelled and returned orders have a button only in mode "4"; otherwise both
                // buttons are hidden.
                if (contentOrderType.equals("4")){
                    holder.operationBtn.setVisibility(View.VISIBLE);
                    if (model.getRefund().equals("0")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_APLY_RETURN);
                    }else if (model.getRefund().equals("1")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_PROGRESS);
                    }
                }else {
                    holder.operationBtn.setVisibility(View.GONE);
                }
                break;
            case 5:
                orderStatusStr
                        = "订单状态：已退货";
                holder.remind.setVisibility(View.GONE);
                holder.operationBtn1.setVisibility(View.GONE);
                if (contentOrderType.equals("4")){
                    holder.operationBtn.setVisibility(View.VISIBLE);
                    if (model.getRefund().equals("0")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_APLY_RETURN);
                    }else if (model.getRefund().equals("1")){
                        holder.operationBtn.setText(Constants.ORDER_OPERATION_CHECK_PROGRESS);
                    }
                }else {
                    holder.operationBtn.setVisibility(View.GONE);
                }
                break;
        }
        // The listener is set again on every binding, so a recycled row reports its current
        // position. The label read at click time tells the receiver which action was tapped.
        holder.operationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件处理
                Button button = (Button) v;
                listener.operationButtonClick(button.getText().toString(), position);
            }
        });
        holder.operationBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件处理
                Button button = (Button) v;
                listener.operationButtonClick(button.getText().toString(), position);
            }
        });
        // The divider copies the first button's visibility, so it disappears exactly when
        // operationBtn is GONE, whatever operationBtn1 shows.
        holder.flagLine.setVisibility(holder.operationBtn.getVisibility());
        //订单状态字体颜色设为绿色
        int fstart = orderStatusStr.indexOf("：");
        int fend = orderStatusStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(orderStatusStr);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#18a14c")), fstart+1, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.orderStatus.setText(style);
        return convertView;
    }

    /**
     * Caches the nine child views found once per inflated row, so rebinding skips findViewById.
     */
    private class ViewHolder {
        public TextView remind;
        public TextView orderCode;
        public TextView orderDate;
        public TextView receiver;
        public TextView orderStatus;
        public TextView orderValue;
        public Button operationBtn;
        public Button operationBtn1;
        public View flagLine;
    }

    //设置订单类型
    public void setContentOrderType(String contentOrderType) {
        // Only rows bound after this call use the new mode; rows already on screen keep their
        // buttons until the adapter redraws them, e.g. after notifyDataSetChanged.
        this.contentOrderType = contentOrderType;
    }

    /**
     * operation is the tapped button's label text, not an id, so receivers compare it with the
     * same Constants values that set the labels.
     */
    public interface onOpearationButtonClickListener {
        void operationButtonClick(String operation, int position);
    }
}
