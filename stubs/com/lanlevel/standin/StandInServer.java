// Stand-in for the app's server (the backend that can't be had), and for the outside services the app calls
// over HTTP: the billing pages (answers unpaid), a plain OAuth 1.0a sign-in and post service for the Weibo
// binding, the cell-tower position lookup of the home-screen widget, and the web pages and images the app
// shows. It binds 127.0.0.1 only and works on the seed data set seed.json; its state lives in memory per
// instance.
//
// Protocol of the app's HttpHelper: POST {"request":{"header":{"serviceName":..},"body":{..}}} as JSON to any
// path; reply {"response":{"header":{"rspType","rspCode","rspDesc","message"},"body":{..}}}, message "0" on
// success, else the text the app shows.
package com.lanlevel.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

	private static final String JSON = "application/json; charset=UTF-8";
	private static final String HTML = "text/html; charset=UTF-8";
	private static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";

	private final HttpServer http;
	private final ExecutorService executor;
	private final Store store;
	private final Services services;
	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();

	/** OAuth tokens: request token -> {secret, callback, verifier}; access token -> {secret}. */
	private final Map<String, String[]> requestTokens = new HashMap<>();
	private final Map<String, String> accessTokens = new HashMap<>();
	private long nextPostId = 3500000001L;

	private StandInServer(HttpServer http, ExecutorService executor) {
		this.http = http;
		this.executor = executor;
		this.store = Store.load();
		this.services = new Services(store);
	}

	/** Starts a server on 127.0.0.1:port (0 = a free port), with its own state loaded from the seed. */
	public static StandInServer start(int port) {
		HttpServer http;
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "standin-server");
			t.setDaemon(true);
			return t;
		});
		StandInServer server = new StandInServer(http, executor);
		http.createContext("/", server::handle);
		http.setExecutor(executor);
		http.start();
		return server;
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** For tests only: marks an online order paid, as the billing service would after a payment. */
	public boolean markPaid(String orderSerialId) {
		synchronized (services) {
			Store.Order o = store.orderBySerial(orderSerialId);
			if (o == null || o.cancelled || !store.online(o)) {
				return false;
			}
			o.paid = true;
			return true;
		}
	}

	public static void main(String[] args) throws InterruptedException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
		StandInServer server = start(port);
		System.out.println("Stand-in server listening on http://127.0.0.1:" + server.getPort() + "/");
		Thread.currentThread().join();
	}

	// ---------------------------------------------------------------- dispatch

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String method = ex.getRequestMethod();
			if (path.startsWith("/img/")) {
				image(ex, path.substring(5));
			} else if (path.equals("/page/help")) {
				send(ex, 200, HTML, page("帮助中心", "<h1>帮助中心</h1><h2>如何预订门票？</h2><p>选择景点和门票类型，填写游玩日期、张数和取票人信息后提交订单。</p>"
						+ "<h2>如何取票？</h2><p>凭订单短信、取票号或身份证到景区指定地点取票，详见各景点的预订须知。</p>"
						+ "<h2>如何取消订单？</h2><p>在“我的订单”中打开订单详情，游玩日期之前可以取消。</p>"));
			} else if (path.equals("/page/announcement")) {
				send(ex, 200, HTML, page("公告", "<h1>公告</h1><p>会员日特惠：每周指定景点会员专享价，详见“会员日”主题。</p>"
						+ "<p>点评返奖金：预订带“返”字的门票，游玩后点评即可获得奖金。</p>"));
			} else if (path.startsWith("/page/app/")) {
				appPage(ex, path.substring(10));
			} else if (path.startsWith("/scenery/group_") && path.endsWith(".html")) {
				sceneryPage(ex, path.substring(15, path.length() - 5));
			} else if (path.equals("/pay")) {
				payPage(ex);
			} else if (path.equals("/pay/return")) {
				send(ex, 200, HTML, page("支付结果", "<h1>支付结果</h1><p>请返回应用查看订单状态。</p>"));
			} else if (path.startsWith("/oauth/")) {
				oauth(ex, path.substring(7));
			} else if (path.equals("/weibo/update")) {
				weiboUpdate(ex);
			} else if (path.equals("/weibo/user")) {
				weiboUser(ex);
			} else if (path.equals("/loc/json")) {
				location(ex);
			} else if (method.equals("POST")) {
				api(ex);
			} else {
				send(ex, 404, HTML, page("未找到", "<h1>页面不存在</h1>"));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, HTML, page("错误", "<h1>服务器内部错误</h1>"));
		} finally {
			ex.close();
		}
	}

	private void api(HttpExchange ex) throws IOException {
		Map<String, Object> header;
		Object body = null;
		String name = null;
		JsonObject reqBody = new JsonObject();
		try {
			JsonObject request = JsonParser.parseString(read(ex)).getAsJsonObject().getAsJsonObject("request");
			name = request.getAsJsonObject("header").get("serviceName").getAsString();
			JsonElement b = request.get("body");
			if (b != null && b.isJsonObject()) {
				reqBody = b.getAsJsonObject();
			}
		} catch (RuntimeException e) {
			name = null;
		}
		if (name == null) {
			header = header("1", "0003", "请求格式错误");
		} else {
			try {
				Object result = services.call(name, reqBody, base(ex));
				String desc = "成功";
				if (result instanceof Services.Reply) {
					desc = ((Services.Reply) result).desc;
					result = ((Services.Reply) result).body;
				}
				header = new LinkedHashMap<>();
				header.put("rspType", "0");
				header.put("rspCode", "0000");
				header.put("rspDesc", desc);
				header.put("message", "0");
				body = result;
			} catch (Services.Fail f) {
				header = header("1", f.code, f.getMessage());
			} catch (RuntimeException e) {
				e.printStackTrace();
				header = header("1", "9999", "服务器繁忙，请稍后再试");
			}
		}
		Map<String, Object> response = new LinkedHashMap<>();
		response.put("header", header);
		response.put("body", body);
		send(ex, 200, JSON, gson.toJson(one("response", response)));
	}

	private static Map<String, Object> one(String key, Object value) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put(key, value);
		return m;
	}

	private static Map<String, Object> header(String type, String code, String text) {
		Map<String, Object> h = new LinkedHashMap<>();
		h.put("rspType", type);
		h.put("rspCode", code);
		h.put("rspDesc", text);
		h.put("message", text);
		return h;
	}

	// ---------------------------------------------------------------- pages and images

	private void image(HttpExchange ex, String file) throws IOException {
		if (!file.endsWith(".png") || file.length() <= 4) {
			send(ex, 404, HTML, page("未找到", "<h1>图片不存在</h1>"));
			return;
		}
		byte[] png = Images.solid(file.substring(0, file.length() - 4));
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(png);
		}
	}

	private void appPage(HttpExchange ex, String appId) throws IOException {
		for (Store.App a : store.apps) {
			if (a.appId.equals(appId)) {
				send(ex, 200, HTML, page(a.appName, "<h1>" + esc(a.appName) + "</h1><p>" + esc(a.description) + "</p>"));
				return;
			}
		}
		send(ex, 404, HTML, page("未找到", "<h1>应用不存在</h1>"));
	}

	private void sceneryPage(HttpExchange ex, String sceneryId) throws IOException {
		String html;
		synchronized (services) {
			Store.Scenery s = store.scenery(sceneryId);
			if (s == null) {
				send(ex, 404, HTML, page("未找到", "<h1>景点不存在</h1>"));
				return;
			}
			html = page(s.sceneryName, "<h1>" + esc(s.sceneryName) + "</h1><img src=\"" + base(ex) + "/img/"
					+ esc(s.images.get(0)) + "_480x320.png\" alt=\"\"><p>" + esc(s.address) + "</p><p>门票 ¥"
					+ Store.money(store.tcPrice(s)) + " 起</p><p>" + esc(s.brief) + "</p><p>开放时间："
					+ esc(s.openTimeDesc) + "</p><p>交通：" + esc(s.traffic) + "</p>");
		}
		send(ex, 200, HTML, html);
	}

	/** The billing page of an order: shows it and its amount; it offers no way to pay. */
	private void payPage(HttpExchange ex) throws IOException {
		String serial = query(ex).get("serial");
		String html;
		synchronized (services) {
			Store.Order o = serial == null ? null : store.orderBySerial(serial);
			if (o == null) {
				send(ex, 404, HTML, page("订单支付", "<h1>订单不存在</h1>"));
				return;
			}
			Store.Scenery s = store.scenery(o.sceneryId);
			Store.Ticket t = store.ticket(s, o.priceId);
			html = page("订单支付", "<h1>订单支付</h1><table><tr><td>订单号</td><td id=\"serial\">"
					+ esc(o.orderSerialId) + "</td></tr><tr><td>景点</td><td>" + esc(s.sceneryName)
					+ "</td></tr><tr><td>门票</td><td>" + esc(t.typeName) + " × " + o.tickets
					+ "</td></tr><tr><td>游玩日期</td><td>" + esc(o.travelDate)
					+ "</td></tr><tr><td>金额</td><td id=\"amount\">¥" + Store.money(store.total(o))
					+ "</td></tr><tr><td>状态</td><td id=\"state\">"
					+ (o.cancelled ? "已取消" : o.paid ? "已支付" : "未支付")
					+ "</td></tr></table><p>本环境不提供在线付款。</p>");
		}
		send(ex, 200, HTML, html);
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" "
				+ "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>" + body
				+ "</body></html>";
	}

	// ---------------------------------------------------------------- OAuth 1.0a sign-in and posts

	private void oauth(HttpExchange ex, String step) throws IOException {
		Map<String, String> p = params(ex);
		synchronized (requestTokens) {
			// A request token is issued without looking at oauth_consumer_key, oauth_signature,
			// nonce or timestamp. A standard OAuth 1.0a provider verifies the client's signature
			// before issuing a token.
			if (step.equals("request_token")) {
				String token = token(), secret = token();
				requestTokens.put(token, new String[] { secret, p.get("oauth_callback"), null });
				send(ex, 200, FORM, "oauth_token=" + token + "&oauth_token_secret=" + secret
						+ "&oauth_callback_confirmed=true");
			} else if (step.equals("authorize")) {
				String token = p.get("oauth_token");
				String[] rt = token == null ? null : requestTokens.get(token);
				if (rt == null) {
					send(ex, 400, HTML, page("授权", "<h1>无效的授权请求</h1>"));
					return;
				}
				// Approval happens at once: the first visit with a known request token sets the
				// six-digit verifier, with no sign-in or consent page. An OAuth 1.0a provider
				// first has the user log in and approve.
				rt[2] = String.format("%06d", random.nextInt(1000000));
				String callback = p.containsKey("oauth_callback") ? p.get("oauth_callback") : rt[1];
				if (callback != null && !callback.isEmpty() && !callback.equals("oob")) {
					ex.getResponseHeaders().set("Location", callback + (callback.contains("?") ? "&" : "?")
							+ "oauth_token=" + enc(token) + "&oauth_verifier=" + enc(rt[2]));
					send(ex, 302, HTML, page("授权", "<p>已授权</p>"));
				} else {
					send(ex, 200, HTML, page("授权", "<h1>授权成功</h1><p>授权码：<b id=\"verifier\">" + rt[2]
							+ "</b></p>"));
				}
			} else if (step.equals("access_token")) {
				String token = p.get("oauth_token");
				String[] rt = token == null ? null : requestTokens.get(token);
				// Only the request token and its verifier are matched, and the signature made with
				// the request-token secret is ignored. The request token is removed only on
				// success, so a wrong verifier can be retried.
				if (rt == null || rt[2] == null || !rt[2].equals(p.get("oauth_verifier"))) {
					send(ex, 401, FORM, "oauth_problem=token_rejected");
					return;
				}
				requestTokens.remove(token);
				String access = token(), secret = token();
				accessTokens.put(access, secret);
				// There is no sign-in, so every access token maps to the one seed Weibo user, not
				// to whoever approved.
				send(ex, 200, FORM, "oauth_token=" + access + "&oauth_token_secret=" + secret + "&user_id="
						+ store.weiboUser.id + "&screen_name=" + enc(store.weiboUser.screenName));
			} else {
				send(ex, 404, FORM, "oauth_problem=unknown_endpoint");
			}
		}
	}

	private void weiboUpdate(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String token = p.get("oauth_token");
		String status = p.get("status");
		synchronized (requestTokens) {
			// Any issued access token passes on its own. The signature that a real OAuth 1.0a API
			// checks on each call is not verified here, and the token secret is never used.
			if (token == null || !accessTokens.containsKey(token)) {
				send(ex, 401, JSON, gson.toJson(one("error", "invalid oauth_token")));
				return;
			}
			if (status == null || status.trim().isEmpty()) {
				send(ex, 400, JSON, gson.toJson(one("error", "status is empty")));
				return;
			}
			Store.Post post = new Store.Post();
			post.id = nextPostId++;
			post.text = status;
			post.userToken = token;
			store.posts.add(post);
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("id", post.id);
			r.put("text", post.text);
			send(ex, 200, JSON, gson.toJson(r));
		}
	}

	private void weiboUser(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String token = p.get("oauth_token");
		synchronized (requestTokens) {
			if (token == null || !accessTokens.containsKey(token)) {
				send(ex, 401, JSON, gson.toJson(one("error", "invalid oauth_token")));
				return;
			}
		}
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("id", store.weiboUser.id);
		r.put("screenName", store.weiboUser.screenName);
		r.put("name", store.weiboUser.name);
		// format=json asks for the Tencent shape: {"data":{"nick":..}}
		send(ex, 200, JSON, gson.toJson(p.containsKey("format") ? one("data", one("nick", store.weiboUser.name)) : r));
	}

	private String token() {
		byte[] b = new byte[12];
		random.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b) {
			s.append(String.format("%02x", x));
		}
		return s.toString();
	}

	// ---------------------------------------------------------------- cell-tower position

	/** The widget's JSON geolocation request: the position of its first cell tower. */
	private void location(HttpExchange ex) throws IOException {
		int cell, lac, mcc, mnc;
		try {
			JsonArray towers = JsonParser.parseString(read(ex)).getAsJsonObject().getAsJsonArray("cell_towers");
			JsonObject t = towers.get(0).getAsJsonObject();
			cell = t.get("cell_id").getAsInt();
			lac = t.get("location_area_code").getAsInt();
			mcc = t.get("mobile_country_code").getAsInt();
			mnc = t.get("mobile_network_code").getAsInt();
		} catch (RuntimeException e) {
			send(ex, 400, JSON, gson.toJson(one("error", "bad request: cell_towers expected")));
			return;
		}
		Store.Tower found = null;
		int accuracy = 0;
		for (Store.Tower t : store.towers) {
			if (t.cellId == cell && t.lac == lac && t.mcc == mcc && t.mnc == mnc) {
				found = t;
				accuracy = t.accuracy;
			}
		}
		if (found == null) {
			// An unknown tower: the nearest known area code of its network.
			for (Store.Tower t : store.towers) {
				if (t.mcc == mcc && t.mnc == mnc && (found == null || Math.abs(t.lac - lac) < Math.abs(found.lac - lac))) {
					found = t;
					accuracy = 3000;
				}
			}
		}
		if (found == null) {
			send(ex, 404, JSON, gson.toJson(one("error", "no position for this cell tower")));
			return;
		}
		Map<String, Object> loc = new LinkedHashMap<>();
		loc.put("latitude", found.lat);
		loc.put("longitude", found.lon);
		loc.put("accuracy", accuracy);
		send(ex, 200, JSON, gson.toJson(one("location", loc)));
	}

	// ---------------------------------------------------------------- HTTP helpers

	/** "http://host:port" as the client addressed this server. */
	private String base(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
	}

	private static String read(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> p = new LinkedHashMap<>();
		decodeForm(ex.getRequestURI().getRawQuery(), p);
		return p;
	}

	/** The parameters of a request: query, form body and OAuth Authorization header. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = query(ex);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (ex.getRequestMethod().equals("POST") && type != null
				&& type.startsWith("application/x-www-form-urlencoded")) {
			decodeForm(read(ex), p);
		}
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.startsWith("OAuth ")) {
			for (String part : auth.substring(6).split(",")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					String value = part.substring(eq + 1).trim();
					if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
						value = value.substring(1, value.length() - 1);
					}
					p.put(dec(part.substring(0, eq).trim()), dec(value));
				}
			}
		}
		return p;
	}

	private static void decodeForm(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				into.put(dec(pair), "");
			} else {
				into.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
			}
		}
	}

	private static String dec(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String enc(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
