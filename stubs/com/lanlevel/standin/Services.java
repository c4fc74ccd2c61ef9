// Stand-in for the app's server (the backend that can't be had): the services that the app's screens call
// by serviceName (row[0] of util.ApiConfig.REQUESTS and util.SystemConfig.strParameter), working on the
// in-memory Store of one StandInServer. Reply field names are the Java field names of the app's reply classes.
package com.lanlevel.standin;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlevel.standin.Store.CashRecord;
import com.lanlevel.standin.Store.City;
import com.lanlevel.standin.Store.Comment;
import com.lanlevel.standin.Store.Favourite;
import com.lanlevel.standin.Store.Member;
import com.lanlevel.standin.Store.Notice;
import com.lanlevel.standin.Store.NoticeItem;
import com.lanlevel.standin.Store.Order;
import com.lanlevel.standin.Store.Scenery;
import com.lanlevel.standin.Store.Theme;
import com.lanlevel.standin.Store.Ticket;

class Services {

	/** The key of the app's login password transform (CipherUtil.encrypt: HmacMD5, then Base64). */
	static final String PASSWORD_KEY = "YOUR_ENCRYPTION_KEY";

	/** A business error: the app shows its message. */
	static class Fail extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		Fail(String message) {
			this("0001", message);
		}

		Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** A success whose header carries its own rspDesc. */
	static class Reply {
		final Object body;
		final String desc;

		Reply(Object body, String desc) {
			this.body = body;
			this.desc = desc;
		}
	}

	private final Store store;

	Services(Store store) {
		this.store = store;
	}

	/** Runs one service; base is "http://host:port" of the request, for the addresses in the reply. */
	synchronized Object call(String name, JsonObject b, String base) {
		switch (name) {
		// ApiConfig.REQUESTS (newer screens)
		case "GetVipDetail": return vipDetail(b, base);
		case "GetThemeList": return themeList(b);
		case "GetSceneryDetailNew": return sceneryDetailNew(b, base);
		case "GetKeyWord": return keyWord(b);
		case "GetSceneryList": return sceneryList(b, base);
		case "GetAdvertisement": return advertisements(b, base);
		case "GetComment": return comments(b);
		case "GetPriceCalendar": return priceCalendar(b);
		case "GetLogin": return login(b);
		case "UpdatePassword": return updatePassword(b);
		case "GetMemberCashAccountInfo": return cashAccountInfo(b);
		case "GetMembershipSceneryFavarite": return favourites(b, base);
		case "DeleteMembershipFavarite": return deleteFavourite(b);
		case "GetOrderList": return orderList(b);
		case "GetSceneryAreaMarketingSearch": return areaMarketing(b);
		case "GetRegistration": return registration(b);
		case "GetMemberCashAccountDetail": return cashAccountDetail(b);
		case "GetForgetPsw": return forgetPassword(b);
		case "SubmitOrderNew": return submitOrder(b, true);
		case "GetTickType": return tickType(b, base);
		case "GetOrderDetailNew": return orderDetail(b, true);
		case "CancelOrderNew": return cancelOrder(b, true);
		case "SceneryNoMemberSubmitOrder": return submitOrder(b, false);
		case "GetAlipayPayment": return alipayPayment(b, base);
		case "NoMemberCancelOrder": return cancelOrder(b, false);
		case "GetOrderComment": return orderComment(b);
		case "GetSceneryShowList": return showList(b);
		case "GetNoMemberOrderDetail": return orderDetail(b, false);
		// SystemConfig.strParameter (older screens)
		case "GetSceneryDetail": return sceneryDetailOld(b, base);
		case "SubmitOrder": return submitOrderOld(b);
		case "GetOrderDetail": return orderDetailOld(b);
		case "CancelOrder": return cancelOrderOld(b);
		case "GetCommentList": return commentListOld(b);
		case "GetSceneryListBylonlat": return sceneryListByLonLat(b, base);
		case "GetCancelRecommandScenery": return cancelRecommand(b, base);
		case "GetSceneryImage": return sceneryImages(b, base);
		case "GetSceneryTicketTypeList": return ticketTypeListOld(b);
		case "ClientFeedBack": return feedback(b);
		case "GetSceneryDailyPriceList": return dailyPriceListOld(b);
		case "GetRecommandApp": return recommandApps(base);
		case "GetRecommandShare": return share();
		case "GetSceneryThemeByCityId": return themesByCityName(b);
		default:
			throw new Fail("0002", "不支持的服务：" + name);
		}
	}

