/*
 * Wraps an Android Dialog as a chainable info box with a title, a message and a close image. The
 * constructor only caches the default display. builder() must run next, because it inflates the
 * layout and creates the dialog that every setter and show() use; before that those fields are
 * still null. The text setters record which views to reveal, and show() applies those choices
 * before displaying the dialog.
 */
package com.bradenor.zhongxingheyi.mvc.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * 类功能说明：自定义alert对话框窗口
 */
public class PtInfoDialog {

    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private ImageView img_close;
    /**
     * Cached in the constructor so builder() can size the box from the screen width.
     */
    private Display display;

    private String message;

    /**
     * Set by setTitle and setMsg and read by setLayout when show() runs; neither is ever reset to
     * false.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PtInfoDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PtInfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_pt_alertdialog, null);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        img_close = (ImageView) view.findViewById(R.id.close_info_iv);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.7), (int) (display.getWidth() * 0.7 * 1.17)));
        return this;
    }

    public PtInfoDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to the placeholder text; any other value, including null, is
        // passed to setText as is.
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public PtInfoDialog setMsg(String msg) {
        showMsg = true;
        // Same empty-string fallback as setTitle, using the placeholder message text.
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    public PtInfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PtInfoDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // Both button setters attach their listener to the same close image, so whichever is
        // called last decides what a click does; the caller's listener runs first and the dialog
        // is dismissed after it.
        img_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public PtInfoDialog setNegativeButton(String text, final View.OnClickListener listener) {
        img_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {

        // With neither title nor message set, the title view is still made visible so the box is
        // not blank; it is only shown, not filled, so it displays whatever the layout holds.
        if (!showTitle && !showMsg) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

    }

    public void show() {
        // setLayout runs before dialog.show() so the visibility changes are in place when the
        // dialog first appears.
        setLayout();
        dialog.show();
    }

}
