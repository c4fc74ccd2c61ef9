/*
 * Signs the user in and routes the login screen's buttons. loginPageButton matches the clicked
 * view's id to do one of several things: check the login name and send an encrypted login request,
 * flip the auto-login flag, or open password recovery, registration or booking. When the login
 * reply arrives, setData notifies PushManager and sets ApiConfig.isLoggedIn. Depending on the
 * intent's "mode" extra, it then saves the profile to preferences and either opens the personal
 * center or closes this screen. The "ticktype" extra decides whether the booking button is shown.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetLoginReqBody;
import com.lanlevel.entity.resbody.GetLoginResBody;
import com.lanlevel.tcpush.PushManager;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.ByteCodec;
import com.lanlevel.util.CipherUtil;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;

/**
 * 登录Activity
 */
public class LoginActivity extends MyBaseActivity {

    private RelativeLayout titleBar;

    private EditText usernameInput;

    private EditText passwordInput;

    private Button autoLoginToggle;
    private Button loginButton;
    private Button ticketButton;
    private ImageView backButton;
    private TextView titleText;

    /**
     * Flipped by the auto-login button; savaInfo stores it as the text "true" or "false".
     */
    private boolean autoLogin = false;

    private void initViews() {
        titleBar = (RelativeLayout) this.findViewById(R.id.rlTitle);
        usernameInput = (EditText) this.findViewById(R.id.edUserName);
        passwordInput = (EditText) this.findViewById(R.id.edUserPassword);
        ticketButton = (Button) this.findViewById(R.id.btnBooking);
        backButton = (ImageView) titleBar.findViewById(R.id.ibBack);
        autoLoginToggle = (Button) this.findViewById(R.id.btnAutoLogin);
        titleText = (TextView) this.findViewById(R.id.tvTitle);
        backButton.setOnClickListener(new LoginBackClickListener(this));
        // This is the title bar's right button, hidden on the line below.
        loginButton = (Button) titleBar.findViewById(R.id.btnRight);
        loginButton.setVisibility(View.GONE);
        // Without "ticktype" the booking button is hidden. With it, the right title button becomes
        // INVISIBLE, which keeps its layout space, instead of GONE.
        if (getIntent().getSerializableExtra("ticktype") == null) {
            ticketButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.INVISIBLE);
        }
        titleText.setText("登录/注册");
    }

    /**
     * Encrypts the trimmed password with CipherUtil and turns the bytes into text via ByteCodec.
     * It sends this with the login name as typed; the name is not trimmed.
     */
    private void login() {

        // 加密密码后提交
        byte[] pwdEncrypt = CipherUtil.encrypt(passwordInput.getText()
                .toString().trim(),
                "YOUR_ENCRYPTION_KEY");

        // new String uses the platform default charset to read the encoded bytes.
        String password = new String(ByteCodec.encode(pwdEncrypt));
        GetLoginReqBody body = new GetLoginReqBody();
        body.setLoginName(usernameInput.getText().toString());
        body.setPassword(password);

        Type type = new LoginResponseType(this).getType();
        // The reply comes back through setData, keyed by the first element of REQUEST_METHODS[14].
        getData(ApiConfig.REQUEST_METHODS[14], body, type);
    }

    /**
     * Matches the clicked view's id; each branch reports a tracking event number to CommonUtils
     * before acting.
     */
    public void loginPageButton(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                CommonUtils.trackEvent(this, 701, null);
                // TextUtils.isEmpty is true only for null or zero length, so a name of only spaces
                // passes; the password is not checked here.
                if (!TextUtils.isEmpty(usernameInput.getText())) {
                    login();
                } else {
                    showToast("登录名不能为空", false);
                }
                break;
            case R.id.btnAutoLogin:
                // Each tap inverts the flag and swaps the background image to match its new value.
                autoLogin = !autoLogin;
                if (autoLogin) {
                    CommonUtils.trackEvent(this, 801, null);
                    autoLoginToggle.setBackgroundResource(R.drawable.img_fg_select);
                } else {
                    CommonUtils.trackEvent(this, 802, null);
                    autoLoginToggle.setBackgroundResource(R.drawable.img_fg_unselect);
                }
                break;
            case R.id.tvBackPSW:
                CommonUtils.trackEvent(this, 805, null);
                Intent intent = new Intent(LoginActivity.this, ForgetThePasswordActivity.class);
                intent.putExtra("title", "找回密码");
                intent.putExtra("tag", 0);
                startActivity(intent);
                break;
            case R.id.tvRegist:
                CommonUtils.trackEvent(this, 804, null);
                Intent registerIntent = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.btnBooking:
                CommonUtils.trackEvent(this, 702, null);
                Intent orderIntent = new Intent(LoginActivity.this, OrderActivity.class);
                // Passes the ticket type and scenery id on to OrderActivity, then finishes so Back
                // does not return to this screen.
                orderIntent.putExtra("ticktype", getIntent().getSerializableExtra("ticktype"));
                orderIntent.putExtra("sceneryId", getIntent().getStringExtra("sceneryId"));
                startActivity(orderIntent);
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        initViews();
    }

    /**
     * Stores each profile field under its own preference key. The auto-login flag is stored as
     * text under "outoLoginState", so readers must compare it with "true".
     */
    public void savaInfo(GetLoginResBody loginInfo) {
        CommonUtils.savePreference(getApplicationContext(), "memberId",
                loginInfo.getMemberId());
        CommonUtils.savePreference(getApplicationContext(), "loginName",
                loginInfo.getLoginName());
        CommonUtils.savePreference(getApplicationContext(), "userName",
                loginInfo.getUserName());
        CommonUtils.savePreference(getApplicationContext(), "trueName",
                loginInfo.getTrueName());
        CommonUtils
                .savePreference(getApplicationContext(), "mobile", loginInfo.getMobile());
        CommonUtils.savePreference(getApplicationContext(), "email", loginInfo.getEmail());
        CommonUtils
                .savePreference(getApplicationContext(), "outoLoginState", "" + autoLogin);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setData(Object data, String url) {
        super.setData(data, url);
        if (url.equals(ApiConfig.REQUEST_METHODS[14][0])) {
            ResponseTObject<GetLoginResBody> response = (ResponseTObject<GetLoginResBody>) data;
            if (response != null) {

                // Runs for any non-null login response, before the mode check, so push
                // registration and isLoggedIn happen even when mode is neither absent nor "1".
                PushManager.onLogin();

                // 是否登录过
                ApiConfig.isLoggedIn = true;

                // Assumes a non-null response has a response object with a body; the save branches
                // below read it.
                GetLoginResBody loginInfo = response.getResponse().getBody();

                // 未传mode时跳转个人中心，mode=1时保存后结束登录界面
                if (getIntent().getStringExtra("mode") == null) {
                    // 保存登录记录
                    savaInfo(loginInfo);
                    // 跳到个人中心界面
                    Intent intent = new Intent(LoginActivity.this,
                            MyTongchengActivity.class);
                    intent.putExtra("loginInfo", loginInfo);
                    intent.putExtra("Methods", "Login");
                    // finish is not called on this path, so the login screen stays in the back
                    // stack under the personal center.
                    startActivity(intent);
                } else if ("1".equals(getIntent().getStringExtra("mode"))) {
                    // 保存登录记录
                    savaInfo(loginInfo);
                    // 结束登录页面
                    finish();
                }
            }
        }
    }
}
