/*
 * Supplies a plain ListView as the refreshable view and decides when it sits at an edge; an empty
 * list counts as ready in both directions.
 */
package com.lanlevel.myWidget.pullListview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 下拉刷新列表: ready to pull down when its first row is at the top, to pull up when its last row
 * is in view.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// The standard list id lets code find the inner list with findViewById(android.R.id.list).
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		View first = refreshableView.getChildAt(0);
		// Ready to pull down only when row 0 is the first visible row and its top isn't scrolled
		// above the list's top edge.
		return refreshableView.getCount() == 0
				|| (refreshableView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullUp() {
		View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
		return refreshableView.getCount() == 0
				|| (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
						&& last != null && last.getBottom() <= refreshableView.getHeight());
	}
}
