/*
 * Shows one row per product spec, with the spec name above a grid of that spec's attribute values.
 * Each grid allows a single choice. flagList runs parallel to dataList: for each spec it holds one
 * selection flag per attribute, and the caller owns both lists. A click in a grid marks only that
 * attribute as selected and redraws the grid. It then reports the spec index and attribute index
 * through SkuListGridItemClick.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.SkuInfoAndStockModel;
import com.bradenor.zhongxingheyi.mvc.shopCart.model.SelectFlagModel;

import java.util.LinkedList;
import java.util.List;

public class SkuListAdapter extends BaseAdapter {

    private Context context;
    private List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel> dataList;
    /**
     * Indexed by the same position as dataList, so it needs an entry for every spec. Each inner
     * list is cleared and refilled in place on a grid click, so the caller sees the new flags
     * through the same list objects.
     */
    private List<List<SelectFlagModel>> flagList;
    private SkuListGridItemClick itemClick;

    public SkuListAdapter(Context context, List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel> dataList, List<List<SelectFlagModel>> flagList, SkuListGridItemClick itemClick) {

        this.context = context;
        this.dataList = dataList;
        this.flagList = flagList;
        this.itemClick = itemClick;

    }

    @Override
    public int getCount() {

        // A null spec list yields zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();

    }

    @Override
    public Object getItem(int position) {

        return dataList.get(position);

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    public interface SkuListGridItemClick {
        public void onGridItemInListClick(int listPosition, int gridPosition);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_stand_item, null);

            holder.nameTV = (TextView) convertView.findViewById(R.id.product_stand_name);
            holder.grid = (GridView) convertView.findViewById(R.id.product_stand_grid);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        final List<SkuInfoAndStockModel.ContractRootModel.BusContModel.StandardInfoModel.StandardAttrModel> skuDataList = dataList.get(position).getStandardAttr();
        final List<SelectFlagModel> skuFlagList = flagList.get(position);

        holder.nameTV.setText(dataList.get(position).getStandardName());

        final int listItemIndex = position;
        // A fresh grid adapter is built on every bind over the current spec's attributes and its
        // own flag list. This keeps a recycled row from showing another spec's grid.
        final SkuGridAdapter adapter = new SkuGridAdapter(context, skuDataList, skuFlagList);
        holder.grid.setAdapter(adapter);
        holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {

                // Only the clicked attribute stays selected
                for (int i = 0; i < skuFlagList.size(); i++) {

                    if (i == gridPosition) {

                        skuFlagList.get(i).setFlag(true);

                    } else {

                        skuFlagList.get(i).setFlag(false);

                    }

                }

                // Copies the flags, clears the list and adds them back, which leaves the same flag
                // objects in the same order in the same list.
                List<SelectFlagModel> list = new LinkedList<SelectFlagModel>();
                list.addAll(skuFlagList);
                skuFlagList.clear();
                skuFlagList.addAll(list);

                // Redraws only this spec's grid after its flags change. The outer list is not
                // refreshed.
                adapter.notifyDataSetChanged();

                // Reports the spec row index and the attribute index within that spec, after the
                // flags have already been updated.
                itemClick.onGridItemInListClick(listItemIndex, gridPosition);

            }
        });

        return convertView;

    }

    private class ViewHolder {

        private TextView nameTV;
        private GridView grid;

    }

}
