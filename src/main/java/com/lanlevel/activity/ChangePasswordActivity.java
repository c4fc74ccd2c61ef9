/*
 * Lets the logged-in member change the password. The back icon closes the screen. The submit
 * button, once both fields hold non-blank text, sends the member id, the trimmed old and new
 * passwords and the client IP through the base activity's getData. The reply comes back to setData
 * keyed by the request's first element; on a match it shows a success toast and closes the screen.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.UpdataPasswordReqBody;
import com.lanlevel.entity.resbody.UpdatePasswordResBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;

/**
 * 修改密码: the logged-in member's old and new password (started by the member centre).
 */
public class ChangePasswordActivity extends MyBaseActivity implements View.OnClickListener {

	private RelativeLayout titleBar;
	private TextView titleText;
	private ImageView backButton;

	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private Button submitButton;

	private void initViews() {
		// The title and back views are looked up inside this title bar layout rather than the
		// whole screen.
		titleBar = (RelativeLayout) findViewById(R.id.rlPswTitle);
		titleText = (TextView) titleBar.findViewById(R.id.tvTitle);
		backButton = (ImageView) titleBar.findViewById(R.id.ibBack);
		titleText.setText("修改密码");
		oldPasswordEdit = (EditText) findViewById(R.id.edOldPassword);
		newPasswordEdit = (EditText) findViewById(R.id.edNewPassword);
		submitButton = (Button) findViewById(R.id.btnChangePassword);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void changePassword() {
		UpdataPasswordReqBody body = new UpdataPasswordReqBody();
		// 会员ID
		body.setMemberId("" + CommonUtils.getStoredValue(getApplicationContext(), 5));
		body.setOldPassword(oldPasswordEdit.getText().toString().trim());
		body.setNewPassword(newPasswordEdit.getText().toString().trim());
		body.setClientIp(CommonUtils.getClientIp());

		// The anonymous TypeToken subclass keeps the full generic reply type, which a plain class
		// literal would lose.
		Type type = new TypeToken<ResponseTObject<UpdatePasswordResBody>>() {
		}.getType();
		getData(ApiConfig.REQUESTS[15], body, type);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else if (v == submitButton) {
			// The check trims first, so fields holding only spaces count as empty; changePassword
			// trims again, so the values sent match the values checked.
			if (oldPasswordEdit.getText().toString().trim().equals("")
					|| newPasswordEdit.getText().toString().trim().equals("")) {
				Toast.makeText(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
			} else {
				changePassword();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		initViews();
	}

	@Override
	public void setData(Object data, String url) {
		super.setData(data, url);
		// Only the reply to the password request closes the screen; other replies are left to the
		// base class.
		if (url.equals(ApiConfig.REQUESTS[15][0])) {
			Toast.makeText(getApplicationContext(), "密码修改成功！", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
