package com.lanlevel.base;

import com.lanlevel.bundledata.BaseActivityDataBundle;

/**
 * 常量: the tip type of the newer screens' requests (errors shown as a toast).
 */
public class BaseConstants {
	/**
	 * All four names hold the same value, TypeNormal, so errors show as a toast.
	 */
	public static final String DIALOG_CONFIG = BaseActivityDataBundle.TypeNormal;
	public static final String defaultDialog = DIALOG_CONFIG;
	public static final String LOADING_DIALOG_STYLE = DIALOG_CONFIG;
	public static final String loadingDialogMode = DIALOG_CONFIG;
}
