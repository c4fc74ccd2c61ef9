package com.lanlevel.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * 提示工具 of the newer screens; also the image cache folder and the screen's metrics.
 */
public class ToastUtils {

	/** 图片缓存文件夹, under the external storage. */
	public static String cacheDirName = "lanlevel/imagecache";
	/** Set by the base activity when it reads the screen's metrics. */
	public static DisplayMetrics displayMetrics;

	public static void showToast(String text, Context context) {
		// Must be called on a thread with a Looper, normally the main thread.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
