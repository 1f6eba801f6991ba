/*
 * Stand-in for android-viewbadger (com.readystatesoftware.viewbadger, not served): a small
 * rounded TextView badge over a target view. The target is taken out of its parent and put, with
 * the badge, into a FrameLayout that takes its place and layout parameters. Hidden until show().
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
    /** The badge in the target's top right corner. */
    public static final int POSITION_TOP_RIGHT = Gravity.TOP | Gravity.RIGHT;

    private final GradientDrawable background = new GradientDrawable();
    private final FrameLayout.LayoutParams badgeParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, POSITION_TOP_RIGHT);

    public BadgeView(Context context, View target) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(10 * density);
        setBackground(background);
        int padH = (int) (5 * density);
        int padV = (int) (1 * density);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        setLayoutParams(badgeParams);
        applyTo(target);
    }

    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null)
            return;
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setBadgePosition(int position) {
        badgeParams.gravity = position;
        setLayoutParams(badgeParams);
    }

    /** Margin in pixels between the badge and the target's edges. */
    public void setBadgeMargin(int margin) {
        badgeParams.setMargins(margin, margin, margin, margin);
        setLayoutParams(badgeParams);
    }

    public void show(boolean animate) {
        setVisibility(View.VISIBLE);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    /** Hides the badge at once, animated or not. */
    public void hide(boolean animate) {
        setVisibility(View.GONE);
    }
}
