/*
 * Wraps one scrollable child and moves it up or down under the finger, so a status line shows
 * above it on a pull down or below it on a pull up, and turns a long enough pull into a refresh or
 * load-more callback. dispatchTouchEvent grows pullDownY or pullUpY from finger moves and
 * changeState updates the two texts. requestLayout then lets onLayout place all three children at
 * offset pullDownY minus pullUpY. On release the child either springs back to zero or stays pinned
 * at stateViewHeight in REFRESHING or LOADING until the caller invokes refreshFinish or
 * loadmoreFinish.
 */
package com.bradenor.zhongxingheyi.mvc.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradenor.zhongxingheyi.R;

/**
 * 下拉刷新、上拉加载的布局。XML里只放一个实现了Pullable的子View，
 * 头部和底部的状态文字由本布局自己添加。
 */
public class PullToRefreshLayout extends ViewGroup {

	// 状态
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;

	/**
	 * While the state is REFRESHING or LOADING, finger moves go to the child, and only the
	 * matching finish method returns the state to INIT.
	 */
	private int state = INIT;

	private OnRefreshListener mListener;

	private View pullableView;
	private TextView headerView;
	private TextView footerView;

	// 头部、底部的高度，拉过这个距离松手才刷新或加载
	private int stateViewHeight;

	// 下拉的距离和上拉的距离
	private float pullDownY = 0;
	private float pullUpY = 0;

	/**
	 * Holds the Y of the previous event, so each move adds only its own step and not the whole
	 * distance from the down point.
	 */
	private float lastY;
	// 本次手势是否已经由本布局处理
	private boolean isPulling = false;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts 50 dp to pixels; at density 2.0 this is 100 px.
		stateViewHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = createStateView(context, R.string.pull_to_refresh);
		footerView = createStateView(context, R.string.pull_to_load);
	}

	private TextView createStateView(Context context, int textId) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(14);
		textView.setTextColor(getResources().getColor(R.color.text_gray_color));
		textView.setText(textId);
		return textView;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// XML里的唯一子View
		pullableView = getChildAt(0);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, stateViewHeight));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, stateViewHeight));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/**
	 * 刷新结束，收起头部
	 *
	 * @param refreshResult 0 成功，1 失败（失败的提示由调用方显示）
	 */
	public void refreshFinish(int refreshResult) {
		// Outside REFRESHING this does nothing, so a second call cannot collapse a pull that is in
		// progress.
		if (state == REFRESHING) {
			pullDownY = 0;
			changeState(INIT);
			requestLayout();
		}
	}

	/**
	 * 加载结束，收起底部
	 *
	 * @param refreshResult 0 成功，1 失败（失败的提示由调用方显示）
	 */
	public void loadmoreFinish(int refreshResult) {
		if (state == LOADING) {
			pullUpY = 0;
			changeState(INIT);
			requestLayout();
		}
	}

	private void changeState(int to) {
		state = to;
		switch (state) {
			case INIT:
				headerView.setText(R.string.pull_to_refresh);
				footerView.setText(R.string.pull_to_load);
				break;
			case RELEASE_TO_REFRESH:
				headerView.setText(R.string.release_to_refresh);
				break;
			case REFRESHING:
				headerView.setText(R.string.refreshing);
				break;
			case RELEASE_TO_LOAD:
				footerView.setText(R.string.release_to_load);
				break;
			case LOADING:
				footerView.setText(R.string.loading);
				break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				isPulling = false;
				// The children still get the down, so taps and scrolls work as usual until a pull
				// starts.
				super.dispatchTouchEvent(ev);
				// 子View不处理时也要收到后面的事件
				return true;
			case MotionEvent.ACTION_MOVE:
				// 除以2，拉动时有阻力感
				float dy = (ev.getY() - lastY) / 2;
				lastY = ev.getY();
				// During a refresh or load, moves reach the children, so the list scrolls while
				// the header or footer stays pinned.
				if (state == REFRESHING || state == LOADING) {
					break;
				}
				Pullable pullable = (Pullable) pullableView;
				// A pull that has started keeps its direction, and the max clamp stops it at zero.
				// A new down pull needs pullUpY at zero, dy above zero and the child at its top.
				// Example: at density 2, stateViewHeight is 100; a 160 px finger move adds 80 and
				// stays INIT, while 200 px reaches 100 and switches to RELEASE_TO_REFRESH.
				if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && pullable.canPullDown())) {
					pullDownY = Math.max(0, pullDownY + dy);
					changeState(pullDownY >= stateViewHeight ? RELEASE_TO_REFRESH : INIT);
				} else if (pullUpY > 0 || (dy < 0 && pullable.canPullUp())) {
					pullUpY = Math.max(0, pullUpY - dy);
					changeState(pullUpY >= stateViewHeight ? RELEASE_TO_LOAD : INIT);
				} else if (!isPulling) {
					// 普通滑动，交给子View
					break;
				}
				// This line is also reached when a pull is dragged back to zero; isPulling stays
				// true, so the rest of the gesture stays with the layout.
				if (!isPulling) {
					// 开始拉动时取消子View的点击和滚动
					isPulling = true;
					// A copy set to ACTION_CANCEL makes the children drop their pressed state and
					// scroll tracking. Later moves return true without calling super, so the
					// children get nothing more until the next down.
					MotionEvent cancelEvent = MotionEvent.obtain(ev);
					cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancelEvent);
					cancelEvent.recycle();
				}
				requestLayout();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Only a gesture that became a pull ends here; for a plain tap, up and cancel pass
				// to the children.
				if (isPulling) {
					isPulling = false;
					release();
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 松手：拉过头部（底部）高度就刷新（加载），否则弹回
	 */
	private void release() {
		if (state == RELEASE_TO_REFRESH) {
			// Pinning the offset at stateViewHeight keeps the header fully in view while
			// refreshing. The state is set before the listener runs, so a refreshFinish call made
			// inside onRefresh finds REFRESHING and resets the offset.
			pullDownY = stateViewHeight;
			changeState(REFRESHING);
			requestLayout();
			if (mListener != null) {
				mListener.onRefresh(this);
			}
		} else if (state == RELEASE_TO_LOAD) {
			pullUpY = stateViewHeight;
			changeState(LOADING);
			requestLayout();
			if (mListener != null) {
				mListener.onLoadMore(this);
			}
		} else {
			// A pull shorter than stateViewHeight drops both offsets to zero at once, with no
			// animation.
			pullDownY = 0;
			pullUpY = 0;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses the sizes from the specs whatever their mode.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		pullableView.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		int stateSpec = MeasureSpec.makeMeasureSpec(stateViewHeight, MeasureSpec.EXACTLY);
		headerView.measure(widthSpec, stateSpec);
		footerView.measure(widthSpec, stateSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		// Example: pullDownY 100, stateViewHeight 100, child height 800 puts the header at 0..100,
		// the child at 100..900 and the footer at 900..1000. At rest the header sits at -100..0,
		// above the view.
		int offset = (int) (pullDownY - pullUpY);
		int contentHeight = pullableView.getMeasuredHeight();
		headerView.layout(0, offset - stateViewHeight, width, offset);
		pullableView.layout(0, offset, width, offset + contentHeight);
		footerView.layout(0, offset + contentHeight, width, offset + contentHeight + stateViewHeight);
	}

	/**
	 * Both callbacks receive this layout, so the handler can call the matching finish method on it
	 * when its work ends.
	 */
	public interface OnRefreshListener {
		// 下拉刷新
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		// 上拉加载
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
