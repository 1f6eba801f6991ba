/*
 * Error or empty-state view with an icon, a message and a button, inflated from zet_exception_view
 * into this RelativeLayout. Only the two-argument constructor, the one used for XML inflation,
 * inflates the layout and finds the child views, and every setter works on those views.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

public class ZETExceptionView extends RelativeLayout {

    private ImageView iconView;
    private TextView infoView;
    public Button button;

    public ZETExceptionView(Context context) {
        super(context);
    }

    public ZETExceptionView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor for the superclass setup, then inflates the
        // layout with this as its root.
        this(context, attrs, 0);

        View rootView = LayoutInflater.from(context).inflate(R.layout.zet_exception_view,this);

        iconView = (ImageView) rootView.findViewById(R.id.exception_icon);
        infoView = (TextView)rootView.findViewById(R.id.exception_info);

        button = (Button) rootView.findViewById(R.id.exception_btn);
    }

    public ZETExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExceptionIcon(int resId){
        iconView.setBackgroundResource(resId);
    }

    public void setExceptionInfo(String info){
        infoView.setText(info);
    }

    public void setExceptionButtonTitle(String title){
        button.setText(title);
    }

    public void setExceptionOnClickListener(OnClickListener listener){
        button.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, not a boolean.
     */
    public void setExceptionButtonVisible(int visible){
        button.setVisibility(visible);
    }

}
