/*
 * Lists logistics trace entries one per row, each with a status marker, its station text and its
 * time. Row 0 is drawn highlighted with the "on" marker and the green text color, and every other
 * row with the "off" marker and black text. Rows are reused through a holder in the view tag and
 * rebound on every getView call.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.LogisticsTraceModel;

import java.util.List;

public class LogisticsTraceAdapter extends BaseAdapter {

    private Context context;
    private List<LogisticsTraceModel.ContractRootModel.BusContModel.TracesModel> dataList;

    public LogisticsTraceAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // An empty trace list yields no rows.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.logistics_trace_item, null);
            holder.flag = ((ImageView) convertView.findViewById(R.id.trace_flag));
            holder.contentTV = ((TextView) convertView.findViewById(R.id.trace_content_tv));
            holder.dateTV = ((TextView) convertView.findViewById(R.id.trace_date));
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }

        LogisticsTraceModel.ContractRootModel.BusContModel.TracesModel tracesModel = dataList.get(position);

        // Only position 0 is highlighted, so the list's order decides which entry stands out. Both
        // branches set the marker and the color, so a row that was first is reset when it is
        // reused further down.
        if(position == 0){
            holder.flag.setBackgroundResource(R.mipmap.trace_on);
            holder.contentTV.setTextColor(context.getResources().getColor(R.color.tab_green_color));
        }
        else{
            holder.flag.setBackgroundResource(R.mipmap.trace_off);
            holder.contentTV.setTextColor(context.getResources().getColor(R.color.text_black_color));
        }

        holder.contentTV.setText(tracesModel.getAcceptStation());
        holder.dateTV.setText(tracesModel.getAcceptTime());

        return convertView;
    }

    /**
     * Child views of one trace row, found once when the row is inflated.
     */
    public class ViewHolder{
        ImageView flag;
        TextView contentTV;
        TextView dateTV;
    }

}
