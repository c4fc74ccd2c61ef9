/*
 * Shows one scenery's detail screen, with intro, photo, comment and map tabs plus a web page that
 * slides over them. onCreate binds the views and reads the id and mode flags from the intent
 * extras. It then requests the details and the share texts; photos and comments are requested only
 * when their tab is first touched. Each loader either calls the inherited getData or
 * getDataNoDialog, or in offline mode parses a stored JSON file. Both routes feed the same setData
 * and setDataMore callbacks, which pick a branch by the first entry of a SystemConfig.strParameter
 * row. Saving the scenery offline starts from the offline button or a strong shake, and the static
 * Downloading flag and shakeCount carry that state between callbacks.
 */
package com.lanlevel.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.base.MyInternetGalleryAdapter;
import com.lanlevel.bundledata.DriveDataBundle;
import com.lanlevel.entity.ReqBody.GetCommentListReqBody;
import com.lanlevel.entity.ReqBody.GetRecommandShareReqBody;
import com.lanlevel.entity.ReqBody.GetSceneryDetailReqBody;
import com.lanlevel.entity.ReqBody.GetSceneryImageReqBody;
import com.lanlevel.entity.ResBody.GetCommentListResBody;
import com.lanlevel.entity.ResBody.GetSceneryDetailResBody;
import com.lanlevel.entity.ResBody.GetSceneryImageResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.CommentListObject;
import com.lanlevel.entity.Scenery.CommentObject;
import com.lanlevel.entity.Scenery.ImageObject;
import com.lanlevel.entity.Scenery.RecommandShareObject;
import com.lanlevel.entity.Scenery.SceneryDetailObject;
import com.lanlevel.entity.Scenery.SceneryInfoObject;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.entity.base.ResponseHeaderObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.helper.FileService;
import com.lanlevel.helper.MySimpleAdapter;
import com.lanlevel.myWidget.pullListview.PullToRefreshBase;
import com.lanlevel.myWidget.pullListview.PullToRefreshListView;
import com.lanlevel.util.OffLineSave;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.lanlevel.util.Utilities;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The activity is its own click, touch and accelerometer listener, so each handler tells its
 * sources apart by comparing the incoming view against its own fields.
 */
public class SceneryDetailActivity extends MyBaseActivity implements View.OnClickListener, SensorEventListener,View.OnTouchListener{
	/**
	 * The inner ListView of pullToRefreshListView, taken from getRefreshableView in onCreate; the
	 * comment adapter is attached to it, not to the pull wrapper.
	 */
	private ListView comment_lv;	
	TextView 
	detail_title_text,
	scenery_tc_price,
	scenery_face_price,
	scenery_info,
	ticket_info,
	purchase_num,
	purchase_tv,
	comment_num_tv,
	scenery_address,
	scenery_traffic,
	scenery_name;
	Button 
	button_photo,
	button_comment,
	button_info,
	button_address,
	titleRightBtn,
	titleLeftBtn,
	detail_bottom_left_btn,
	detail_bottom_right_btn;
	ImageView
	scenery_img,
	showWebView,
	closeWebView;
	WebView webView;
	RatingBar star_rb;
	/**
	 * Static, so it holds the button of whichever instance of this activity ran onCreate last;
	 * onActivityResult looks it up again before re-registering the click listener.
	 */
	public static ImageView offline_bottom_0;
	RelativeLayout
	photo_prompt_layout,
	comment_prompt_layout,
	address_btn_layout,
	price_layout;
	String
	sceneryId;
	LinearLayout
	comment_layout,
	info_layout,
	photo_layout,
	address_layout,
	webview_layout;
	/**
	 * The last comment page the server reported; it is set only from a comment reply in
	 * setDataMore, not when a page is requested.
	 */
	int page;
	/**
	 * Page count from the same reply; before any reply both it and page are 0, so a pull-up finds
	 * 0 < 0 false and shows the no-more-comments toast.
	 */
	int totalPage;
	/**
	 * Holds "YES" from the moment a save starts; while it reads "YES", both the title back button
	 * and the hardware back key show an alert instead of finishing. It is public and static, so
	 * code outside this class can read or reset it.
	 */
	public static String Downloading="NO";
	GridView photo_gv;
	/**
	 * "True" makes the detail, photo and comment loaders read stored JSON files instead of calling
	 * the server.
	 */
	String OffLine="False";
	/**
	 * "True" when the intent carried isRecommend; it hides the offline button and makes shakes do
	 * nothing.
	 */
	String isRecommend="False";
	ImageView imgForAnnimation;
	/**
	 * Each flag is set once a non-null reply for its tab arrives, and onTouch skips further
	 * fetches for that tab after that.
	 */
	boolean isGetPhoto,isGetComment;
	SimpleAdapter listItemAdapter;
	private PullToRefreshListView pullToRefreshListView; //下拉刷新List 控件
	MyInternetGalleryAdapter galleryAdapter;
	SensorManager sensorManager = null;
	Vibrator vibrator = null;
	
	/**
	 * Small-image paths shown by the grid adapter, appended in setDataMore.
	 */
	private ArrayList<String> imageList = new ArrayList<String>();
	/**
	 * Full image objects passed to the image viewer; a grid position indexes into this list.
	 */
	private ArrayList<ImageObject> imgObjList = new ArrayList<ImageObject>();
	
