/*
 * Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): the
 * served release lacks autoRefresh(). The part shared by the list and the grid: adapter, item
 * clicks, and when the inner view is scrolled to its top or its end.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Passes the adapter and item clicks through to the inner view, and decides whether a pull may
 * begin: with no adapter or an empty one, a pull may begin at either end; otherwise the first or
 * last item must be visible with its edge inside the padding.
 */
public abstract class PullToRefreshAbsListBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAbsListBase(Context context) {
        super(context);
    }

    public PullToRefreshAbsListBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    private boolean isEmpty() {
        ListAdapter adapter = getRefreshableView().getAdapter();
        return adapter == null || adapter.isEmpty();
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        if (isEmpty())
            return true;
        if (view.getFirstVisiblePosition() > 0)
            return false;
        View first = view.getChildAt(0);
        return first == null || first.getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        if (isEmpty())
            return true;
        int last = view.getCount() - 1;
        if (view.getLastVisiblePosition() < last)
            return false;
        View lastChild = view.getChildAt(last - view.getFirstVisiblePosition());
        return lastChild != null && lastChild.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
