/*
 * A RelativeLayout row that inflates set_cellview into itself and exposes setters for its title
 * text and its value text.
 */
package com.bradenor.zhongxingheyi.mvc.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

public class SetCellView extends RelativeLayout {
    private TextView titleTV;
    private TextView valueTV;

    public SetCellView(Context context) {
        super(context);
    }

    public SetCellView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * The XML constructor chains here, so the inflation and the two lookups run once per instance.
     * setTitle and setValue need the fields filled here.
     */
    public SetCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View rootView = LayoutInflater.from(context).inflate(R.layout.set_cellview, this);
        titleTV = (TextView) rootView.findViewById(R.id.set_title);
        valueTV = (TextView) rootView.findViewById(R.id.set_value);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public void setValue(String value) {
        valueTV.setText(value);
    }
}
