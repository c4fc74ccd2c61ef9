package com.lanlevel.listReference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.ListView;

/**
 * 刷新列表内部的ListView; its context menu info is open to the wrapping list.
 */
public class InternalListView extends ListView {

	public InternalListView(PullToRefreshListView wrapper, Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Widens View's protected method to public, so the wrapping list can read the menu info.
		return super.getContextMenuInfo();
	}
}
