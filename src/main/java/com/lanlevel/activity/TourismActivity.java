/*
 * Shows the scenery themes of the current city as a grid of image tiles and opens the scenery list
 * for the tapped theme. onCreate sets up the custom title and the bottom bar, then requests the
 * themes for SystemConfig.CityName through the inherited getData. When the matching reply reaches
 * setData, it stores the theme list, installs a fresh ThemeGridAdapter and sets the item click
 * listener. The grid therefore shows nothing until that reply arrives. The adapter and the click
 * listener both read the citySceneryThemeList field.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.ReqBody.GetSceneryThemeByCityIdReqBody;
import com.lanlevel.entity.ResBody.GetSceneryThemeByCityIdResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.CitySceneryThemeListObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.layouts.BottomBarLayout;
import com.lanlevel.model.SceneryData;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TourismActivity extends MyBaseActivity implements View.OnClickListener {
	// 定义button
	private Button title_left;
	private Button title_right;
	// 定义textview
	private TextView theme_title;
	// 定义gridview
	private GridView theme_gridview;

    /**
     * Replaced wholesale in setData; starts empty, so the grid shows no tiles before the reply.
     */
    private ArrayList<CitySceneryThemeListObject> citySceneryThemeList = new ArrayList<CitySceneryThemeListObject>();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置自定义Title
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// 载入当前Activity内容
		setContentView(R.layout.theme);

		// 载入自定义的的标题布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_two);
        new BottomBarLayout(this);

		// 初始化
		// 初始化button，textview
		title_left = (Button) findViewById(R.id.title_left_btn);
		title_right = (Button) findViewById(R.id.title_right_btn);
		// The right button is hidden, so onClick needs to handle only the left one.
		title_right.setVisibility(View.GONE);
		title_left.setOnClickListener(this);
		title_left.setText(R.string.back);
		// 初始化中间的标题
		theme_title = (TextView) findViewById(R.id.title);
		theme_title.setText(R.string.theme);

		// 初始化gridview
		theme_gridview = (GridView) findViewById(R.id.theme_gridView);
		// A transparent selector removes the default highlight drawn over a tapped tile.
		theme_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        getSceneryThemeByCityId();
	}

    /**
     * 根据城市获取景点主题列表
     */
    public void getSceneryThemeByCityId(){
        GetSceneryThemeByCityIdReqBody request = new GetSceneryThemeByCityIdReqBody();
        // The request identifies the city by its name from SystemConfig, not by an id.
        request.setCity(SystemConfig.CityName);
        Type clazz = new TypeToken<ResponseTObject<GetSceneryThemeByCityIdResBody>>() {}.getType();
        getData(SystemConfig.strParameter[28], request, clazz);
    }

    public void setData(Object obj, String strParam) {
		super.setData(obj, strParam);
        // Handles only replies whose parameter equals the first element of the entry at index 28,
        // the same entry the request used; a null response changes nothing.
        if (strParam.equals(SystemConfig.strParameter[28][0])){
            ResponseTObject<GetSceneryThemeByCityIdResBody> response = (ResponseTObject<GetSceneryThemeByCityIdResBody>) obj;
            if (response != null) {
                // 服务器交互成功
                ResponseTBaseObject<GetSceneryThemeByCityIdResBody> responseBody = response.getResponse();
                GetSceneryThemeByCityIdResBody body = responseBody.getBody();

                // 城市景点主题列表
                citySceneryThemeList = body.getCitySceneryThemeList();
                // Each reply installs a new adapter over the new list instead of notifying the old
                // one.
                theme_gridview.setAdapter(new ThemeGridAdapter(this));

                theme_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list screen opens on the theme's sceneries of this city (the city
                        // goes by its name). The position indexes the list that was current when
                        // the item was tapped.
                        SceneryData sceneryData = new SceneryData();
                        sceneryData.setSearchType(2);
                        sceneryData.setThemeId(citySceneryThemeList.get(position).getThemeId());
                        sceneryData.setCityId(SystemConfig.CityName);
                        Intent intent = new Intent();
                        intent.putExtra("sceneryData", sceneryData);
                        intent.setClass(TourismActivity.this, SceneryListActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
	}

	/**
	 * The context argument is ignored; getView inflates with the application context.
	 */
	class ThemeGridAdapter extends BaseAdapter {

		public ThemeGridAdapter(Context context) {
		}

		public int getCount() {
			return citySceneryThemeList.size();
		}

		/**
		 * Items are identified by position alone; getItem and getItemId both return the index.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Halves the scale for each step of distance from the centre, ignoring focused: offset 0
		 * gives 1.0, offsets 1 and -1 give 0.5, offset 2 gives 0.25.
		 */
		public float getScale(boolean focused, int offset) {
			return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new tile is inflated on every call; convertView is not reused.
			View view = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.tourism_gridview_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.tourism_image);
			TextView textView = (TextView) view.findViewById(R.id.tourism_textview);
            String id = citySceneryThemeList.get(position).getThemeId();
			// Tools.themeTile maps the theme id to a drawable resource shown as the tile image.
			imageView.setImageResource(Tools.themeTile(id));

			textView.setText(citySceneryThemeList.get(position).getThemeName());

			return view;
		}

	}

	/** 监听按钮事件 */
	public void onClick(View v) {
		// 监听左键，返回上一界面
		if (v == title_left) {
			// Only the back button is wired here; the right button stays hidden.
			this.finish();
		}
	}
}
