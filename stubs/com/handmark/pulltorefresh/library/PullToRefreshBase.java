/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the
 * served release lacks autoRefresh(). A vertical layout holding a header label, the refreshable
 * view and a footer label. Pulling down at the top (or up at the end, when the mode allows) past
 * a threshold and letting go starts a refresh: the label shows the refreshing state and the
 * listener's onPullDownToRefresh (or onPullUpToRefresh) runs; onRefreshComplete hides it again.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only three of the library's modes exist in this stub; the library also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY, which code here cannot name.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    final LoadingLayout headerLayout;
    final LoadingLayout footerLayout;
    private final T refreshableView;
    private final int touchSlop;
    private final int releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pullFromStart;
    private float downX, downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The list attributes of the XML element (columns, divider, padding...) go to the inner
        // view, which gets its own id so findViewById finds this layout.
        setPadding(0, 0, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(android.R.id.list);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the inner view shows its first item at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the inner view shows its last item at the bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and runs onPullDownToRefresh, as a pull-down would. */
    public final void autoRefresh() {
        beingDragged = false;
        startRefresh(true);
    }

    public final void onRefreshComplete() {
        // The labels vanish at once here; the library scrolls its loading layout back out of view
        // with an animation.
        refreshing = false;
        headerLayout.hide();
        footerLayout.hide();
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The labels of the header (start) and/or the footer (end), set together. */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart)
                    headerLayout.setPullLabel(pullLabel);
                if (includeEnd)
                    footerLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart)
                    headerLayout.setReleaseLabel(releaseLabel);
                if (includeEnd)
                    footerLayout.setReleaseLabel(releaseLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart)
                    headerLayout.setRefreshingLabel(refreshingLabel);
                if (includeEnd)
                    footerLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart)
                    headerLayout.setLastUpdatedLabel(label);
                if (includeEnd)
                    footerLayout.setLastUpdatedLabel(label);
            }
        };
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        (fromStart ? footerLayout : headerLayout).hide();
        (fromStart ? headerLayout : footerLayout).showRefreshing();
        if (refreshListener == null)
            return;
        if (fromStart)
            refreshListener.onPullDownToRefresh(this);
        else
            refreshListener.onPullUpToRefresh(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, this stub lets every touch through to the inner view, which then
        // scrolls; the library by default takes those touches and keeps the view still until the
        // refresh ends.
        if (refreshing || mode == Mode.DISABLED)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged)
                    checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged)
                    checkDragStart(ev);
                // This stub shows the pull by making the header or footer taller, by half the
                // finger's travel; the library instead scrolls the whole layout to bring its
                // loading layout into view.
                if (beingDragged) {
                    int distance = pullDistance(ev);
                    (pullFromStart ? headerLayout : footerLayout).showPull(distance / 2, distance >= releaseDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(ev) >= releaseDistance)
                        startRefresh(pullFromStart);
                    else
                        (pullFromStart ? headerLayout : footerLayout).hide();
                }
                return true;
        }
        return false;
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx))
            return;
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            beingDragged = true;
            pullFromStart = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            beingDragged = true;
            pullFromStart = false;
        }
    }

    private int pullDistance(MotionEvent ev) {
        float dy = ev.getY() - downY;
        return (int) Math.max(0, pullFromStart ? dy : -dy);
    }
}
