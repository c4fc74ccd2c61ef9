/*
 * Drives the more page's screens through Robolectric: feedback validation, the update dialog built
 * from a preset update answer, binding and unbinding a Sina Weibo account over OAuth against the
 * local test server, and sending a share to the Tencent service. Each test builds its activity,
 * clicks views by id, and checks toasts, dialogs, started intents or shared preferences. The Weibo
 * tests point the static baseURL fields either at the test server or at port 1 on the loopback
 * address, where nothing answers. Because those fields are static and shared, each test sets its
 * own before building the activity that reads them.
 */
package com.lanlevel.oldtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanlevel.StandInTest;
import com.lanlevel.activity.FeedbackActivity;
import com.lanlevel.activity.MoreActivity;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SinaViewActivity;
import com.lanlevel.activity.WeiboActivity;
import com.lanlevel.activity.WeiboSend;
import com.lanlevel.tencent.weibo.TencentWeibo;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import weibo4android.Weibo;

/** The more page: feedback, update check, Weibo binding and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest extends StandInTest {

	@Test
	public void feedbackTooShortIsRefusedAndAGoodOneGetsTheAnswer() {
		Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		assertEquals("手机号码（必填）", ((EditText) a.findViewById(R.id.et_phone)).getHint().toString());
		((EditText) a.findViewById(R.id.et_content)).setText("too short");
		((EditText) a.findViewById(R.id.et_phone)).setText("13800138000");
		// The phone field is already filled with a valid-looking number, so this first submit can
		// be refused on content length alone.
		a.findViewById(R.id.feedbackSubmitButton).performClick();
		assertEquals("您输入的内容过短，请重新输入", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.et_content)).setText("门票预订很方便，谢谢");
		a.findViewById(R.id.feedbackSubmitButton).performClick();
		// The thank-you dialog is waited for rather than asserted right after the click, because
		// it shows up only after the click has been handled.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "感谢您的反馈，我们会尽快处理！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void updateAnswerNShowsItsDialogWithLater() {
		UpdateResponse answer = new UpdateResponse();
		answer.updateLog = "修复问题-N";
		answer.version = "2.0";
		answer.path = "";
		// The agent is static, so this preset answer would also reach every later test in the same
		// run; the finally block replaces it whatever the outcome.
		UmengUpdateAgent.setAnswer(0, answer);
		try {
			MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
			// Waiting until the grid holds three items makes sure the page has finished setting up
			// before the update entry is clicked.
			waitFor(() -> ((GridView) a.findViewById(R.id.more_gridView)).getCount() == 3);
			a.findViewById(R.id.more9).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The title is the fixed prefix followed by the answer's version, so version "2.0"
			// yields the expected text.
			assertEquals("检测到最新版本2.0", shadowOf(dialog).getTitle());
			assertEquals("以后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		} finally {
			UmengUpdateAgent.setAnswer(1, null);
		}
	}

	@Test
	public void bindingSinaKeepsItsTokenAndUnbindingRemovesIt() throws Exception {
		// This is set before the activity is built, so the sign-in address it hands to the next
		// screen targets the test server.
		Weibo.baseURL = "http://127.0.0.1:" + server.getPort() + "/";
		ActivityController<WeiboActivity> c = Robolectric.buildActivity(WeiboActivity.class).setup();
		WeiboActivity weibo = c.get();
		weibo.findViewById(R.id.r1).performClick();
		// Clicking r1 while unbound starts the sign-in screen; its intent carries the sign-in
		// address as the "url" extra.
		Intent toSina = shadowOf(weibo).getNextStartedActivity();
		// the sign-in page answers with the callback address
		HttpURLConnection page = (HttpURLConnection) new URL(toSina.getStringExtra("url")).openConnection();
		// With redirects off, the Location header of the sign-in page, which is the callback
		// address, can be read directly; getHeaderField sends the request itself.
		page.setInstanceFollowRedirects(false);
		String callback = page.getHeaderField("Location");
		SinaViewActivity sina = Robolectric.buildActivity(SinaViewActivity.class, toSina).setup().get();
		// The sign-in screen's WebView is the first child of its content view.
		WebView web = (WebView) ((ViewGroup) sina.findViewById(android.R.id.content)).getChildAt(0);
		// The client must take over the callback address instead of loading it; doing so is what
		// starts the activity read on the next line.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
		// Handing that intent to the existing screen through newIntent and then resuming finishes
		// the binding on the same instance that is checked below.
		c.newIntent(shadowOf(sina).getNextStartedActivity()).resume();
		assertTrue(weibo.getSharedPreferences("SinaWeibo", 0).getString("userKey", "").length() > 0);
		assertEquals("已绑定（取消绑定）", ((TextView) weibo.findViewById(R.id.sinaWeibo_state)).getText());

		// A click on r1 while bound opens a confirmation dialog with the account's nickname; its
		// positive button unbinds.
		weibo.findViewById(R.id.r1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新浪微博昵称:乐游用户", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The token is cleared after the confirmation has been handled, so the test waits for the
		// empty key.
		waitFor(() -> weibo.getSharedPreferences("SinaWeibo", 0).getString("userKey", "").isEmpty());
		assertEquals("未绑定", ((TextView) weibo.findViewById(R.id.sinaWeibo_state)).getText());
	}

	@Test
	public void aSinaServiceThatFailsStillLetsTheUserUnbindAndStartsNoSignIn() {
		// With the Sina service unreachable, every call to it fails.
		Weibo.baseURL = "http://127.0.0.1:1/";
		ActivityController<WeiboActivity> c = Robolectric.buildActivity(WeiboActivity.class).setup();
		WeiboActivity weibo = c.get();
		// Seeds a bound account straight into preferences; the extra resume lets the screen pick
		// up an account written after setup.
		weibo.getSharedPreferences("SinaWeibo", 0).edit().putString("userId", "1").putString("userKey", "k")
				.putString("userSecret", "s").commit();
		c.resume();
		weibo.findViewById(R.id.r1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Unbinding has to succeed locally even though the service cannot be reached.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "未绑定".equals(((TextView) weibo.findViewById(R.id.sinaWeibo_state)).getText().toString()));

		weibo.findViewById(R.id.r1).performClick();
		// With the service down, a click while unbound starts no sign-in screen.
		assertNull(shadowOf(weibo).getNextStartedActivity());
		// Even a callback that arrives anyway must leave no token stored.
		c.newIntent(new Intent().setData(Uri.parse("lanlevel://weibo?oauth_verifier=1")));
		assertEquals("", weibo.getSharedPreferences("SinaWeibo", 0).getString("userKey", ""));
	}

	@Test
	public void aTencentShareGoesToTheTencentService() throws Exception {
		TencentWeibo.baseURL = "http://127.0.0.1:" + server.getPort() + "/";
		// Sina's address points at a dead port, so a share sent to Sina instead of Tencent could
		// not succeed.
		Weibo.baseURL = "http://127.0.0.1:1/";
		// Runs the three OAuth steps against the test server: request token, authorize page whose
		// redirect holds the verifier, then access token.
		Map<String, String> request = new TencentWeibo().getRequestToken();
		HttpURLConnection page = (HttpURLConnection) new URL(TencentWeibo.baseURL + "oauth/authorize?oauth_token="
				+ request.get("oauth_token")).openConnection();
		page.setInstanceFollowRedirects(false);
		// The regex drops everything up to and including "oauth_verifier=", so a Location ending
		// in "...&oauth_verifier=v" yields "v".
		String verifier = page.getHeaderField("Location").replaceAll(".*oauth_verifier=", "");
		Map<String, String> access = new TencentWeibo().getAccessToken(request.get("oauth_token"),
				request.get("oauth_token_secret"), verifier);
		// Share_TAG "tencent" picks the Tencent service for this send screen.
		Activity a = Robolectric.buildActivity(WeiboSend.class, new Intent().putExtra("Share_TAG", "tencent")
				.putExtra("text", "故宫博物院").putExtra("microblog", "门票预订")).setup().get();
		// Tokens are written after setup and before the click, so they are present when send runs.
		a.getSharedPreferences("TencentWeibo", 0).edit().putString("accessToken", access.get("oauth_token"))
				.putString("accessTokenSecret", access.get("oauth_token_secret")).commit();
		a.findViewById(R.id.sendweibo).performClick();
		// The screen finishes once the share is done, and only then is the success toast checked.
		waitFor(a::isFinishing);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
