/* Stand-in for the Baidu Frontia SDK FrontiaApplication: the Application the app's own extends; sets up nothing. */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
