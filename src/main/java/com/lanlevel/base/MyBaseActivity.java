/*
 * Runs network requests on background threads and hands their results back to the UI thread
 * through a Handler, which then calls hook methods that subclasses override. getData runs one
 * request at a time with a loading dialog and tracks it in dataDefault. getDataNoDialog runs
 * parallel requests without a dialog, one per key, where the key is the first request-path element
 * stored in mapNoDialog. Each MyThread calls HttpHelper.post, stores the result in its bundle and
 * then posts a message whose what value is its load type. The handler then picks the success or
 * error hook and clears the bundle so that another request can start.
 */
package com.lanlevel.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.Toast;

import com.lanlevel.activity.R;
import com.lanlevel.bundledata.BaseActivityDataBundle;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.exception.BizException;
import com.lanlevel.helper.HttpHelper;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.ToastUtils;
import com.lanlevel.util.Utilities;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * activity基类
 */
public class MyBaseActivity<T, T1> extends Activity implements LoadingDialogHost<T> {

	/**
	 * Static and reassigned on every onCreate, so the handler inflates with the inflater of the
	 * most recently created activity.
	 */
	public static LayoutInflater layoutInflater;
	public Context mContext;
	public AlertDialog alertDialog;
	private T objDefault;
	private T objNoDialog;
	/**
	 * Synchronized because worker threads read and write entries while the UI thread removes them.
	 * It holds at most one pending request per key.
	 */
	private Map<String, BaseActivityDataBundle> mapNoDialog = Collections.synchronizedMap(new HashMap<String, BaseActivityDataBundle>());
	private AlertDialog.Builder builder;
	/**
	 * Null means no dialog request is in flight. getData ignores calls while it is set, and the
	 * handler resets it after the result for what 0.
	 */
	private BaseActivityDataBundle dataDefault = null;
	protected DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
	protected Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Only screens whose long side exceeds 1000 pixels get a fixed window size. For example, a
		// 1080x1920 portrait screen gets a window 640 wide and 1080 high. Square or smaller
		// screens keep their default layout.
		if (dm.heightPixels > 1000
				&& dm.heightPixels > dm.widthPixels) {
			// portrait screen
			getWindow().setLayout(640, 1080);
		} else if (dm.widthPixels > 1000
				&& dm.widthPixels > dm.heightPixels) {
			// landscape screen
			getWindow().setLayout(1080, 640);
		}

