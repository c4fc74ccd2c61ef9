package com.lanlevel.activity;

/**
 * 清除缓存线程: clears the image cache away from the main thread.
 */
public class ClearCacheThread extends Thread {

	private SetActivity activity;

	public ClearCacheThread(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This runs off the main thread, so clearCache must not touch views directly.
		activity.clearCache();
	}
}
