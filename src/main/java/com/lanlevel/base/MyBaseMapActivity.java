/*
 * Base map activity that sends web-service requests on a background thread and passes the results
 * back to the UI thread through one Handler. getData runs one "default" request at a time, tracked
 * by dataDefault and shown with a progress dialog. getDataNoDialog runs requests without a dialog,
 * one per distinct strParams[0], tracked in mapNoDialog. The worker stores its result in the
 * tracking bundle, then posts a message whose what is the load type. The handler checks for a
 * transport error, then the response header code, and calls setData/setErrData or
 * setDataMore/setErrDataMore, which subclasses override; its finally block frees the slot so the
 * next request can start.
 */
package com.lanlevel.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;
import com.lanlevel.activity.R;
import com.lanlevel.bundledata.BaseActivityDataBundle;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.exception.BizException;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Utilities;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 此类为系统基类Activity继承类.
 * <p> 主要实现的方法为获取数据getData等方法
 *
 */
public class MyBaseMapActivity<T, T1> extends MapActivity {

	/**
	 * 需要询问用户数据重载时，注册的HashMap
	 */
	private Map<String, BaseActivityDataBundle> mapNoDialog = Collections.synchronizedMap(new HashMap<String, BaseActivityDataBundle>());
	/**
	 * Last results, read on the UI thread for the default and no-dialog paths; each is overwritten
	 * by the next finished request of its kind.
	 */
	private T objDefault;
	private T objNoDialog;

	/**
	 * Set in onCreate; the handler inflates the progress view with it.
	 */
	LayoutInflater layoutInflater;
	AlertDialog.Builder builder;
	/**
	 * Filled in onCreate with the current display size, so subclasses can read it afterwards.
	 */
	protected DisplayMetrics dm = new DisplayMetrics();

	public Context mContext;
	/**
	 * Progress dialog created on message 33 and dismissed when a default request finishes.
	 */
	public AlertDialog alertDialog;
	
