/*
 * Lists the steps of a route kept in static Utilities fields and hands the picked step back to the
 * caller. onCreate sets the title from the "navType" extra and fills listItem through addStep,
 * from mkRoute when it is set and otherwise from tranRoute. It then binds listItem to the ListView
 * with a SimpleAdapter. A row click ends the screen with result code 1, and the back button ends
 * it with no result set.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 路线详情: the steps of the route DriveMapActivity found last (Utilities.mkRoute, or the lines of
 * Utilities.tranRoute); a click returns result 1 with the step's "index".
 */
public class LookRouteActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	Button title_left_btn;
	ListView look_route_listview;
	/**
	 * Each row map holds "number" and "content", the keys that SimpleAdapter maps onto
	 * route_number and route_content.
	 */
	ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.look_route_layout);
		((TextView) findViewById(R.id.title_textview)).setText(getIntent().getStringExtra("navType") + "路线");
		title_left_btn = (Button) findViewById(R.id.left_btn);
		title_left_btn.setText(R.string.back);
		title_left_btn.setOnClickListener(this);

		// mkRoute wins when both are set; when neither is set the list stays empty.
		if (Utilities.mkRoute != null) {
			for (int i = 0; i < Utilities.mkRoute.getNumSteps(); i++) {
				addStep(i, Utilities.mkRoute.getStep(i).getContent());
			}
		} else if (Utilities.tranRoute != null) {
			for (int i = 0; i < Utilities.tranRoute.getNumLines(); i++) {
				addStep(i, Utilities.tranRoute.getLine(i).getTitle());
			}
		}
		look_route_listview = (ListView) findViewById(R.id.look_route_listview);
		look_route_listview.setAdapter(new SimpleAdapter(this, listItem, R.layout.public_route_adapter,
				new String[] { "number", "content" }, new int[] { R.id.route_number, R.id.route_content }));
		look_route_listview.setOnItemClickListener(this);
	}

	private void addStep(int i, String content) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The shown numbers start at 1, so step 0 reads "1.", while the index returned on click
		// stays zero-based.
		map.put("number", (i + 1) + ".");
		map.put("content", content);
		listItem.add(map);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// position equals the step index because rows were added in step order with none skipped;
		// it is sent as a String, e.g. "2" for the third row.
		data.putExtra("index", String.valueOf(position));
		setResult(1, data);
		finish();
	}

	public void onClick(View v) {
		if (v == title_left_btn) {
			finish();
		}
	}
}
