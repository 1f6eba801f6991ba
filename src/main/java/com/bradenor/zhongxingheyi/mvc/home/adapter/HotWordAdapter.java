/*
 * Shows each keyword's content in a hot_word_item cell. The cell is inflated once and its TextView
 * is reused through a ViewHolder held in the view's tag.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.HotWordsModel;

import java.util.List;

/**
 * 热门搜索词网格。列表按引用持有，调用方改完列表后调用notifyDataSetChanged。
 */
public class HotWordAdapter extends BaseAdapter {

    private Context context;

    private List<HotWordsModel.ContractRootModel.BusContModel.KeywordListModel> dataList;

    public class ViewHolder {
        TextView wordTV;
    }

    /**
     * Neither argument is checked; a null list throws as soon as the grid asks for getCount.
     */
    public HotWordAdapter(Context context, List<HotWordsModel.ContractRootModel.BusContModel.KeywordListModel> dataList) {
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
        // The position is the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled cells skip inflation and lookup; only the text is bound again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_word_item, null);
            holder.wordTV = (TextView) convertView.findViewById(R.id.hot_word_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null content leaves the cell blank, because TextView shows null as empty text.
        holder.wordTV.setText(dataList.get(position).getContent());
        return convertView;
    }

}
