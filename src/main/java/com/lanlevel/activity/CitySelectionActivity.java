/*
 * Shows a searchable, letter-indexed list of cities and returns the one the user picks. initViews
 * reads every city from CityDatabase, turns each into a CityModel with a sort letter in
 * filledData, sorts them with PinyinComparator and hands them to CityAdapter. Each edit in the
 * search box goes through onTextChanged to filterData, which rebuilds a subset of SourceDateList
 * and pushes it to the adapter. A tap in the list sets result code 1 with the city's ids and
 * names, saves the same values as preferences, and finishes.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevel.R;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.db.CityDatabase;
import com.lanlevel.db.CityInfo;
import com.lanlevel.helper.CharacterParser;
import com.lanlevel.helper.CityModel;
import com.lanlevel.helper.ClearEditText;
import com.lanlevel.helper.PinyinComparator;
import com.lanlevel.helper.SideBar;
import com.lanlevel.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市选择界面
 */
public class CitySelectionActivity extends MyBaseActivity implements TextWatcher, View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** 控件 */
	private RelativeLayout titleLayout;
	private TextView titleTv;
	private Button rightBt;
	private ImageView leftIv;
	public List<CityInfo> citylist;
	public CityAdapter adapter;
	public List<String> list;

	private ClearEditText mClearEditText;
	private SideBar sideBar;
	private TextView dialog;
	ListView listView;

	private CharacterParser characterParser;
	private List<CityModel> SourceDateList;

	private PinyinComparator pinyinComparator;

	/** SharedPreferences */
	private SharedPreferences sharedPreferences;

	/**
	 * The order matters: the database must be read before filledData and the sort, and the adapter
	 * must exist before the listeners that use it are attached.
	 */
	private void initViews() {
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleTv = (TextView) titleLayout.findViewById(R.id.title);
		rightBt = (Button) titleLayout.findViewById(R.id.right_button);
		leftIv = (ImageView) titleLayout.findViewById(R.id.btnLeft);
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		listView = (ListView) findViewById(R.id.city_list);

		titleTv.setText("选择城市");
		rightBt.setVisibility(View.GONE);
		sideBar.setTextView(dialog);

		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		citylist = new ArrayList<CityInfo>();
		SourceDateList = new ArrayList<CityModel>();
		
		/**
		 * 从数据库取出城市
		 */
		CityDatabase citydb = new CityDatabase(getApplicationContext());
		// The list returned by queryCities replaces the empty one created above; the database is
		// closed right after, because only this in-memory copy is used from here on.
		citylist = citydb.queryCities();
		citydb.close();

		// SourceDateList is the full, unfiltered list; filterData always filters from it, so
		// clearing the search box restores every city.
		SourceDateList = filledData(citylist);

		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new CityAdapter(this, SourceDateList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		sharedPreferences = getSharedPreferences("cityId", Context.MODE_PRIVATE);

		sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));

		listView.setOnItemClickListener(this);
		leftIv.setOnClickListener(this);
		mClearEditText.addTextChangedListener(this);
	}

	/**
	 * 为ListView填充数据
	 * 
	 * @param date 数据库中的城市
	 */
	private List<CityModel> filledData(List<CityInfo> date) {
		// Builds one CityModel per CityInfo, in the same order, copying name, ids and province.
		List<CityModel> mSortList = new ArrayList<CityModel>();

		for (int i = 0; i < date.size(); i++) {
			CityModel sortModel = new CityModel();
			CityInfo cityInfo = date.get(i);
			sortModel.setName(cityInfo.getName());
			sortModel.setCityId(cityInfo.getId());
			sortModel.setProvinceName(cityInfo.getProvinceName());
			sortModel.setProvinceId(cityInfo.getProvinceId());
			// The sort letter is the first character of the stored pinyin, upper-cased, e.g.
			// "beijing" gives "B".
			String sortString = cityInfo.getPinyin().substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_selection);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
		
		Intent data = new Intent(this, HomeActivity.class);
		// The item comes from the adapter's current list, so after filtering the position points
		// into the filtered results, not into SourceDateList.
		CityModel city = (CityModel) adapter.getItem(position);
		data.putExtra("cityId", city.getCityId());
		data.putExtra("cityName", city.getName());
		data.putExtra("ProvinceId", city.getProvinceId());
		data.putExtra("ProvinceName", city.getProvinceName());
		// The caller receives result code 1 and reads the four extras; the numeric ids are saved
		// below as strings by appending "".
		setResult(1, data);

		CommonUtils.savePreference(getApplicationContext(), "cityId", city.getCityId() + "");
		CommonUtils.savePreference(getApplicationContext(), "cityName", city.getName());
		CommonUtils.savePreference(getApplicationContext(), "ProvinceId", city.getProvinceId() + "");
		CommonUtils.savePreference(getApplicationContext(), "ProvinceName", city.getProvinceName());
		finish();
		
	}

	@Override
	public void onClick(View v) {
		if (v == leftIv) {
			CommonUtils.trackAction(this, 301, null);
			finish();

		}
	}

	/**
	 * Runs on every keystroke, so each character typed re-filters the whole source list.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
		filterData(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		List<CityModel> filterDateList = new ArrayList<CityModel>();

		// An empty query reuses SourceDateList itself rather than a copy, so the sort below
		// re-sorts the source list in place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (CityModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				// A city matches if the typed text occurs anywhere in its name, or if the pinyin
				// from characterParser starts with it; e.g. "bei" can match 北京 through its pinyin.
				// Both tests are case-sensitive.
				if (name.indexOf(filterStr) != -1 || characterParser.toPinyin(name).startsWith(filterStr)) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}
}
