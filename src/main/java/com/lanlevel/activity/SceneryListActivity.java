/*
 * Shows a paged, pull-to-refresh list of sceneries fetched through the request at
 * ApiConfig.REQUESTS[10], all driven by one shared requestBody. onCreate must call
 * initDataFromBundle before initView, because initView reads fromBundle, entryType and the title
 * fields that the first call sets. Entry types 1 to 3 load the first page at once, while type 4
 * first locates the user, and applyLocatedCity is the method that later fills in the located city
 * and loads. Sort tabs, the keyword search and the screening result each change requestBody and
 * reload from page 1. Responses land in setData, setDataMore and their error counterparts, which
 * switch between the list and the empty layout and record failure in loadFailed.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.base.ProgressTexts;
import com.lanlevel.db.CityDatabase;
import com.lanlevel.db.CityInfo;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTObject;
import com.lanlevel.entity.reqbody.GetSceneryListReqBody;
import com.lanlevel.entity.resbody.GetSceneryListPageInfo;
import com.lanlevel.entity.resbody.GetSceneryListResBody;
import com.lanlevel.entity.resbody.GetSceneryListScenery;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.helper.NetworkChecker;
import com.lanlevel.layouts.BottomBarLayout;
import com.lanlevel.listReference.PullToRefreshListView;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SceneryListActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Request parameters shared by every load; each user action edits fields on it in place, so
	 * earlier filters, sort and keyword stay in force until something overwrites them.
	 */
	GetSceneryListReqBody requestBody;
	private GetSceneryListResBody responseBody;
	/**
	 * Current rows: setData replaces the whole list and setDataMore appends to it.
	 */
	List<GetSceneryListScenery> sceneries;
	private GetSceneryListPageInfo pageInfo;
	/**
	 * Both are parsed from the string fields of pageInfo on each successful first-page load;
	 * setDataMore updates only currentPage.
	 */
	int currentPage;
	int totalPages;
	PullToRefreshListView sceneryList;
	private SceneryListAdapter listAdapter;
	private ImageView backButton;
	private ImageView headerIcon;
	private Button searchButton;
	private Button screenButton;
	private TextView mapButton;
	private TextView titleText;
	private EditText searchInput;
	private RelativeLayout emptyLayout;
	private TextView emptyHint, emptyMessage;
	private TextView sortTabDefault, sortTabSales, sortTabPrice, sortTabNearby;
	private RelativeLayout locationTabLayout, sortTabFirstLayout, sortTabSecondLayout, sortTabThirdLayout,
			sortTabFourthLayout;
	private LinearLayout searchBarLayout;
	/**
	 * Flipped by the fourth tab; true means the time-now flag was last sent as 1.
	 */
	boolean priceNowOnly;
	private String cityId, cityTitle, sceneryName; // entry parameters used for the request
	private int sortType = 0;
	private int entryType = 0;
	private boolean fromBundle = false;
	private List<TextView> sortTabTexts = new ArrayList<TextView>();
	private List<RelativeLayout> sortTabLayouts = new ArrayList<RelativeLayout>();
	/**
	 * Set by either error callback and never cleared in this class, so once any load fails, every
	 * later successful first-page load re-shows the list and hides the empty layout.
	 */
	private boolean loadFailed = false;
	/**
	 * Starts at 1 and is refreshed from NetworkChecker at each loadFirstPage; setErrData reads it
	 * to choose the empty-state message.
	 */
	private int networkType = 1;
	Handler handler = new SceneryListHandler(this);

	/**
	 * Appends "A" once per count, so 3 gives "AAA"; a count of 0 or less skips the loop and
	 * returns the buffer with nothing appended.
	 */
	private String repeatA(int index) {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < index; i++) {
			stringBuffer.append("A");
		}
		return stringBuffer.toString();
	}

	/**
	 * Looks up the city id of the located city in the local city database.
	 */
	private String queryCityId(String cityName) {
		CityDatabase dbAdapter = new CityDatabase(activity.getApplicationContext());
		CityInfo cityInfo = dbAdapter.queryCity(LocationInfo.cityName.replace("\u5e02", ""));
		dbAdapter.close();
		return cityInfo.getId();
	}

	/**
	 * Uses the located city for the request and the title, then loads the list.
	 */
	final void applyLocatedCity() {
		// With no located city name nothing is loaded and the title is left unchanged.
		if (LocationInfo.cityName != null) {
			requestBody.setCityId(queryCityId(LocationInfo.cityName));
			titleText.setText(CommonUtils.ellipsize(LocationInfo.cityName, 8));
			loadFirstPage();
		}
	}

	private void loadFirstPage() {
		// The first-page type token tells the base class how to parse the response;
		// refreshSilently sends the same request with a different token.
		Type type = new SceneryListFirstPageTypeToken(this).getType();
		// Captured before the request so that setErrData can tell a missing network from an empty
		// result.
		networkType = NetworkChecker.getNetworkType(this);
		emptyHint.setVisibility(View.GONE);
		emptyMessage.setVisibility(View.GONE);
		// Any page left over from paging is reset, so every filter or sort change starts again at
		// page 1.
		requestBody.setPage("1");
		getData(ApiConfig.REQUESTS[10], requestBody, type);
	}

	final void refreshSilently() {
		// Sends requestBody as it stands, with no progress dialog and no change to the page field,
		// so the page last set on the body is the one requested.
		Type type = new SceneryListSilentTypeToken(this).getType();
		getDataNoDialog(ApiConfig.REQUESTS[10], requestBody, type);
	}

	/**
	 * The list request always goes to ApiConfig.REQUESTS[10], whatever param is given.
	 */
	@Override
	public void getData(String[] param, Object obj, Type type, int dialogType, String dialogText) {
		// Clears the empty-state texts before every request, whichever overload started it.
		emptyHint.setVisibility(View.GONE);
		emptyMessage.setVisibility(View.GONE);
		super.getData(ApiConfig.REQUESTS[10], obj, type, dialogType, dialogText);
	}

	public void initDataFromBundle() {
		// A fresh request body is built each time; the intent extras must hold a SceneryData under
		// the key "sceneryData", because the extras and the cast result are used directly.
		requestBody = new GetSceneryListReqBody();
		SceneryData sceneryData = (SceneryData) this.getIntent().getExtras().getSerializable("sceneryData");

		entryType = sceneryData.getEntryType();
		// Types 1 to 3 set fromBundle, so onCreate loads at once and initView hides the search
		// bar; type 4 and any other value leave it false. Example: type 2 sends both the city id
		// and the theme id, while type 3 sends only the scenery name and keeps cityTitle for the
		// title.
		switch (entryType) {
		case 1:
			fromBundle = true;
			cityId = sceneryData.getCityId();
			requestBody.setCityId(cityId);
			break;
		case 2:
			fromBundle = true;
			String themeId = sceneryData.getThemeId();
			cityId = sceneryData.getCityId();
			requestBody.setCityId(cityId);
			requestBody.setThemeId(themeId);
			break;
		case 3:
			fromBundle = true;
			cityTitle = sceneryData.getCityName();
			sceneryName = sceneryData.getSceneryName();
			requestBody.setSceneryName(sceneryName);
			break;
		case 4:
			// locate first; the list is loaded once the city is known
			locationTabLayout = (RelativeLayout) activity.findViewById(R.id.location_tab_layout);
			locationTabLayout.setSelected(true);
			locationTabLayout.setClickable(false);

			// Shows the base class's progress dialog while locating; the location result is
			// delivered to handler.
			setProcessContentText(ProgressTexts.getText(0), null);
			alertDialog.show();
			new LocationInfo(activity, handler).locate();

			break;

		default:
			break;
		}

		// Sent with every request, whatever the entry type.
		requestBody.setCs("1");
	}

	/**
	 * Binds views in a fixed order. The four sort tabs are added to sortTabLayouts and
	 * sortTabTexts in the same order, so index 0 to 3 match in selectSortTab.
	 */
	public void initView() {
		// Both start non-null before any response arrives, so setDataMore has a list to append to.
		sceneries = new ArrayList<GetSceneryListScenery>();
		pageInfo = new GetSceneryListPageInfo();

		sortTabFirstLayout = (RelativeLayout) this.findViewById(R.id.sort_tab_first_layout);
		sortTabFirstLayout.setOnClickListener(this);
		sortTabLayouts.add(sortTabFirstLayout);

		sortTabSecondLayout = (RelativeLayout) this.findViewById(R.id.sort_tab_second_layout);
		sortTabSecondLayout.setOnClickListener(this);
		sortTabLayouts.add(sortTabSecondLayout);

		sortTabThirdLayout = (RelativeLayout) this.findViewById(R.id.sort_tab_third_layout);
		sortTabThirdLayout.setOnClickListener(this);
		sortTabLayouts.add(sortTabThirdLayout);

		sortTabFourthLayout = (RelativeLayout) this.findViewById(R.id.sort_tab_fourth_layout);
		sortTabFourthLayout.setOnClickListener(this);
		sortTabLayouts.add(sortTabFourthLayout);

		searchBarLayout = (LinearLayout) this.findViewById(R.id.search_bar_liner_layout);

		headerIcon = (ImageView) this.findViewById(R.id.map_bg);
		mapButton = (Button) this.findViewById(R.id.title_bar_button);
		mapButton.setOnClickListener(this);
		backButton = (ImageView) this.findViewById(R.id.left_menu_layout);
		backButton.setOnClickListener(this);
		searchButton = (Button) this.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		screenButton = (Button) this.findViewById(R.id.screen_button);
		screenButton.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.city_title);
		searchInput = (EditText) this.findViewById(R.id.search_keywords);
		emptyLayout = (RelativeLayout) this.findViewById(R.id.empty_bg);
		emptyHint = (TextView) this.findViewById(R.id.refresh_page_btn);
		emptyMessage = (TextView) this.findViewById(R.id.network_error);
		emptyHint.setOnClickListener(this);

		sortTabDefault = (TextView) this.findViewById(R.id.sort_tab_first);
		sortTabSales = (TextView) this.findViewById(R.id.sort_tab_second);
		sortTabPrice = (TextView) this.findViewById(R.id.sort_tab_third);
		sortTabNearby = (TextView) this.findViewById(R.id.sort_tab_fourth);

		sortTabTexts.add(sortTabDefault);
		sortTabTexts.add(sortTabSales);
		sortTabTexts.add(sortTabPrice);
		sortTabTexts.add(sortTabNearby);
		// the first sort tab starts selected
		sortTabDefault.setTextColor(getResources().getColor(R.color.scenery_theme_color));
		sortTabFirstLayout.setBackgroundResource(R.drawable.text_view_bg_blue_broder);
		setTitleName();
		listAdapter = new SceneryListAdapter(this);
		sceneryList = (PullToRefreshListView) this.findViewById(R.id.scenery_list);

		// without entry data the search bar and the bottom menu are shown
		if (!fromBundle) {
			backButton.setVisibility(View.GONE);
			// The id 1 given to the search bar is the anchor for both ABOVE rules below, which
			// keep the header icon and the list above it; if one value changes, the others must
			// change with it.
			searchBarLayout.setId(1);
			RelativeLayout.LayoutParams headerIconParams = (RelativeLayout.LayoutParams) headerIcon.getLayoutParams();
			headerIconParams.addRule(RelativeLayout.ABOVE, 1);
			headerIcon.setLayoutParams(headerIconParams);

			RelativeLayout.LayoutParams sceneryListParams = (RelativeLayout.LayoutParams) sceneryList.getLayoutParams();
			sceneryListParams.addRule(RelativeLayout.ABOVE, 1);
			sceneryList.setLayoutParams(sceneryListParams);
			// The bottom menu is built only on this branch, for screens opened without entry data.
			new BottomActivity(this);
		} else {
			searchBarLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams headerIconParams = (RelativeLayout.LayoutParams) headerIcon.getLayoutParams();
			// With the search bar hidden, the header icon is pinned to the parent's bottom
			// instead.
			headerIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			headerIcon.setLayoutParams(headerIconParams);
			// the older bottom bar of the shared layout, whose 团购 tab is this screen
			new BottomBarLayout(this);
		}
		sceneryList.setOnItemClickListener(new SceneryListItemClickListener(this));
		sceneryList.setOnRefreshListener(new SceneryListRefreshListener(this));
	}

	/**
	 * Applies the filter chosen on the screening page and reloads the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 17 is the request code used when onClick opens the screening page; only result code 18
		// applies the filter, and any other result leaves requestBody unchanged.
		if (requestCode == 17 && resultCode == 18) {

			SceneryData sceneryData = (SceneryData) data.getSerializableExtra("sceneryData");
			int priceTo = sceneryData.getPriceEnd();
			requestBody.setPriceEnd(String.valueOf(priceTo));
			int priceFrom = sceneryData.getPriceBegin();

			requestBody.setPriceBegin(String.valueOf(priceFrom));

			// A starting price of 100 replaces the returned end price with 10000, so begin 100 and
			// end 0 are sent as 100 to 10000.
			if (priceFrom == 100) {
				requestBody.setPriceEnd(String.valueOf(10000));
			}
			int payType = sceneryData.getPayType();
			requestBody.setPayType(String.valueOf(payType));
			int level = sceneryData.getGradeId();
			requestBody.setGradeId(String.valueOf(level));
			String themeId = sceneryData.getThemeId();
			// The returned theme id replaces any theme set at entry, such as the one from entry
			// type 2.
			requestBody.setThemeId(themeId);
			loadFirstPage();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_menu_layout:
			// Finishes first, then opens HomeActivity, with the fade animation replacing the
			// default transition.
			CommonUtils.trackEvent(this, 608, null);
			finish();

			startActivity(new Intent(this, HomeActivity.class));
			activity.overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.title_bar_button:
			CommonUtils.trackEvent(this, 602, null);

			Intent mapIntent = new Intent();
			mapIntent.setClass(this, HotSceneryMapActivity.class);
			// Passes the response from the last successful load, which is still null if none has
			// arrived yet.
			mapIntent.putExtra("body", responseBody);
			startActivity(mapIntent);
			break;
		case R.id.search_button:
			CommonUtils.trackEvent(this, 601, null);

			String keywords = searchInput.getText().toString();
			// A non-empty keyword is stored on requestBody and stays there until setErrData clears
			// it or another search replaces it; an empty one only shows a toast.
			if (keywords != null && !keywords.equals("")) {
				requestBody.setSceneryName(keywords);
				loadFirstPage();
			} else {
				Toast.makeText(this, "\u8bf7\u8f93\u5165\u666f\u70b9\u540d\u79f0\uff01", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.refresh_page_btn:
			loadFirstPage();
			break;
		case R.id.screen_button:
			CommonUtils.trackEvent(this, 607, null);

			Intent filter = new Intent(this, ScreeningActivity.class);
			// cityId is set only for entry types 1 and 2, so other entries open the screening page
			// with a null city.
			filter.putExtra("cityId", cityId);
			// The result comes back through onActivityResult with request code 17.
			startActivityForResult(filter, 17);

			break;
		case R.id.sort_tab_first_layout:
			// For the first three tabs the tab index and the sort value are equal, so the third
			// tab sends sort type 2 and highlights index 2.
			sortType = 0;
			CommonUtils.trackEvent(this, 606, null);
			setRequestBody(0, 0);
			break;
		case R.id.sort_tab_second_layout:
			sortType = 1;
			CommonUtils.trackEvent(this, 604, null);
			setRequestBody(1, 1);
			break;
		case R.id.sort_tab_third_layout:
			sortType = 2;
			CommonUtils.trackEvent(this, 605, null);
			setRequestBody(2, 2);
			break;
		case R.id.sort_tab_fourth_layout:
			// The fourth tab is a toggle, not a sort choice. It flips priceNowOnly, sends 1 or 0
			// as the time-now flag, swaps the icon and leaves the highlighted sort tab unchanged;
			// tracking fires only when the flag is turned on.
			priceNowOnly= !priceNowOnly;
			if(priceNowOnly){
				CommonUtils.trackEvent(this, 609, null);
				setRequestBody(3, 1);
				sortTabNearby.setCompoundDrawablesWithIntrinsicBounds(R.drawable.just_nearby_on, 0, 0, 0);
			}else{
				setRequestBody(3, 0);
				sortTabNearby.setCompoundDrawablesWithIntrinsicBounds(R.drawable.just_nearby_off, 0, 0, 0);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_list);

		initDataFromBundle();

		initView();

		// Type 4 loads later through the location result, and entries of any other unlisted type
		// load nothing here.
		if (fromBundle) {
			loadFirstPage();
		}

	}

	@Override
	protected void onDestroy() {
		// reset the stored filter history
		CommonUtils.savePreference(this, "history_price_begin", "0");
		CommonUtils.savePreference(this, "history_price_end", "");
		CommonUtils.savePreference(this, "history_pay_mode", "0");
		CommonUtils.savePreference(this, "history_jibie", "0");
		CommonUtils.savePreference(this, "history_theme_name", "");
		super.onDestroy();
	}

	/**
	 * Highlights the sort tab at the given index and resets the others.
	 */
	public void selectSortTab(int index) {
		// Assumes both lists hold exactly four entries in matching order, as built in initView; an
		// index outside 0 to 3 resets all four tabs and highlights none.
		for (int i = 0; i < 4; i++) {
			if (index == i) {
				sortTabTexts.get(i).setTextColor(getResources().getColor(R.color.scenery_theme_color));
				sortTabLayouts.get(i).setBackgroundResource(R.drawable.text_view_bg_blue_broder);
			} else {
				sortTabTexts.get(i).setTextColor(getResources().getColor(R.color.scenery_un_theme_color));
				sortTabLayouts.get(i).setBackgroundResource(android.R.color.transparent);
			}
		}
	}

	@Override
	public void setData(Object obj, String url) {
		super.setData(obj, url);
		// Only responses for the scenery-list URL are handled here; all others are left to the
		// base class.
		if (url.equals(ApiConfig.REQUESTS[10][0])) {
			ResponseTObject data = (ResponseTObject) obj;
			if (data != null) {
				responseBody = (GetSceneryListResBody) data.getResBodyTObject();
				// Replaces the rows rather than appending, since this path answers a first-page
				// request.
				sceneries = responseBody.getScenerys();
				pageInfo = responseBody.getPageInfo();
				currentPage = Integer.parseInt(pageInfo.getPage());
				// Integer.parseInt throws NumberFormatException if the page fields are not plain
				// integers.
				totalPages = Integer.parseInt(pageInfo.getTotalPage());
				if (loadFailed) {
					emptyLayout.setVisibility(View.GONE);
					sceneryList.setVisibility(View.VISIBLE);
				}
			}
			// The adapter is reattached and the refresh header closed even when data is null.
			sceneryList.setAdapter(listAdapter);
			sceneryList.onRefreshComplete();
		}
	}

	/**
	 * Appends the next page to the list.
	 */
	@Override
	public void setDataMore(Object obj, String url) {
		super.setDataMore(obj, url);
		if (url.equals(ApiConfig.REQUESTS[10][0])) {
			ResponseTObject data = (ResponseTObject) obj;
			if (data != null) {
				responseBody = (GetSceneryListResBody) data.getResBodyTObject();
				pageInfo = responseBody.getPageInfo();
				// totalPages keeps the value taken from the first page.
				currentPage = Integer.parseInt(pageInfo.getPage());
				ArrayList<GetSceneryListScenery> nextSceneries = responseBody.getScenerys();

				// A null next page is skipped, leaving the current rows in place, and the adapter
				// is still notified.
				if (nextSceneries != null) {
					sceneries.addAll(nextSceneries);
				}
				listAdapter.notifyDataSetChanged();
				sceneryList.onRefreshComplete();
			}
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject data, String url) {
		super.setErrData(data, url);
		if (url.equals(ApiConfig.REQUESTS[10][0])) {
			emptyHint.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.VISIBLE);
			// drop the keyword so the next request is not filtered by it
			if (requestBody.getSceneryName() != null) {
				requestBody.setSceneryName(null);
			}

			// A networkType of 0 keeps the default network-error text; any other value shows the "no
			// results" message.
			if (networkType != 0) {
				emptyMessage.setText("\u62b1\u6b49\uff0c\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u666f\u70b9");
			}
			// Shows the empty layout in place of the list and closes the refresh header.
			emptyLayout.setVisibility(View.VISIBLE);
			sceneryList.setVisibility(View.GONE);
			sceneryList.onRefreshComplete();
			loadFailed=true;
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject data, String url) {
		super.setErrDataMore(data, url);
		if (url.equals(ApiConfig.REQUESTS[10][0])) {
			// Unlike setErrData, this keeps the keyword and the current empty-message text, but it
			// still hides the whole list, including rows that were already loaded.
			emptyLayout.setVisibility(View.VISIBLE);

			emptyHint.setVisibility(View.VISIBLE);
			emptyMessage.setVisibility(View.VISIBLE);

			sceneryList.setVisibility(View.GONE);
			sceneryList.onRefreshComplete();
			loadFailed=true;
		}
	}

	/**
	 * Index 3 toggles the "search by time now" flag; the other indexes set the sort type.
	 */
	public void setRequestBody(int index, int value) {
		// Example: setRequestBody(1, 1) sends sort type "1" and highlights the second tab, while
		// setRequestBody(3, 0) only clears the time-now flag. Either way the list reloads from
		// page 1.
		if (index != 3) {
			requestBody.setSortType(String.valueOf(value));
			selectSortTab(index);
		} else {
			requestBody.setIsSearchByTimeNow(String.valueOf(value));
		}

		loadFirstPage();
	}

	public void setTitleName() {
		String tempName = null;
		// Title priority: the scenery name for entry type 3, then cityTitle when it is non-empty,
		// then the value stored under preference key 2. Each is shortened with
		// CommonUtils.ellipsize at 8.
		if (entryType == 3) {
			titleText.setText(CommonUtils.ellipsize(sceneryName, 8));
		} else if (!TextUtils.isEmpty(cityTitle)) {
			titleText.setText(CommonUtils.ellipsize(cityTitle, 8));
		} else {
			tempName = CommonUtils.getPreference(this, 2).toString();
			titleText.setText(CommonUtils.ellipsize(tempName, 8));
		}
	}
}
