package com.lanlevel.listReference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * 列表的下拉/上拉刷新: ready at the start when the first item is at the top, at the end when the last
 * item is in view.
 */
public abstract class PullToRefreshAbsListViewBase extends PullToRefreshBase {

	public PullToRefreshAbsListViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAbsListViewBase(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshAbsListViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean isReadyForPullStart() {
		AbsListView list = (AbsListView) refreshableView;
		View first = list.getChildAt(0);
		// An empty list can always be pulled. Otherwise the first item must be fully shown, not
		// partly scrolled out.
		return list.getCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		AbsListView list = (AbsListView) refreshableView;
		View last = list.getChildAt(list.getChildCount() - 1);
		// The last item's bottom must be inside the bottom padding, i.e. fully shown.
		return list.getCount() == 0
				|| (list.getLastVisiblePosition() == list.getCount() - 1 && last != null
						&& last.getBottom() <= list.getHeight() - list.getPaddingBottom());
	}
}
