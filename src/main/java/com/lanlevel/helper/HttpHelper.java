/*
 * One static call wraps the body in the request envelope, posts it with a fresh client and parses
 * the reply into the caller's type; failures inside the request reach the caller as a BizException
 * carrying a user-facing message.
 */
package com.lanlevel.helper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlevel.exception.BizException;
import com.lanlevel.util.ApiConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.lang.reflect.Type;

/**
 * 网络请求: posts {"request":{"header":{"serviceName":row[0]},"body":body}} as json to the server
 * (ApiConfig.serverUrl) and parses the reply {"response":{"header":..,"body":..}} into the given type.
 */
public class HttpHelper {

	/**
	 * Used as both the connect and the read timeout, in milliseconds (15 s).
	 */
	private static final int TIMEOUT = 15000;

	public static Object post(String[] strParam, Object body, Type type)
			throws BizException {
		Gson gson = new Gson();
		JsonObject header = new JsonObject();
		// Only strParam[0] is read, and outside the try, so an empty array throws
		// ArrayIndexOutOfBoundsException to the caller instead of a BizException.
		header.addProperty("serviceName", strParam[0]);
		JsonObject request = new JsonObject();
		request.add("header", header);
		request.add("body", gson.toJsonTree(body));
		JsonObject json = new JsonObject();
		json.add("request", request);

		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
		HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
		try {
			HttpPost post = new HttpPost(ApiConfig.serverUrl);
			StringEntity entity = new StringEntity(json.toString(), "UTF-8");
			entity.setContentType("application/json; charset=UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			// The body is read before the status check; a 500 reply ends in the server-error
			// BizException with 500 in its text.
			String text = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (status != 200) {
				throw new BizException("服务器错误(" + status + ")", null);
			}
			Object ret = gson.fromJson(text, type);
			// Gson returns null for empty text, which is reported as the no-data BizException.
			if (ret == null) {
				throw new BizException("服务器没有返回数据", null);
			}
			return ret;
		} catch (BizException e) {
			throw e;
		} catch (Exception e) {
			throw new BizException("网络连接失败，请检查网络", e);
		} finally {
			// Runs on every path, closing the connections of the client that each call creates.
			client.getConnectionManager().shutdown();
		}
	}
}
