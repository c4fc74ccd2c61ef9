/*
 * Decides where the app goes after its splash screen. It sets up default values and the file root,
 * then asks the Umeng update service for a new version and routes the result through update() or
 * toMain(). An update record either shows a dialog, opens the download link or falls through to
 * the main flow. toMain() then opens the first-run guide after a two-second delay, or goes
 * straight to the home screen. The shared isGo flag makes only the first call to toMain()
 * navigate.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.lanlevel.util.Utilities;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class LoadingActivity extends MyBaseActivity {
	
	/**
	 * Set by the first toMain() call, so later calls from the listener or a dialog button do
	 * nothing.
	 */
	boolean isGo = false ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.load);
		Tools.initDefaultValues(this) ;
		// 创建文件，如果已存在就不创建
		Utilities.CheckFileRoot(getApplication());
		
		// 更新东西
		UmengUpdateAgent.setUpdateAutoPopup(false);
		// The check runs on any network type, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Status values other than 0 to 3 match no case, so for them this listener neither
				// navigates nor shows a dialog.
				switch (updateStatus) {
				case 0: //有更新
					update(updateInfo) ;
					break;
				case 1: //无更新
				    toMain() ;
					break;
				case 2: //非WIFI
					update(updateInfo) ;
					break;
				case 3: //超时
					toMain() ;
					break;
				}
			}
		});
		UmengUpdateAgent.update(this);
	}
	
	
	private void update (final UpdateResponse updateInfo){
		// updateLog has the form "description-code", for example "New maps-Y" gives description "New
		// maps" and code "Y". The text is split at every '-', so a description containing '-' is
		// cut at its first '-' and the next piece is taken as the code. With no '-', code stays
		// empty and the app continues to the main screen.
		String updateLog = updateInfo.updateLog ; // Y:描述-Y
		String path = updateInfo.path ;
		String version = updateInfo.version ;
		String description = "" , code = "";
		if(updateLog.contains("-")){
			String[] parts = updateLog.split("-") ;
			description = parts[0] ;
			if(parts.length > 1){
				code = parts[1] ;
			}
			
		}
		// With code Y the dialog has only the update button and cannot be cancelled, so the user
		// cannot go on into the app from it; N adds a later button that continues to the main
		// screen.
		if("Y".equals(code) || "N".equals(code)){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("检测到最新版本"+version);
			builder.setMessage(description);
			builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					downApk(updateInfo.path) ;
				}
			});
			if("N".equals(code)){
				builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss() ;
						toMain() ;
					}
				});
			}
			builder.setCancelable(false);
			builder.show();
			
		}else if("U".equals(code)){
			// Code U opens the download link at once, with no dialog.
			downApk(path) ;
		}else{
			toMain() ;
		}
	}
	
	/**
	 * 下载apk文件
	 */
	private void downApk(String path) {
		// An empty path does nothing, and any exception from parsing the link or starting the
		// viewer is caught and dropped.
		if(!"".equals(path)){
			try {
				Uri oUri = Uri.parse(path);
				Intent oIntent = new Intent(Intent.ACTION_VIEW, oUri);
				startActivity(oIntent);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 第一次使用软件时开启引导界面
	 */
	protected void toMain(){
		
		if(!isGo){
			isGo = true ;
			// On first use the flag is saved as 0 right away on this thread, while the guide opens
			// from a background thread two seconds later.
			if(SystemConfig.IsFirstAction){
				new Thread(){ // 新建一个线程
					public void run() {
						try {
							sleep(2000); // 2秒后进入引导界面
							Intent intent = new Intent(LoadingActivity.this, FirstActivity.class);
							LoadingActivity.this.startActivity(intent);
							LoadingActivity.this.finish();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
				Tools.saveInfo(LoadingActivity.this, "IsFirstAction", "0") ;
			}else{
				Intent mainIntent = new Intent(LoadingActivity.this, HomeActivity.class) ;
				startActivity(mainIntent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		}
	}

}
