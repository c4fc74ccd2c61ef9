// Stand-in for the app's server (the backend that can't be had): the in-memory state of one StandInServer,
// loaded from the seed data set seed.json that ships beside this class, and the values derived from it
// (daily prices, shows, order states, amounts).
package com.lanlevel.standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

class Store {

	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Days from the start day that carry daily prices. */
	static final int PRICE_DAYS = 60;

	static class Province { String provinceId, provinceName; }
	static class City { String cityId, cityName, provinceId; }
	static class Grade { String gradeId, grade; }
	static class Theme { String themeId, themeName; boolean memberDay; }
	static class NoticeItem { String name, cont; }
	static class Notice { String type, typeName; List<NoticeItem> items = new ArrayList<>(); }
	static class Show { String showId, time, end, remindDesc; }

	static class Ticket {
		String priceId, typeId, typeName, firstName, secondName, priceRemark, isCashOrder, advanceTime, payMode,
				realName, identiyCard, needEmail, getTicketMode;
		double facePrice, price, cash, weekendExtra;
		int minTicket, maxTicket, advanceDay;
		List<Integer> noPriceDays = new ArrayList<>();
		List<Show> shows = new ArrayList<>();
	}

	static class Comment {
		String commentId, userName, content, addtime;
		int score, daysAgo;
		/** "1" good, "2" middle, "3" bad. */
		String commentType;
	}

	static class Scenery {
		String sceneryId, sceneryName, cityId, countyName, gradeId, address, canBookNow, summary, brief, traffic,
				openTimeDesc;
		List<String> themeIds = new ArrayList<>();
		List<String> images = new ArrayList<>();
		double lat, lon, baiduLat, baiduLon;
		int bookNum, memberDayPrice, memberDayWeekday;
		List<Notice> notices = new ArrayList<>();
		List<Ticket> tickets = new ArrayList<>();
		List<Comment> comments = new ArrayList<>();
	}

	/** A seed member keeps its plain password; a registered one keeps the login digest its registration sent. */
	static class Member { String memberId, loginName, password, digest, userName, trueName, mobile, email; }
	static class Favourite { String memberId, productType, sceneryId; }

	static class CashRecord {
		String memberId, type, remark, orderSerialId, createTime;
		double amount;
		int daysAgo;
	}

	static class Order {
		String orderId, orderSerialId, memberId, sceneryId, priceId, bookMan, bookMobile, travelerName,
				travelerMobile, idCard, bookEmail, remark, beginTime, endTime, createTime, travelDate, payMode,
				isCashOrder, cancelType, cancelReason;
		int tickets, travelOffset, createdDaysAgo;
		double price, cash;
		boolean paid, cancelled, commented;
	}

	static class Ad { String adId, imageName, image, sceneryId, noticeUrlType; }
	static class App { String appId, appName, logo, description; }
	static class Share { String email, message, microblog; }
	static class WeiboUser { long id; String screenName, name; }
	static class Tower { int cellId, lac, mcc, mnc, accuracy; double lat, lon; }
	static class Feedback { String email, content, mobileNumber, createTime; }
	static class Post { long id; String text, userToken, createTime; }

	List<Province> provinces;
	List<City> cities;
	List<Grade> grades;
	List<Theme> themes;
	List<Scenery> sceneries;
	List<Member> members;
	List<Favourite> favourites;
	List<CashRecord> cashRecords;
	List<Order> orders;
	List<Ad> advertisements;
	List<App> apps;
	Share share;
	WeiboUser weiboUser;
	List<Tower> towers;
	transient List<Feedback> feedbacks = new ArrayList<>();
	transient List<Post> posts = new ArrayList<>();
	/** The day the server started: day offsets of the seed count from it. */
	transient LocalDate startDay;
	transient int nextOrder;
	transient int nextMember;

	static Store load() {
		InputStream in = Store.class.getResourceAsStream("seed.json");
		if (in == null) {
			throw new IllegalStateException("seed.json is not on the class path next to " + Store.class.getName());
		}
		Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
		s.feedbacks = new ArrayList<>();
		s.posts = new ArrayList<>();
		s.startDay = LocalDate.now();
		LocalDateTime now = LocalDateTime.now().withNano(0);
		for (Scenery sc : s.sceneries) {
			for (Comment c : sc.comments) {
				c.addtime = now.minusDays(c.daysAgo).withHour(10).withMinute(20).withSecond(30).format(TIME);
				if (c.commentType == null) {
					c.commentType = c.score >= 4 ? "1" : c.score == 3 ? "2" : "3";
				}
			}
		}
		for (CashRecord r : s.cashRecords) {
			r.createTime = now.minusDays(r.daysAgo).format(TIME);
		}
		int maxOrder = 0;
		for (Order o : s.orders) {
			Scenery sc = s.scenery(o.sceneryId);
			Ticket t = s.ticket(sc, o.priceId);
			LocalDate travel = s.startDay.plusDays(o.travelOffset);
			o.travelDate = travel.format(DAY);
			o.createTime = now.minusDays(o.createdDaysAgo).format(TIME);
			if (o.price == 0) {
				o.price = t.price + (weekend(travel) ? t.weekendExtra : 0);
			}
			o.cash = t.cash;
			o.payMode = t.payMode;
			o.isCashOrder = t.isCashOrder;
			if (o.cancelled) {
				o.cancelType = "4";
				o.cancelReason = "用户取消";
			}
			maxOrder = Math.max(maxOrder, Integer.parseInt(o.orderId) - 500000);
		}
		s.nextOrder = maxOrder + 1;
		int maxMember = 0;
		for (Member m : s.members) {
			maxMember = Math.max(maxMember, Integer.parseInt(m.memberId));
		}
		s.nextMember = maxMember + 1;
		return s;
	}

