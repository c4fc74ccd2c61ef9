/*
 * Collects feedback text, a phone number and an optional email, checks them in a fixed order, and
 * submits them as a ClientFeedBackReqBody through the base class getData call. The base class
 * hands the parsed ResponseTObject back through setData. setData shows the response's description
 * in a dialog and closes the screen once the dialog is confirmed.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.ReqBody.ClientFeedBackReqBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.util.SystemConfig;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends MyBaseActivity implements
		View.OnClickListener {

	TextView titletextvView;
	EditText et_content, et_phone, et_email;
	Button titleLeftBtn, submitBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.feedback);
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_one);
		titletextvView = (TextView)findViewById(R.id.title_textview);
		titletextvView.setText(R.string.suggest);
		titleLeftBtn = (Button)findViewById(R.id.left_btn);
		titleLeftBtn.setText(R.string.back);
		titleLeftBtn.setOnClickListener(this);
		submitBtn =(Button)findViewById(R.id.feedbackSubmitButton);
		submitBtn.setOnClickListener(this);
		et_content = (EditText)findViewById(R.id.et_content);
		et_phone = (EditText)findViewById(R.id.et_phone);
		et_email = (EditText)findViewById(R.id.et_email);
	}

	@Override
	public void onClick(View v) {

		if(v == titleLeftBtn)
		{
			finish();
		}
		else if (v == submitBtn){
			// The analytics event is logged on every submit tap before validation, so rejected
			// attempts are counted too.
			MobclickAgent.onEvent(this, "43");
			//检查信息是否填写完全
			String content = et_content.getText().toString();
			// Checks stop at the first failure: content weight under 5, empty phone, phone not
			// exactly 11 characters, then a non-empty email that fails EmailFormat. The request is
			// sent only when all of them pass.
			if(editTextLength(content)<5){
				Toast.makeText(getApplicationContext(), "您输入的内容过短，请重新输入",Toast.LENGTH_LONG).show();
			}else if (et_phone.getText().length() == 0) {
				Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
			} else if (et_phone.getText().length() != 11) {
				Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
			} else if ((et_email.getText().length() != 0)
					&& !EmailFormat(et_email.getText().toString())) {
				Toast.makeText(this, "邮箱格式不正确", Toast.LENGTH_LONG).show();
			} else {
				submitFeedback();
			}
		}
	
	}

	public void submitFeedback() {
		ClientFeedBackReqBody reqBody = new ClientFeedBackReqBody();
		reqBody.setEmail(et_email.getText().toString());
		reqBody.setFeedbackcontent(et_content.getText().toString());
		reqBody.setMobileNumber(et_phone.getText().toString());
		// The TypeToken tells the base class to parse the reply as a ResponseTObject, which
		// setData casts back.
		Type type = new TypeToken<ResponseTObject>() {
		}.getType();
		// Row 20 of strParameter selects this request; setData matches the reply by that row's
		// first entry.
		getData(SystemConfig.strParameter[20], reqBody, type);
		
	}

	public void setData(Object obj, String strParam) {
		super.setData(obj, strParam);
		// setData is shared by all replies, so only the reply whose parameter equals this
		// request's key is handled. A null result shows nothing and leaves the screen open.
		if (strParam.equals(SystemConfig.strParameter[20][0])) {
			ResponseTObject result = (ResponseTObject) obj;
			if (result != null) {
				
				  
				  new AlertDialog.Builder(this)
				  .setTitle("提示").setMessage(result.getResHeaderObject().getRspDesc())
				  .setPositiveButton("确定",new DialogInterface.OnClickListener(){public void onClick(DialogInterface dialog, int which){
				  dialog.cancel(); FeedbackActivity.this.finish();
				  }}).show(); 
				 

			}
			
		}
		
		
	}
	// **邮箱判断方法
		private boolean EmailFormat(String email) {
			Pattern pattern = Pattern
					.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
			Matcher mc = pattern.matcher(email);
			return mc.matches();
		}
		// 输入字数大小判断
				public double editTextLength(String text) {
					// Characters with codes 1 to 126 weigh 0.5 and all others, including Chinese
					// characters, weigh 1. For example, "hello" scores 2.5 and is rejected, while
					// ten ASCII letters or five Chinese characters reach 5.
					double len = 0;
					for (int i = 0; i < text.length(); i++) {
						int ch = (int) text.charAt(i);
						if (ch > 0 && ch < 127) {
							len += 0.5;
						} else {
							len++;
						}
					}
					return len;
				}
}
