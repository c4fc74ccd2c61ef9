package com.lanlevel.activity;

import android.view.View;

/**
 * 搜索按钮: asks for the scenery names that match the typed text (all text as typed, empty too).
 */
public class SearchClickListener implements View.OnClickListener {

	private SearchActivity activity;

	public SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is not checked here, so an empty box still sends a request.
		activity.requestKeyWords();
	}
}
