package com.lanlevel.util;

/**
 * 系统配置: the values the older screens share, and their service table strParameter (row i is
 * {serviceName}; its indexes mean other calls than ApiConfig's).
 */
public class SystemConfig {

	/** The chosen city; "" means none is chosen. */
	public static String CityName = "";
	/**
	 * Loaded by Tools.initDefaultValues from the "SystemConfig" preferences, under the field
	 * names.
	 */
	public static String Latitude = "";
	public static String Longitude = "";
	/**
	 * Tools.initDefaultValues sets this false only when the saved value is "0".
	 */
	public static boolean IsFirstAction = true;
	/** 周边搜索半径 (metres). */
	public static int SceneryDefaultRadius = 50000;

	/**
	 * These four are loaded by Tools.initDefaultValues from the saved values of the same names.
	 */
	public static String TicketGetPeopleName = "";
	public static String TicketGetPeopleMobile = "";
	public static String TicketBookPeopleName = "";
	public static String TicketBookPeopleMobile = "";

	/** OAuth consumer of the Weibo binding (the sign-in addresses are Weibo.baseURL and TencentWeibo.baseURL). */
	public static String consumerKey = "lanlevel";
	public static String consumerSecret = "lanlevel-secret";
	/**
	 * WebViewActivity matches loaded urls by this prefix, and TencentWeibo.getRequestToken sends
	 * it as the callback; the two must agree.
	 */
	public static String callBackUrl = "lanlevel://weibo";

	/** Loading dialog texts (R.array.loading_prompt) and the rotating index into them. */
	public static String[] promptStrings;
	public static int promptIndex = 0;

	/** The letters of ChooseCityActivity's index. */
	public static String[] indexLetters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	/**
	 * Indexes here and in ApiConfig.REQUESTS are separate: strParameter[2] is GetSceneryDetail,
	 * REQUESTS[2] is GetVipDetail. Inserting a row shifts every later index, such as OffLineSave's
	 * 2, 7 and 15.
	 */
	public static final String[][] strParameter = {
			/* 0 */ { "GetCityList" },
			/* 1 */ { "GetSceneryListOld" },
			/* 2 */ { "GetSceneryDetail" },
			/* 3 */ { "SubmitOrder" },
			/* 4 */ { "GetOrderDetail" },
			/* 5 */ { "CancelOrder" },
			/* 6 */ { "GetSceneryPrice" },
			/* 7 */ { "GetCommentList" },
			/* 8 */ { "GetSceneryListBylonlat" },
			/* 9 */ { "GetHotelListBylonlat" },
			/* 10 */ { "GetHotelDetail" },
			/* 11 */ { "GetHotelRooms" },
			/* 12 */ { "GetHotelCommentList" },
			/* 13 */ { "GetCancelRecommandScenery" },
			/* 14 */ { "GetSuccessRecommandSceneryOld" },
			/* 15 */ { "GetSceneryImage" },
			/* 16 */ { "GetSceneryAllThemeListOld" },
			/* 17 */ { "GetRecommandScenery" },
			/* 18 */ { "GetSceneryTicketTypeList" },
			/* 19 */ { "GetCityNameByGoogle" },
			/* 20 */ { "ClientFeedBack" },
			/* 21 */ { "GetHotelList" },
			/* 22 */ { "GetBuyNoticeListOld" },
			/* 23 */ { "GetSceneryImageListOld" },
			/* 24 */ { "GetSceneryDailyPriceList" },
			/* 25 */ { "GetRecommandApp" },
			/* 26 */ { "GetRecommandShare" },
			/* 27 */ { "GetBookingPolicy" },
			/* 28 */ { "GetSceneryThemeByCityId" } };
}
