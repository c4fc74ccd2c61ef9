package com.lanlevel.activity;

import android.content.Intent;
import android.view.View;

import com.lanlevel.R;
import com.lanlevel.util.CommonUtils;

/**
 * 筛选页点击: back closes the screen; 重置 sets every filter (labels, data and the kept history) to
 * 不限; 确定 returns the filters to the list (result 18, "sceneryData"); each row opens its picker
 * with the current filters ("sceneryListBundle"; requests 101 price, 102 pay mode, 103 level,
 * 104 theme).
 */
public class ScreeningActivityClickListener implements View.OnClickListener {

	private ScreeningActivity activity;

	public ScreeningActivityClickListener(ScreeningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			activity.finish();
			break;
		case R.id.common_right_btn:
			// Each label gets the same text as the pickers' no-limit choice.
			activity.priceText.setText("\u4e0d\u9650");
			activity.payModeText.setText("\u4e0d\u9650");
			activity.jiBieText.setText("\u4e0d\u9650");
			activity.themeText.setText("\u4e0d\u9650");
			// 0 and a null theme mean no limit. A price max of 0 means no upper bound.
			activity.sceneryData.setPriceMin(0);
			activity.sceneryData.setPriceMax(0);
			activity.sceneryData.setPayMode(0);
			activity.sceneryData.setJiBie(0);
			activity.sceneryData.setThemeId(null);
			CommonUtils.saveHistory(activity, "history_price_begin", "0");
			// The upper price bound is kept as an empty string, not "0".
			CommonUtils.saveHistory(activity, "history_price_end", "");
			CommonUtils.saveHistory(activity, "history_pay_mode", "0");
			CommonUtils.saveHistory(activity, "history_jibie", "0");
			CommonUtils.saveHistory(activity, "history_theme_name", "");
			break;
		case R.id.scenery_screen_confirm_btn:
			Intent back = new Intent();
			back.putExtra("sceneryData", activity.sceneryData);
			activity.setResult(18, back);
			activity.finish();
			break;
		case R.id.scenery_screen_price_rl:
			openPicker(new Intent(activity, ScreeningPrice.class), 101);
			break;
		case R.id.scenery_screen_paymode_rl:
			openPicker(new Intent(activity, ScreeningPayMode.class), 102);
			break;
		case R.id.scenery_screen_grade_rl:
			openPicker(new Intent(activity, ScreeningJiBie.class), 103);
			break;
		case R.id.scenery_screen_theme_rl:
			Intent theme = new Intent(activity, ThemeSelectActivity.class);
			// ThemeSelectActivity reads the city as an int; without a city it lists every city's themes.
			String cityId = activity.getIntent().getStringExtra("cityId");
			// A cityId that is not a number makes parseInt throw NumberFormatException.
			if (cityId != null) {
				theme.putExtra("cityId", Integer.parseInt(cityId));
			}
			openPicker(theme, 104);
			break;
		}
	}

	private void openPicker(Intent intent, int requestCode) {
		// Every picker gets the current filters. Replies come back to the activity under the
		// request code.
		intent.putExtra("sceneryListBundle", activity.sceneryData);
		activity.startActivityForResult(intent, requestCode);
	}
}
