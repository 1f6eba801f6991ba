/*
 * Shows the products of one order, each with its main picture loaded by Glide, its name and a
 * button whose label follows the item's commentFlag. Recycled rows reuse their child views through
 * a ViewHolder kept in the view tag. A tap on the button passes only the row position to the
 * listener given at construction; the receiver looks up the item itself.
 */
package com.bradenor.zhongxingheyi.mvc.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.mine.model.NorOrderDetailModel;

import java.util.List;

public class ProductCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; its size is the row count.
     */
    private List<NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel> dataList;
    private CommentStatusClickListener listener;

    public ProductCommentAdapter(Context context,
                                 List dataList,
                                 CommentStatusClickListener listener) {
        this.context = context;
        this.dataList = dataList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_product_item, null);
            holder.pic = (ImageView) convertView.findViewById(R.id.comment_product_pic);
            holder.nameTV = (TextView) convertView.findViewById(R.id.comment_product_name);
            holder.statusBtn = (Button) convertView.findViewById(R.id.comment_product_status_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NorOrderDetailModel.ContractRootModel.BusContModel.CommdityListModel productModel = dataList.get(position);
        // centerCrop fills the image view, and the placeholder shows until the picture arrives.
        // Loading into the same view replaces the request made for the row's previous item.
        Glide.with(context).load(productModel.getMainPic()).centerCrop().placeholder(R.mipmap.product_loading).crossFade().into(holder.pic);
        holder.nameTV.setText(productModel.getName());
        // commentFlag must be non-null. Any value other than "0" or "1" leaves the label the
        // button already had.
        if (productModel.getCommentFlag().equals("0")){  //未评价
            holder.statusBtn.setText("发表评论");
        }else if (productModel.getCommentFlag().equals("1")){  //已评价
            holder.statusBtn.setText("已评论");
        }
        // The click handler is replaced on every binding, so a recycled button reports its current
        // position.
        holder.statusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommnetStatusBtnClick(position);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView pic;
        TextView nameTV;
        Button statusBtn;
    }

    //评论状态点击回调接口
    public interface CommentStatusClickListener{
        /**
         * Receives only the position; the caller reads the item and its commentFlag from its own
         * list.
         */
        void onCommnetStatusBtnClick(int position);
    }
}
