/*
 * Tells PullToRefreshLayout whether the list sits at its top or bottom edge, judged from the
 * positions of the visible child rows.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView，放在PullToRefreshLayout里使用
 */
public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 第一行完整显示在顶部时可以下拉
	 */
	@Override
	public boolean canPullDown() {
		// An empty list can always be pulled down but never up.
		if (getCount() == 0) {
			return true;
		}
		return getFirstVisiblePosition() == 0 && getChildCount() > 0 && getChildAt(0).getTop() >= 0;
	}

	/**
	 * 最后一行完整显示在底部时可以上拉
	 */
	@Override
	public boolean canPullUp() {
		if (getCount() == 0 || getLastVisiblePosition() != getCount() - 1) {
			return false;
		}
		// Converts an adapter position to a child index: first visible 5 and last visible 9 give
		// child 4.
		View lastView = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
		return lastView != null && lastView.getBottom() <= getHeight();
	}
}
