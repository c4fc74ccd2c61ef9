/*
 * Talks to the microblog service with OAuth 1.0a through signpost: getRequestToken, then the
 * user's authorisation, then getAccessToken with the verifier yield a token pair that getMyDetails
 * and add use to sign requests. One consumer holds the current token for every call on an
 * instance, so each method sets its token before signing. Token calls swallow failures and return
 * an empty map; request calls pass them on as IOException.
 */
package com.lanlevel.tencent.weibo;

import com.lanlevel.util.SystemConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;

/**
 * 腾讯微博 OAuth 1.0a: request token, access token, the signed-in user's details and posts.
 */
public class TencentWeibo {

	/** 腾讯微博开放平台的地址 */
	public static String baseURL = "http://127.0.0.1:8585/";

	private static final String APP_KEY = "lanlevel-qq";
	private static final String APP_SECRET = "lanlevel-qq-secret";

	private OAuthConsumer consumer = new DefaultOAuthConsumer(APP_KEY, APP_SECRET);
	/**
	 * Endpoints are built from baseURL when the instance is created, so a later change of baseURL
	 * reaches only the URLs built inside the methods.
	 */
	private OAuthProvider provider = new DefaultOAuthProvider(baseURL + "oauth/request_token",
			baseURL + "oauth/access_token", baseURL + "oauth/authorize");

	/** 未授权的 oauth_token, oauth_token_secret; empty when the request fails */
	public Map<String, String> getRequestToken() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			provider.retrieveRequestToken(consumer, SystemConfig.callBackUrl);
			map.put("oauth_token", consumer.getToken());
			map.put("oauth_token_secret", consumer.getTokenSecret());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/** 用授权码换取 oauth_token, oauth_token_secret; empty when the exchange fails */
	public Map<String, String> getAccessToken(String token, String tokenSecret, String verifier) {
		Map<String, String> map = new HashMap<String, String>();
		consumer.setTokenWithSecret(token, tokenSecret);
		// OAuth 1.0a sends the verifier with the access token request.
		provider.setOAuth10a(true);
		try {
			provider.retrieveAccessToken(consumer, verifier);
			map.put("oauth_token", consumer.getToken());
			map.put("oauth_token_secret", consumer.getTokenSecret());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/** 当前用户的资料, in the given format ("json": {"data":{"nick":..}}) */
	public String getMyDetails(String token, String tokenSecret, String format) throws IOException {
		consumer.setTokenWithSecret(token, tokenSecret);
		HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + "weibo/user?format=" + format)
				.openConnection();
		// The request is signed before read opens the connection, since headers can't be set once
		// it is connected.
		sign(connection);
		return read(connection);
	}

	/** 发表一条微博 with the text (in the signed query); an IOException when the service refuses it */
	public void add(String token, String tokenSecret, String content) throws IOException {
		consumer.setTokenWithSecret(token, tokenSecret);
		HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + "weibo/update?status="
				+ URLEncoder.encode(content, "UTF-8")).openConnection();
		connection.setRequestMethod("POST");
		sign(connection);
		read(connection);
	}

	private void sign(HttpURLConnection connection) throws IOException {
		try {
			consumer.sign(connection);
		} catch (Exception e) {
			// Signpost's signing exceptions are wrapped so callers handle one exception type.
			throw new IOException(e);
		}
	}

	private static String read(HttpURLConnection connection) throws IOException {
		// An error status makes getInputStream throw, which is how a refused post reaches the
		// caller.
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}
}