	/**
	 * Non-null while a default request is in flight; getData ignores further calls until the
	 * handler sets it back to null.
	 */
	private BaseActivityDataBundle dataDefault = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化扩充进度框的容器
		mContext = this;
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 设置activity自适应主题
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Large screens get a fixed window size that matches orientation: a 1080x1920 portrait
		// display has height 1920 > 1000 and > width, so the window becomes 640x1080; smaller
		// displays keep the default layout.
		if (dm.heightPixels > 1000 && dm.heightPixels > dm.widthPixels) {
			this.getWindow().setLayout(640, 1080);
		} else if (dm.widthPixels > 1000 && dm.widthPixels > dm.heightPixels) {
			this.getWindow().setLayout(1080, 640);
		}
	}

	/**
	 * 向后台提交请求，数据默认为重载
	 *
	 * @param strparams
	 *            WebService参数
	 * @param param
	 *            提交参数
	 * @param type
	 *            返回类型
	 */
	public void getData(String strparams[], T1 param, Type type) {
		// Uses the normal progress text and the tip type that shows error toasts.
		getData(strparams, param, type, R.string.progressTipNormal,
				BaseActivityDataBundle.TypeNormal);
	}

	/**
	 * 向后台提交请求
	 *
	 * @param strparams WebService参数
	 * @param param 提交参数
	 * @param type  返回类型
	 * @param iProID 进度框文字
	 * @param showTipType 是否显示提示信息 
	 */
	public void getData(String strparams[], T1 param, Type type, int iProID,
			String showTipType) {
		// A call made while another default request is pending is dropped, not queued.
		if (dataDefault == null) {
			dataDefault = new BaseActivityDataBundle<T, T1>();
			dataDefault.setStrParameter(strparams);	
			dataDefault.setiShowTip(iProID);		
			dataDefault.setShowTipType(showTipType);
			// The three-argument constructor selects load type 0, which shows the progress dialog
			// and reports into dataDefault.
			MyThread threadM = new MyThread(strparams, param, type);
			threadM.start();
		}
	}

	/**
	 * 向后台提交请求，数据默认不重载
	 *
	 * @param strparams
	 *            WebService参数
	 * @param param
	 *            提交参数
	 * @param type
	 *            返回类型
	 */
	public void getDataNoDialog(String strparams[], T1 param, Type type) {
		// Defaults to TypeNoTips, so failures reach setErrDataMore without a toast.
		getDataNoDialog(strparams, param, type,
				BaseActivityDataBundle.TypeNoTips);
	}

	/**
	 * 向后台提交请求
	 *
	 * @param strParams WebService参数
	 * @param param     提交参数
	 * @param type      返回类型
	 * @param showTipType 是否显示提示信息 
	 */
	public void getDataNoDialog(String strParams[], T1 param, Type type,
			String showTipType) {
		// strParams[0] is the key: a second request with the same first element is dropped while
		// the first is pending, but different keys run in parallel threads.
		if(mapNoDialog.get(strParams[0]) == null){
			BaseActivityDataBundle<T, T1> data = new BaseActivityDataBundle<T, T1>();
			data.setStrParameter(strParams);
			data.setShowTipType(showTipType);
			mapNoDialog.put(strParams[0], data);
			// Load type 1 skips the progress dialog and stores its result in the map entry
			// registered just above, which must exist before the thread runs.
			MyThread threadM = new MyThread(strParams, param, type, 1);
			threadM.start();
		}
	}
	
	/**
	 * 网络访问类
	 *
	 */
	public class MyThread extends Thread {
		/**
		 * Load type 0 reports into dataDefault and 1 into the mapNoDialog entry for strParam[0];
		 * the value also becomes the message code the handler switches on.
		 */
		private T1 obj;
		private String strParam[];
		private Type type;
		private int loadType;

		/**
		 * 网络访问构造函数
		 *
		 * @param strParameter
		 *            WebService参数
		 * @param param
		 *            提交参数
		 * @param type
		 *            返回类型
		 */
		public MyThread(String[] strParameter, T1 param, Type type) {
			obj = param;
			strParam = strParameter;
			this.type = type;
			loadType = 0;
		}

		/**
		 * 网络访问构造函数
		 *
		 * @param strParameter
		 *            WebService参数
		 * @param param
		 *            提交参数
		 * @param type
		 *            返回类型
		 * @param iLoadType
		 *            是否重载
		 *
		 */
		public MyThread(String[] strParameter, T1 param, Type type, int iLoadType) {
			obj = param;
			strParam = strParameter;
			this.type = type;
			loadType = iLoadType;
		}

		// 获取网络数据
		public void run() {
			T ret = null;
			// 用于存放错误信息和请求参数
			Bundle b = new Bundle();
			String errMessage = "";
			// 需要重载时
			if (loadType == 0) {
				// Message 33 carries no data, so the handler sees a null error text and reaches
				// the branch that shows the progress dialog.
				Message msg = android.os.Message.obtain();
				msg.what = 33;
				uiHandler.sendMessage(msg);
			}
			try {
				ret = (T) HttpHelper.post(strParam, obj, type);
			} catch (BizException e) {
				e.printStackTrace();
				// Only BizException is turned into an error text; ret stays null in that case.
				errMessage = e.getErrMessage();
			} finally {
				// Built in finally so a result message is sent on every exit from the try, letting
				// the handler free the pending slot.
				Message msg = android.os.Message.obtain();
				b.putString("ErrMsg", errMessage);
				b.putString("strParam", strParam[0]);
				msg.setData(b);
				// 当需要默认重载时
				if (loadType == 0) {
					// The result is stored before the message is sent, so the handler finds it
					// when it reads the bundle.
					dataDefault.setObj(ret);
				} else if (loadType == 1) {
					// 当需要询问用户重载时
					BaseActivityDataBundle<T, T1> data = mapNoDialog.get(strParam[0]);
					data.setObj(ret);
					mapNoDialog.put(strParam[0], data);
				}
				msg.what = loadType;
				uiHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 由于获取网络在线程中，通过此handle来实现界面控件与后台的联系
	 *
	 */
	private Handler uiHandler = new Handler() {
		// Runs on the thread the Handler was created on, the one that built the activity, so it
		// can touch views and call the subclass hooks.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String errMessage = msg.getData().getString("ErrMsg");
			String strParam = msg.getData().getString("strParam");
			try {
				// 当访问服务器返回错误
				if (errMessage != null && !errMessage.equals("")) {
					// A transport error is wrapped in a built header with code and type 55 and the
					// error text as description, so the error hooks get the same shape as a
					// server-reported error.
					ResponseHeaderObject resobj = new ResponseHeaderObject();
					resobj.setRspCode("55");
					resobj.setRspType("55");
					resobj.setRspDesc(errMessage);
					switch (msg.what) {
					case 0:
						if (dataDefault.getShowTipType().equals(
								BaseActivityDataBundle.TypeNormal)) {
							Utilities.showToast(errMessage, mContext);
						}
						// Default requests that fail at transport level also offer to call the
						// support number.
						displayDialPhoneDialog(getString(R.string.show_errnetwork_tip));
						setErrData(resobj, strParam);
						break;
					case 1:
						BaseActivityDataBundle<T, T1> data = mapNoDialog
								.get(strParam);
						if (data.getShowTipType().equals(
								BaseActivityDataBundle.TypeNormal)) {
							Utilities.showToast(errMessage, mContext);
						}
						setErrDataMore(resobj, strParam);
						break;
					}
				} else {
					// 判断返回的OBJ中有没有错误信息
					String errCode = "";
					// For codes 0 and 1 the result must be a ResponseTObject whose header message
					// is "0" on success; any other value is shown as a toast when tips are on and
					// passed unchanged to the error hook.
					switch (msg.what) {
					case 0:
						objDefault = (T) dataDefault.getObj();
						errCode = ((ResponseTObject) objDefault)
								.getResHeaderObject().getMessage();
						if (errCode.equals("0")) {
							setData(objDefault, strParam);
						} else {
							if (dataDefault.getShowTipType().equals(
									BaseActivityDataBundle.TypeNormal)) {
								Utilities.showToast(errCode, mContext);
							}
							setErrData(
									((ResponseTObject) objDefault)
											.getResHeaderObject(), strParam);
						}
						break;
					case 1:
						BaseActivityDataBundle<T, T1> data = mapNoDialog
								.get(strParam);
						objNoDialog = data.getObj();
						errCode = ((ResponseTObject) objNoDialog)
								.getResHeaderObject().getMessage();
						if (errCode.equals("0")) {
							setDataMore(objNoDialog, strParam);
						} else {
							if (data.getShowTipType().equals(
									BaseActivityDataBundle.TypeNormal)) {
								Utilities.showToast(errCode, mContext);
							}
							setErrDataMore(
									((ResponseTObject) objNoDialog)
											.getResHeaderObject(), strParam);
						}
						break;
					case 33:
						// 设置提示内容
						builder = new AlertDialog.Builder(
								MyBaseMapActivity.this);
						View view = layoutInflater.inflate(
								R.layout.process_view, null);
						TextView textView = (TextView) view
								.findViewById(R.id.top_process_promot);
						// Rotates through the prompt strings: with three prompts and promptIndex
						// 4, entry 1 is shown and promptIndex becomes 5.
						textView.setText(SystemConfig.promptStrings[SystemConfig.promptIndex++
								% SystemConfig.promptStrings.length]);
						// 把对话框的视图设置为自定义View
						builder.setView(view);
						// 创建一个对话框
						alertDialog = builder.create();
						alertDialog.show();
						break;
					default:
						break;
					}
				}
			} catch (Exception e) {
				// Any failure while handling, such as a failed cast to ResponseTObject or a null
				// result, ends here with a generic page-load-failed toast; the finally block still
				// runs.
				e.printStackTrace();
				Utilities.showToast("页面加载失败！", mContext);
			} finally {
				// Cleanup covers codes 0 and 1 only, so code 33 leaves the dialog up and the
				// pending state in place.
				switch (msg.what) {
				case 0:
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					// Clearing dataDefault lets the next getData call start a new request.
					dataDefault = null;
					break;
				case 1:
					// Removing the key lets a request with that same key be fetched again.
					mapNoDialog.remove(strParam);
					break;
				}
			}

		}
	};

	/**
	 * 当仅需获取实体R/信息头时提交处理
	 *
	 * @param resobj 信息头
	 * @param strParam  WebService参数
	 */
	public void setErrData(ResponseHeaderObject resobj, String strParam) {
	}

	/**
	 * 当仅需获取实体Obj时提交处理
	 *
	 * @param t  返回实体
	 * @param strParam WebService参数
	 */
	public void setData(T t, String strParam) {
	}

	/**
	 * 当仅需获取实体R/信息头时提交处理
	 *
	 * @param resobj 信息头
	 * @param strParam  WebService参数
	 */
	public void setErrDataMore(ResponseHeaderObject resobj, String strParam) {
	}

	/**
	 * 当仅需获取实体Obj时提交处理
	 *
	 * @param t  返回实体
	 * @param strParam WebService参数
	 */
	public void setDataMore(T t, String strParam) {
	}

	/**
	 * 拨打电话信息提示框
	 *
	 * @param showTime 提示内容
	 */
	public void displayDialPhoneDialog(String showTime) {
		// 创建对话框构建器
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// 设置参数
		builder.setTitle("系统提示");
		String dialPhone = getString(R.string.show_phone_tip);
		builder.setMessage(showTime + "\n" + dialPhone);
		// Opens the dialer with the configured number filled in; ACTION_DIAL does not place the
		// call itself.
		builder.setPositiveButton("确定拨打",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.phone_number)));
						startActivity(phoneIntent);
						dialog.dismiss();
					}
				});
		// A null listener means Cancel only closes the dialog.
		builder.setNegativeButton("取消", null);
		// 创建对话框
		AlertDialog dialog = builder.create();
		// 显示对话框
		dialog.show();
	}

	/**
	 * Required by the map activity base; reports that no route is shown.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call so the analytics library can track how long this screen is
		// active.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