	LocalDate today() {
		return LocalDate.now();
	}

	static boolean weekend(LocalDate d) {
		return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
	}

	/** The price of a ticket on a day, or null when the day has none (past, closed, or outside the 60 days). */
	Double priceOn(Ticket t, LocalDate d) {
		long off = ChronoUnit.DAYS.between(startDay, d);
		if (d.isBefore(today()) || off < 0 || off >= PRICE_DAYS || t.noPriceDays.contains((int) off)) {
			return null;
		}
		return t.price + (weekend(d) ? t.weekendExtra : 0);
	}

	/** The days that can be booked now: from today plus the advance days on, those with a price. */
	List<LocalDate> bookableDays(Ticket t) {
		List<LocalDate> days = new ArrayList<>();
		for (LocalDate d = today().plusDays(t.advanceDay); d.isBefore(startDay.plusDays(PRICE_DAYS)); d = d.plusDays(1)) {
			if (priceOn(t, d) != null) {
				days.add(d);
			}
		}
		return days;
	}

	/** The shows of a ticket type on a day; empty if it has none or the day has no price. */
	List<String[]> showsOn(Ticket t, LocalDate d) {
		List<String[]> list = new ArrayList<>();
		if (priceOn(t, d) == null) {
			return list;
		}
		for (Show sh : t.shows) {
			// showId, beginTime, endTime, timeDesc, remindDesc
			list.add(new String[] { sh.showId + "-" + d.format(DateTimeFormatter.BASIC_ISO_DATE),
					d.format(DAY) + " " + sh.time, d.format(DAY) + " " + sh.end, sh.time + "-" + sh.end,
					sh.remindDesc });
		}
		return list;
	}

	Scenery scenery(String id) {
		for (Scenery s : sceneries) {
			if (s.sceneryId.equals(id)) {
				return s;
			}
		}
		return null;
	}

	Ticket ticket(Scenery s, String priceId) {
		if (s != null) {
			for (Ticket t : s.tickets) {
				if (t.priceId.equals(priceId)) {
					return t;
				}
			}
		}
		return null;
	}

	/** The scenery that sells a ticket type. */
	Scenery sceneryOfTicket(String priceId) {
		for (Scenery s : sceneries) {
			if (ticket(s, priceId) != null) {
				return s;
			}
		}
		return null;
	}

