/*
 * Stacks a hidden header, the subclass's refreshable view and a hidden footer vertically and turns
 * a drag past the touch slop at the view's start or end into a refresh. onInterceptTouchEvent
 * decides the direction and takes the gesture; onTouchEvent starts the refresh when the finger
 * lifts. While a refresh runs, every touch is taken and consumed here, so the child can't scroll
 * until onRefreshComplete clears the flag and hides both tips.
 */
package com.lanlevel.myWidget.pullListview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevel.activity.R;

/**
 * 下拉刷新/上拉加载: wraps a refreshable view between a header and a footer. Pulling it down at its
 * start or up at its end calls the listener (hasPullFromTop() tells which), and the header or footer
 * shows the loading text until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	protected T refreshableView;
	private TextView header;
	private TextView footer;
	private int touchSlop;
	private OnRefreshListener onRefreshListener;
	private boolean refreshing;
	private boolean pullFromTop;
	private float downY;
	private int pulling; // 1 down, -1 up, 0 none

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Header and footer show the same refreshing label; only which one is made visible
		// differs.
		header = createTip(context);
		footer = createTip(context);
		// Called from this constructor, before the subclass's fields are initialised, so
		// implementations should use only their arguments.
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView createTip(Context context) {
		TextView tip = new TextView(context);
		tip.setText(R.string.pull_to_refresh_refreshing_label);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, 20, 0, 20);
		tip.setVisibility(GONE);
		return tip;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/** Whether the last refresh came from pulling down at the start (else up at the end). */
	public boolean hasPullFromTop() {
		return pullFromTop;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (refreshing) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			// Both directions are always open; readiness is the subclass's call. A drag that
			// passes the slop with the view not at that edge leaves pulling at 0, and the child
			// keeps the gesture.
			if (dy > touchSlop && isReadyForPullDown()) {
				pulling = 1;
			} else if (dy < -touchSlop && isReadyForPullUp()) {
				pulling = -1;
			}
			return pulling != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return true;
		}
		if (pulling == 0) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			refreshing = true;
			// Set before the listener runs, so it can ask hasPullFromTop which end to load.
			pullFromTop = pulling > 0;
			(pullFromTop ? header : footer).setVisibility(VISIBLE);
			pulling = 0;
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh();
			}
		}
		return true;
	}
}
