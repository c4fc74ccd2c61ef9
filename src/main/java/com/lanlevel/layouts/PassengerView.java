package com.lanlevel.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;

/**
 * 乘客信息: one extra passenger row of the order form (layout passenger_item): its number, name,
 * mobile and the contacts button.
 */
public class PassengerView {

	private RelativeLayout layout;
	private TextView indexText;
	private EditText nameEdit;
	private EditText mobileEdit;
	private View contactButton;

	public PassengerView(Activity activity, RelativeLayout layout) {
		this.layout = layout;
		// The row must contain all four ids; a missing one leaves its field null.
		indexText = (TextView) layout.findViewById(R.id.passenger_text_index);
		nameEdit = (EditText) layout.findViewById(R.id.passenger_edit_name);
		mobileEdit = (EditText) layout.findViewById(R.id.passenger_edit_mobile);
		contactButton = layout.findViewById(R.id.passenger_img_contact);
	}

	public String getName() {
		// Trimmed, so a name of only spaces reads as empty.
		return nameEdit.getText().toString().trim();
	}

	public String getMobile() {
		return mobileEdit.getText().toString().trim();
	}

	public EditText getNameEdit() {
		return nameEdit;
	}

	public EditText getMobileEdit() {
		return mobileEdit;
	}

	public View getContactButton() {
		return contactButton;
	}

	/** index 0 is the second traveller (the ticket holder is the first). */
	public void setIndex(int index) {
		// index 0 shows "第2预定人".
		indexText.setText("第" + (index + 2) + "预定人");
	}

	/** The row itself; its fields stay editable. */
	public void setEnabled(boolean enabled) {
		layout.setEnabled(enabled);
	}
}
