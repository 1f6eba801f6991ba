/*
 * Binds each entry's name into a grid cell. New cells inflate product_type_menu_item and keep the
 * TextView in a ViewHolder tag, and recycled cells reuse that holder.
 */
package com.bradenor.zhongxingheyi.mvc.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.classify.model.ProductMenuTypeModel;

import java.util.List;

/**
 * Backs the sub-category grid of the type menu popup: one name per entry, the position being the
 * index in the list.
 */
public class ProductTypeMenuAdapter extends BaseAdapter{

    private Context context;

    private List<ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel> dataList;

    public class ViewHolder{
        TextView nameTV;
    }

    /**
     * The list is held by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    public ProductTypeMenuAdapter(Context context, List<ProductMenuTypeModel.ContractRootModel.BusContModel.DatasModel> dataList) {
        this.context = context;
        this.dataList = dataList;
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
        // The position doubles as the id, so ids do not stay stable when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a missing convertView costs an inflate and a findViewById.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_type_menu_item,null);
            holder.nameTV = (TextView) convertView.findViewById(R.id.product_type_menu_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is drawn, but getItem returns the whole model for the position.
        holder.nameTV.setText(dataList.get(position).getName());
        return convertView;
    }

}
