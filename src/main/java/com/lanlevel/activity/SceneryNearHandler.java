/*
 * Turns the nearby search result in msg.obj into rows for sceneryListView. Each place becomes a
 * map of name, address with phone, and bare phone, shown through a two-line SimpleAdapter.
 */
package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边列表的搜索结果 (from MapLoader): one row per place, name over address and phone.
 */
public class SceneryNearHandler extends Handler {

	private SceneryNearList activity;

	public SceneryNearHandler(SceneryNearList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first, for found and empty results alike.
		activity.loadingDialog.dismiss();
		MKPoiResult result = (MKPoiResult) msg.obj;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (result == null) {
			activity.showToast("附近没有找到相关信息", false);
		} else {
			for (MKPoiInfo poi : result.getAllPoi()) {
				Map<String, String> row = new HashMap<String, String>();
				row.put("name", poi.name);
				row.put("address", poi.address + "  " + poi.phoneNum);
				// Kept apart from the address text so a row tap can dial the number alone.
				row.put("phone", poi.phoneNum);
				rows.add(row);
			}
		}
		// A new adapter is set even when the result is null, so an empty search clears the rows of
		// the previous category.
		activity.sceneryListView.setAdapter(new SimpleAdapter(activity, rows,
				android.R.layout.simple_list_item_2, new String[] { "name", "address" },
				new int[] { android.R.id.text1, android.R.id.text2 }));
	}
}
