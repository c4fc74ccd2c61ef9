/*
 * Widget-provider base that runs a web-service post on a background thread and passes the result
 * to setData or setDataMore, which subclasses override. Each of the two modes allows one request
 * at a time. strParamDefault or strParamNoDialog holds the pending strParams[0], and the handler
 * sets it back to empty once the result message is handled. The worker writes its result into
 * objDefault or objNoDialog before it posts a message whose what is the load type. A request that
 * ends with an error text calls no hook; it only frees the slot.
 */
package com.lanlevel.base;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanlevel.exception.BizException;
import com.lanlevel.helper.HttpHelper;

import java.lang.reflect.Type;

/**
 * 此类为系统基类AppWidgetProvider继承类.
 * 
 * <p> 主要实现的方法为获取数据getData等方法
 * 
 */
public class MyWidgetProvider<T, T1> extends AppWidgetProvider {

	/**
	 * Dismissed when a default request finishes, if a subclass has set and shown it; nothing here
	 * creates it.
	 */
	public ProgressDialog mProgressDialog;

	private T objDefault;
	private T objNoDialog;

	/**
	 * Empty means no request of that mode is pending; a pending request's first parameter is
	 * stored here.
	 */
	private String strParamDefault = "";
	private String strParamNoDialog = "";

	/**
	 * 向后台提交请求
	 * @param strparams
	 *            WebService参数
	 * @param param
	 *            提交参数
	 * @param type
	 *            返回类型
	 */
	public void getData(String strparams[], T1 param, Type type) {	
		// Calls made while a default request is pending are dropped.
		if(strParamDefault.equals("")){
			strParamDefault = strparams[0];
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
		// This slot is separate from the default one, so one request of each mode can run at the
		// same time.
		if(strParamNoDialog.equals("")){
			strParamNoDialog = strparams[0];
			MyThread threadM = new MyThread(strparams, param, type, 1);
			threadM.start();
		}
	}

	/**
	 * 网络访问类
	 */
	public class MyThread extends Thread {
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
			this.strParam = strParameter;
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
			this.strParam = strParameter;
			this.type = type;
			loadType = iLoadType;
		}

		// 获取网络数据
		public void run() {
			T ret = null;
			// 用于存放错误信息和请求参数
			Bundle b = new Bundle();
			String strMessage = "";
			// 需要重载时
			if (loadType == 0) {
				// Message 33 has no data and no matching case in the handler, so it has no effect
				// there.
				Message msg = android.os.Message.obtain();
				msg.what = 33;
				uiHandler.sendMessage(msg);
			}
			try {
				// Only BizException is caught and turned into an error text; ret stays null in
				// that case.
				ret = (T) HttpHelper.post(strParam, obj, type);
			} catch (BizException e) {
				e.printStackTrace();
				strMessage = e.getErrMessage();
			} finally {
				// Sent from finally so the handler always runs and resets the slot for this load
				// type.
				Message msg = android.os.Message.obtain();
				b.putString("ErrMsg", strMessage);
				b.putString("strParam", strParam[0]);
				msg.setData(b);
				// 当需要默认重载时
				if (loadType == 0) {
					// The result is stored before the message is sent, so the handler reads this
					// request's value.
					objDefault = ret;
				} else if (loadType == 1) {
					// 当需要询问用户重载时
					objNoDialog = ret;
				} 
				msg.what = loadType;			
				uiHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 由于获取网络在线程中，通过此handle来实现界面控件与后台的联系
	 */
	private Handler uiHandler = new Handler() {
		// Runs on the thread the Handler was created on, the one that built the provider.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String strMessage = msg.getData().getString("ErrMsg");
			String params = msg.getData().getString("strParam");
			try {
				// 当访问服务器没有返回错误
				if (strMessage == null || strMessage.equals("")) {				
					// Results reach the hooks only when the error text is empty; a failed request
					// calls neither hook.
					switch (msg.what) {
					case 0:
						setData(objDefault, params);
						break;
					case 1:
						setDataMore(objNoDialog, params);
						break;
					}
				} 
			} catch (Exception e) {
				// Exceptions thrown by the hooks are printed and swallowed, so the finally block
				// still resets the slot.
				e.printStackTrace();
			} finally {
				switch (msg.what) {
				case 0:
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					// Setting this back to empty lets the next getData call start.
					strParamDefault = "";
					break;
				case 1:
					strParamNoDialog = "";
					break;
				}
			}

		}
	};

	
	/**
	 * 当仅需获取实体Obj时提交处理
	 * @param t
	 *            返回实体
	 * @param strParam
	 *            WebService参数
	 */
	public void setDataMore(T t, String strParam) {
	}

	/**
	 * 当仅需获取实体Obj时提交处理
	 * @param t
	 *            返回实体
	 * @param strParam
	 *            WebService参数
	 */
	public void setData(T t, String strParam) {

	}

}