	// ---------------------------------------------------------------- helpers

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1]);
		}
		return map;
	}

	/** A request field as sent (null when missing or JSON null). */
	static String str(JsonObject b, String key) {
		JsonElement e = b.get(key);
		if (e == null || e.isJsonNull()) {
			return null;
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** A request field, trimmed; null when missing, empty or "null". */
	static String opt(JsonObject b, String key) {
		String s = str(b, key);
		if (s == null) {
			return null;
		}
		s = s.trim();
		return s.isEmpty() || s.equals("null") ? null : s;
	}

	/** A filter field: as opt, and "0" means no filter too. */
	static String filter(JsonObject b, String key) {
		String s = opt(b, key);
		return "0".equals(s) ? null : s;
	}

	static int toInt(String s, int def) {
		try {
			return s == null ? def : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static double toDouble(String s, double def) {
		try {
			return s == null ? def : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The first field of the names that is set. */
	static String first(JsonObject b, String... keys) {
		for (String k : keys) {
			String s = opt(b, k);
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	static String money(double v) {
		return Store.money(v);
	}

	static String img(String base, String name, int w, int h) {
		return base + "/img/" + name + "_" + w + "x" + h + ".png";
	}

	static int totalPages(int count, int size) {
		return (count + size - 1) / size;
	}

	static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static Map<String, Object> pageInfo(int page, int size, int count) {
		return m("page", "" + page, "pageSize", "" + size, "totalPage", "" + totalPages(count, size), "totalCount",
				"" + count);
	}

	/** The app's login transform of a plain password: Base64(HmacMD5(key, trimmed password)). */
	static String loginPassword(String plain) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
			return Base64.getEncoder().encodeToString(mac.doFinal(plain.trim().getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	Scenery needScenery(JsonObject b) {
		Scenery s = store.scenery(opt(b, "sceneryId"));
		if (s == null) {
			throw new Fail("景点不存在");
		}
		return s;
	}

	Member needMember(String memberId) {
		Member m = store.member(memberId);
		if (m == null) {
			throw new Fail("会员不存在，请重新登录");
		}
		return m;
	}

	String cityName(Scenery s) {
		City c = store.city(s.cityId);
		return c == null ? "" : c.cityName;
	}

	String provinceName(Scenery s) {
		City c = store.city(s.cityId);
		return c == null ? "" : store.provinceName(c.provinceId);
	}

	// ---------------------------------------------------------------- sceneries (new family)

	Object vipDetail(JsonObject b, String base) {
		City city = store.cityByIdOrName(filter(b, "cityId"));
		boolean anyCity = filter(b, "cityId") == null;
		List<Object> list = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			if (store.isMemberDay(s) && (anyCity || (city != null && city.cityId.equals(s.cityId)))) {
				list.add(m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "sceneryAdress", s.address,
						"sceneryOriginalMuch", (int) Math.round(store.facePrice(s)), "sceneryNowMuch", s.memberDayPrice,
						"sceneryDate", store.nextMemberDay(s).format(Store.DAY), "vipImageUrl",
						img(base, s.images.get(0), 320, 160)));
			}
		}
		return m("memberDaySubjectList", list, "totalCount", list.size());
	}

	List<Scenery> inCity(JsonObject b, String key) {
		String cityKey = filter(b, key);
		City city = store.cityByIdOrName(cityKey);
		List<Scenery> list = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			if (cityKey == null || (city != null && city.cityId.equals(s.cityId))) {
				list.add(s);
			}
		}
		return list;
	}

	Object themeList(JsonObject b) {
		List<Scenery> here = inCity(b, "cityId");
		List<Map<String, Object>> list = new ArrayList<>();
		for (Theme t : store.themes) {
			int count = 0;
			for (Scenery s : here) {
				if (s.themeIds.contains(t.themeId)) {
					count++;
				}
			}
			if (count > 0) {
				list.add(m("themeId", t.themeId, "themeName", t.themeName, "sceneryCount", "" + count, "tag", "",
						"themeOrd", "" + (list.size() + 1), "totalCount", "", "type", t.memberDay ? "2" : "1"));
			}
		}
		for (Map<String, Object> t : list) {
			t.put("totalCount", "" + list.size());
		}
		return m("sceneryThemeList", list, "totalCount", "" + list.size());
	}

	Object sceneryDetailNew(JsonObject b, String base) {
		Scenery s = needScenery(b);
		return m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "address", s.address, "cityId", s.cityId,
				"cityName", cityName(s), "grade", store.grade(s.gradeId), "latitude", "" + s.baiduLat, "longitude",
				"" + s.baiduLon, "tcPrice", money(store.tcPrice(s)), "facePrice", money(store.facePrice(s)), "imgPath",
				img(base, s.images.get(0), 480, 320), "brief", s.brief, "traffic", s.traffic);
	}

	Object keyWord(JsonObject b) {
		String word = opt(b, "keyWord");
		List<Scenery> list = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			if (word == null || s.sceneryName.toLowerCase().contains(word.toLowerCase())) {
				list.add(s);
			}
		}
		if (word == null) {
			list.sort(Comparator.comparingInt((Scenery s) -> s.bookNum).reversed());
			list = page(list, 1, 10);
		}
		List<Object> out = new ArrayList<>();
		for (Scenery s : list) {
			out.add(m("cityId", s.cityId, "sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "themeId",
					s.themeIds.isEmpty() ? "" : s.themeIds.get(0)));
		}
		return m("sceneryKeywordList", out);
	}

	Map<String, Object> listItem(Scenery s, String base) {
		Ticket cheap = store.cheapest(s);
		return m("address", s.address, "advTime", store.advanceTime(s), "advDay", "" + store.minAdvanceDay(s),
				"bookNum", "" + s.bookNum, "canBookNow", s.canBookNow, "cityName", cityName(s), "commentCount",
				"" + s.comments.size(), "countyName", s.countyName, "facePrice", money(store.facePrice(s)), "grade",
				store.grade(s.gradeId), "imgPath", img(base, s.images.get(0), 160, 120), "isBook",
				s.tickets.isEmpty() ? "0" : "1", "isMemberDay", store.isMemberDay(s) ? "1" : "0", "isTuan", "0",
				"isWap", "0", "latitude", "" + s.baiduLat, "longitude", "" + s.baiduLon, "proName", provinceName(s),
				"sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "tcPrice", money(store.tcPrice(s)), "summary",
				s.summary, "ticketPriceInfo",
				cheap == null ? "" : cheap.firstName + " ¥" + money(cheap.price) + "起");
	}

	Object sceneryList(JsonObject b, String base) {
		String cityKey = filter(b, "cityId");
		City city = store.cityByIdOrName(cityKey);
		String provinceId = filter(b, "provinceId");
		String countyId = filter(b, "countyId");
		String themeId = filter(b, "themeId");
		String name = first(b, "sceneryName", "keyWord");
		String gradeId = filter(b, "gradeId");
		double priceBegin = toDouble(filter(b, "priceBegin"), 0);
		double priceEnd = toDouble(filter(b, "priceEnd"), 0);
		String payType = filter(b, "payType");
		boolean now = "1".equals(opt(b, "isSearchByTimeNow"));
		List<Scenery> list = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			City c = store.city(s.cityId);
			double price = store.tcPrice(s);
			if ((cityKey != null && (city == null || !city.cityId.equals(s.cityId)))
					|| (provinceId != null && (c == null || !c.provinceId.equals(provinceId)))
					|| (countyId != null && !countyId.equals(s.countyName))
					|| (themeId != null && !s.themeIds.contains(themeId))
					|| (name != null && !s.sceneryName.toLowerCase().contains(name.toLowerCase()))
					|| (gradeId != null && !gradeId.equals(s.gradeId)) || price < priceBegin
					|| (priceEnd > 0 && price > priceEnd)
					|| ("1".equals(payType) && !store.hasPayMode(s, "1"))
					|| ("2".equals(payType) && !store.hasPayMode(s, "0")) || (now && !"1".equals(s.canBookNow))) {
				continue;
			}
			list.add(s);
		}
		String sort = opt(b, "sortType");
		if ("1".equals(sort)) {
			list.sort(Comparator.comparingInt((Scenery s) -> s.bookNum).reversed());
		} else if ("2".equals(sort)) {
			list.sort(Comparator.comparingDouble((Scenery s) -> store.tcPrice(s)));
		} else if ("3".equals(sort)) {
			list.sort(Comparator.comparingInt((Scenery s) -> s.comments.size())
					.thenComparingInt((Scenery s) -> s.bookNum).reversed());
		}
		if (list.isEmpty()) {
			throw new Fail("暂时没有相关景点");
		}
		// The app sends no page size; pages of three let a city of the seed (four sceneries) page.
		int size = Math.max(1, toInt(opt(b, "pageSize"), 3));
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		if (pg > totalPages(list.size(), size)) {
			throw new Fail("没有更多景点了");
		}
		Map<String, Integer> grades = new LinkedHashMap<>();
		Map<String, Integer> themes = new LinkedHashMap<>();
		int bookable = 0;
		for (Scenery s : list) {
			grades.merge(s.gradeId, 1, Integer::sum);
			for (String t : s.themeIds) {
				themes.merge(t, 1, Integer::sum);
			}
			bookable += "1".equals(s.canBookNow) ? 1 : 0;
		}
		List<Object> items = new ArrayList<>();
		for (Scenery s : page(list, pg, size)) {
			items.add(listItem(s, base));
		}
		return m("filterInfo", m("advST", "" + bookable, "gradeST", counts(grades), "themeST", counts(themes)),
				"pageInfo", pageInfo(pg, size, list.size()), "scenerys", items);
	}

	static String counts(Map<String, Integer> map) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, Integer> e : map.entrySet()) {
			b.append(b.length() > 0 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
		}
		return b.toString();
	}

	Object advertisements(JsonObject b, String base) {
		String size = opt(b, "imageSizeType");
		int w = "1".equals(size) ? 480 : "3".equals(size) ? 1080 : 720;
		List<Object> list = new ArrayList<>();
		for (Store.Ad a : store.advertisements) {
			list.add(m("imageName", a.imageName, "imageUrl", img(base, a.image, w, w / 3), "noticeUrlType",
					a.noticeUrlType, "redirectUrl", base + "/scenery/group_" + a.sceneryId + ".html"));
		}
		return m("advertismentList", list);
	}

	Object comments(JsonObject b) {
		Scenery s = needScenery(b);
		if (s.comments.isEmpty()) {
			throw new Fail("暂无点评");
		}
		String type = filter(b, "TypeId");
		int good = 0, mid = 0, bad = 0;
		List<Comment> list = new ArrayList<>();
		for (Comment c : s.comments) {
			good += "1".equals(c.commentType) ? 1 : 0;
			mid += "2".equals(c.commentType) ? 1 : 0;
			bad += "3".equals(c.commentType) ? 1 : 0;
			if (type == null || type.equals(c.commentType)) {
				list.add(c);
			}
		}
		int size = Math.max(1, toInt(opt(b, "Pagesize"), 10));
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		if (list.isEmpty()) {
			throw new Fail("暂无该类点评");
		}
		if (pg > totalPages(list.size(), size)) {
			throw new Fail("没有更多点评了");
		}
		List<Object> out = new ArrayList<>();
		for (Comment c : page(list, pg, size)) {
			out.add(m("commentId", c.commentId, "userName", c.userName, "commentContent", c.content, "createTime", c.addtime,
					"resultPoint", "" + c.score, "commentType", c.commentType));
		}
		return m("pageInfo", pageInfo(pg, size, list.size()), "sceneryCommentInfo",
				m("totalNum", "" + s.comments.size(), "goodNum", "" + good, "midNum", "" + mid, "badNum", "" + bad),
				"commentList", out);
	}

	Object priceCalendar(JsonObject b) {
		Scenery s = needScenery(b);
		String priceId = opt(b, "priceId");
		if (priceId != null && store.ticket(s, priceId) == null) {
			throw new Fail("门票类型不存在");
		}
		LocalDate from = Store.parseDay(opt(b, "travelDate"));
		if (from == null || from.isBefore(store.today())) {
			from = store.today();
		}
		LocalDate to = from.plusMonths(Math.max(1, toInt(opt(b, "monthCount"), 2)));
		List<Object> days = new ArrayList<>();
		for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
			for (Ticket t : s.tickets) {
				Double p = store.priceOn(t, d);
				if ((priceId == null || priceId.equals(t.priceId)) && p != null
						&& !d.isBefore(store.today().plusDays(t.advanceDay))) {
					days.add(m("amount", money(p), "cash", money(t.cash), "date", d.format(Store.DAY), "isCashOrder",
							t.isCashOrder, "priceId", t.priceId));
				}
			}
		}
		if (days.isEmpty()) {
			throw new Fail("所选时间段暂无价格");
		}
		List<Object> dict = new ArrayList<>();
		for (Ticket t : s.tickets) {
			List<Object> promos = new ArrayList<>();
			if (t.cash > 0) {
				promos.add(m("money", money(t.cash), "promoId", "P" + t.priceId, "promoName",
						"1".equals(t.isCashOrder) ? "在线立减" : "点评返奖金"));
			}
			dict.add(m("fName", t.typeName, "priceId", t.priceId, "haveShow", t.shows.isEmpty() ? "0" : "1",
					"salePromoList", promos));
		}
		return m("dailyPriceList", days, "ticketDictList", dict);
	}

	Object tickType(JsonObject b, String base) {
		Scenery s = needScenery(b);
		if (s.tickets.isEmpty()) {
			throw new Fail("暂无可预订门票");
		}
		List<Object> tickets = new ArrayList<>();
		for (Ticket t : s.tickets) {
			List<LocalDate> days = store.bookableDays(t);
			LocalDate firstDay = days.isEmpty() ? null : days.get(0);
			tickets.add(m("typeId", t.typeId, "typeName", t.typeName, "priceId", t.priceId, "priceRemark",
					t.priceRemark, "minTicket", "" + t.minTicket, "maxTicket", "" + t.maxTicket, "amountAdvice",
					money(firstDay == null ? t.price : store.priceOn(t, firstDay)), "amount", money(t.facePrice),
					"maxCashMoney", money(t.cash), "getTicketMode", t.getTicketMode, "isCashOrder", t.isCashOrder,
					"ifTikcetOrder", days.isEmpty() ? "0" : "1", "firstName", t.firstName, "secondName", t.secondName,
					"realName", t.realName, "identiyCard", t.identiyCard, "needEmail", t.needEmail, "beginDate",
					firstDay == null ? "" : firstDay.format(Store.DAY), "endDate",
					days.isEmpty() ? "" : days.get(days.size() - 1).format(Store.DAY), "isCashThree", "0", "payMode",
					t.payMode));
		}
		List<Object> notices = new ArrayList<>();
		for (Notice n : s.notices) {
			notices.add(m("type", n.type, "typeName", n.typeName, "noticeInfoList", noticeItems(n)));
		}
		return m("buyNoticeList", notices, "advanceDay", "" + store.minAdvanceDay(s), "timeLimit",
				store.today().format(Store.DAY) + " " + store.advanceTime(s) + ":00", "ticketList", tickets,
				"noticeInfoList", s.notices.isEmpty() ? new ArrayList<>() : noticeItems(s.notices.get(0)),
				"openTimeDesc", s.openTimeDesc, "shareImg", img(base, s.images.get(0), 160, 120), "shareTips",
				store.share.message, "shareUrl", base + "/scenery/group_" + s.sceneryId + ".html");
	}

	static List<Object> noticeItems(Notice n) {
		List<Object> items = new ArrayList<>();
		int ord = 1;
		for (NoticeItem i : n.items) {
			items.add(m("cont", i.cont, "name", i.name, "ord", "" + ord++));
		}
		return items;
	}

	Object showList(JsonObject b) {
		Scenery s = needScenery(b);
		Ticket t = store.ticket(s, opt(b, "priceId"));
		if (t == null) {
			throw new Fail("门票类型不存在");
		}
		LocalDate d = Store.parseDay(opt(b, "travelDate"));
		List<Object> list = new ArrayList<>();
		if (d != null) {
			for (String[] sh : store.showsOn(t, d)) {
				list.add(m("beginTime", sh[1], "endTime", sh[2], "remindDesc", sh[4], "showId", sh[0], "timeDesc",
						sh[3]));
			}
		}
		if (list.isEmpty()) {
			throw new Fail("该日期暂无演出场次");
		}
		return m("showList", list);
	}

	Object areaMarketing(JsonObject b) {
		String provinceId = filter(b, "provinceId");
		List<Scenery> list = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			City c = store.city(s.cityId);
			if (provinceId == null || (c != null && c.provinceId.equals(provinceId))) {
				list.add(s);
			}
		}
		if (list.isEmpty()) {
			throw new Fail("暂无数据");
		}
		list.sort(Comparator.comparingInt((Scenery s) -> s.bookNum).reversed());
		List<Object> out = new ArrayList<>();
		for (Scenery s : page(list, 1, 10)) {
			out.add(m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName));
		}
		return m("areaMarkList", out);
	}

	// ---------------------------------------------------------------- members

	/** What a member's login must send. */
	static String loginPassword(Member m) {
		return m.digest != null ? m.digest : loginPassword(m.password);
	}

	static Map<String, Object> profile(Member m) {
		return m("memberId", m.memberId, "loginName", m.loginName, "userName", m.userName, "trueName", m.trueName,
				"mobile", m.mobile, "email", m.email);
	}

	Object login(JsonObject b) {
		String loginName = opt(b, "loginName");
		String password = str(b, "password");
		Member m = loginName == null ? null : store.memberByLogin(loginName);
		if (m == null || password == null || !loginPassword(m).equals(password.trim())) {
			throw new Fail("用户名或密码错误");
		}
		return profile(m);
	}

	Object registration(JsonObject b) {
		String loginName = opt(b, "loginName");
		String password = opt(b, "password");
		if (loginName == null) {
			throw new Fail("请输入手机号码");
		}
		if (password == null) {
			throw new Fail("请输入密码");
		}
		if (store.memberByLogin(loginName) != null) {
			throw new Fail("该手机号已注册，请直接登录");
		}
		Member m = new Member();
		m.memberId = "" + store.nextMember++;
		m.loginName = loginName;
		m.mobile = loginName;
		m.digest = password.trim();
		m.userName = loginName;
		m.trueName = "";
		m.email = "";
		store.members.add(m);
		return profile(m);
	}

	Object updatePassword(JsonObject b) {
		Member m = needMember(opt(b, "memberId"));
		String old = str(b, "oldPassword");
		String newPassword = opt(b, "newPassword");
		if (old == null || !loginPassword(m).equals(loginPassword(old))) {
			throw new Fail("原密码错误");
		}
		if (newPassword == null) {
			throw new Fail("新密码不能为空");
		}
		m.password = newPassword;
		m.digest = null;
		return new Reply(m(), "密码修改成功");
	}

	Object forgetPassword(JsonObject b) {
		String mobile = opt(b, "mobile");
		if (mobile == null || store.memberByLogin(mobile) == null) {
			throw new Fail("该手机号尚未注册");
		}
		return new Reply(m("rspDesc", "短信已发送"), "短信已发送");
	}

	Object cashAccountInfo(JsonObject b) {
		Member m = needMember(opt(b, "memberId"));
		double total = 0;
		for (CashRecord r : store.cashRecords) {
			if (r.memberId.equals(m.memberId)) {
				total += "1".equals(r.type) ? r.amount : -r.amount;
			}
		}
		return m("activeAmount", money(total), "cashAmount", money(total), "cashEnable", total > 0 ? "1" : "0",
				"freezeAmount", "0", "memberId", m.memberId, "qunarActiveAmount", "0", "qunarWithdrawUrl", "",
				"totalAmount", money(total), "withdrawUrl", "");
	}

	Object cashAccountDetail(JsonObject b) {
		Member m = needMember(opt(b, "memberId"));
		String type = "2".equals(opt(b, "type")) ? "2" : "1";
		List<CashRecord> list = new ArrayList<>();
		for (CashRecord r : store.cashRecords) {
			if (r.memberId.equals(m.memberId) && r.type.equals(type)) {
				list.add(r);
			}
		}
		list.sort(Comparator.comparing((CashRecord r) -> r.createTime).reversed());
		int size = Math.max(1, toInt(opt(b, "pageSize"), 10));
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		List<Object> out = new ArrayList<>();
		for (CashRecord r : page(list, pg, size)) {
			out.add(m("amount", money(r.amount), "createTime", r.createTime, "remark", r.remark, "orderSerialId",
					r.orderSerialId));
		}
		return m("maList", out, "pageInfo", pageInfo(pg, size, list.size()));
	}

	Object favourites(JsonObject b, String base) {
		Member m = needMember(opt(b, "memberId"));
		String type = opt(b, "productType");
		List<Object> list = new ArrayList<>();
		for (Favourite f : store.favourites) {
			Scenery s = store.scenery(f.sceneryId);
			if (f.memberId.equals(m.memberId) && (type == null || type.equals(f.productType)) && s != null) {
				list.add(m("address", s.address, "commentCount", "" + s.comments.size(), "facePrice",
						money(store.facePrice(s)), "grade", store.grade(s.gradeId), "imgPath",
						img(base, s.images.get(0), 160, 120), "sceneryId", s.sceneryId, "sceneryName", s.sceneryName,
						"summary", s.summary, "tcPrice", money(store.tcPrice(s))));
			}
		}
		if (list.isEmpty()) {
			throw new Fail("您还没有收藏景点");
		}
		return m("sceneryFavariteList", list);
	}

	Object deleteFavourite(JsonObject b) {
		Member m = needMember(opt(b, "memberId"));
		String type = opt(b, "productType");
		String sceneryId = opt(b, "sceneryId");
		for (Favourite f : store.favourites) {
			if (f.memberId.equals(m.memberId) && f.sceneryId.equals(sceneryId)
					&& (type == null || type.equals(f.productType))) {
				store.favourites.remove(f);
				return new Reply(m("rspDesc", "删除成功"), "删除成功");
			}
		}
		throw new Fail("该收藏不存在");
	}

	// ---------------------------------------------------------------- orders

	/** Checks a booking and creates the order; memberId null for a guest. */
	Order createOrder(String memberId, String sceneryId, String priceId, String travelDate, String tickets,
			String bookMan, String bookMobile, String travelerName, String travelerMobile, String idCard,
			String bookEmail, String remark, String beginTime, String endTime) {
		Scenery s = store.scenery(sceneryId);
		if (s == null) {
			throw new Fail("景点不存在");
		}
		Ticket t = store.ticket(s, priceId);
		if (t == null) {
			throw new Fail("门票类型不存在");
		}
		LocalDate day = Store.parseDay(travelDate);
		if (day == null) {
			throw new Fail("请选择正确的游玩日期");
		}
		if (day.isBefore(store.today().plusDays(t.advanceDay))) {
			throw new Fail(t.advanceDay == 0 ? "游玩日期不能早于今天" : "该门票需提前" + t.advanceDay + "天预订");
		}
		Double price = store.priceOn(t, day);
		if (price == null) {
			throw new Fail("所选日期无法预订，请更换日期");
		}
		int count = toInt(tickets, -1);
		if (count < t.minTicket || count > t.maxTicket) {
			throw new Fail("该门票每单可预订" + t.minTicket + "-" + t.maxTicket + "张");
		}
		if (bookMan == null) {
			throw new Fail("取票人姓名不能为空");
		}
		if (bookMobile == null) {
			throw new Fail("手机号不能为空");
		}
		if ("1".equals(t.identiyCard) && idCard == null) {
			throw new Fail("身份证号码不能为空");
		}
		if ("1".equals(t.needEmail) && bookEmail == null) {
			throw new Fail("邮箱不能为空");
		}
		if (!t.shows.isEmpty()) {
			boolean found = false;
			for (String[] sh : store.showsOn(t, day)) {
				found |= sh[1].equals(beginTime) && (endTime == null || sh[2].equals(endTime));
			}
			if (!found) {
				throw new Fail("请选择演出场次");
			}
		}
		Order o = new Order();
		int n = store.nextOrder++;
		o.orderId = "" + (500000 + n);
		o.orderSerialId = "LL" + (10000000 + n);
		o.memberId = memberId;
		o.sceneryId = s.sceneryId;
		o.priceId = t.priceId;
		o.tickets = count;
		o.price = price;
		o.cash = t.cash;
		o.payMode = t.payMode;
		o.isCashOrder = t.isCashOrder;
		o.travelDate = day.format(Store.DAY);
		o.createTime = LocalDateTime.now().format(Store.TIME);
		o.bookMan = bookMan;
		o.bookMobile = bookMobile;
		o.travelerName = travelerName == null ? bookMan : travelerName;
		o.travelerMobile = travelerMobile == null ? bookMobile : travelerMobile;
		o.idCard = idCard;
		o.bookEmail = bookEmail;
		o.remark = remark;
		o.beginTime = t.shows.isEmpty() ? null : beginTime;
		o.endTime = t.shows.isEmpty() ? null : endTime;
		store.orders.add(o);
		s.bookNum += count;
		return o;
	}

	Object submitOrder(JsonObject b, boolean member) {
		String memberId = null;
		if (member) {
			memberId = opt(b, "memberId");
			if (store.member(memberId) == null) {
				throw new Fail("请先登录");
			}
		}
		Order o = createOrder(memberId, opt(b, "sceneryId"), opt(b, "priceId"), opt(b, "travelDate"),
				opt(b, "tickets"), opt(b, "bookMan"), first(b, "bookMobile", "bookmobile"), opt(b, "travelerName"),
				opt(b, "travelerMobile"), first(b, "idCard", "iDCard", "IDCard"), opt(b, "bookEmail"),
				opt(b, "remark"), first(b, "beginTime", "begTime"), opt(b, "endTime"));
		return m("orderId", o.orderId, "serialId", o.orderSerialId);
	}

	/** The order, if the request's owner may see it: the member, or the booking mobile. */
	Order ownOrder(Order o, JsonObject b, boolean member) {
		if (o == null) {
			throw new Fail("订单不存在");
		}
		String owner = opt(b, member ? "memberId" : "bookMobile");
		if (owner == null || !owner.equals(member ? o.memberId : o.bookMobile)) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	Object orderDetail(JsonObject b, boolean member) {
		Order o = ownOrder(store.orderBySerial(opt(b, "orderSerialId")), b, member);
		Scenery s = store.scenery(o.sceneryId);
		Ticket t = store.ticket(s, o.priceId);
		double back = store.returnCash(o);
		String shortNumber = store.shortNumber(o);
		return m("actTimeBegin", "", "actTimeEnd", "", "address", s.address, "amount",
				money(store.total(o)), "base64TwoCodeImg", shortNumber.isEmpty() ? "" : Images.codePngBase64(o.orderSerialId + shortNumber),
				"bookMan", o.bookMan, "bookMobile", o.bookMobile, "copywriter", "", "createTime", o.createTime,
				"getTicketMode", t.getTicketMode, "idCardNo", o.idCard == null ? "" : o.idCard, "ifCanCancel",
				store.canCancel(o) ? "1" : "0", "ifCanDianPing", store.canReview(o) ? "1" : "0", "ifNeedPay",
				store.needPay(o) ? "1" : "0", "introduction", s.summary, "isActOrder", "0", "isCashOrder",
				o.isCashOrder, "isInsurance", "0", "isProcess", "0", "isUp", "0", "isYuyueOrder", "0", "memberId",
				o.memberId == null ? "" : o.memberId, "orderId", o.orderId, "orderSerialId", o.orderSerialId,
				"orderStatus", store.statusDesc(o), "orderStatusDesc", store.statusDesc(o), "payMethod",
				store.online(o) ? "支付宝" : "", "payResult", o.paid ? "1" : "0", "payState", o.paid ? "1" : "0",
				"paymentType", store.online(o) ? "在线支付" : "景区支付", "platId", "", "postMoney", "0", "priceId",
				o.priceId, "returnCashMoney", back > 0 ? money(back) : "", "returnCashMoneyAll",
				back > 0 && !"1".equals(o.isCashOrder) ? money(back) : "", "sceneryId", s.sceneryId, "sceneryName",
				s.sceneryName, "sendCashTicket", "0", "shortNumber", shortNumber, "soeTravelBeginDate",
				o.beginTime == null ? "" : o.beginTime, "soeTravelEndDate", o.endTime == null ? "" : o.endTime,
				"ticketTypeName", t.typeName, "tickets", "" + o.tickets, "travelDate", o.travelDate, "travelMan",
				o.travelerName, "travelMobile", o.travelerMobile, "sINOInsPrice", "0");
	}

	/** Cancels an order: only a live one whose travel day has not passed. */
	void cancel(Order o, String cancelType, String reason) {
		if (o.cancelled) {
			throw new Fail("订单已取消，不能重复取消");
		}
		if (!store.canCancel(o)) {
			throw new Fail("该订单不能取消");
		}
		o.cancelled = true;
		o.cancelType = cancelType;
		o.cancelReason = reason;
		Scenery s = store.scenery(o.sceneryId);
		s.bookNum = Math.max(0, s.bookNum - o.tickets);
	}

	Object cancelOrder(JsonObject b, boolean member) {
		Order o = ownOrder(store.orderById(opt(b, "orderId")), b, member);
		cancel(o, opt(b, "cancelType"), "用户取消");
		return m("reason", o.cancelReason, "serialId", o.orderSerialId);
	}

	Object orderList(JsonObject b) {
		Member m = needMember(opt(b, "memberId"));
		boolean cancelled = "2".equals(opt(b, "orderType"));
		List<Order> list = new ArrayList<>();
		for (Order o : store.orders) {
			if (m.memberId.equals(o.memberId) && o.cancelled == cancelled) {
				list.add(o);
			}
		}
		if (list.isEmpty()) {
			throw new Fail(cancelled ? "暂无已取消的订单" : "暂无订单");
		}
		list.sort(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> Integer.parseInt(o.orderId))
				.reversed());
		int size = 10;
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		List<Object> out = null;
		if (pg <= totalPages(list.size(), size)) {
			out = new ArrayList<>();
			for (Order o : page(list, pg, size)) {
				Scenery s = store.scenery(o.sceneryId);
				out.add(m("createTime", o.createTime, "isCashOrder", o.isCashOrder, "isInsurance", "0", "orderId",
						o.orderId, "orderSerialId", o.orderSerialId, "orderStatus", store.statusDesc(o),
						"orderTypeDesc", "景点门票", "payAllAmount", money(store.total(o)), "returnCashMoney",
						money(store.returnCash(o)), "sINOInsPrice", "0", "sceneryId", o.sceneryId, "sceneryName",
						s.sceneryName, "tickets", "" + o.tickets, "totalAmount", money(store.total(o)), "travelDate",
						o.travelDate));
			}
		}
		return m("orderList", out, "pageInfo", pageInfo(pg, size, list.size()));
	}

	Object alipayPayment(JsonObject b, String base) {
		Order o = store.orderBySerial(opt(b, "orderSerialId"));
		if (o == null) {
			throw new Fail("订单不存在");
		}
		if (o.cancelled) {
			throw new Fail("订单已取消");
		}
		if (!store.needPay(o)) {
			throw new Fail("该订单无需在线支付");
		}
		String amount = opt(b, "amount");
		if (amount != null && Math.abs(toDouble(amount, -1) - store.total(o)) > 0.005) {
			throw new Fail("支付金额与订单金额不符");
		}
		return m("payUrl", base + "/pay?serial=" + o.orderSerialId);
	}

	Object orderComment(JsonObject b) {
		Order o = store.orderById(opt(b, "orderId"));
		String creatorId = opt(b, "creatorId");
		if (o == null || (creatorId != null && o.memberId != null && !creatorId.equals(o.memberId))) {
			throw new Fail("订单不存在");
		}
		if (o.commented) {
			throw new Fail("该订单已点评，不能重复点评");
		}
		if (!store.canReview(o)) {
			throw new Fail("该订单暂不能点评");
		}
		String content = first(b, "commentContent", "serviceComment");
		if (content == null) {
			throw new Fail("请填写点评内容");
		}
		Scenery s = store.scenery(o.sceneryId);
		int result = toInt(opt(b, "resultPoint"), 0);
		double sum = 0;
		int n = 0;
		for (String k : new String[] { "servicePoint", "convenientPoint", "discountPoint" }) {
			int p = toInt(opt(b, k), 0);
			if (p > 0) {
				sum += p;
				n++;
			}
		}
		int score = n > 0 ? (int) Math.round(sum / n) : result == 3 ? 5 : result == 2 ? 3 : 1;
		score = Math.max(1, Math.min(5, score));
		Member m = o.memberId == null ? null : store.member(o.memberId);
		Comment c = new Comment();
		c.commentId = "c" + o.orderId;
		c.userName = m != null ? m.userName
				: o.bookMobile.length() == 11 ? o.bookMobile.substring(0, 3) + "****" + o.bookMobile.substring(7)
						: o.bookMan;
		c.content = content;
		c.score = score;
		c.addtime = LocalDateTime.now().format(Store.TIME);
		c.commentType = result == 3 ? "1" : result == 2 ? "2" : result == 1 ? "3"
				: score >= 4 ? "1" : score == 3 ? "2" : "3";
		s.comments.add(0, c);
		o.commented = true;
		// A review pays back the order's cash to a member when it was not taken off the price.
		double back = store.returnCash(o);
		if (m != null && back > 0 && !"1".equals(o.isCashOrder)) {
			CashRecord r = new CashRecord();
			r.memberId = m.memberId;
			r.type = "1";
			r.amount = back;
			r.remark = "点评奖金";
			r.orderSerialId = o.orderSerialId;
			r.createTime = c.addtime;
			store.cashRecords.add(r);
		}
		return new Reply(m(), "点评成功");
	}

	// ---------------------------------------------------------------- older screens

	Object sceneryDetailOld(JsonObject b, String base) {
		Scenery s = needScenery(b);
		return m("sceneryInfo", m("sceneryDetails", m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName,
				"cityId", s.cityId, "cityName", cityName(s), "grade", store.grade(s.gradeId), "tcPrice",
				money(store.tcPrice(s)), "facePrice", money(store.facePrice(s)), "commentAmount",
				"" + s.comments.size(), "score", "" + store.score(s), "monthlyOrderAmount", "" + s.bookNum, "brief",
				s.brief, "buyNotice", store.buyNoticeText(s), "address", s.address, "traffic", s.traffic, "imgPath",
				img(base, s.images.get(0), 480, 320), "baiduLat", "" + s.baiduLat, "baiduLon", "" + s.baiduLon)));
	}

	Object sceneryImages(JsonObject b, String base) {
		Scenery s = needScenery(b);
		List<Object> list = new ArrayList<>();
		for (String name : s.images) {
			list.add(m("smallImagePath", img(base, name, 160, 120), "imagePath", img(base, name, 800, 600)));
		}
		return m("imageList", list);
	}

	Object commentListOld(JsonObject b) {
		Scenery s = needScenery(b);
		int size = 10;
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		if (s.comments.isEmpty()) {
			throw new Fail("暂无点评");
		}
		if (pg > totalPages(s.comments.size(), size)) {
			throw new Fail("没有更多点评了");
		}
		List<Object> out = new ArrayList<>();
		for (Comment c : page(s.comments, pg, size)) {
			out.add(m("addtime", c.addtime, "appraisal", "" + c.score, "content", c.content));
		}
		return m("commentList", m("page", "" + pg, "totalPage", "" + totalPages(s.comments.size(), size), "comment",
				out));
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double r = 6371000;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	Object sceneryListByLonLat(JsonObject b, String base) {
		double lat = toDouble(opt(b, "lat"), Double.NaN);
		double lon = toDouble(opt(b, "lon"), Double.NaN);
		if (Double.isNaN(lat) || Double.isNaN(lon)) {
			throw new Fail("无法获取您的位置");
		}
		double range = toDouble(opt(b, "range"), 50000);
		List<Object[]> near = new ArrayList<>();
		for (Scenery s : store.sceneries) {
			double d = distance(lat, lon, s.lat, s.lon);
			if (d <= range) {
				near.add(new Object[] { s, d });
			}
		}
		if (near.isEmpty()) {
			throw new Fail("附近暂无景点");
		}
		near.sort(Comparator.comparingDouble(o -> (Double) o[1]));
		int size = 10;
		int pg = Math.max(1, toInt(opt(b, "page"), 1));
		if (pg > totalPages(near.size(), size)) {
			throw new Fail("没有更多景点了");
		}
		List<Object> out = new ArrayList<>();
		for (Object[] o : page(near, pg, size)) {
			Scenery s = (Scenery) o[0];
			out.add(m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "address", s.address, "facePrice",
					money(store.facePrice(s)), "tcPrice", money(store.tcPrice(s)), "imgPath",
					img(base, s.images.get(0), 160, 120), "distance", "" + Math.round((Double) o[1]), "baiduLat",
					"" + s.baiduLat, "baiduLon", "" + s.baiduLon, "lat", "" + s.lat, "lon", "" + s.lon));
		}
		return m("sceneryList", m("page", "" + pg, "totalPage", "" + totalPages(near.size(), size), "scenery", out));
	}

	Object cancelRecommand(JsonObject b, String base) {
		List<Scenery> list = inCity(b, "cityId");
		if (list.isEmpty()) {
			// No scenery in that city: recommend from all.
			list = new ArrayList<>(store.sceneries);
		}
		list.sort(Comparator.comparingInt((Scenery s) -> s.bookNum).reversed());
		List<Object> out = new ArrayList<>();
		for (Scenery s : page(list, 1, 4)) {
			out.add(m("sceneryId", s.sceneryId, "sceneryName", s.sceneryName, "address", s.address, "facePrice",
					money(store.facePrice(s)), "tcPrice", money(store.tcPrice(s)), "smallImgPath",
					img(base, s.images.get(0), 160, 120)));
		}
		return m("sceneryList", out);
	}

	Object ticketTypeListOld(JsonObject b) {
		Scenery s = needScenery(b);
		if (s.tickets.isEmpty()) {
			throw new Fail("暂无可预订门票");
		}
		List<Object> list = new ArrayList<>();
		for (Ticket t : s.tickets) {
			list.add(m("ticketTypeId", t.priceId, "ticketTypeName", t.typeName, "facePrice", money(t.facePrice),
					"tcPrice", "" + (int) Math.round(t.price), "ticketPriceDesc", t.priceRemark, "payType",
					"0".equals(t.payMode) ? "0" : "1", "advanceDay", "" + t.advanceDay, "advanceTime", t.advanceTime,
					"minNum", "" + t.minTicket, "maxNum", "" + t.maxTicket, "realName", t.realName, "useCard",
					t.identiyCard));
		}
		return m("ticketList", list);
	}

	Object dailyPriceListOld(JsonObject b) {
		String priceId = opt(b, "ticketPriceId");
		Ticket t = store.ticket(store.sceneryOfTicket(priceId), priceId);
		if (t == null) {
			throw new Fail("门票类型不存在");
		}
		List<Object> list = new ArrayList<>();
		for (LocalDate d : store.bookableDays(t)) {
			list.add(m("date", d.format(Store.DAY), "amount", money(store.priceOn(t, d))));
		}
		if (list.isEmpty()) {
			throw new Fail("暂无可预订日期");
		}
		return m("dailyPriceList", list);
	}

	Object submitOrderOld(JsonObject b) {
		String priceId = opt(b, "ticketPriceId");
		Ticket t = store.ticket(store.scenery(opt(b, "sceneryId")), priceId);
		if (t != null && !"0".equals(t.payMode)) {
			throw new Fail("该门票仅支持在线支付，请到网站预订");
		}
		Order o = createOrder(null, opt(b, "sceneryId"), priceId, opt(b, "travelDate"), opt(b, "ticketNum"),
				opt(b, "bookName"), opt(b, "bookMobile"), opt(b, "travelName"), opt(b, "travelMobile"),
				opt(b, "papersNum"), null, opt(b, "remark"), null, null);
		return m("orderSerialId", o.orderSerialId);
	}

	Object orderDetailOld(JsonObject b) {
		Order o = ownOrder(store.orderBySerial(opt(b, "orderSerialId")), b, false);
		return m("travelDate", o.travelDate, "ticketNum", "" + o.tickets, "travelName", o.travelerName,
				"travelMobile", o.travelerMobile, "orderStatus", store.statusDesc(o), "bookMobile", o.bookMobile,
				"orderSerialId", o.orderSerialId);
	}

	Object cancelOrderOld(JsonObject b) {
		Order o = ownOrder(store.orderBySerial(opt(b, "orderSerialId")), b, false);
		cancel(o, opt(b, "cancelReasonId"), "用户取消");
		return m();
	}

	Object feedback(JsonObject b) {
		Store.Feedback f = new Store.Feedback();
		f.email = str(b, "email");
		f.content = first(b, "feedbackcontent", "feedbackContent");
		f.mobileNumber = str(b, "mobileNumber");
		f.createTime = LocalDateTime.now().format(Store.TIME);
		store.feedbacks.add(f);
		return new Reply(m(), "感谢您的反馈，我们会尽快处理！");
	}

	Object recommandApps(String base) {
		List<Object> list = new ArrayList<>();
		for (Store.App a : store.apps) {
			list.add(m("appName", a.appName, "appLogoUrl", img(base, a.logo, 96, 96), "appUrl",
					base + "/page/app/" + a.appId));
		}
		return m("appList", list);
	}

	Object share() {
		return m("email", store.share.email, "message", store.share.message, "microblog", store.share.microblog);
	}

	Object themesByCityName(JsonObject b) {
		List<Scenery> here = inCity(b, "city");
		List<Object> list = new ArrayList<>();
		for (Theme t : store.themes) {
			for (Scenery s : here) {
				if (s.themeIds.contains(t.themeId)) {
					list.add(m("themeId", t.themeId, "themeName", t.themeName));
					break;
				}
			}
		}
		if (list.isEmpty()) {
			throw new Fail("该城市暂无主题");
		}
		return m("citySceneryThemeList", list);
	}
}
