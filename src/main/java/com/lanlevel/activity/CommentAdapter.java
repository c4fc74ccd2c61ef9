/*
 * Adapts activity.commentList to rows showing user, time, score and text. Every method reads the
 * list from the activity at call time, so a replaced or extended list shows on the next refresh.
 */
package com.lanlevel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.entity.resbody.commentcontent;

/**
 * 点评列表适配器: one row per comment of activity.commentList (re-read on every refresh).
 */
public class CommentAdapter extends BaseAdapter {

	private CommentActivity activity;

	public CommentAdapter(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the list's layout params apply;
			// a recycled row has all four fields overwritten.
			convertView = activity.getLayoutInflater().inflate(R.layout.comment_item, parent, false);
		}
		commentcontent comment = activity.commentList.get(position);
		((TextView) convertView.findViewById(R.id.comment_user)).setText(comment.getUserName());
		((TextView) convertView.findViewById(R.id.comment_time)).setText(comment.getCreateTime());
		((TextView) convertView.findViewById(R.id.comment_point)).setText(comment.getResultPoint() + "分");
		((TextView) convertView.findViewById(R.id.comment_text)).setText(comment.getCommentContent());
		return convertView;
	}
}
