/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the
 * served release lacks autoRefresh(). The labels shown by the pull header and footer.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setLastUpdatedLabel(CharSequence label);
}