	City city(String id) {
		for (City c : cities) {
			if (c.cityId.equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** A city by its id or its name ("北京" or "北京市"). */
	City cityByIdOrName(String key) {
		if (key == null) {
			return null;
		}
		String name = key.endsWith("市") ? key.substring(0, key.length() - 1) : key;
		for (City c : cities) {
			if (c.cityId.equals(key) || c.cityName.equals(name)) {
				return c;
			}
		}
		return null;
	}

	String provinceName(String provinceId) {
		for (Province p : provinces) {
			if (p.provinceId.equals(provinceId)) {
				return p.provinceName;
			}
		}
		return "";
	}

	String grade(String gradeId) {
		for (Grade g : grades) {
			if (g.gradeId.equals(gradeId)) {
				return g.grade;
			}
		}
		return "";
	}

	Theme theme(String id) {
		for (Theme t : themes) {
			if (t.themeId.equals(id)) {
				return t;
			}
		}
		return null;
	}

	boolean isMemberDay(Scenery s) {
		for (String id : s.themeIds) {
			Theme t = theme(id);
			if (t != null && t.memberDay) {
				return true;
			}
		}
		return false;
	}

	/** The cheapest ticket type of a scenery: its price is the scenery's "from" price. */
	Ticket cheapest(Scenery s) {
		Ticket best = null;
		for (Ticket t : s.tickets) {
			if (best == null || t.price < best.price) {
				best = t;
			}
		}
		return best;
	}

	double tcPrice(Scenery s) {
		Ticket t = cheapest(s);
		return t == null ? 0 : t.price;
	}

	double facePrice(Scenery s) {
		Ticket t = cheapest(s);
		return t == null ? 0 : t.facePrice;
	}

	boolean hasPayMode(Scenery s, String payMode) {
		for (Ticket t : s.tickets) {
			if (payMode.equals(t.payMode)) {
				return true;
			}
		}
		return false;
	}

	int minAdvanceDay(Scenery s) {
		int min = Integer.MAX_VALUE;
		for (Ticket t : s.tickets) {
			min = Math.min(min, t.advanceDay);
		}
		return s.tickets.isEmpty() ? 0 : min;
	}

	/** The latest booking time of the day among the types with the fewest advance days, e.g. "16:00". */
	String advanceTime(Scenery s) {
		String time = "";
		int min = minAdvanceDay(s);
		for (Ticket t : s.tickets) {
			if (t.advanceDay == min && t.advanceTime.compareTo(time) > 0) {
				time = t.advanceTime;
			}
		}
		return time;
	}

	double score(Scenery s) {
		if (s.comments.isEmpty()) {
			return 0;
		}
		double sum = 0;
		for (Comment c : s.comments) {
			sum += c.score;
		}
		return Math.round(sum * 10 / s.comments.size()) / 10.0;
	}

	/** The buying notices as one text, e.g. "取票地点：...\n入园时间：...". */
	String buyNoticeText(Scenery s) {
		StringBuilder b = new StringBuilder();
		for (Notice n : s.notices) {
			for (NoticeItem i : n.items) {
				if (b.length() > 0) {
					b.append('\n');
				}
				b.append(i.name).append('：').append(i.cont);
			}
		}
		return b.toString();
	}

	/** The next member day of a scenery from today on (the seed gives its weekday, 1 = Monday). */
	LocalDate nextMemberDay(Scenery s) {
		LocalDate d = today();
		while (d.getDayOfWeek().getValue() != s.memberDayWeekday) {
			d = d.plusDays(1);
		}
		return d;
	}

	Member member(String memberId) {
		for (Member m : members) {
			if (m.memberId.equals(memberId)) {
				return m;
			}
		}
		return null;
	}

	Member memberByLogin(String loginName) {
		for (Member m : members) {
			if (m.loginName.equals(loginName) || m.mobile.equals(loginName)) {
				return m;
			}
		}
		return null;
	}

	Order orderBySerial(String serial) {
		for (Order o : orders) {
			if (o.orderSerialId.equals(serial)) {
				return o;
			}
		}
		return null;
	}

	Order orderById(String id) {
		for (Order o : orders) {
			if (o.orderId.equals(id)) {
				return o;
			}
		}
		return null;
	}

	LocalDate travelDay(Order o) {
		return LocalDate.parse(o.travelDate, DAY);
	}

	boolean online(Order o) {
		return "1".equals(o.payMode);
	}

	/** What the buyer pays: with a cut-price type ("1") the cash comes off each ticket. */
	double total(Order o) {
		return "1".equals(o.isCashOrder) ? o.tickets * (o.price - o.cash) : o.tickets * o.price;
	}

	/** The cash of the order: taken off (cut-price type) or paid back after a review. */
	double returnCash(Order o) {
		return o.tickets * o.cash;
	}

	String statusDesc(Order o) {
		if (o.cancelled) {
			return "已取消";
		}
		if (online(o) && !o.paid) {
			return "待付款";
		}
		if (o.commented) {
			return "已点评";
		}
		if (travelDay(o).isBefore(today())) {
			return "待点评";
		}
		return o.paid ? "支付成功" : "预订成功";
	}

	boolean canCancel(Order o) {
		return !o.cancelled && !o.commented && !travelDay(o).isBefore(today());
	}

	boolean needPay(Order o) {
		return !o.cancelled && online(o) && !o.paid && !travelDay(o).isBefore(today());
	}

	boolean canReview(Order o) {
		return !o.cancelled && !o.commented && !(online(o) && !o.paid);
	}

	/** The pick-up number, for orders that hold tickets (not cancelled, not awaiting payment). */
	String shortNumber(Order o) {
		if (o.cancelled || (online(o) && !o.paid)) {
			return "";
		}
		return String.format("%06d", Math.floorMod(o.orderSerialId.hashCode() * 31 + o.orderId.hashCode(), 1000000));
	}

	static String money(double v) {
		return java.math.BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros()
				.toPlainString();
	}

	/** Parses "yyyy-MM-dd" or "yyyy-M-d" (a time after a space is ignored); null if it is no date. */
	static LocalDate parseDay(String text) {
		if (text == null) {
			return null;
		}
		String[] p = text.trim().split(" ")[0].split("-");
		try {
			return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (RuntimeException e) {
			return null;
		}
	}
}
