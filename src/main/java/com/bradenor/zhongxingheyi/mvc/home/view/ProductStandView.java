/*
 * Shows one specification group: a title and a GridView of options. The caller supplies the grid's
 * adapter and its item-click listener.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;
import com.bradenor.zhongxingheyi.mvc.home.adapter.SkuGridAdapter;

public class ProductStandView extends LinearLayout {

    private TextView nameTV;
    private GridView grid;

    public ProductStandView(Context context) {
        super(context);
        // The one-argument constructor inflates too, so this view can be built in code as well as
        // from XML.
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_stand_item, this);
        nameTV = (TextView) inflate.findViewById(R.id.product_stand_name);
        grid = (GridView) inflate.findViewById(R.id.product_stand_grid);
    }

    public ProductStandView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, which only calls super, then inflates.
        // Calling the three-argument form directly leaves grid and nameTV null.
        this(context, attrs, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.product_stand_item, this);
        nameTV = (TextView) inflate.findViewById(R.id.product_stand_name);
        grid = (GridView) inflate.findViewById(R.id.product_stand_grid);
    }

    public ProductStandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置规格Adapter
    public void setStandAdapter(SkuGridAdapter adapter) {
        // The grid only displays the SkuGridAdapter it is given; which option is picked is handled
        // by the listener from setOnStandItemClickListener.
        grid.setAdapter(adapter);
    }

    //设置规格Adapter的点击事件
    public void setOnStandItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        grid.setOnItemClickListener(onItemClickListener);
    }

    //设置规格标题
    public void setStandTitle(String title) {
        nameTV.setText(title);
    }
}
