/*
 * Feeds a list view with area names for one level of a province, city and region picker, where the
 * constructor's areaType fixes the level. The constructor stores the untyped list in the one field
 * that matches that level. getCount, getItem and getView all switch on the same areaType to read
 * from that field, so the list and areaType must agree for the adapter's whole life. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.CityModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.ProvinceModel;
import com.bradenor.zhongxingheyi.mvc.mine.model.RegionModel;

import java.util.List;

@SuppressWarnings({"SingleStatementInBlock", "deprecation"})
public class AreaSelectAdapter extends BaseAdapter {

    private Context context;
    private List cityList;
    private List provinceList;
    private List regionList;
    // Value 0 selects provinceList, 1 selects cityList and 2 selects regionList; the two lists not
    // chosen stay null.
    private int areaType;

    public AreaSelectAdapter(Context context, List list, int areaType) {
        this.context = context;
        this.areaType = areaType;
        // An areaType other than 0, 1 or 2 stores no list, so getCount then reports 0 rows.
        switch (areaType) {
            case 0:
                provinceList = list;
                break;
            case 1:
                cityList = list;
                break;
            case 2:
                regionList = list;
                break;
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        switch (areaType) {
            case 0:
                count = provinceList.size();
                break;
            case 1:
                count = cityList.size();
                break;
            case 2:
                count = regionList.size();
                break;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Uses the same mapping as getCount; for an areaType outside 0 to 2 it returns null
        // instead of a list element.
        return areaType == 0 ? provinceList.get(position) : (areaType == 1 ? cityList.get(position) : (areaType == 2 ? regionList.get(position) : null));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its TextView; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.area_select_item, null);
            holder.areaTV = (TextView) convertView.findViewById(R.id.area_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each element is cast to the nested list model for the current level, so a list holding
        // other types throws ClassCastException here; each level reads its own name getter.
        switch (areaType) {
            case 0:
                ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel provinceModel = (ProvinceModel.ContractRootModel.BusContModel.ProvinceListModel) provinceList.get(position);
                holder.areaTV.setText(provinceModel.getProvincename());
                break;
            case 1:
                CityModel.ContractRootModel.BusContModel.CityListModel cityModel = (CityModel.ContractRootModel.BusContModel.CityListModel) cityList.get(position);
                holder.areaTV.setText(cityModel.getCityname());
                break;
            case 2:
                RegionModel.ContractRootModel.BusContModel.AreaListModel regionModel = (RegionModel.ContractRootModel.BusContModel.AreaListModel) regionList.get(position);
                holder.areaTV.setText(regionModel.getAreaname());
                break;
        }

        return convertView;
    }

    public class ViewHolder {
        TextView areaTV;
    }
}
