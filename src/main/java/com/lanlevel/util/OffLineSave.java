package com.lanlevel.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.database.SqliteUtil;
import com.lanlevel.entity.Order.OrderObject;
import com.lanlevel.entity.ReqBody.GetCommentListReqBody;
import com.lanlevel.entity.ReqBody.GetSceneryDetailReqBody;
import com.lanlevel.entity.ReqBody.GetSceneryImageReqBody;
import com.lanlevel.entity.ResBody.GetCommentListResBody;
import com.lanlevel.entity.ResBody.GetSceneryDetailResBody;
import com.lanlevel.entity.ResBody.GetSceneryImageResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.helper.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 离线保存: sceneries saved for reading without the network, under SDCardRoot, and the orders kept
 * on the phone.
 */
public class OffLineSave {

	/** The app's folder on the external storage, ending with a separator. */
	public static String SDCardRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "lanlevel" + File.separator;

	/**
	 * Saves the scenery's detail, image list and first comments page (the server's replies, as
	 * SceneryDetailActivity reads them back) under Scenery/OfflineDate/<id>/ in the background, then
	 * adds the scenery to the offline table and ends the detail's Downloading state.
	 *
	 * @return false if there is no SD card (nothing is saved)
	 */
	public static boolean OfflineSave(final Context context, final String sceneryId,
			final SceneryObject sceneryObject) {
		// Checked on the caller's thread, so the toast and false come back at once.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Utilities.showToast(context.getString(R.string.SD_Card_NO_Existed), context);
			return false;
		}
		// The results must reach the views on the main thread, whatever thread called this.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				boolean saved = false;
				try {
					File folder = new File(SDCardRoot + "Scenery/OfflineDate/" + sceneryId);
					// The result is not checked; a folder that cannot be made shows up as a failed
					// write below.
					folder.mkdirs();
					GetSceneryDetailReqBody detailReq = new GetSceneryDetailReqBody();
					detailReq.setSceneryId(sceneryId);
					GetSceneryImageReqBody imageReq = new GetSceneryImageReqBody();
					imageReq.setSceneryId(sceneryId);
					GetCommentListReqBody commentReq = new GetCommentListReqBody();
					commentReq.setSceneryId(sceneryId);
					commentReq.setPage("1");
					// the detail is required; images and comments are kept when the server has them
					saved = save(folder, "Detalis.json", SystemConfig.strParameter[2], detailReq,
							new TypeToken<ResponseTObject<GetSceneryDetailResBody>>() {}.getType());
					// Images and comments are fetched only after the detail is written; a failed
					// reply for either leaves saved true.
					if (saved) {
						save(folder, "ImageList.json", SystemConfig.strParameter[15], imageReq,
								new TypeToken<ResponseTObject<GetSceneryImageResBody>>() {}.getType());
						save(folder, "Comments.json", SystemConfig.strParameter[7], commentReq,
								new TypeToken<ResponseTObject<GetCommentListResBody>>() {}.getType());
						// The scenery enters the offline table only when its detail file was
						// written; sceneryId is the key column given to SqliteUtil.
						SqliteUtil<SceneryObject> sqlUtil = new SqliteUtil<SceneryObject>(context, sceneryObject, "sceneryId");
						sqlUtil.insertItems(sceneryObject);
						sqlUtil.close();
					}
				} catch (Exception e) {
					// Any exception, including one from the image or comment request, marks the
					// whole save failed, though files already written stay.
					e.printStackTrace();
					saved = false;
				}
				final boolean succ = saved;
				handler.post(new Runnable() {
					public void run() {
						// Runs on failure too, so the detail screen always leaves its Downloading
						// state; the static view must be set by then.
						SceneryDetailActivity.Downloading = "NO";
						SceneryDetailActivity.offline_bottom_0.setBackgroundResource(
								succ ? R.drawable.offline_bottom_2 : R.drawable.offline_bottom_0);
						Utilities.showToast(context.getString(
								succ ? R.string.SD_Card_Save_SUC : R.string.SD_Card_Save_Failed), context);
					}
				});
			}
		}.start();
		// Only means the download has started; the outcome comes later as a toast.
		return true;
	}

	/** Writes the server's reply to the file when it is a success; returns whether it was. */
	private static boolean save(File folder, String fileName, String[] strParam,
			Object body, Type type) throws Exception {
		ResponseTObject<?> obj = (ResponseTObject<?>) HttpHelper.post(strParam, body, type);
		// A header message of "0" is success; anything else writes no file.
		if (!"0".equals(obj.getResHeaderObject().getMessage())) {
			return false;
		}
		FileOutputStream out = new FileOutputStream(new File(folder, fileName));
		try {
			// The whole reply, header included, is stored as Gson JSON so it can be read back with
			// the same type.
			out.write(new Gson().toJson(obj).getBytes("UTF-8"));
		} finally {
			out.close();
		}
		return true;
	}

	/** The sceneries saved offline, latest first. */
	public static ArrayList<SceneryObject> getSceneryListFromSqlite(Context context,
			SceneryObject sceneryObject) {
		SqliteUtil<SceneryObject> sqlUtil = new SqliteUtil<SceneryObject>(context, sceneryObject, "sceneryId");
		ArrayList<SceneryObject> list = sqlUtil.getListObject();
		sqlUtil.close();
		return list;
	}

	public static void saveOrderObjToSqlite(Context context, OrderObject orderObject) {
		// orderSerialId is the key column for orders.
		SqliteUtil<OrderObject> sqlUtil = new SqliteUtil<OrderObject>(context, orderObject, "orderSerialId");
		sqlUtil.insertItems(orderObject);
		sqlUtil.close();
	}

	/** The orders kept on the phone, latest first. */
	public static ArrayList<OrderObject> getOrderListFromSqlite(Context context,
			OrderObject orderObject) {
		SqliteUtil<OrderObject> sqlUtil = new SqliteUtil<OrderObject>(context, orderObject, "orderSerialId");
		ArrayList<OrderObject> list = sqlUtil.getListObject();
		sqlUtil.close();
		return list;
	}
}
