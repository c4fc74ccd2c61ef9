/*
 * Runs the settings page. onCreate sets the push checkbox and its label from the PushManager flag.
 * A tap on the cache row makes the row unclickable and starts a ClearCacheThread. clearCache
 * measures the external-storage cache folder, stores the size in megabytes in allCount, deletes
 * the folder's files and posts message 1 to more_handler. The back button writes the checkbox
 * state to PushManager before the page closes.
 */
package com.lanlevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.tcpush.PushManager;
import com.lanlevel.util.ToastUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 主界面的设置页
 * 
 */
public class SetActivity extends Activity implements OnClickListener {
	/**
	 * 标题相关 titleBar--标题条,titleText--标题名称文本控件,rightButton--右侧按钮控件,返回按钮
	 */
	public RelativeLayout zb_top;
	private TextView titleText;
	private Button rightButton;
	private ImageView backButton;

	/**
	 * 清除缓存按钮
	 */
	public RelativeLayout rl_set;

	/**
	 * 缓存大小
	 */
	double allCount = 0.0;

	/**
	 * 是否开启推送
	 */
	TextView push_tv;

	/**
	 * 是否开启推送选择框
	 */
	CheckBox push_cb;

	/**
	 * clearCache posts message 1 here once the cache files have been deleted.
	 */
	public Handler more_handler = new MoreHandler(SetActivity.this);

	private void savePushSetting() {
		try {
			String value = push_cb.isChecked() ? "1" : "0";//1表示接收推送，0表示拒绝接收推送。
			// Saving and refreshing happen only when the stored flag differs, so leaving the page
			// without a change does no push work; any exception is swallowed so finish still runs.
			if (!PushManager.getInstance(getApplicationContext()).getPushFlag().equals(value)) {
				PushManager.getInstance(getApplicationContext()).setPushFlag(value);
				PushManager.saveConfig(getApplicationContext());
				PushManager.refreshPush();
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 删除文件夹下的文件
	 */
	private static void deleteFiles(File f) {
		if (f != null && f.exists() && f.isDirectory()) {
			File[] files = f.listFiles();
			// Only entries directly inside the folder are deleted; nested folders are not walked.
			for (File file : files) {
				file.delete();
			}
		}
	}

	/**
	 * 清除缓存
	 */
	final void clearCache() {
		// 获得缓存空间的总大小
		double count = getCacheDirSize();
		// Bytes are turned into megabytes and rounded half-up to one decimal, e.g. 1,572,864 bytes
		// gives 1.5 and 0 bytes gives 0.0.
		BigDecimal bd = new BigDecimal(count / 1024.0 / 1024.0);
		allCount = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		// The size is read before deleting, so allCount holds the amount that was removed.
		cleanCacheDir();
		more_handler.sendEmptyMessage(1);
	}

	/**
	 * 清除缓存文件夹
	 */
	public static void cleanCacheDir() {
		File path = Environment.getExternalStorageDirectory();
		File cacheDir = new File(path, ToastUtils.cacheDirName);
		deleteFiles(cacheDir);
	}

	/**
	 * 获取缓存大小
	 * 
	 * @return 返回缓存大小
	 */
	public static int getCacheDirSize() {
		int dirSize = 0;
		try {
			File path = Environment.getExternalStorageDirectory();
			File cacheDir = new File(path, ToastUtils.cacheDirName);
			if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
				for (File file : cacheDir.listFiles()) {
					// The sizes of the direct entries are summed into an int; an exception keeps
					// the sum gathered so far and returns it.
					dirSize += file.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dirSize;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		if (v == backButton) {
			savePushSetting();
			finish();
		}

		if (v == rl_set) {
			rl_set.setClickable(false);
			new ClearCacheThread(this).start();
			// Clickability comes back when the thread reports (MoreHandler), so one clearing runs at a time.
		}
	}

	/**
	 * 加载时初始化页面
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		zb_top = (RelativeLayout) findViewById(R.id.zb_top);
		rl_set = (RelativeLayout) findViewById(R.id.rl_set);
		rl_set.setOnClickListener(this);
		backButton = (ImageView) zb_top.findViewById(R.id.zb_send);
		backButton.setOnClickListener(this);
		rightButton = (Button) zb_top.findViewById(R.id.sighn_in);
		titleText = (TextView) zb_top.findViewById(R.id.zb_text);
        push_tv = (TextView) findViewById(R.id.push_tv);
		push_cb = (CheckBox) findViewById(R.id.push_cb);
		rightButton.setVisibility(View.GONE);
		titleText.setText("设置");
		// Flag "1" means push is on; any other value leaves the box unchecked.
		if (PushManager.getInstance(getApplicationContext()).getPushFlag().equals("1")) {
			push_cb.setChecked(true);
		} else {
			push_cb.setChecked(false);
		}
		// The listener is attached after setChecked, so setting the initial state does not fire
		// it.
		push_cb.setOnCheckedChangeListener(new PushCheckListener(this));

		// The label shows the state read at start.
		if (push_cb.isChecked()) {
			push_tv.setText("推送已开启");
		} else {
			push_tv.setText("推送已关闭");
		}
	}
}
