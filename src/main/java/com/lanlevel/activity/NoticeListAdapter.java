/*
 * Adapter for booking notices that reads the row count and items from the activity's notices list
 * at each call. getView fills a reused or newly inflated item_buy_notice row with the group's type
 * name and its joined items. Inflation uses the Context given, not the activity.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.BuyNotice;
import com.lanlevel.entity.resbody.NoticeInfoListObj;

/**
 * 预订须知列表: one row per notice group of the activity's notices, its items as "name：cont" lines.
 */
public class NoticeListAdapter extends BaseAdapter {

	private Context context;
	private SchedulednotesActivity activity;

	public NoticeListAdapter(Context context, SchedulednotesActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null notices list counts as zero rows.
		return activity.notices == null ? 0 : activity.notices.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_notice, parent, false);
		}
		BuyNotice notice = activity.notices.get(position);
		((TextView) convertView.findViewById(R.id.notice_type_name)).setText(notice.getTypeName());
		StringBuilder content = new StringBuilder();
		// A group with no item list shows its name over empty content.
		if (notice.getNoticeInfoList() != null) {
			for (NoticeInfoListObj info : notice.getNoticeInfoList()) {
				// A newline goes only between items, so two items give "A：x\nB：y" with no trailing
				// break; the colon is full-width.
				if (content.length() > 0) {
					content.append("\n");
				}
				content.append(info.getName()).append("：").append(info.getCont());
			}
		}
		((TextView) convertView.findViewById(R.id.notice_content)).setText(content);
		return convertView;
	}
}