		mContext = this;
		ToastUtils.displayMetrics = dm;
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must be loaded before any dialog request runs, because handler case 33 indexes this
		// array.
		SystemConfig.promptStrings = getResources().getStringArray(
				R.array.loading_prompt);

	}

	/**
	 * 更新界面方法,启动线程
	 * 
	 * @param strParameter
	 *            请求映射方法
	 * @param param
	 *            请求对象
	 * @param type
	 *            返回类型
	 */
	public void getData(String[] strParameter, T1 param, Type type) {
		// Uses the normal progress tip and TypeNormal, so errors are also shown as toasts.
		getData(strParameter, param, type, R.string.progressTipNormal,
				BaseActivityDataBundle.TypeNormal);
	}

	/**
	 * 更新界面方法,启动线程
	 * 
	 * @param strParameter
	 *            请求映射方法
	 * @param param
	 *            请求对象
	 * @param type
	 *            返回类型
	 */
	public void getData(String[] strParameter, T1 param, Type type, int iProID,
			String showTipType) {
		// A call made while another dialog request is pending is dropped, not queued.
		if (dataDefault == null) {
			dataDefault = new BaseActivityDataBundle<T, T1>();
			dataDefault.setStrParameter(strParameter);
			dataDefault.setiShowTip(iProID);
			dataDefault.setShowTipType(showTipType);
			MyThread thread = new MyThread(strParameter, param, type);
			thread.start();
		}
	}

	/**
	 * 多接口更新界面方法,启动线程
	 * 
	 * @param strParameter
	 *            请求映射方法
	 * @param param
	 *            请求对象
	 * @param type
	 *            返回类型
	 */
	public void getDataNoDialog(String[] strParameter, T1 param, Type type) {
		// TypeNoTips suppresses toasts, because the handler only toasts for TypeNormal.
		getDataNoDialog(strParameter, param, type,
				BaseActivityDataBundle.TypeNoTips);
	}

	/**
	 * 多接口更新界面方法,启动线程
	 * 
	 * @param strParameter
	 *            请求映射方法
	 * @param param
	 *            请求对象
	 * @param type
	 *            返回类型
	 */
	public void getDataNoDialog(String[] strParameter, T1 param, Type type,
			String showTipType) {
		// A second request with the same first path element is dropped while the first is pending,
		// even if its parameters differ. An empty strParameter array throws here.
		if (mapNoDialog.get(strParameter[0]) == null) {
			BaseActivityDataBundle data = new BaseActivityDataBundle<T, T1>();
			data.setStrParameter(strParameter);
			data.setShowTipType(showTipType);
			// The entry is registered before the thread starts, so the thread's lookup in its
			// finally block finds it.
			mapNoDialog.put(strParameter[0], data);
			MyThread thread = new MyThread(strParameter, param, type, 1);
			thread.start();
		}
	}

	// 联网线程
	public class MyThread extends Thread {
		private T1 obj;
		private String[] strParam;
		/**
		 * 0 means a dialog request and 1 means a no-dialog request. The value is also sent as the
		 * message's what.
		 */
		private int loadType;
		private Type type;

		public MyThread(String[] strParameter, T1 param, Type type) {
			this.obj = param;
			this.strParam = strParameter;
			this.type = type;
			loadType = 0;
		}

		public MyThread(String[] strParameter, T1 param, Type type, int iLoadType) {
			this.obj = param;
			this.strParam = strParameter;
			this.type = type;
			this.loadType = iLoadType;
		}

		@Override
		public void run() {
			T ret = null;
			Bundle b = new Bundle();
			String errMessage = "";
			// Only dialog requests ask the handler to show the loading dialog, and they do so
			// before the blocking post.
			if (loadType == 0) {
				// 显示加载对话框
				Message msg = Message.obtain();
				msg.what = 33;
				uiHandler.sendMessage(msg);
			}
			try {
				// On BizException, ret stays null and errMessage carries the failure text. Any
				// other exception still runs the finally block, which sends an empty error and a
				// null result, and then it propagates.
				ret = (T) HttpHelper.post(strParam, obj, type);
			} catch (BizException e) {
				e.printStackTrace();
				errMessage = e.getErrMessage();
			} finally {
				// Sending the result message in finally ensures the handler always clears
				// dataDefault or the map entry. Without it, later requests would stay blocked.
				Message msg = Message.obtain();
				b.putString("ErrMsg", errMessage);
				b.putString("strParam", strParam[0]);
				msg.setData(b);
				if (loadType == 0) {
					dataDefault.setObj(ret);
				} else if (loadType == 1) {
					BaseActivityDataBundle data = mapNoDialog
							.get(strParam[0]);
					data.setObj(ret);
					mapNoDialog.put(strParam[0], data);
				}
				// The handler tells result kinds apart by what: 0 and 1 are results, and 33 is
				// reserved for showing the dialog.
				msg.what = loadType;
				uiHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 设置数据添加方法
	 * 
	 * @param getDataObj
	 *            返回单元基类
	 * @param strParam
	 *            请求映射方法
	 */
	public void setData(T getDataObj, String strParam) {
	}

	/**
	 * 多接口设置数据添加方法
	 * 
	 * @param getDataObj
	 *            返回单元基类
	 * @param strParam
	 *            请求映射方法
	 */
	public void setDataMore(T getDataObj, String strParam) {
	}

	/**
	 * 设置错误数据方法
	 * 
	 * @param header
	 *            错误码说明
	 * @param strParam
	 *            请求映射方法
	 */
	public void setErrData(ResponseHeaderObject header, String strParam) {
	}

	/**
	 * 多接口设置错误数据方法
	 * 
	 * @param header
	 *            错误码说明
	 * @param strParam
	 *            请求映射方法
	 */
	public void setErrDataMore(ResponseHeaderObject header, String strParam) {
	}

	// Handler for http data binding
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A what 33 message carries no data, so errMsg is null and it falls through to the
			// success switch.
			String errMsg = msg.getData().getString("ErrMsg");
			String strParam = msg.getData().getString("strParam");

			try {
				// A non-empty message means HttpHelper threw. A header with code and type "55" and
				// the exception text as its description is built so that the error hooks receive
				// the same type as server errors.
				if (errMsg != null && !errMsg.equals("")) {// 网络访问失败
					ResponseHeaderObject header = new ResponseHeaderObject();
					header.setRspCode("55");
					header.setRspType("55");
					header.setRspDesc(errMsg);
					switch (msg.what) {
					case 1:
						BaseActivityDataBundle data = mapNoDialog.get(strParam);
						if (data.getShowTipType().equals(
								BaseActivityDataBundle.TypeNormal)) {
							Utilities.showToast(errMsg, mContext);
						}
						setErrDataMore(header, strParam);
						break;
					case 0:
						if (dataDefault.getShowTipType().equals(
								BaseActivityDataBundle.TypeNormal)) {
							Utilities.showToast(errMsg, mContext);
						}
						// Only dialog requests offer the dial-phone dialog on a network failure.
						displayDialPhoneDialog(getString(R.string.show_errnetwork_tip));//添加拨打电话提示
						setErrData(header, strParam);
						break;
					default:
						break;
					}
				} else {// 网络访问成功

					switch (msg.what) {
					case 1:
						BaseActivityDataBundle data = mapNoDialog.get(strParam);
						objNoDialog = (T) data.getObj();
						// This assumes the result is a ResponseTObject. A header message of "0"
						// means success, and any other value is shown as a toast and passed to the
						// error hook. A null result throws, and the catch below handles it.
						String code = ((ResponseTObject) objNoDialog)
								.getResHeaderObject().getMessage();
						if (!code.equals("0")) {
							// 接口返回错误信息
								if (data.getShowTipType().equals(
										BaseActivityDataBundle.TypeNormal)) {
									Utilities.showToast(code, mContext);
								}
								setErrDataMore(((ResponseTObject) objNoDialog)
										.getResHeaderObject(), strParam);
						} else {
							setDataMore(objNoDialog, strParam);
						}
						break;
					case 0:
						// Read here on the UI thread only after the worker has stored the result
						// and posted this message.
						objDefault = (T) dataDefault.getObj();
						String message = ((ResponseTObject) objDefault)
							.getResHeaderObject().getMessage();
						if(!message.equals("0")){
							if (dataDefault.getShowTipType().equals(
									BaseActivityDataBundle.TypeNormal)) {
								Utilities.showToast(message, mContext);
							}
							setErrData(((ResponseTObject) objDefault)
									.getResHeaderObject(), strParam);
						}else {
							setData(objDefault, strParam);
						}
						break;
					// Only reached in the success switch, because what 33 messages have no ErrMsg.
					case 33:
						builder = new AlertDialog.Builder(
								MyBaseActivity.this);
						View view = layoutInflater.inflate(
								R.layout.process_view, null);
						TextView textView = (TextView) view
								.findViewById(R.id.top_process_promot);

						// The post-increment rotates through the prompt array across all
						// activities, since promptIndex and promptStrings are static; for a 3-entry
						// array the calls show entries 0, 1, 2, 0 and so on.
						textView.setText(SystemConfig.promptStrings[SystemConfig.promptIndex++
								% SystemConfig.promptStrings.length]);

						builder.setView(view);
						// This field is shared with setProcessContentText and getDialog, so the
						// finally block dismisses whichever dialog is current.
						alertDialog = builder.create();
						alertDialog.show();
						break;
					default:
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any binding failure, such as a null result or a failed cast, shows this toast
				// instead of crashing the activity.
				Utilities.showToast("页面加载失败！", mContext);
			} finally {

				// Clears state so that a new request with the same key, or a new dialog request,
				// can start. Case 33 clears nothing.
				switch (msg.what) {
				case 1:
					mapNoDialog.remove(strParam);
					break;
				case 0:
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					dataDefault = null;
					break;
				default:
					break;
				}

			}
		}
	};
	
    @Override  
    protected void onResume() {
    	super.onResume();
    	// Umeng session tracking, paired with onPause below.
    	MobclickAgent.onResume(this);
    }

    @Override  
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
	/**
	 * 准备加载对话框: the caller shows it.
	 */
	@Override
	public void setProcessContentText(String text, DialogInterface.OnCancelListener cancelListener) {
		// Builds the dialog without showing it and replaces alertDialog, so a later dialog
		// request's result will dismiss this dialog too.
		View view = layoutInflater.inflate(R.layout.process_view, null);
		((TextView) view.findViewById(R.id.top_process_promot)).setText(text);
		alertDialog = new AlertDialog.Builder(this).setView(view).create();
		alertDialog.setOnCancelListener(cancelListener);
	}

	@Override
	public Dialog getDialog() {
		return alertDialog;
	}

	/**
	 * isLong picks the toast duration, long or short.
	 */
	public void showToast(String text, boolean isLong) {
		Toast.makeText(this, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

    /**
     * 展示拨打电话对话框
     *
     * @param tip 提示信息
     */
    public void displayDialPhoneDialog(String tip) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("系统提示");
    	String phoneTip = getString(R.string.show_phone_tip);
        builder.setMessage(tip+"\n"+phoneTip);
        builder.setPositiveButton("确定拨打",new DialogInterface.OnClickListener() {
				
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		// ACTION_DIAL opens the dialer with the number filled in. It does not place the
        		// call itself.
        		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getString(R.string.phone_number)));
             	startActivity(intent);
				dialog.dismiss();
			}
		});
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

}
