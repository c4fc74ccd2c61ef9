package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;

import com.lanlevel.util.ToastUtils;

/**
 * 设置页的消息: 1 = the cache is cleared, shows how much was freed.
 */
public class MoreHandler extends Handler {

	private SetActivity activity;

	public MoreHandler(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// allCount is read when the message arrives, so it must be set before message 1 is
			// sent.
			ToastUtils.showToast("已清理 " + activity.allCount + " MB", activity);
			// Only message 1 makes the clear-cache row clickable again.
			activity.rl_set.setClickable(true);
		}
	}
}
