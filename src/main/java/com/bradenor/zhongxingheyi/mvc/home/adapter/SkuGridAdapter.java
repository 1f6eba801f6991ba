/*
 * Binds one standard value per cell and copies its selection flag into the TextView's selected
 * state, which state lists with state_selected react to. It reads each position from both lists in
 * the same call.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;

import java.util.List;

/**
 * 一个规格下的属性值网格。flagList与dataList按下标对应，标志为true的属性显示为选中。
 */
public class SkuGridAdapter extends BaseAdapter {

    private Context context;

    private List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel.StandardAttrModel> dataList;

    private List<SelectFlagModel> flagList;

    public class ViewHolder {
        TextView valueTV;
    }

    /**
     * Both lists are held by reference: the caller flips a flag and calls notifyDataSetChanged to
     * restyle. flagList needs at least as many entries as dataList, or getView throws
     * IndexOutOfBoundsException.
     */
    public SkuGridAdapter(Context context, List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel.StandardAttrModel> dataList, List<SelectFlagModel> flagList) {
        this.context = context;
        this.dataList = dataList;
        this.flagList = flagList;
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sku_grid_item, null);
            holder.valueTV = (TextView) convertView.findViewById(R.id.sku_grid_value_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getStandardValue is drawn as is; null shows as empty.
        holder.valueTV.setText(dataList.get(position).getStandardValue());
        // 选中的属性换选中样式
        Boolean flag = flagList.get(position).getFlag();
        // A null flag counts as not selected, and the null check avoids unboxing null. The state
        // is set on every bind, so it also clears what a recycled cell carried over.
        holder.valueTV.setSelected(flag != null && flag);
        return convertView;
    }

}
