/*
 * Binds and unbinds two microblog accounts, Sina and Tencent, over OAuth 1.0 and keeps each
 * account's tokens in its own private SharedPreferences file. checkWeiboState reads both files to
 * set the two bound flags and status labels, and a tap on a row uses its flag to either offer
 * unbinding or start a login. The Sina login fetches a request token into the shared consumer and
 * provider fields, opens the authorize page, and finishes in onNewIntent with the returned
 * verifier. The Tencent login stores its request token in fields, opens a web view for a result,
 * and finishes in onActivityResult and getAccessToken.
 */
package com.lanlevel.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.tencent.weibo.TencentWeibo;
import com.lanlevel.tencent.weibo.TextUtil;
import com.lanlevel.tencent.weibo.WebViewActivity;
import com.lanlevel.util.SystemConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Map;
import java.util.SortedSet;

import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.xmlpull.v1.XmlPullParserException;

import weibo4android.Weibo;
import weibo4android.WeiboException;

/**
 * Registered as the click listener for both account rows and the title back button; the dialog
 * click callback it also implements has an empty body.
 */
public class WeiboActivity extends MyBaseActivity implements OnClickListener,
		android.content.DialogInterface.OnClickListener {

	RelativeLayout sinaLayout, tencentLayout;
	TextView weibo_title_tv, sinaWeibo_state, tencentWeibo_state;
	Button weibo_title_btn;
	/**
	 * Set only by checkWeiboState; true means the matching preferences file holds a non-empty
	 * token and secret.
	 */
	boolean sinaChecked, tencentChecked;
	SharedPreferences sinaUserData, tencentUserData;
	String nick, nickname;

	String userId;
	String authUrl;
	String pin;
	SharedPreferences shared;
	SharedPreferences tencentshared;
	/**
	 * The consumer holds the Sina request token between getAuthenticationURL and onNewIntent, so
	 * it and the provider must stay the same objects across that round trip.
	 */
	CommonsHttpOAuthConsumer httpOauthConsumer;
	OAuthProvider httpOauthprovider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView; the title layout can
		// only be applied after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.weibo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title_one);
		weibo_title_tv = (TextView) findViewById(R.id.title_textview);
		weibo_title_tv.setText(R.string.weibo);
		weibo_title_btn = (Button) findViewById(R.id.left_btn);
		weibo_title_btn.setText(R.string.back);

		sinaLayout = (RelativeLayout) findViewById(R.id.r1);
		sinaLayout.setOnClickListener(this);
		tencentLayout = (RelativeLayout) findViewById(R.id.r2);
		tencentLayout.setOnClickListener(this);

		sinaWeibo_state = (TextView) findViewById(R.id.sinaWeibo_state);
		tencentWeibo_state = (TextView) findViewById(R.id.tencentWeibo_state);
		// Runs after the two state labels are looked up, because it writes to them.
		checkWeiboState();
		weibo_title_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == sinaLayout) {
			// 新浪微博
			MobclickAgent.onEvent(WeiboActivity.this, "38");
			if (sinaChecked) {
				sinaUserData = getSharedPreferences("SinaWeibo",
						Context.MODE_PRIVATE);
				String id = sinaUserData.getString("userId", "");
				String userKey = sinaUserData.getString("userKey", "");
				String userSecret = sinaUserData.getString("userSecret", "");
				try {
					// Fetches the nickname from the network with the stored token; any exception
					// leaves an empty nickname, so the dialog still opens with a blank name.
					nick = getSinaNickName(id, userKey, userSecret);
				} catch (Exception e) {
					e.printStackTrace();
					nick = "";
				}
				// The dialog is skipped only when the lookup itself returned null.
				if (nick != null) {
					new AlertDialog.Builder(WeiboActivity.this)
							.setTitle("取消新浪微博绑定？")
							.setMessage("新浪微博昵称:" + nick)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Removing the token keys makes checkWeiboState read
											// empty strings and show the account as unbound.
											Editor editor = sinaUserData.edit();
											editor.remove("userId");
											editor.remove("userKey");
											editor.remove("userSecret");
											editor.commit();
											checkWeiboState();
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									})
							.show();
				}
			} else {
				// 登陆操作
				System.setProperty("weibo4j.oauth.consumerKey",
						SystemConfig.consumerKey);
				System.setProperty("weibo4j.oauth.consumerSecret",
						SystemConfig.consumerSecret);
				try {
					// A new consumer per login attempt, so the request token fetched next is the
					// only token it carries.
					httpOauthConsumer = new CommonsHttpOAuthConsumer(
							SystemConfig.consumerKey,
							SystemConfig.consumerSecret);
					String Url = getAuthenticationURL();
					Intent intent = new Intent(WeiboActivity.this,
							SinaViewActivity.class);
					Bundle b = new Bundle();
					b.putString("url", Url);
					intent.putExtras(b);
					// The login finishes in onNewIntent, which reads the verifier from the data
					// URI of the intent that reopens this activity.
					startActivity(intent);
				} catch (Exception e) {
					e.getMessage();
				}
			}
		} else if (v == tencentLayout) {
			// 腾讯微博
			MobclickAgent.onEvent(WeiboActivity.this, "39");
			if (tencentChecked) {
				tencentUserData = getSharedPreferences("TencentWeibo",
						Context.MODE_PRIVATE);
				String accessToken = tencentUserData.getString("accessToken",
						"");
				try {
					// getTencentNickName reads the token secret from preferences itself; only the
					// token is passed.
					nickname = getTencentNickName(accessToken);
				} catch (Exception e) {
					e.printStackTrace();
					nickname = "";
				}
				if (nickname != null) {
					new AlertDialog.Builder(WeiboActivity.this)
							.setTitle("取消腾讯微博绑定？")
							.setMessage("腾讯微博昵称:" + nickname)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Editor editor = tencentUserData
													.edit();
											// Both keys are removed because checkWeiboState treats
											// the account as bound only while both are non-empty.
											editor.remove("accessToken");
											editor.remove("accessTokenSecret");
											editor.commit();
											checkWeiboState();
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									})
							.show();
				}
			} else {
				// 登陆操作
				new Thread() {
					@Override
					public void run() {
						startWebView();
					}
				}.start();
			}
		} else if (v == weibo_title_btn) {
			finish();
		}
	}

	// 腾讯微博
	private String requestToken;
	/**
	 * Set by startWebView and read by getAccessToken after the web view returns; both must survive
	 * that round trip.
	 */
	private String requestTokenSecret;
	private String accessToken, accessTokenSecret;
	private String verifier;
	/**
	 * Must match the check in onActivityResult, or the Tencent verifier is never read.
	 */
	private final static int REQUEST_CODE = 1;
	SharedPreferences pres;

	/**
	 * Handles the Sina callback: the verifier from the URI is exchanged for an access token, which
	 * replaces the request token inside httpOauthConsumer, and the token, secret and user id are
	 * saved.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		if (uri != null) {
			String verifier = uri.getQueryParameter("oauth_verifier");// 获取授权码
			try {
				// OAuth 1.0a mode makes the provider send the verifier with the access-token
				// request.
				httpOauthprovider.setOAuth10a(true);
				httpOauthprovider.retrieveAccessToken(httpOauthConsumer,
						verifier);
			} catch (OAuthMessageSignerException ex) {
				ex.printStackTrace();
			} catch (OAuthNotAuthorizedException ex) {
				ex.printStackTrace();
			} catch (OAuthExpectationFailedException ex) {
				ex.printStackTrace();
			} catch (OAuthCommunicationException ex) {
				ex.printStackTrace();
			}
			SortedSet<String> user_id = httpOauthprovider
					.getResponseParameters().get("user_id");
			// If the exchange threw, the exceptions above are only printed; the missing user_id
			// then ends the method without saving anything.
			if (user_id == null)
				return;
			// The user id comes back as a sorted set of values; first() takes the lowest, which is
			// the only one when the response has a single user_id.
			userId = user_id.first();

			String userKey = httpOauthConsumer.getToken();
			String userSecret = httpOauthConsumer.getTokenSecret();
			shared = getSharedPreferences("SinaWeibo", Context.MODE_PRIVATE);
			Editor editor = shared.edit();
			editor.putString("userKey", userKey);
			editor.putString("userSecret", userSecret);
			editor.putString("userId", userId);
			editor.commit();
			Toast.makeText(getApplicationContext(), "绑定微博成功",
					Toast.LENGTH_SHORT).show();
		}
	}

	protected void startWebView() {
		// For example, a request token "abc" gives baseURL + "oauth/authorize?oauth_token=abc".
		String urlStr = TencentWeibo.baseURL + "oauth/authorize";
		TencentWeibo weibo = new TencentWeibo();
		Map<String, String> map = weibo.getRequestToken();
		requestToken = map.get("oauth_token");
		requestTokenSecret = map.get("oauth_token_secret");
		String s = "oauth_token=" + requestToken;
		Intent intent = new Intent(WeiboActivity.this, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("urlStr", urlStr + "?" + s);
		intent.putExtras(bundle);
		// The outcome returns through onActivityResult under REQUEST_CODE.
		startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			// Only result code 1 with a non-empty verifier goes on to the token exchange; any
			// other result leaves the account unbound.
			if (resultCode == 1) {
				verifier = data.getExtras().getString("verifier");

				if (!TextUtil.isEmpty(verifier))
					getAccessToken(); // 腾讯授权
			}
		}
	}

	// 新浪微博
	public String getAuthenticationURL() {
		try {
			// The provider gets the request, access and authorize endpoints. retrieveRequestToken
			// stores the request token in httpOauthConsumer and returns the authorize URL carrying
			// the callback. Any failure becomes an IllegalStateException, which the login branch
			// of onClick catches.
			httpOauthprovider = new DefaultOAuthProvider(
					Weibo.baseURL + "oauth/request_token",
					Weibo.baseURL + "oauth/access_token",
					Weibo.baseURL + "oauth/authorize");
			authUrl = httpOauthprovider.retrieveRequestToken(httpOauthConsumer,
					SystemConfig.callBackUrl);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		return authUrl;
	};

	protected void getsinaAccessToken() {
		System.setProperty("weibo4j.oauth.consumerKey",
				SystemConfig.consumerKey);
		System.setProperty("weibo4j.oauth.consumerSecret",
				SystemConfig.consumerSecret);
		try {
			httpOauthConsumer = new CommonsHttpOAuthConsumer(
					SystemConfig.consumerKey, SystemConfig.consumerSecret);
			httpOauthprovider.setOAuth10a(true);
			httpOauthprovider.retrieveAccessToken(httpOauthConsumer, pin);
		} catch (OAuthMessageSignerException ex) {
			ex.printStackTrace();
		} catch (OAuthNotAuthorizedException ex) {
			ex.printStackTrace();
		} catch (OAuthExpectationFailedException ex) {
			ex.printStackTrace();
		} catch (OAuthCommunicationException ex) {
			ex.printStackTrace();
		}
		SortedSet<String> user_id = httpOauthprovider.getResponseParameters()
				.get("user_id");
		if (user_id == null)
			return;
		userId = user_id.first();

		String userKey = httpOauthConsumer.getToken();
		String userSecret = httpOauthConsumer.getTokenSecret();
		shared = getSharedPreferences("SinaWeibo", Context.MODE_PRIVATE);
		Editor editor = shared.edit();
		editor.putString("userKey", userKey);
		editor.putString("userSecret", userSecret);
		editor.putString("userId", userId);
		editor.commit();
		Toast.makeText(getApplicationContext(), "绑定微博成功", Toast.LENGTH_SHORT)
				.show();
	}

	// 腾讯授权
	protected void getAccessToken() {
		// Exchanges the stored request token, secret and verifier for an access token; the pair is
		// saved only when the token is non-empty, and the secret is saved as returned.
		TencentWeibo weibo = new TencentWeibo();
		Map<String, String> map = weibo.getAccessToken(requestToken,
				requestTokenSecret, verifier);
		accessToken = map.get("oauth_token");
		accessTokenSecret = map.get("oauth_token_secret");

		if (!TextUtil.isEmpty(accessToken)) {
			pres = getSharedPreferences("TencentWeibo", Context.MODE_PRIVATE);
			Editor editor = pres.edit();
			editor.putString("accessToken", accessToken);
			editor.putString("accessTokenSecret", accessTokenSecret);
			editor.commit();
			Toast.makeText(getApplicationContext(), "绑定微博成功",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads both preference files on each resume, so the labels reflect any binding saved
		// while another screen was in front.
		checkWeiboState();
	}

	/**
	 * Missing keys default to empty strings, so an account counts as bound only when both values
	 * are non-empty. For example, a stored Sina key with no secret still shows as unbound and sets
	 * sinaChecked to false.
	 */
	public void checkWeiboState() {
		sinaUserData = getSharedPreferences("SinaWeibo", Context.MODE_PRIVATE);
		String userKey = sinaUserData.getString("userKey", "");
		String userSecret = sinaUserData.getString("userSecret", "");
		if (userKey == null || userKey.equals("") || userSecret == null
				|| userSecret.equals("")) {
			sinaChecked = false;
			sinaWeibo_state.setText("未绑定");
			sinaWeibo_state.setTextColor(Color.GRAY);
		} else {
			sinaChecked = true;
			sinaWeibo_state.setText("已绑定（取消绑定）");
			sinaWeibo_state.setTextColor(Color.BLACK);
		}

		tencentUserData = getSharedPreferences("TencentWeibo",
				Context.MODE_PRIVATE);
		String accessToken = tencentUserData.getString("accessToken", "");
		String accessTokenSecret = tencentUserData.getString(
				"accessTokenSecret", "");
		if (accessToken == null || accessToken.equals("")
				|| accessTokenSecret == null || accessTokenSecret.equals("")) {
			tencentChecked = false;
			tencentWeibo_state.setText("未绑定");
			tencentWeibo_state.setTextColor(Color.GRAY);
		} else {
			tencentChecked = true;
			tencentWeibo_state.setText("已绑定（取消绑定）");
			tencentWeibo_state.setTextColor(Color.BLACK);
		}
	}

	/**
	 * With isOauth true, args are the token and secret; otherwise they are a user id and password.
	 * In both cases at least two args are required.
	 */
	private Weibo getWeibo(boolean isOauth, String... args) {
		System.setProperty("weibo4j.oauth.consumerKey",
				SystemConfig.consumerKey);
		System.setProperty("weibo4j.oauth.consumerSecret",
				SystemConfig.consumerSecret);
		Weibo weibo = new Weibo();
		if (isOauth) {
			weibo.setToken(args[0], args[1]);
		} else {
			weibo.setUserId(args[0]);
			weibo.setPassword(args[1]);
		}
		return weibo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	/**
	 * Keeps the last Tencent nickname parsed; a later parse failure returns this earlier value, or
	 * null before any success.
	 */
	String sc_name;

	/** 新浪微博用户昵称 */
	private String getSinaNickName(String id, String userkey, String userSecret)
			throws ClientProtocolException, IOException,
			XmlPullParserException, WeiboException {
		Weibo weibo = getWeibo(true, userkey, userSecret);
		// Looks up the user's details by the stored id and returns only the name.
		return weibo.getUserDetail(id).getName();
	}

	private String getTencentNickName(String access_token)
			throws ClientProtocolException, IOException {
		SharedPreferences setting = getSharedPreferences("TencentWeibo",
				Context.MODE_PRIVATE);
		// Also overwrites the access token fields from preferences; only the secret read here is
		// used in the request below.
		accessToken = setting.getString("accessToken", "");
		accessTokenSecret = setting.getString("accessTokenSecret", "");
		TencentWeibo weibo = new TencentWeibo();
		String result = weibo.getMyDetails(access_token, accessTokenSecret,
				"json");
		try {
			// The "data" value is read as a string and parsed a second time. For example,
			// {"data":{"nick":"Lan"}} yields "Lan".
			String data = ((JSONObject) new JSONTokener(result)
					.nextValue()).getString("data");
			sc_name = ((JSONObject) new JSONTokener(data).nextValue())
					.getString("nick");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sc_name;
	}
}