	/**
	 * One map per comment row, keyed commentDate, star and content to match the adapter's
	 * from-keys.
	 */
	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	SceneryObject sceneryObject;
	SceneryDetailObject sdObj;
	String 
	email,
	message,
	microblog;
	/**
	 * 0 means no save has been started from this screen, or the saved copy was removed; above 0,
	 * shakes only show warnings.
	 */
	int shakeCount=0;
	/**
	 * One reusable comment request: the refresh listener changes its page, and its scenery id is
	 * set at the end of onCreate, before any comment fetch can run.
	 */
	GetCommentListReqBody sceneryCommentStr=new GetCommentListReqBody();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature is requested before setContentView below, which Android requires
		// for window features, and an analytics event is logged on open.
		MobclickAgent.onEvent(this,"14");
		// 加速度传感器工具
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// 震动工具
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		
		// 设置布局
		setContentView(R.layout.scenery_detail);
		// Bound before the extras are read because several extras checks below hide this button or
		// change its background.
		offline_bottom_0=(ImageView)findViewById(R.id.offline_bottom_0);

		/** 抬头两边按钮 **/		
		detail_title_text = (TextView) findViewById(R.id.title);
		detail_title_text.setText(R.string.scenery_detail_info_title);
		titleLeftBtn=(Button)findViewById(R.id.title_left_btn);
		titleRightBtn=(Button)findViewById(R.id.title_right_btn);
		offline_bottom_0.setOnClickListener(this);
		titleLeftBtn.setText(R.string.back);
		titleLeftBtn.setOnClickListener(this);		
		titleRightBtn.setText(R.string.scenery_detail_buy);
		titleRightBtn.setOnClickListener(this);
		
		/** 底部分享购买按钮 **/
		detail_bottom_left_btn=(Button)findViewById(R.id.detail_bottom_left_btn);
		detail_bottom_right_btn=(Button)findViewById(R.id.detail_bottom_right_btn);		
		detail_bottom_left_btn.setText(R.string.scenery_detail_share);
		detail_bottom_left_btn.setOnClickListener(this);
		detail_bottom_right_btn.setText(R.string.scenery_detail_buy);
		detail_bottom_right_btn.setOnClickListener(this);
		
		/** 主要标签 **/
		button_info=(Button)findViewById(R.id.button_info);
		button_photo=(Button)findViewById(R.id.button_photo);
		button_comment=(Button)findViewById(R.id.button_comment);
		button_address=(Button)findViewById(R.id.button_address);
		
		button_info.setOnClickListener(this);
		button_photo.setOnClickListener(this);
		button_comment.setOnClickListener(this);
		button_address.setOnClickListener(this);		
		address_btn_layout=(RelativeLayout)findViewById(R.id.address_btn_layout);
		address_btn_layout.setOnClickListener(this);
		
		/** 无评论、无照片提示 **/
		comment_prompt_layout=(RelativeLayout)findViewById(R.id.comment_prompt_layout);
		photo_prompt_layout=(RelativeLayout)findViewById(R.id.photo_prompt_layout);
		
		/** 主界面控件 **/
		scenery_name=(TextView)findViewById(R.id.scenery_name);
		star_rb=(RatingBar)findViewById(R.id.star_rb);
		scenery_tc_price=(TextView)findViewById(R.id.scenery_tc_price);
		scenery_face_price=(TextView)findViewById(R.id.scenery_face_price);
		comment_num_tv=(TextView)findViewById(R.id.comment_num_tv);
		purchase_num=(TextView)findViewById(R.id.purchase_num);
		purchase_tv=(TextView)findViewById(R.id.purchase_tv);
		scenery_info=(TextView)findViewById(R.id.scenery_info);
		ticket_info=(TextView)findViewById(R.id.ticket_info);
		scenery_img=(ImageView)findViewById(R.id.scenery_img);
		price_layout=(RelativeLayout)findViewById(R.id.price_layout);		
		price_layout.setOnClickListener(this);
		showWebView=(ImageView)findViewById(R.id.showWebView);
		closeWebView=(ImageView)findViewById(R.id.closeWebView);
		showWebView.setOnClickListener(this);
		closeWebView.setOnClickListener(this);
		
		// WEBVIEW控件加载景点页面
		Bundle bundle=this.getIntent().getExtras();		
		// getExtras must not be null here, or this line throws. The id read here is the one used
		// for the web page URL just below, before a SceneryObject extra can replace sceneryId.
		sceneryId=bundle.getString("sceneryId");
		webView = (WebView) this.findViewById(R.id.scenery_webview);
		webView.loadUrl("http://touch.tickets.example/scenery/group_" + sceneryId + ".html");
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
		if(bundle.get("isRecommend")!=null){
			isRecommend=bundle.getString("isRecommend");
			offline_bottom_0.setVisibility(View.GONE);
		}		
		// A SceneryObject extra replaces sceneryId with its own id. Without one, the offline
		// button is hidden, because both save paths call setAddOffTime on sceneryObject.
		if(bundle.get("SceneryObject")!=null){
			sceneryObject=(SceneryObject)this.getIntent().getSerializableExtra("SceneryObject");
			sceneryId=sceneryObject.getSceneryId();
		}
		else{
			offline_bottom_0.setVisibility(View.GONE);
		}
		// 当前界面是否离线界面
		if(bundle.get("OffLine")!=null){
			OffLine=bundle.getString("OffLine");
			offline_bottom_0.setVisibility(View.GONE);
		}
		else{
			// Outside offline mode, the button shows the saved look at once if the local store
			// already lists this id.
			if(getOffLineStatus().equals("YES")){
				offline_bottom_0.setBackgroundDrawable(getResources().getDrawable(R.drawable.offline_bottom_2));
			}
		}
		/** 转移按钮动画imageview **/
		imgForAnnimation = (ImageView) findViewById(R.id.justForAnnimation);
		
