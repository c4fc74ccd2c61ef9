package com.lanlevel.activity;

/**
 * 广告自动轮播: while home.autoScrolling, moves home.selectIndex to the next ad every few seconds
 * and asks home.handler (message 1) to show it.
 */
public class AdvertisementRotator implements Runnable {

	private HomeActivity home;

	public AdvertisementRotator(HomeActivity home) {
		this.home = home;
	}

	public void run() {
		while (home.autoScrolling) {
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The size is read again each round, and an empty list skips the step, so the modulo
			// never divides by zero.
			int size = home.advertisements.size();
			if (size > 0) {
				// Wraps around: with 3 ads the index goes 0, 1, 2, 0.
				home.selectIndex = (home.selectIndex + 1) % size;
				home.handler.sendEmptyMessage(1);
			}
		}
	}
}
