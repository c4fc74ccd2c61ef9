package com.lanlevel.util;

/**
 * 接口配置: the service table of the newer screens, the server address and the shared flags.
 * Row i of the table is {serviceName}; HttpHelper sends row[0] as the request header's serviceName.
 */
public class ApiConfig {

	/** The server that answers the requests; it points at this machine (the stand-in server in stubs/). */
	public static String serverUrl = "http://127.0.0.1:8585/";

	public static final String DEFAULT_REF_ID = "10758854";
	/** Set by DemoApplication from the REFID meta-data. */
	public static String refId = DEFAULT_REF_ID;
	public static String versionNum = "1.0";
	/** The scenery whose tickets are being booked (set by the ticket type list, read by the order form). */
	public static String sceneryName = "";

	/**
	 * Built from serverUrl once when the class loads; changing serverUrl later leaves these as
	 * they were.
	 */
	public static String returnUrl = serverUrl + "pay/return";
	public static String alipayReturnUrl = serverUrl + "pay/return";
	public static String announcementUrl = serverUrl + "page/announcement";
	public static String helpCenterUrl = serverUrl + "page/help";

	/** The one login flag. */
	public static boolean isLoggedIn = false;

	/**
	 * Callers pick a row by index and HttpHelper sends its row[0], so inserting a row shifts the
	 * meaning of every later index.
	 */
	public static final String[][] REQUESTS = {
			/* 0 */ { "GetCityNameList" },
			/* 1 */ { "GetSceneryImageList" },
			/* 2 */ { "GetVipDetail" },
			/* 3 */ { "GetThemeList" },
			/* 4 */ { "GetBuyNoticeList" },
			/* 5 */ { "GetSceneryDetailNew" },
			/* 6 */ { "GetCityWeather" },
			/* 7 */ { "GetQueryMemberInfo" },
			/* 8 */ { "GetMemberInfo" },
			/* 9 */ { "GetKeyWord" },
			/* 10 */ { "GetSceneryList" },
			/* 11 */ { "GetAdvertisement" },
			/* 12 */ { "GetComment" },
			/* 13 */ { "GetPriceCalendar" },
			/* 14 */ { "GetLogin" },
			/* 15 */ { "UpdatePassword" },
			/* 16 */ { "GetMemberCashAccountInfo" },
			/* 17 */ { "GetMembershipSceneryFavarite" },
			/* 18 */ { "DeleteMembershipFavarite" },
			/* 19 */ { "GetOrderList" },
			/* 20 */ { "GetSceneryAreaMarketingSearch" },
			/* 21 */ { "GetRegistration" },
			/* 22 */ { "GetMemberCashAccountDetail" },
			/* 23 */ { "ClientFeedBackNew" },
			/* 24 */ { "GetForgetPsw" },
			/* 25 */ { "GetHotSell" },
			/* 26 */ { "SubmitOrderNew" },
			/* 27 */ { "GetTickType" },
			/* 28 */ { "GetOrderDetailNew" },
			/* 29 */ { "CancelOrderNew" },
			/* 30 */ { "GetSuccessRecommandScenery" },
			/* 31 */ { "SceneryNoMemberSubmitOrder" },
			/* 32 */ { "GetSceneryAllThemeList" },
			/* 33 */ { "GetSceneryAliSecurePay" },
			/* 34 */ { "GetAlipayPayment" },
			/* 35 */ { "NoMemberCancelOrder" },
			/* 36 */ { "GetOrderComment" },
			/* 37 */ { "GetCalendarHoliday" },
			/* 38 */ { "GetSceneryShowList" },
			/* 39 */ { "GetNoMemberOrderDetail" } };

	/**
	 * All these names are the same array object, not copies; a write to one element shows through
	 * every name.
	 */
	public static final String[][] REQUEST_METHODS = REQUESTS;
	public static final String[][] apiMethods = REQUESTS;
	public static final String[][] apiPaths = REQUESTS;
	public static final String[][] requestUrls = REQUESTS;
	public static final String[][] services = REQUESTS;
}
