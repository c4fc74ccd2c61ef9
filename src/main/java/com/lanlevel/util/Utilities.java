package com.lanlevel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKTransitRoutePlan;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 工具类 of the older screens: toasts, dialogs, the app folder, field access for SqliteUtil and the
 * last route found.
 */
public class Utilities {

	public static final String DATABASE_NAME = "lanlevel.db";

	/** The last driving or walking route and the last transit plan that DriveMapActivity found. */
	public static MKRoute mkRoute;
	public static MKTransitRoutePlan tranRoute;

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void alertDialog(String text, Context context) {
		// No click listener, so 确定 only closes the dialog.
		new AlertDialog.Builder(context).setTitle("提示").setMessage(text)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * 创建应用的文件夹 (OffLineSave.SDCardRoot), if it is absent.
	 */
	public static void CheckFileRoot(Context context) {
		File root = new File(OffLineSave.SDCardRoot);
		if (!root.exists()) {
			// Makes the missing parent folders too; the result is not checked.
			root.mkdirs();
		}
	}

	public static Object getFieldValue(Object object, String fieldName) {
		try {
			// Searched from the object's class up through its superclasses, so inherited private
			// fields are found; the nearest declaration wins.
			Field field = findField(object.getClass(), fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (Exception e) {
			// A missing field or a null object gives null, the same as a field holding null.
			return null;
		}
	}

	public static void setFieldValue(Object object, String fieldName,
			Class<?> type, Object value) {
		try {
			Field field = findField(object.getClass(), fieldName);
			field.setAccessible(true);
			// A value that does not fit the field's type, or a missing field, is printed and the
			// field left unchanged.
			field.set(object, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Field findField(Class<?> c, String fieldName)
			throws NoSuchFieldException {
		for (; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
