/*
 * Lets the user pick a city in three ways: from a sectioned list grouped by tag, by typing into an
 * autocomplete field, or with the search button. GetCityList first parses the city_data resource
 * into parallel name and pinyin arrays and a tag-to-cities map. onCreate then turns these into
 * list sections and autocomplete data. A side index of letters scrolls the main list to a letter's
 * section as the finger moves over it. Every pick stores the name in SystemConfig.CityName, saves
 * it under "CityName", returns result code 1 and finishes.
 */
package com.lanlevel.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.helper.CityAdapter;
import com.lanlevel.helper.MyListAdapter;
import com.lanlevel.helper.SeparatedListAdapter;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseCityActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	ListView tag_list;
	private Button title_left_btn;
	private Button searchButton;
	
	//城标
	String cityTag[];
	//城市拼音
	String city_pinyin[];
	//城市名
	String city_name[];
	
	private String[] letters;
	
	CityAdapter cityAdapter;
	
	HashMap<String, String[]> sectionCities;
	
	HashMap<String, ArrayList<String>> tagCities;
	
	/** 自定义适配器  **/
	SeparatedListAdapter listAdapter;
 
	/** 声明listview 组件  **/
	ListView listView;
	/** AutoComplateTextView 组件  **/
	AutoCompleteTextView autoCompleteTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.city_dialog); 
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		searchButton = (Button)findViewById(R.id.btn_search_button);

		/** 获取自定义适配器对象  **/
		listAdapter = new SeparatedListAdapter(this);
		
		/** 添加sections数据源到listview中  **/
		GetCityList();
		
		// GetCityList must have run before this point, because the loop below reads the cityTag
		// and tagCities that it fills.
		sectionCities = new HashMap<String, String[]>();
		ArrayList<String> letterList = new ArrayList<String>();
		
		// Tags with no cities get no section and no entry in sectionCities, so the index only holds
		// letters that have cities.
		for(int i=0; i<cityTag.length ;i++){
			String key = cityTag[i];
			ArrayList<String> cities = tagCities.get(key);
			// tagCities has an entry for every tag from GetCityList, so this lookup is not null.
			if(cities.size() > 0){
				sectionCities.put(cityTag[i], cities.toArray(new String[0]));
				// the first tag (hot cities) is left out of the pinyin index
				if(i != 0){
					letterList.add(key);
				}
				listAdapter.addSection(key, new ArrayAdapter<String>(this, R.layout.list_item, cities));
			}
		}
		letters = letterList.toArray(new String[0]);
		
		listAdapter.getIndexList(); 

		// Gets the name and pinyin arrays built in GetCityList, which share indexes: entry i of
		// each comes from the same city_data line.
		cityAdapter=new CityAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, city_name,city_pinyin);
		listView = (ListView) findViewById(R.id.cityList);
		listView.setAdapter(listAdapter);
		
		/* for tag list */
		tag_list = (ListView) findViewById(R.id.listview);
		// 首次绘制前记录当前list的尺寸
		ViewTreeObserver vto = tag_list.getViewTreeObserver();  
		// Runs before each draw and copies the list size into the adapter only while its stored
		// height is still 0. Returning true lets the draw go ahead.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {  	  
		       public boolean onPreDraw() {  
		    	   if( ((MyListAdapter)tag_list.getAdapter()).iListHeight == 0 ){
	            		((MyListAdapter)tag_list.getAdapter()).iListHeight =tag_list.getHeight();
	            		((MyListAdapter)tag_list.getAdapter()).iListWidth =tag_list.getWidth();
	            		((MyListAdapter)tag_list.getAdapter()).notifyDataSetChanged();
	            	}
			        return true;  
			    } 
		});  
		tag_list.setAdapter(new MyListAdapter(layoutInflater,SystemConfig.indexLetters));
        
       // 列表滚动监听
       tag_list.setOnTouchListener(new View.OnTouchListener(){  
                   int touchIndex;  
                   String letter = "";  
                   public boolean onTouch(View v, android.view.MotionEvent event) {  
                	   touchIndex = tag_list.pointToPosition((int)event.getX(), (int)event.getY());//当在屏幕上事件发生时，调用这个函数返回事件对应的项的下标；  
                	   // Lifting or cancelling the touch sets iSel to -1 and redraws, so no letter
                	   // stays highlighted; any other action may scroll the list.
                	   if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {  
                           ((MyListAdapter)tag_list.getAdapter()).iSel = -1 ; 
                           ((MyListAdapter)tag_list.getAdapter()).notifyDataSetChanged();  
                       }else {  
                           // pointToPosition gives -1 when no row is under the finger, so such
                           // events are ignored. A position past the last letter is clamped to it:
                           // with N letters, N+2 becomes N-1.
                           if (touchIndex >= 0) {  
                               if(touchIndex >= SystemConfig.indexLetters.length){    
                                   touchIndex = SystemConfig.indexLetters.length - 1;    
                               }   
                               letter = SystemConfig.indexLetters[touchIndex % SystemConfig.indexLetters.length];  
                               // The list only scrolls when the finger reaches a different letter
                               // than the last one, so moving within one letter does no repeat
                               // work.
                               if (touchIndex != ((MyListAdapter)tag_list.getAdapter()).iSel) {  
                            	   int headersIndex = listAdapter.headers.getPosition(letter);
                            	   // -1 means no section header matches the letter, and the list
                            	   // stays where it is.
                            	   if(headersIndex != -1){
	                            	    int index = listAdapter.getPosition(headersIndex);
	                            	    if(index != -1){
		                            	    listView.setSelection(index);
		              	  	            	tag_list.setItemChecked(touchIndex, true);
	                            	    }
                            	   }
	                            	   
                                   ((MyListAdapter)tag_list.getAdapter()).iSel = touchIndex ;  
                                   ((MyListAdapter)tag_list.getAdapter()).notifyDataSetChanged();
                               }  
                           }  
                       }        
                       return true;  
            }  
        });  
         
        autoCompleteTextView = (AutoCompleteTextView)findViewById(R.id.auto);//从xml中得到AutoCompleteTextView的引用
		autoCompleteTextView.setAdapter(cityAdapter);//设置适配器
		autoCompleteTextView.setThreshold(1);//设置输入一个字母就提示，默认是2
		autoCompleteTextView.setOnClickListener(this);
		
		autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				SystemConfig.CityName = autoCompleteTextView.getText().toString();
				Tools.saveInfo(ChooseCityActivity.this, "CityName", SystemConfig.CityName);
				// The caller gets result code 1 and its own intent back; the chosen name travels
				// only through SystemConfig.CityName and the saved info.
				setResult(1, getIntent());
				finish();
			}
			
		});
		
		searchButton.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) { 
				// Any non-empty text is accepted, whether or not it matches a known city; empty
				// input only shows a toast and leaves the screen open.
				if (autoCompleteTextView.getText().toString().length() == 0)
				{
					Toast.makeText(mContext, R.string.null_input_prompt, Toast.LENGTH_SHORT).show();
				}
				else
				{ 
					SystemConfig.CityName = autoCompleteTextView.getText().toString();
					Tools.saveInfo(ChooseCityActivity.this, "CityName", SystemConfig.CityName);
					setResult(1, getIntent());
					finish();
				}
			} 
		});
		
		listView.setFocusable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				SystemConfig.CityName = ((TextView)arg1).getText().toString();
				Tools.saveInfo(ChooseCityActivity.this, "CityName", SystemConfig.CityName);
				setResult(1, getIntent());
				finish();
			}
		});
	}
	public void onClick(View arg0) {
	}
	
	/* 定位到首字母 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Uses the tapped row's text as the letter and does the same header lookup as the touch
		// handler, but leaves the highlight unchanged.
		String letter = ((TextView)arg1).getText().toString();
  	    int headersIndex = listAdapter.headers.getPosition(letter);
  	    if(headersIndex != -1){
	  	    int index = listAdapter.getPosition(headersIndex); 
	  	    if(index != -1){
	  	    	listView.setSelection(index);
	  	    }
  	    }
	}
	
	/**
	 * Splits each city_data entry on "-": field 0 is the name, field 2 goes to city_pinyin, and
	 * the first character of field 1 picks the tag list. For example, "X-Yz-w" adds X under tag
	 * "Y". A fourth field "hot" also adds the city to the "热门城市" list, and any other fourth field
	 * leaves it in no section.
	 */
	public void GetCityList()
	{
		cityTag = getResources().getStringArray(R.array.cityTag);
        
		String citylist[] = getResources().getStringArray(R.array.city_data);
		tagCities = new HashMap<String, ArrayList<String>>();
		
		for(int i = 0; i < cityTag.length; i++){
			// Every tag gets an empty list first, so a tag with no cities still has an entry and
			// onCreate can skip it by size.
			tagCities.put(cityTag[i], new ArrayList<String>());
		}

		city_name = new String[citylist.length];
		city_pinyin = new String[citylist.length];
		String city[];
		// An entry with fewer than three fields, or whose tag letter is not in cityTag, throws.
		// The catch then ends the whole loop, so every later entry stays null in both arrays and
		// is left out of the sections.
		try{
			for(int i = 0; i < citylist.length; i++){
				city = citylist[i].split("-");
				city_name[i] = city[0];
				city_pinyin[i] = city[2];
				if(city.length == 3){
					tagCities.get(city[1].substring(0, 1)).add(city[0]);
				}else if(city.length > 3 && "hot".equals(city[3])){
					tagCities.get("热门城市").add(city[0]);
					tagCities.get(city[1].substring(0, 1)).add(city[0]);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
