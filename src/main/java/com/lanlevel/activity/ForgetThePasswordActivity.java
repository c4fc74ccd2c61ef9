/*
 * Asks the server to send a password-recovery SMS to a phone number. The "title" intent extra is
 * read first and shown as both the screen title and the confirm button label. findBackPsw checks
 * the typed number with CommonUtils.isMobileNumber and, if valid, requestSmsCode sends it as a
 * services[24] request through the base class. The reply reaches setData, which shows a
 * confirmation dialog when a response object came back and a failure toast when it is null.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetForgetPswReqBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;

public class ForgetThePasswordActivity extends MyBaseActivity {
	/** 标题栏 */
	private RelativeLayout titleLayout;
	private Button rightButton;
	private TextView titleText;
	private ImageView backButton;
	private String title;
	/** 控件 */
	EditText phoneEdit;
	private Button confirmButton;

	/**
	 * Must run before initViews, which copies title into the title view and the button.
	 */
	private void readTitle() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		titleLayout = (RelativeLayout) findViewById(R.id.forget_psw_title_layout);
		rightButton = (Button) titleLayout.findViewById(R.id.right_button);
		backButton = (ImageView) titleLayout.findViewById(R.id.btnLeft);
		titleText = (TextView) findViewById(R.id.title);

		rightButton.setVisibility(View.GONE);
		titleText.setText(title);
		confirmButton.setText(title);
		backButton.setOnClickListener(new ForgetPasswordBackClickListener(this));
	}

	private void requestSmsCode() {
		GetForgetPswReqBody reqBody = new GetForgetPswReqBody();
		// The number is trimmed, the same way findBackPsw trims it before validating.
		reqBody.setMobile(phoneEdit.getText().toString().trim());
		Type bodyType = new PswTypeToken(this).getType();
		getData(ApiConfig.services[24], reqBody,
				bodyType);
	}

	/**
	 * Takes a View, so it can be used directly as a click handler; no request is sent unless the
	 * number passes the check.
	 */
	public void findBackPsw(View view) {
		String phone = phoneEdit.getText().toString().trim();
		if (CommonUtils.isMobileNumber(phone)) {
			requestSmsCode();
		} else {
			Toast.makeText(getApplicationContext(), "请输入正确的手机号码！",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_the_password);
		readTitle();
		initViews();
	}

	@Override
	public void setData(Object data, String api) {
		super.setData(data, api);
		// Only replies to the SMS service are handled here.
		if (api.equals(ApiConfig.services[24][0])) {
			ResponseTObject responseObject = (ResponseTObject) data;
			if (responseObject != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("已向您注册时所填写的手机号发送短信，请注意验证码！");
				builder.setPositiveButton("确定",
						new PositiveClickListener(this));
				builder.create().show();
			} else {
				Toast.makeText(getApplicationContext(), "短信发送失败！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
