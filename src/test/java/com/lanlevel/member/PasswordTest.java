package com.lanlevel.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.StandInTest;
import com.lanlevel.activity.ChangePasswordActivity;
import com.lanlevel.activity.ForgetThePasswordActivity;
import com.lanlevel.activity.MemberInfoActivity;
import com.lanlevel.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgotten and changed password, member info. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends StandInTest {

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void waitForToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void forgottenPasswordIsSentToAKnownMobileOnly() {
		Activity a = Robolectric.buildActivity(ForgetThePasswordActivity.class,
				new Intent().putExtra("title", "找回密码").putExtra("tag", 0)).setup().get();
		type(a, R.id.phone_edit, "13700137000");
		a.findViewById(R.id.confirm_btn).performClick();
		waitForToast("该手机号尚未注册");
		type(a, R.id.phone_edit, "13800138000");
		a.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> "已向您注册时所填写的手机号发送短信，请注意验证码！".equals(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(a::isFinishing);
	}

	@Test
	public void changedPasswordNeedsTheOldOne() {
		CommonUtils.savePreference(RuntimeEnvironment.getApplication(), "memberId", "10001");
		Activity a = Robolectric.buildActivity(ChangePasswordActivity.class, new Intent().putExtra("tag", 1))
				.setup().get();
		type(a, R.id.edOldPassword, "wrong");
		type(a, R.id.edNewPassword, "newpass1");
		a.findViewById(R.id.btnChangePassword).performClick();
		waitForToast("原密码错误");
		type(a, R.id.edOldPassword, "lanlevel123");
		a.findViewById(R.id.btnChangePassword).performClick();
		waitForToast("密码修改成功！");
		assertTrue(a.isFinishing());
	}

	@Test
	public void memberInfoShowsTheKeptMember() {
		for (String[] kv : new String[][] { { "trueName", "蓝乐" }, { "loginName", "13800138000" },
				{ "userName", "游客小蓝" }, { "mobile", "13800138000" } }) {
			CommonUtils.savePreference(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
		}
		Activity a = Robolectric.buildActivity(MemberInfoActivity.class).setup().get();
		assertEquals("蓝乐", ((TextView) a.findViewById(R.id.tvName)).getText().toString());
		assertEquals("13800138000", ((TextView) a.findViewById(R.id.tvLoginName)).getText().toString());
		assertEquals("游客小蓝", ((TextView) a.findViewById(R.id.tvUserName)).getText().toString());
	}
}
