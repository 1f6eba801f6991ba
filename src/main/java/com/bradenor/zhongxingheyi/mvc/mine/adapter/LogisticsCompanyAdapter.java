package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.LogisticsCompanyModel;

import java.util.List;

/**
 * Lists the parcels of an order, one row per express company and number. The row has no
 * focusable children, so the ListView's item click reaches it.
 */
public class LogisticsCompanyAdapter extends BaseAdapter {
    private Context context;
    private List<LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel> dataList;

    // The list is kept by reference: the activity refills it and then calls notifyDataSetChanged.
    public LogisticsCompanyAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.logistics_company_item, null);
            holder.companyTV = (TextView) view.findViewById(R.id.logistics_company_name);
            holder.numberTV = (TextView) view.findViewById(R.id.logistics_company_number);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LogisticsCompanyModel.ContractRootModel.BusContModel.ExpressListModel model = dataList.get(i);
        holder.companyTV.setText("快递公司：" + model.getExpressname());
        holder.numberTV.setText("快递单号：" + model.getExpressnumber());
        return view;
    }

    public class ViewHolder {
        TextView companyTV;
        TextView numberTV;
    }
}
