/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the
 * served release lacks autoRefresh(). The header or footer label: hidden at rest, growing with the
 * pull, a fixed bar with the refreshing label while a refresh runs.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class LoadingLayout extends TextView implements ILoadingLayout {
    private CharSequence pullLabel = "Pull to refresh";
    private CharSequence releaseLabel = "Release to refresh";
    private CharSequence refreshingLabel = "Loading...";
    private CharSequence lastUpdatedLabel;
    private final int refreshingHeight;
    private CharSequence label;

    LoadingLayout(Context context) {
        super(context);
        refreshingHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    /** Shows the pull state: height follows the pull, the label says whether letting go refreshes. */
    void showPull(int height, boolean releaseToRefresh) {
        showLabel(releaseToRefresh ? releaseLabel : pullLabel, height);
    }

    void showRefreshing() {
        showLabel(refreshingLabel, refreshingHeight);
    }

    void hide() {
        label = null;
        setVisibility(View.GONE);
    }

    private void showLabel(CharSequence text, int height) {
        label = text;
        updateText();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
        setVisibility(View.VISIBLE);
    }

    private void updateText() {
        if (label == null)
            return;
        setText(lastUpdatedLabel == null ? label : label + "\n" + lastUpdatedLabel);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        updateText();
    }
}
