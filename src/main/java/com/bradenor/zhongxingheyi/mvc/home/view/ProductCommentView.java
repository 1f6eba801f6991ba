/*
 * Shows a product's comment summary: a count label, a ListView fed by ProdcutCommentAdapter, and a
 * placeholder text when there are no comments. setCommentList fills both the count and the list.
 * setAllClickListener gives the whole comment_layout area one click listener.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.adapter.ProdcutCommentAdapter;
import com.bradenor.zhongxingheyi.mvc.home.model.CommentModel;

import java.util.List;

public class ProductCommentView extends LinearLayout {

    private Context context;
    private TextView countTV;
    private ListView commentListView;
    private RelativeLayout commentLayout;
    private TextView noCommentTV;

    public ProductCommentView(Context context) {
        super(context);
    }

    public ProductCommentView(Context context, AttributeSet attrs) {
        // Inflation, the findViewById lookups and saving the context the adapter needs all happen
        // only here, so the view must be created with attributes, as from XML.
        this(context, attrs, 0);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_comment_view, this);
        commentLayout = (RelativeLayout) inflate.findViewById(R.id.comment_layout);
        countTV = (TextView) inflate.findViewById(R.id.comment_count_tv);
        commentListView = (ListView) inflate.findViewById(R.id.comment_lv);
        noCommentTV = (TextView) inflate.findViewById(R.id.no_comment_tv);
    }

    public ProductCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置评论数量
    public void setCommentCount(String count) {
        // Writes the given count between fixed text. setCommentList overwrites this same label
        // with the list size, so whichever is called last wins.
        countTV.setText("共" + count + "条评论");
    }

    //设置评论列表
    public void setCommentList(List<CommentModel.ContractRootModel.BusContModel.DatasModel> commentList) {
        countTV.setText("共" + commentList.size() + "条评论");
        // A non-empty list gets a new adapter on each call, with false as its third argument, and
        // the placeholder is hidden. An empty list shows the placeholder text instead. A null list
        // throws NullPointerException at size(), one line earlier.
        if (commentList.size()>0) {
            ProdcutCommentAdapter adapter = new ProdcutCommentAdapter(context,commentList,false);
            commentListView.setAdapter(adapter);
            noCommentTV.setVisibility(GONE);
        } else {
            noCommentTV.setVisibility(VISIBLE);
            noCommentTV.setText("暂无评论");
        }
    }

    //设置点击事件
    public void setAllClickListener(OnClickListener onClickListener) {
        commentLayout.setOnClickListener(onClickListener);
    }
}
