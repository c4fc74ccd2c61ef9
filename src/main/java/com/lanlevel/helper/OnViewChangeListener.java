package com.lanlevel.helper;

/**
 * 页面切换监听: MyScrollLayout tells it the index of the page it has moved to.
 */
public interface OnViewChangeListener {
	/**
	 * position counts from 0. The call comes only when the page really changes.
	 */
	void OnViewChange(int position);
}