		/** choice buttons of scenery detail information **/
		button_info.setOnTouchListener(this);
		button_photo.setOnTouchListener(this);
		button_comment.setOnTouchListener(this);
		button_address.setOnTouchListener(this);
		/** CONTENT Layouts **/
		info_layout=(LinearLayout)findViewById(R.id.info_layout);
		photo_layout=(LinearLayout)findViewById(R.id.photo_layout);
		comment_layout=(LinearLayout)findViewById(R.id.comment_layout);
		address_layout=(LinearLayout)findViewById(R.id.address_layout);
		webview_layout=(LinearLayout)findViewById(R.id.webview_layout);
		
		/** 相册 **/
		photo_gv=(GridView)findViewById(R.id.photo_gv);
		
		/** 评论 **/
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.comment_lv);
		// Comment rows live in the inner ListView; the pull wrapper only adds the refresh
		// gestures.
		comment_lv = pullToRefreshListView.getRefreshableView();
		
		/** 地图 **/
		scenery_address=(TextView)findViewById(R.id.scenery_address);
		scenery_traffic=(TextView)findViewById(R.id.scenery_traffic);
	
		// MySimpleAdapter pairs keys and view ids by position, so commentDate goes to
		// comment_date, star to star_rb and content to comment_content. setDataMore changes
		// listItem and then calls notifyDataSetChanged on this adapter.
		listItemAdapter = new MySimpleAdapter(this,comment_lv, listItem,// 数据源
				R.layout.comment_list_item,// ListItem的XML布局实现
				// 动态数组中对应的键
				new String[] {"commentDate","star","content" },
				// comment_list_item里对应的控件ID
				new int[] {R.id.comment_date,R.id.star_rb,R.id.comment_content });
		comment_lv.setAdapter(listItemAdapter);
		
		//下拉刷新加载更多的实现监听
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//判断是下拉还是加载
				if(pullToRefreshListView.hasPullFromTop()){ //下拉
					page =1;//刷新后的第一页
					sceneryCommentStr.setPage(page+"");
					getSceneryComment();	
				}else{ //上拉
					// After page 2 of 5 arrives, a pull-up requests "3". The page field itself is
					// not raised here; it is overwritten from the reply, so a failed request does
					// not skip a page.
					if(page< totalPage){
						sceneryCommentStr.setPage(String.valueOf(page+1));
						getSceneryComment();
					}else{
						Toast.makeText(SceneryDetailActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
						// Every refresh gesture has to end in onRefreshComplete, either here or in
						// setDataMore or setErrDataMore, or the list keeps its loading header.
						pullToRefreshListView.onRefreshComplete();
					}
				}
			}
		});
		
		/** 初始界面显示简介 */
		infoDefaultPress();
		
		/** 设置GridView 的Adapter 和监听 **/
		galleryAdapter=new MyInternetGalleryAdapter(this, photo_gv, imageList);
		photo_gv.setAdapter(galleryAdapter);
		photo_gv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The viewer receives the whole imgObjList and the tapped index, so grid position
				// n must be imgObjList entry n.
				Bundle bd=new Bundle();
				Intent it=new Intent();
				bd.putSerializable("imgList", imgObjList);
				bd.putInt("position", position);
				it.putExtras(bd);
				it.setClass(SceneryDetailActivity.this,LookSceneryImageActivity.class);
				startActivity(it);
			}					
		});
		// The comment request needs the final sceneryId, which may have come from the
		// SceneryObject extra. Details and share texts load now; photos and comments wait for a
		// tab touch.
		sceneryCommentStr.setSceneryId(sceneryId);
		getSceneryDetail();
		getRecommandShare();
	}
	
	/** 调用详细数据接口 **/
	public void getSceneryDetail(){
		// This request body is used only on the network path; offline mode reads the stored file
		// instead.
		GetSceneryDetailReqBody sceneryDetailStr=new GetSceneryDetailReqBody();
		sceneryDetailStr.setSceneryId(sceneryId);
		Type clazz = new TypeToken<ResponseTObject<GetSceneryDetailResBody>>() {
        }.getType();
        // Offline mode reads the JSON that the offline save stored under the scenery's folder and
        // passes it to setData with the same key that the network path uses. A read failure is
        // logged and told to the user, and the screen is left unfilled.
        if(OffLine.equals("True")){
			// For an id of 123, this reads SDCardRoot + "Scenery/OfflineDate/123/Detalis.json";
			// the folder and file name must match what the offline save wrote.
			String SceneryDetailFolder = "Scenery/OfflineDate/" + sceneryId;
			String FileName=OffLineSave.SDCardRoot+SceneryDetailFolder+File.separator+"Detalis.json";			
			try {
				String returnJson=FileService.readFile(FileName);
				// Instantiate a single Gson instance
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				ResponseTObject<GetSceneryDetailResBody> obj = gson.fromJson(returnJson,clazz);
				// The key is the first entry of the same strParameter row that getData receives on
				// the network path, so both paths reach the same setData branch.
				setData(obj, SystemConfig.strParameter[2][0]);
			} catch (IOException e) {
				e.printStackTrace();
				Utilities.showToast("页面加载失败！", this);
			}
		}
		else{
			// Only the detail request goes through getData; the image, comment and share requests
			// use getDataNoDialog.
			getData(SystemConfig.strParameter[2], sceneryDetailStr, clazz);
		}
	}
	/** 调用相册接口 **/
	public void getSceneryImage(){
		GetSceneryImageReqBody sceneryImageStr=new GetSceneryImageReqBody();
		sceneryImageStr.setSceneryId(sceneryId);			
		Type clazz = new TypeToken<ResponseTObject<GetSceneryImageResBody>>() {
        }.getType();
        // A failed read here is only printed. No prompt is shown and isGetPhoto stays false, so
        // the next touch of the photo tab tries again.
        if(OffLine.equals("True")){
			String SceneryDetailFolder = "Scenery/OfflineDate/" + sceneryId;
			String FileName=OffLineSave.SDCardRoot+SceneryDetailFolder+File.separator+"ImageList.json";			
			try {
				String returnJson=FileService.readFile(FileName);
				// Instantiate a single Gson instance
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				ResponseTObject<GetSceneryImageReqBody> obj = gson.fromJson(returnJson,clazz);
				setDataMore(obj, SystemConfig.strParameter[15][0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else{
			// The reply comes back through setDataMore, or setErrDataMore on error, under the
			// first entry of row 15.
			getDataNoDialog(SystemConfig.strParameter[15], sceneryImageStr, clazz);
		}
	}
	/** 调用评论接口  **/
	public void getSceneryComment(){
		Type clazz = new TypeToken<ResponseTObject<GetCommentListResBody>>() {
        }.getType();
        // In offline mode the page set on sceneryCommentStr is not used; the stored file is read
        // and handed over as one reply.
        if(OffLine.equals("True")){
			String SceneryDetailFolder = "Scenery/OfflineDate/" + sceneryId;
			String FileName=OffLineSave.SDCardRoot+SceneryDetailFolder+File.separator+"Comments.json";			
			try {
				String returnJson=FileService.readFile(FileName);
				// Instantiate a single Gson instance
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				ResponseTObject<GetCommentListResBody> obj = gson.fromJson(returnJson,clazz);
				setDataMore(obj, SystemConfig.strParameter[7][0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else{
			// Sends whatever page the refresh listener last set; on the first tab touch, nothing
			// in this class has set a page on it yet.
			getDataNoDialog(SystemConfig.strParameter[7], sceneryCommentStr, clazz);
		}
	}
	/**
	 * 初始按钮状态为“简介”
	 */
	public void infoDefaultPress(){
		// Marks the intro tab as selected but hides every layout, including the intro itself, so
		// nothing shows before the details are filled in.
		button_info.setSelected(true);
		button_photo.setSelected(false);
		button_comment.setSelected(false);
		button_address.setSelected(false);
		showWebView.setSelected(false);
		info_layout.setVisibility(View.GONE);
		photo_layout.setVisibility(View.GONE);
		comment_layout.setVisibility(View.GONE);
		address_layout.setVisibility(View.GONE);
		webview_layout.setVisibility(View.GONE);
	}
	/**
	 * 当“简介”按钮按下，layout显示
	 */
	public void infoButtonPress() {
		// Like the other three press methods, this selects exactly one tab, shows only its layout,
		// closes the web layout and clears showWebView's selection.
		button_info.setSelected(true);
		button_photo.setSelected(false);
		button_comment.setSelected(false);
		button_address.setSelected(false);
		showWebView.setSelected(false);
		info_layout.setVisibility(View.VISIBLE);
		photo_layout.setVisibility(View.GONE);
		comment_layout.setVisibility(View.GONE);
		address_layout.setVisibility(View.GONE);
		webview_layout.setVisibility(View.GONE);
	}
	/**
	 * 当“相册”按钮按下，layout显示
	 */
	public void photoButtonPress() {
		// Shows the photo grid; the photo data itself is loaded in onTouch, not here.
		button_info.setSelected(false);
		button_photo.setSelected(true);
		button_comment.setSelected(false);
		button_address.setSelected(false);
		showWebView.setSelected(false);
		info_layout.setVisibility(View.GONE);
		photo_layout.setVisibility(View.VISIBLE);
		comment_layout.setVisibility(View.GONE);
		address_layout.setVisibility(View.GONE);
		webview_layout.setVisibility(View.GONE);
	}
	/**
	 * 当“评论”按钮按下，layout显示
	 */
	public void commentButtonPress() {
		// Shows the comment list; the comment data itself is loaded in onTouch, not here.
		button_info.setSelected(false);
		button_photo.setSelected(false);
		button_comment.setSelected(true);
		button_address.setSelected(false);
		showWebView.setSelected(false);
		info_layout.setVisibility(View.GONE);
		photo_layout.setVisibility(View.GONE);
		comment_layout.setVisibility(View.VISIBLE);
		address_layout.setVisibility(View.GONE);
		webview_layout.setVisibility(View.GONE);
	}
	/**
	 * 当“地图”按钮按下，layout显示
	 */
	public void addressButtonPress() {
		// Shows the address and traffic text; the route map opens only from address_btn_layout in
		// onClick.
		button_info.setSelected(false);
		button_photo.setSelected(false);
		button_comment.setSelected(false);
		button_address.setSelected(true);
		showWebView.setSelected(false);
		info_layout.setVisibility(View.GONE);
		photo_layout.setVisibility(View.GONE);
		comment_layout.setVisibility(View.GONE);
		webview_layout.setVisibility(View.GONE);
		address_layout.setVisibility(View.VISIBLE);

	}
	//推荐分享的调用接口
	public void getRecommandShare(){
		// The reply is handled by the strParameter[26] branch of setDataMore, which fills email,
		// message and microblog for the share dialog; until it arrives, those fields are null.
		GetRecommandShareReqBody str=new GetRecommandShareReqBody();
		str.setClientType("2");
        Type clazz = new TypeToken<ResponseTObject<RecommandShareObject>>() {
        }.getType();
        getDataNoDialog(SystemConfig.strParameter[26], str, clazz);
	}
	//数据处理的核心函数      详细信息的设置
	@Override
	public void setData(Object obj, String strParam) {
		// The base handling runs first; this class then handles only the detail key and ignores
		// all others.
		super.setData(obj, strParam);
		// 获取景点详细信息
		if (strParam.equals(SystemConfig.strParameter[2][0])) {
			ResponseTObject<GetSceneryDetailResBody> response = (ResponseTObject<GetSceneryDetailResBody>) obj;
			// If response is null, sdObj keeps its previous value. On the first load that value is null:
			// the page is then reported as failed and left unfilled, as every line after this block
			// depends on sdObj being set.
			if (response != null) {
				// Each getter in this chain must return non-null; a missing response, body or info
				// object throws a NullPointerException here.
				ResponseTBaseObject<GetSceneryDetailResBody> responseBody = response.getResponse();
				GetSceneryDetailResBody body = responseBody.getBody();
				SceneryInfoObject siObj = body.getSceneryInfo();
				sdObj = siObj.getSceneryDetails();// 景点详细信息对象
			}
			if (sdObj == null) {
				Utilities.showToast("页面加载失败！", this);
				return;
			}
			// 设置数据
			scenery_name.setText(sdObj.getSceneryName());
			// Both prices are parsed as doubles and truncated, so "88.5" shows as 88; a
			// non-numeric or null price throws. Only the face price gets the ¥ prefix.
			scenery_tc_price.setText(""+ (int)Double.parseDouble(sdObj.getTcPrice()));
			scenery_face_price.setText("¥" + (int) Double.parseDouble(sdObj.getFacePrice()));
			comment_num_tv.setText(sdObj.getCommentAmount() + "个点评");
			String score = sdObj.getScore();
			// The score string goes straight into the rating bar, so "4.5" shows four and a half
			// stars.
			star_rb.setRating(Float.parseFloat(score));
			purchase_num.setText(sdObj.getMonthlyOrderAmount());
			purchase_tv.setText("人购买");
			scenery_info.setText(sdObj.getBrief());
			//景点事项中的取票地点变色
			String buyNotice=sdObj.getBuyNotice();
			SpannableStringBuilder style=new SpannableStringBuilder(buyNotice);
			// 起始为-4，使第一次从下标0开始查找
			int i=-4;
			// The search step of 4 is the length of the keyword. For "A取票地点B取票地点", the first
			// search from 0 finds 1 and colours 1 to 5; the next search from 5 finds 6 and colours
			// 6 to 10; the next returns -1 and ends the loop.
			while(buyNotice.indexOf("取票地点", i+4)!=-1)
			{
				i=buyNotice.indexOf("取票地点", i+4);
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3c00")), i, i+4 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			ticket_info.setText(style);
			

			scenery_address.setText(sdObj.getAddress());
			scenery_traffic.setText(sdObj.getTraffic());
			Tools.setViewImage(scenery_img, sdObj.getImgPath());
			
			// 景点详细信息：默认景点简介界面
			infoButtonPress();
		}
	}
	/**
	 * Only photo and comment errors have a branch here. They show the empty prompt, and for
	 * comments also end the refresh. The fetched flag stays false, so touching the tab again
	 * retries.
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject header, String strParam) {
		if(strParam.equals(SystemConfig.strParameter[15][0])){
			photo_prompt_layout.setVisibility(View.VISIBLE);
		}
		else if(strParam.equals(SystemConfig.strParameter[7][0])){
			comment_prompt_layout.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
		}
	}
	
	//加载更多数据时调用接口的核心处理函数
	@Override
	public void setDataMore(Object obj, String strParam) {
		// Dispatches by key to one of three branches: images (row 15), comments (row 7) and share
		// texts (row 26).
		super.setDataMore(obj, strParam);
		// 调用『获取图片』接口
		if (strParam.equals(SystemConfig.strParameter[15][0])) {
			ResponseTObject<GetSceneryImageResBody> response = (ResponseTObject<GetSceneryImageResBody>) obj;
			if (response != null) {
				// Set before the list is checked, so an empty list also counts as fetched and
				// shows the prompt instead of being requested again.
				isGetPhoto=true;
				ResponseTBaseObject<GetSceneryImageResBody> responseBody = response.getResponse();
				GetSceneryImageResBody body = responseBody.getBody();
		
					ArrayList<ImageObject> il = body.getImageList();
					// imgObjList is replaced by the server list, while imageList is appended to.
					// The grid's thumbnails and the list passed to the image viewer only stay
					// index-aligned if this runs once; isGetPhoto is what prevents a second fetch.
					imgObjList = il;				
					if (imgObjList.size() != 0) {
						for (ImageObject imageObject : il) {
						    imageList.add(imageObject.getSmallImagePath());
						}
						galleryAdapter.notifyDataSetChanged();				
					}else{
						photo_prompt_layout.setVisibility(View.VISIBLE);
					}	
			}
		}
		// 调用『获取票评论列表』接口
		else if(strParam.equals(SystemConfig.strParameter[7][0])){
			ResponseTObject<GetCommentListResBody> response = (ResponseTObject<GetCommentListResBody>) obj;
			if (response != null) {
					isGetComment=true;
					ResponseTBaseObject<GetCommentListResBody> responseBody = response.getResponse();
					GetCommentListResBody body = responseBody.getBody();

					if (body != null) {
						
						CommentListObject clObj = body.getCommentList();
						// Both counts arrive as strings; a reply of page "2" and totalPage "5"
						// lets the next pull-up ask for "3".
						page=Integer.parseInt(clObj.getPage());
						totalPage=Integer.parseInt(clObj.getTotalPage());
						// 第一页替换已有评论
						if(page==1){
							listItem.clear();
						}
						// On page 1 the rows were just cleared; any later page appends to the rows
						// already shown.
						ArrayList<CommentObject> al = clObj.getComment();
						for (CommentObject commentObject : al) {
							HashMap<String, Object> map = new HashMap<String, Object>();
							//截取字符串
							String commentDate=commentObject.getAddtime();
							String star = commentObject.getAppraisal();
							String content = commentObject.getContent();
							// Keeps only the text before the first space, so a value in
							// "yyyy-MM-dd HH:mm:ss" form shows just its date part.
							map.put("commentDate", commentDate.split(" ")[0]);
							map.put("star", star);
							map.put("content", content);
							
							listItem.add(map);
						}
						listItemAdapter.notifyDataSetChanged();
					}
					}
			// Runs even when the response is null, so a comment reply always ends the
			// pull-to-refresh state.
			pullToRefreshListView.onRefreshComplete();

			}
		// 调用『推荐分享微博』接口的返回
		else if(strParam.equals(SystemConfig.strParameter[26][0])){
			ResponseTObject<RecommandShareObject> response = (ResponseTObject<RecommandShareObject>)obj;
			if (response != null) {	
				ResponseTBaseObject<RecommandShareObject> responseBody = response.getResponse();
				RecommandShareObject share=responseBody.getBody();
				// These three texts become the email body, the SMS body and the microblog extra in
				// the share dialog.
				email=share.getEmail();
				message=share.getMessage();
				microblog=share.getMicroblog();
			}			
		}
	}
	
	@Override
	@SuppressLint("ParserError")
	public void onClick(View v) {
		/**主页面标题**/
		if (v == titleLeftBtn) {
			// The title back button and onBackPressed apply the same guard, so the screen cannot
			// be left by either while a save is marked as running.
			if(Downloading.equals("YES")) {
				String alertMsg=getResources().getString(R.string.Download_In_Progress);
				Utilities.alertDialog(alertMsg,this);
			}
			else{
				finish();
			}
		}
		else if(v==titleRightBtn){
			// The title buy button, the bottom buy button and the price area all open the ticket
			// list with the incoming extras plus sdObj, which is null if the details have not
			// loaded yet.
			Bundle bd=this.getIntent().getExtras();
			bd.putSerializable("SceneryDetailObject", sdObj);
			Intent it=new Intent();
			it.putExtras(bd);
			it.setClass(this,TicketListActivity.class);
			startActivity(it);			
		}
		else if(v==detail_bottom_left_btn){
			MobclickAgent.onEvent(this,"16");
			String[] items = getResources().getStringArray(R.array.share_weibo);
			// Item indices follow the order of the share_weibo string array, so reordering that
			// array changes which action each entry runs.
			new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.scenery_detail_share))
					.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, final int item) {
							if (item == 0) {
								// 新浪微博分享
								Intent intent = new Intent();
								// Items 0 and 1 both open WeiboSend and differ only in Share_TAG;
								// the scenery name is sent as empty if the details have not
								// loaded.
								intent.setClass(SceneryDetailActivity.this, WeiboSend.class);
								intent.putExtra("Share_TAG", "sina");
								intent.putExtra("text", sdObj == null ? "" : sdObj.getSceneryName());
								intent.putExtra("microblog", microblog);
								startActivity(intent);

							} else if (item == 1) {
								// 腾讯微博分享
								Intent intent = new Intent();
								intent.setClass(SceneryDetailActivity.this, WeiboSend.class);
								intent.putExtra("Share_TAG", "tencent");
								intent.putExtra("text", sdObj == null ? "" : sdObj.getSceneryName());
								intent.putExtra("microblog", microblog);
								startActivity(intent);
							} else if (item == 2) {
								// EMAIL分享
								Intent mailIntent = new Intent(Intent.ACTION_SEND);
								// The chooser lists only apps that accept this MIME type.
								mailIntent.setType("text/plain"); //设置邮件内容为文本类型
								String strEmailSubject = "你的朋友为你推荐一款手机应用，赶快看看吧，别OUT了";
								mailIntent.putExtra(Intent.EXTRA_SUBJECT, strEmailSubject); //设置邮件主题
								// The body is the email text from the share reply, or null if that
								// reply has not arrived.
								mailIntent.putExtra(Intent.EXTRA_TEXT, email); //设置邮件内容
								startActivity(Intent.createChooser(mailIntent, "发送"));
							} else if (item == 3) {
								// 短信分享
								Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")); //设置系统短信APP为接收者
								intent.putExtra("sms_body", message);
								startActivity(intent);
							}	
						}
						
					}).show();
		}
		else if(v==detail_bottom_right_btn){
			MobclickAgent.onEvent(this,"15");
			Bundle bd=this.getIntent().getExtras();
			bd.putSerializable("SceneryDetailObject", sdObj);
			Intent it=new Intent();
			it.putExtras(bd);
			it.setClass(this,TicketListActivity.class);
			startActivity(it);				
		}
		else if(v==address_btn_layout && sdObj!=null){
			MobclickAgent.onEvent(this,"21");
			Bundle bd=this.getIntent().getExtras();
			DriveDataBundle ddb=new DriveDataBundle();
			ddb.setEndLat(sdObj.getBaiduLat());
			ddb.setEndLong(sdObj.getBaiduLon());
			ddb.setStartLat(SystemConfig.Latitude);
			ddb.setStartLong(SystemConfig.Longitude);
			bd.putSerializable("DriveDataBundle", ddb);
			Intent it=new Intent();
			it.putExtras(bd);
			it.setClass(this,DriveMapActivity.class);
			startActivity(it);	
		}
		else if(v==price_layout){
			MobclickAgent.onEvent(this,"17");
			Bundle bd=this.getIntent().getExtras();
			bd.putSerializable("SceneryDetailObject", sdObj);
			Intent it=new Intent();
			it.putExtras(bd);
			it.setClass(this,TicketListActivity.class);
			startActivity(it);			
		}
		else if(v==offline_bottom_0){
			// If the scenery is already saved, the button opens the offline list instead; request
			// code 1 is handled in onActivityResult.
			if(getOffLineStatus().equals("YES")) {
				Intent intent1=new Intent(SceneryDetailActivity.this,OffLineListActivity.class); 
				startActivityForResult(intent1,1);
			}
			else{
				// Runs the same save steps as the first shake: vibrate, set shakeCount to 1 so
				// later shakes only warn, mark Downloading, play the scale-in animation and stamp
				// the save date.
				vibrator.vibrate(500);
				shakeCount=1;
				Downloading="YES";
				Animation scale_in;
				scale_in = AnimationUtils.loadAnimation(
						SceneryDetailActivity.this, R.anim.scale_in);
				imgForAnnimation.setVisibility(View.VISIBLE);
				imgForAnnimation.startAnimation(scale_in);	
				//获取下载时间				
				Date date=new Date();
				SimpleDateFormat dateformat=new SimpleDateFormat("yyyy年MM月dd日");
				sceneryObject.setAddOffTime(dateformat.format(date));
				// On success the button shows the loading animation; stopping before starting
				// restarts it from its first frame. On failure Downloading goes back to "NO", so
				// leaving the screen is no longer blocked.
				if(OffLineSave.OfflineSave(SceneryDetailActivity.this,sceneryId, sceneryObject)) {
					// 动画
					offline_bottom_0.setBackgroundDrawable(getResources().getDrawable(R.anim.gif_loading));
					AnimationDrawable anim = (AnimationDrawable) offline_bottom_0.getBackground();
					anim.stop();
					anim.start();
				}
				else{
					Downloading="NO";
				}					
			}
			
		}
		// 点击查看webview
		else if(v==showWebView){
			// The web layout is made visible before its show animation starts, and the trigger
			// icon is hidden while the page is open.
			webview_layout.setVisibility(View.VISIBLE);
			Animation showWebViewAnimation = AnimationUtils.loadAnimation(this,R.anim.show_anim);
			webview_layout.startAnimation(showWebViewAnimation);
			showWebView.setVisibility(View.GONE);
		}
		// 点击关闭webview
		else if(v==closeWebView){
			webview_layout.setVisibility(View.GONE);
			Animation showWebViewAnimation = AnimationUtils.loadAnimation(this,R.anim.close_anim);
			webview_layout.startAnimation(showWebViewAnimation);
			// The trigger icon comes back only when the close animation reports its end.
			showWebViewAnimation.setAnimationListener(new Animation.AnimationListener(){
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					showWebView.setVisibility(View.VISIBLE);
				}				
			});
		}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Shakes are ignored offline, for recommended entries and without a SceneryObject, since a
		// save needs sceneryObject.
		if(OffLine.equals("True")||isRecommend.equals("True")||sceneryObject==null) {
			//Do Nothing；
		}
		else{
			int sensorType = event.sensor.getType();

			float[] values = event.values;
			if (sensorType == Sensor.TYPE_ACCELEROMETER) {
				// 当手机晃动强度达到前面设定的值（15）才会触发事件响应
				if ((Math.abs(values[0]) > 15 || Math
						.abs(values[1]) > 15 || Math.abs(values[2]) > 15)) {
					// 显示提示框信息
					vibrator.vibrate(500);
					if (shakeCount>0) {
						shakeCount=shakeCount+1;
						String alertMsg="";
						// The first shake after a save sets shakeCount to 1. Later shakes
						// increment it and alternate between the two warnings by parity: 2, 4, ...
						// show the first, 3, 5, ... show the second. onActivityResult resets the
						// count to 0 when the scenery is no longer saved offline.
						if(shakeCount%2==0){
							alertMsg=getResources().getString(R.string.Shark_Warning_1);
						}
						else{
							alertMsg=getResources().getString(R.string.Shark_Warning_2);
						}
						Utilities.showToast(alertMsg,this);
					}
					else {
						// The first qualifying shake sets the count even when the scenery is
						// already saved, so from then on every shake only shows a warning.
						shakeCount=1;
						if(!getOffLineStatus().equals("YES")){
							
							Downloading="YES";
							Animation scale_in;
							scale_in = AnimationUtils.loadAnimation(
									SceneryDetailActivity.this, R.anim.scale_in);
							imgForAnnimation.setVisibility(View.VISIBLE);
							imgForAnnimation.startAnimation(scale_in);	
							//获取下载时间				
							Date date=new Date();
							SimpleDateFormat dateformat=new SimpleDateFormat("yyyy年MM月dd日");
							sceneryObject.setAddOffTime(dateformat.format(date));
							if(OffLineSave.OfflineSave(SceneryDetailActivity.this,sceneryId, sceneryObject)) {
								// 动画
								offline_bottom_0.setBackgroundDrawable(getResources().getDrawable(R.anim.gif_loading));
								AnimationDrawable anim = (AnimationDrawable) offline_bottom_0.getBackground();
								anim.stop();
								anim.start();
							}
							else{
								Downloading="NO";
							}	
						}
						else{
							String alertMsg=getResources().getString(R.string.File_Existed_Warnning);
							Utilities.showToast(alertMsg,this);
						}										
					}
				}
			}
		}
	}
	
	/** 获得当前景点离线保存状态 **/
	public String getOffLineStatus(){
		// Loads every saved scenery from the local database through an empty query object and
		// compares ids; it returns the string "YES" or "NO" and reads the database on each call.
		SceneryObject  sceneryObj=new SceneryObject();
		ArrayList<SceneryObject> checkArray = OffLineSave.getSceneryListFromSqlite(SceneryDetailActivity.this,sceneryObj);
		String Existed="NO";
		for(int i=0;i<checkArray.size();i++){
			String id=checkArray.get(i).getSceneryId();
			if(id.equals(sceneryId)){
				Existed="YES";
			}
		}
		return Existed;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The listener is registered in onResume and removed here, so shakes are sensed only while
		// this screen is in the foreground.
		sensorManager.unregisterListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == button_info) {
			infoButtonPress();
			showWebView.setVisibility(View.VISIBLE);
		}
		else if (v == button_photo) {
			MobclickAgent.onEvent(this,"18");
			// Images are fetched only until the first successful reply sets isGetPhoto. After an
			// error the flag stays false, so touching the tab again retries.
			if(!isGetPhoto){
				getSceneryImage();		
			}
			photoButtonPress();
			showWebView.setVisibility(View.VISIBLE);
		}
		else if (v == button_comment) {
			MobclickAgent.onEvent(this,"19");
			if(!isGetComment){
				getSceneryComment();
			}
			commentButtonPress();
			showWebView.setVisibility(View.VISIBLE);
		}
		else if (v == button_address) {
			MobclickAgent.onEvent(this,"20");
			addressButtonPress();
			showWebView.setVisibility(View.VISIBLE);
		}
		// Returning false lets the button go on to its normal touch and click handling.
		return false;
	}
	/** 物理按键事件处理 **/
	@Override
	public void onBackPressed() {
		// Same guard as the title back button in onClick.
		if(Downloading.equals("YES")) {
			String alertMsg=getResources().getString(R.string.Download_In_Progress);
			Utilities.alertDialog(alertMsg,this);
		}
		else{
			finish();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 1:
			// Back from the offline list, the saved state is checked again, since the entry may
			// have been deleted there.
			if(getOffLineStatus().equals("YES")){
				offline_bottom_0.setBackgroundDrawable(getResources().getDrawable(R.drawable.offline_bottom_2));
			}
			else
			{
				// If the entry is gone, the shake count goes back to 0 so the next shake can start
				// a new save, and the default icon is restored.
				shakeCount=0;
				offline_bottom_0.setBackgroundDrawable(getResources().getDrawable(R.drawable.offline_bottom_0));
			}
			// The static field may by now point at another instance's button, so it is looked up
			// again here and the listener is reattached.
			offline_bottom_0=(ImageView)findViewById(R.id.offline_bottom_0);
			offline_bottom_0.setOnClickListener(this);
			break;
		default: break;
		}
	}
}
