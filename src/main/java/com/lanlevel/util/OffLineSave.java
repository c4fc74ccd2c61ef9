package com.lanlevel.util;

import android.os.Environment;

import java.io.File;

/**
 * 离线保存: sceneries saved for reading without the network, under SDCardRoot.
 */
public class OffLineSave {

	/** The app's folder on the external storage, ending with a separator. */
	public static String SDCardRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "lanlevel" + File.separator;
}
