/*
 * Shows sceneries saved for offline reading, read from SQLite through OffLineSave, in rows with
 * image, name, address and save time. sceneryList and listItem run in parallel, with row i of each
 * being the same scenery. For that reason delete removes the same index from both before notifying
 * the adapter. Deleting drops the database row and the scenery's folder of saved files, and the
 * prompt layout shows once nothing is left. A click opens SceneryDetailActivity in offline mode
 * with the saved object.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.database.SqliteUtil;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.helper.MySimpleAdapter;
import com.lanlevel.layouts.BottomBarLayout;
import com.lanlevel.util.OffLineSave;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 离线浏览: the sceneries saved offline; a click opens one's saved detail, a long click deletes it.
 */
public class OffLineListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
	ListView offline_listView;
	RelativeLayout offline_prompt_layout;
	SimpleAdapter listItemAdapter;
	/**
	 * The row maps are keyed by the adapter's from-array names and must stay index-aligned with
	 * sceneryList.
	 */
	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	ArrayList<SceneryObject> sceneryList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_list);
		// The BottomBarLayout is built for this screen but the instance is not kept.
		new BottomBarLayout(this);
		((TextView) findViewById(R.id.title_only_textview)).setText(R.string.outline_title_tv);

		offline_prompt_layout = (RelativeLayout) findViewById(R.id.offline_prompt_layout);
		offline_listView = (ListView) findViewById(R.id.offline_listView);
		sceneryList = OffLineSave.getSceneryListFromSqlite(this, new SceneryObject());
		for (SceneryObject s : sceneryList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("imagePath", s.getSmallImgPath());
			map.put("sceneryName", s.getSceneryName());
			map.put("address", s.getAddress());
			map.put("addOffTime", s.getAddOffTime());
			listItem.add(map);
		}
		listItemAdapter = new MySimpleAdapter(this, offline_listView, listItem,
				R.layout.offline_list_item,
				new String[] { "imagePath", "sceneryName", "address", "addOffTime" },
				new int[] { R.id.buyattract_img, R.id.scenery_name, R.id.scenery_address,
						R.id.text_addoffline_time });
		offline_listView.setAdapter(listItemAdapter);
		offline_listView.setOnItemClickListener(this);
		offline_listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			// position is final so the dialog's button callback, which runs later, can still use
			// it.
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				new AlertDialog.Builder(OffLineListActivity.this).setTitle("提示")
						.setMessage(R.string.Delete_Warning)
						.setPositiveButton("是", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								delete(position);
							}
						}).setNegativeButton("否", null).show();
				// Returning true consumes the long click, so onItemClick does not also fire for
				// it.
				return true;
			}
		});
		// With nothing saved, the prompt is shown instead of a blank list.
		if (sceneryList.size() == 0) {
			offline_prompt_layout.setVisibility(View.VISIBLE);
		}
	}

	/** 删除离线景点: its row and its saved files. */
	private void delete(int position) {
		String sceneryId = sceneryList.get(position).getSceneryId();
		// Rows are matched on the sceneryId column, and the helper is closed right after the
		// delete.
		SqliteUtil<SceneryObject> sqlUtil = new SqliteUtil<SceneryObject>(this, new SceneryObject(), "sceneryId");
		sqlUtil.deleteItems(sceneryId);
		sqlUtil.close();
		// Saved files sit in one folder per scenery under SDCardRoot; the files go first because
		// File.delete does not remove a non-empty folder.
		File folder = new File(OffLineSave.SDCardRoot + "Scenery/OfflineDate/" + sceneryId);
		File[] files = folder.listFiles();
		// listFiles returns null when the folder is missing or unreadable, so the loop is skipped
		// then.
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		folder.delete();
		// Both lists shrink at the same index to stay aligned; the adapter is then told to redraw.
		sceneryList.remove(position);
		listItem.remove(position);
		listItemAdapter.notifyDataSetChanged();
		if (sceneryList.size() == 0) {
			offline_prompt_layout.setVisibility(View.VISIBLE);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SceneryObject sceneryObject = sceneryList.get(position);
		Bundle bd = new Bundle();
		bd.putString("sceneryId", sceneryObject.getSceneryId());
		bd.putSerializable("SceneryObject", sceneryObject);
		// Offline mode sends the flag as the string "True" together with the whole SceneryObject,
		// while MapLabelClickListener sends only sceneryId.
		bd.putString("OffLine", "True");
		Intent it = new Intent(this, SceneryDetailActivity.class);
		it.putExtras(bd);
		startActivity(it);
	}
}
