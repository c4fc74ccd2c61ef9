/*
 * Stand-in for weibo4android Weibo: talks to the sign-in stand-in on this machine at baseURL.
 * GET <baseURL>weibo/user?oauth_token=..&user_id=.. answers {"id":..,"screenName":..,"name":..};
 * POST <baseURL>weibo/update (form oauth_token, status) answers {"id":..,"text":..}.
 * Any other HTTP status becomes a WeiboException.
 */
package weibo4android;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Weibo {
	/** Address of the sign-in service; tests point it at the port they start the stand-in on. */
	public static String baseURL = "http://127.0.0.1:8585/";

	private String token;
	/** Kept, not sent: the service knows a user by the token alone. */
	private String tokenSecret, userId, password;

	public void setToken(String token, String tokenSecret) {
		this.token = token;
		this.tokenSecret = tokenSecret;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public User getUserDetail(String id) throws WeiboException {
		JSONObject user = call("GET", "weibo/user?oauth_token=" + encode(token) + "&user_id=" + encode(id), null);
		return new User(user.optString("name"));
	}

	public Status updateStatus(String status) throws WeiboException {
		JSONObject posted = call("POST", "weibo/update", "oauth_token=" + encode(token) + "&status=" + encode(status));
		return new Status(posted.optLong("id"), posted.optString("text"));
	}

	private static String encode(String value) throws WeiboException {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (IOException e) {
			throw new WeiboException(e);
		}
	}

	/**
	 * The token goes as a plain parameter with no OAuth signature, whereas weibo4android signs
	 * each request.
	 */
	private static JSONObject call(String method, String path, String form) throws WeiboException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
			connection.setRequestMethod(method);
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			connection.disconnect();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new WeiboException(body.toString("UTF-8"), code);
			}
			return new JSONObject(body.toString("UTF-8"));
		} catch (IOException e) {
			throw new WeiboException(e);
		} catch (JSONException e) {
			throw new WeiboException(e);
		}
	}
}
