package com.lanlevel.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步图片加载: loads an image from its url in a thread and hands it to the callback on the main
 * thread; loaded images are kept in a memory cache shared by all loaders.
 */
public class AsyncImageLoader {

	/**
	 * This cache is static, so all loaders share it. Soft references let the collector drop images
	 * when memory is short, so an image that was cached can be gone later.
	 */
	private static final HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	/**
	 * @return the cached image, or null while it is being loaded
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback callback) {
		// Worker threads write this map, so every access holds its lock.
		synchronized (imageCache) {
			SoftReference<Drawable> ref = imageCache.get(imageUrl);
			// A cleared reference counts as a miss, and the image is downloaded again.
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
		}
		// Each miss starts its own thread, so two calls for the same url download it twice.
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				// Failed loads are not cached, so the next call tries again.
				if (drawable != null) {
					synchronized (imageCache) {
						imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
					}
				}
				// The callback always runs, with a null drawable when loading failed.
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(drawable, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	/**
	 * @return the image at the url, or null if it can't be loaded
	 */
	public Drawable loadImageFromUrl(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure gives null, whether it is a bad url, a network error or an undecodable
			// image.
			return null;
		}
	}
}
