/*
 * Binds product comments to list rows, each showing a star rating, a partly masked member name,
 * the comment text, a spec line and the date part of the creation time. The caller passes the
 * comment list and a show-all flag. With the flag false the list shows at most the first two
 * comments, and with it true it shows every comment. Each row view keeps a ViewHolder in its tag,
 * so child views are inflated and looked up only when a row is first created and are reused after
 * that.
 */
package com.bradenor.zhongxingheyi.mvc.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.model.CommentModel;

import java.util.List;

public class ProdcutCommentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Set once in the constructor and read only by getCount. The list itself is never trimmed, so
     * getItem can still reach positions past the two-row cap.
     */
    private boolean isShowAll;
    private List<CommentModel.ContractRootModel.BusContModel.DatasModel> dataList;

    public ProdcutCommentAdapter(Context context, List<CommentModel.ContractRootModel.BusContModel.DatasModel> dataList, boolean isShowAll) {

        this.context = context;
        this.dataList = dataList;
        this.isShowAll = isShowAll;

    }

    @Override
    public int getCount() {

        // Unless showing all, at most two comments are listed
        return isShowAll ? dataList.size() : ((dataList.size() <= 2) ? dataList.size() : 2);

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

        ViewHolder holder = null;

        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_comment_item, null);

            holder.mRatingBar = (RatingBar) convertView.findViewById(R.id.comment_start);
            holder.usernameTV = (TextView) convertView.findViewById(R.id.comment_username);
            holder.commentInfoTV = (TextView) convertView.findViewById(R.id.comment_content);
            holder.attrTV = (TextView) convertView.findViewById(R.id.comment_attr);
            holder.timeTV = (TextView) convertView.findViewById(R.id.comment_time);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        CommentModel.ContractRootModel.BusContModel.DatasModel model = dataList.get(position);

        // Names longer than 9 characters keep their first 3 characters, then "****", then the
        // characters from index 6 up to but not including the last one. For example, the
        // 11-character "13812345678" gives "138" + "****" + "4567", which is "138****4567".
        if (model.getMemberName().length() > 9) {

            holder.usernameTV.setText(model.getMemberName().substring(0, 3)
                    + "****"
                    + model.getMemberName().substring(6, model.getMemberName().length() - 1));

        } else {

            holder.usernameTV.setText(model.getMemberName());

        }
        // The star level is passed to the RatingBar unchanged. The number of stars it can show is
        // set by the layout.
        holder.mRatingBar.setRating(model.getStarLevel());
        holder.commentInfoTV.setText(model.getCommentContent());
        holder.attrTV.setText("规格：" + model.getStandardNames());
        // Keeps only the text before the first space, so a "yyyy-MM-dd HH:mm:ss" value shows just
        // its "yyyy-MM-dd" part. The value must contain a space for this substring to work.
        holder.timeTV.setText(model.getCreateTime().substring(0, model.getCreateTime().indexOf(" ")));

        return convertView;

    }

    public class ViewHolder {

        RatingBar mRatingBar;
        TextView usernameTV;
        TextView commentInfoTV;
        TextView attrTV;
        TextView timeTV;

    }

}
