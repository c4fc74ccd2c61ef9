/*
 * Stacks a hidden header, the subclass's refreshable view and a hidden footer vertically and turns
 * a drag at the view's start or end into a refresh. onInterceptTouchEvent watches the drag and
 * takes the gesture once it passes the touch slop in a direction the mode allows; onTouchEvent
 * then starts the refresh on release, shows the header or footer and calls the listener. While
 * refreshing is set, touches go to this layout instead of the child, unless
 * disableScrollingWhileRefreshing is off, until onRefreshComplete or onLoadMoreComplete clears it.
 */
package com.lanlevel.listReference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉/上拉刷新的基类: wraps a refreshable view between a header and a footer; pulling it down at its
 * start (mode MODE_PULL_DOWN) or up at its end (mode MODE_PULL_UP, the default) calls the listener,
 * and the header or footer shows the loading text until onRefreshComplete / onLoadMoreComplete.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	/**
	 * Modes are bit flags: MODE_BOTH sets both bits, so either direction passes the mode test.
	 */
	public static final int MODE_PULL_DOWN = 1;
	public static final int MODE_PULL_UP = 2;
	public static final int MODE_BOTH = 3;

	public interface OnRefreshListener {
		void onRefresh();
	}

	protected View refreshableView;
	private final TextView header;
	private final TextView footer;
	private final int mode;
	private final int touchSlop;
	private OnRefreshListener onRefreshListener;
	private boolean disableScrollingWhileRefreshing = true;
	private boolean refreshing;
	private float downY;
	private int pulling; // 1 down, -1 up, 0 none

	public PullToRefreshBase(Context context) {
		this(context, MODE_PULL_UP);
	}

	public PullToRefreshBase(Context context, int mode) {
		this(context, null, mode);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		this(context, attrs, MODE_PULL_UP);
	}

	private PullToRefreshBase(Context context, AttributeSet attrs, int mode) {
		super(context, attrs);
		this.mode = mode;
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = createTip(context, "正在刷新...");
		footer = createTip(context, "正在加载...");
		// This runs from the constructor, before the subclass's constructor body and field
		// initialisers, so implementations can rely only on their arguments.
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 gives the refreshable view all the space the header and footer
		// leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView createTip(Context context, String text) {
		TextView tip = new TextView(context);
		tip.setText(text);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, 20, 0, 20);
		tip.setVisibility(GONE);
		return tip;
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public View getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setDisableScrollingWhileRefreshing(boolean disable) {
		disableScrollingWhileRefreshing = disable;
	}

	/** 刷新完成: hides the header. */
	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	/** 加载更多完成: hides the footer. */
	public void onLoadMoreComplete() {
		onRefreshComplete();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			// Returning true sends the gesture to onTouchEvent instead of the child, which is what
			// stops scrolling.
			return disableScrollingWhileRefreshing;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			// Pulling down (dy positive) needs the start bit and a view at its start; with a slop
			// of 16, a 20-pixel drag down at the top sets pulling to 1.
			if (dy > touchSlop && (mode & MODE_PULL_DOWN) != 0 && isReadyForPullStart()) {
				pulling = 1;
			} else if (dy < -touchSlop && (mode & MODE_PULL_UP) != 0 && isReadyForPullEnd()) {
				pulling = -1;
			}
			return pulling != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pulling == 0 || refreshing) {
			return refreshing && disableScrollingWhileRefreshing;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			refreshing = true;
			(pulling > 0 ? header : footer).setVisibility(VISIBLE);
			pulling = 0;
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh();
			}
		}
		return true;
	}
}
