/*
 * Stand-in for SVProgressHUD (com.bigkoo.svprogresshud, not served): a progress overlay laid over
 * the activity's content view, a spinner with an optional status line, removed on dismiss. Mask
 * None lets touches through to the screen; Black dims the screen and holds the touches. Nothing is
 * shown when the context holds no Activity.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    /**
     * Only None and Black exist in this stub; the library also has other mask types, such as Clear
     * and Gradient, and types that a tap on the mask dismisses.
     */
    public enum SVProgressHUDMaskType {
        None, Black
    }

    private final Context context;
    private FrameLayout overlay;
    private TextView statusView;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithMaskType(SVProgressHUDMaskType maskType) {
        show(null, maskType);
    }

    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, maskType);
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null)
            ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    private void show(String status, SVProgressHUDMaskType maskType) {
        Activity activity = findActivity(context);
        if (activity == null)
            return;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null)
            return;
        if (overlay == null)
            build();
        statusView.setText(status);
        statusView.setVisibility(status == null ? View.GONE : View.VISIBLE);
        boolean black = maskType == SVProgressHUDMaskType.Black;
        overlay.setBackgroundColor(black ? 0x80000000 : Color.TRANSPARENT);
        overlay.setClickable(black);
        if (overlay.getParent() == null)
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void build() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0333333);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        statusView.setPadding(0, padding / 2, 0, 0);
        box.addView(statusView);
        overlay = new FrameLayout(context);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
