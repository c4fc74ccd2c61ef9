/*
 * Lets a new user sign up with a mobile number and a password. The registion click handler checks
 * that the number passes the mobile check and that both password entries match and are non-empty.
 * submitRegistration then encrypts and encodes the password and sends it, with the login name,
 * refId and client IP, through getData on apiMethods[21]. The reply arrives in setData, which sets
 * the shared logged-in flag, stores the returned profile in preferences and opens
 * MyTongchengActivity with that profile.
 */
package com.lanlevel.activity;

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
import com.lanlevel.entity.reqbody.GetRegistrationBody;
import com.lanlevel.entity.resbody.GetRegistrationResBody;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.ByteCodec;
import com.lanlevel.util.CipherUtil;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;

/**
 * 注册
 */
public class RegistrationActivity extends MyBaseActivity {
    // 标题栏父布局
    private RelativeLayout headerLayout;
    // 返回键
    private ImageView backIcon;
    // 右上角不显示
    private Button actionButton;
    // 标题
    private TextView titleText;

    // 用户名输入框 手机号
    private EditText accountEdit;
    // 密码输入框
    private EditText passwordEdit;
    // 确认密码输入框
    private EditText confirmEdit;

    /**
     * 初始化view
     *
     * @return void
     */
    private void initViews() {
        // 获取父布局
        headerLayout = (RelativeLayout) findViewById(R.id.registration_header);

        // 获取控件
        accountEdit = (EditText) findViewById(R.id.accountEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        confirmEdit = (EditText) findViewById(R.id.confirmEdit);
        backIcon = (ImageView) headerLayout.findViewById(R.id.backIcon);
        titleText = (TextView) headerLayout.findViewById(R.id.titleText);


		/*--------------------头部-----------------------*/
        // 返回图标点击监听
        backIcon.setOnClickListener(new RegistrationBackListener(this));

        // 找到右上角 隐藏按钮
        actionButton = (Button) headerLayout.findViewById(R.id.actionButton);
        actionButton.setVisibility(View.GONE);
        // 设置标题
        titleText.setText("注册");

    }

    /**
     * 注册提交
     *
     * @return void
     */
    private void submitRegistration() {

        // 对输入的密码进行加密
        byte[] md5password = CipherUtil.encrypt(passwordEdit.getText().toString().trim(), "YOUR_ENCRYPTION_KEY");

        // 编码
        String base64pwd = new String(ByteCodec.encode(md5password));

        // The password is trimmed, encrypted by CipherUtil with a fixed key string and turned into
        // text by ByteCodec.encode. The login name, by contrast, is sent untrimmed.
        GetRegistrationBody body = new GetRegistrationBody();
        // 登录名
        body.setLoginName(accountEdit.getText().toString());
        // 密码: the same digest that the login sends
        body.setPassword(base64pwd);
        body.setRefId(ApiConfig.refId);
        // 客户端IP
        body.setClientIp(CommonUtils.getClientIp());

        // 接口返回类型
        Type type = new RegistrationResponseType(RegistrationActivity.this).getType();
        // The reply to this request is recognised in setData by comparing the method name with
        // apiMethods[21][0].
        getData(ApiConfig.apiMethods[21], body, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration);

        initViews();

    }

    /**
     * 注册按钮触发
     */
    public void registion(View view) {
        // The account must pass CommonUtils.isMobileNumber before any password check. Otherwise
        // only the "login name is your phone number" toast appears.
        if (CommonUtils.isMobileNumber(accountEdit.getText().toString().trim())) {
            // 判断两次输入的密码是否一致 且不能为空
            if (passwordEdit.getText().toString().trim().equals(confirmEdit.getText().toString().trim())
                    && !passwordEdit.getText().toString().trim().equals("")
                    && !accountEdit.getText().toString().trim().equals("")
                    && !accountEdit.getText().toString().trim().equals("")) {

			/*----------------点击 注册 事件统计---------------------*/
                CommonUtils.trackEvent(RegistrationActivity.this,901,null);
			/*-------------------------------------------------------------------*/


                // 提交注册信息
                submitRegistration();
            } else {
                // When the password checks fail, an empty account adds one toast, and a second
                // toast always follows: "password empty" if the password is blank, otherwise
                // "passwords differ". For example, password "abc" with confirmation "abd" shows
                // only the mismatch message.
                if (accountEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "账号不能为空！", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(getApplicationContext(), passwordEdit.getText().toString().trim().equals("") ? "密码不能为空！" : "两次输入的密码不一样！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "登录名为您的手机号码！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 保存用户信息
     *
     * @param responseData 用户信息
     * @return void
     */
    public void savaInfo(GetRegistrationResBody responseData) {
        // 保存会员ID
        CommonUtils.savePreference(getApplicationContext(), "memberId",
                responseData.getMemberId());
        // 保存账号
        CommonUtils.savePreference(getApplicationContext(), "loginName",
                responseData.getLoginName());
        // 用户名
        CommonUtils.savePreference(getApplicationContext(), "userName",
                responseData.getUserName());
        // 真实姓名
        CommonUtils.savePreference(getApplicationContext(), "trueName",
                responseData.getTrueName());
        // 手机
        CommonUtils.savePreference(getApplicationContext(), "mobile",
                responseData.getMobile());

        // email
        CommonUtils.savePreference(getApplicationContext(), "email",
                responseData.getEmail());
        // The auto-login flag is stored as the text "false", not as a boolean.
        CommonUtils.savePreference(getApplicationContext(), "outoLoginState",
                "false");

    }

    @Override
    public void setData(Object data, String methodsName) {
        super.setData(data, methodsName);
        // Only the registration reply is handled here; replies for other method names get only the
        // base class processing.
        if (methodsName.equals(ApiConfig.apiMethods[21][0])) {//注册

            @SuppressWarnings("unchecked")
            ResponseTObject<GetRegistrationResBody> datas = (ResponseTObject<GetRegistrationResBody>) data;
            // A null reply counts as failure. A non-null reply is read through
            // getResponse().getBody() with no further checks.
            if (datas != null) {
                GetRegistrationResBody dataBody = datas.getResponse().getBody();

                // The shared login flag is set before the profile is saved and the next screen
                // starts.
                ApiConfig.isLoggedIn = true;

                //记住帐号
                savaInfo(dataBody);

                // The profile is passed along with a "Methods" marker of "Registration". This
                // activity does not call finish, so it stays below the new screen.
                Intent intent = new Intent(RegistrationActivity.this, MyTongchengActivity.class);
                intent.putExtra("ResInfo", dataBody);
                intent.putExtra("Methods", "Registration");
                startActivity(intent);

                Toast.makeText(getApplicationContext(), "恭喜您注册成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "注册失败！", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
