package com.lanlevel.listReference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
        // Field initializers run after super returns, so refreshListener is already set here.
        setOnRefreshListener(refreshListener);
	}
	
	@Override
	public ScrollView getRefreshableView() {
		return (ScrollView) refreshableView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// Ready to pull from the start only when scrolled fully to the top.
		return ((ScrollView) refreshableView).getScrollY() == 0;
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		return createScrollView(context, attrs);
	}
	
	protected ScrollView createScrollView(Context context, AttributeSet attrs) {
        final ScrollView scrollView = new ScrollView(context, attrs);
        scrollView.setId(2131165192);
        return scrollView;
    }

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View child = scrollView.getChildAt(0);
		// At the bottom when the shown part (the height less the padding) reaches the child's end.
		// For example, a child 1500 high, a view 500 high and scrollY 1000; a child shorter than
		// the view is always at its end. A view with no child yet has no end to pull from.
		return child != null && scrollView.getScrollY() + scrollView.getHeight() - scrollView.getPaddingTop()
				- scrollView.getPaddingBottom() >= child.getHeight();
	}

    private final OnRefreshListener refreshListener = new ScrollRefreshListener(this);

}
