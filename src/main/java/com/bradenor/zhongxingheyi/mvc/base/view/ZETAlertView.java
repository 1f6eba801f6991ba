package com.bradenor.zhongxingheyi.mvc.base.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * Wraps an AlertDialog that uses the custom zet_alert_view layout; the constructor creates and
 * shows the dialog at once, then looks up its title, content, confirm and cancel views. Cancel
 * dismisses the dialog. Confirm does nothing until setOnConfirmListener is called, and that
 * listener must dismiss the dialog itself if it should close.
 */
public class ZETAlertView {

    public Context context;
    public TextView titleTV;
    public TextView contentTV;
    public TextView confirm;
    public TextView cancel;
    public Dialog mDialog;

    public ZETAlertView(Context context) {
        this.context = context;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.zet_alert_view,null);
        mDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when first shown and would overwrite a view set earlier.
        mDialog.show();
        mDialog.getWindow().setContentView(dialogView);

        titleTV = (TextView)mDialog.findViewById(R.id.zet_alert_title);

        contentTV = (TextView)mDialog.findViewById(R.id.zet_alert_content);

        confirm = (TextView)mDialog.findViewById(R.id.alert_confirm);
        cancel = (TextView)mDialog.findViewById(R.id.alert_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    public void setAlertTitle(String title){
        titleTV.setText(title);
    }

    public void setAlertContent(String content){
        contentTV.setText(content);
    }



    public void setOnConfirmListener(View.OnClickListener listener){
        confirm.setOnClickListener(listener);
    }

    public void show(){
        mDialog.show();
    }

    public void dismiss(){
        mDialog.dismiss();
    }
}
