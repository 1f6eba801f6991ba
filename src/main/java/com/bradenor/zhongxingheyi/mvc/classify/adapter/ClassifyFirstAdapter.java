/*
 * Builds each category cell by inflating classify_first_item once and keeping its image and name
 * views in a ViewHolder stored as the view's tag. Every call then binds the item at that position:
 * Glide loads the picture and the name fills the text view.
 */
package com.bradenor.zhongxingheyi.mvc.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.classify.model.ClassifyFirstModel;

import java.util.List;

/**
 * Backs the first-level category grid: a picture and a name per category. The list is held by
 * reference, so callers change it and then call notifyDataSetChanged.
 */
public class ClassifyFirstAdapter extends BaseAdapter{

    private Context context;

    private List<ClassifyFirstModel.ContractRootModel.BusContModel.DatasModel> dataList;

    public class ViewHolder{
        ImageView pic;
        TextView nameTV;
    }

    /**
     * Neither argument is checked; a null list throws on the first getCount.
     */
    public ClassifyFirstAdapter(Context context, List<ClassifyFirstModel.ContractRootModel.BusContModel.DatasModel> dataList) {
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and searched with findViewById.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.classify_first_item,null);
            holder.pic = (ImageView) convertView.findViewById(R.id.classify_first_pic);
            holder.nameTV = (TextView) convertView.findViewById(R.id.classify_first_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassifyFirstModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(position);
        // Glide ties the request to the ImageView, so a recycled cell's older load is replaced.
        // The placeholder shows until the picture arrives, and centerCrop fills the cell.
        Glide.with(context).load(model.getPicture()).centerCrop().placeholder(R.mipmap.product_loading)
                .crossFade().into(holder.pic);
        holder.nameTV.setText(model.getName());
        return convertView;
    }

}
