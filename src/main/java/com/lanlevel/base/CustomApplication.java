/*
 * After the parent's setup, initializes the SdkInitializer singleton with the application context,
 * once per process start.
 */
package com.lanlevel.base;

import com.baidu.frontia.FrontiaApplication;

/***
 * 继承FrontiaApplication定义自己的Application
 *
 */
public class CustomApplication extends FrontiaApplication {
	
	@Override  
    public void onCreate() {  
		super.onCreate();
        SdkInitializer.getInstance().init(getApplicationContext());
    }  
}
