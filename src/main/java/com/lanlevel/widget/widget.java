/*
 * Drives a home-screen widget that shows one nearby scenery entry at a time, with up and down
 * buttons to step through a list. The position comes from the serving cell tower: its ids are
 * posted as JSON to locationUrl, and the returned latitude and longitude are stored in static
 * fields and in SystemConfig. A scenery-list request with those coordinates is handed to the
 * inherited getData. setData, given a response under the list key, fills the parallel static lists
 * all and listItem and draws entry 0. onReceive moves currentIndex by one per button press, and
 * onUpdate starts a Timer that repeats the list request; all of this state is static, so each
 * callback reads what earlier ones left.
 */
package com.lanlevel.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.google.gson.reflect.TypeToken;
import com.lanlevel.activity.R;
import com.lanlevel.activity.SceneryDetailActivity;
import com.lanlevel.base.MyWidgetProvider;
import com.lanlevel.entity.ReqBody.GetSceneryListBylonlatReqBody;
import com.lanlevel.entity.ResBody.GetSceneryListBylonlatResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.SceneryBylonlatObject;
import com.lanlevel.entity.Scenery.SceneryListBylonlatObject;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.util.SystemConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class widget extends MyWidgetProvider {
	/**
	 * Broadcast intents for the up and down buttons; every redraw sets them again because each
	 * callback starts from a new RemoteViews.
	 */
	public static PendingIntent UpClickIntent;
	public static PendingIntent DownClickIntent;
	/**
	 * onReceive compares an intent's action with these strings to tell the two buttons apart, and
	 * the button intents are built from the same values.
	 */
	public static String ACTION_WIDGET_UP="UpClick";
	public static String ACTION_WIDGET_DOWN="DownClick";
	/**
	 * Manager, context, views and component from the most recent callback; setData draws through
	 * these, so an earlier onUpdate or onReceive must have set them.
	 */
	public static AppWidgetManager appWidgetManagerOfMyWidget;
	public static PendingIntent pendingIntent;
	public static Context currentContext;
	public static RemoteViews remoteViews;
	public static Timer timer;
	public static ComponentName thisWidget;
	/**
	 * Parallel lists filled together by setData: entry i of all is the raw record and entry i of
	 * listItem holds its display strings, so one currentIndex addresses both.
	 */
	public static ArrayList<SceneryBylonlatObject> all=new ArrayList<SceneryBylonlatObject>();
	public static ArrayList<HashMap<String, String>> listItem= new ArrayList<HashMap<String, String>>();
	/**
	 * Position of the shown entry; -1 until onUpdate or a loaded list sets it to 0, and each
	 * button press moves it by one after redrawing.
	 */
	public static int currentIndex=-1;
	/**
	 * Scenery id put into the detail intent whenever no list is cached.
	 */
	public static String defaultSceneryId = "3440";
	
	/**
	 * Last coordinates from a successful cell lookup, kept as the service returned them; they stay
	 * empty until then, and list requests send them as they are.
	 */
	public static String Mylatitude="";
	public static String Mylongitude="";

	/** 基站定位服务的地址 (cell towers in, position out). */
	public static String locationUrl = "http://127.0.0.1:8585/loc/json";
	
	/**
	 * Only refreshes the shared context, views and component; the refresh timer keeps running.
	 */
	public void onDeleted(Context context, int[] appWidgetIds) {
		currentContext = context;
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		thisWidget = new ComponentName(currentContext, widget.class);
		super.onDeleted(context, appWidgetIds);
	}
	
	/**
	 * Stops the refresh timer, so no scheduled list request runs again until onUpdate creates a
	 * new one.
	 */
	public void onDisabled(Context context) {
		currentContext = context;
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		thisWidget = new ComponentName(currentContext, widget.class);
		super.onDisabled(context);
		if (timer != null) {
			timer.cancel();
		}
		Log.e("============================================AppWidgetDemo", "onDisabled");
	}
	
	public void onEnabled(Context context) {
		currentContext = context;
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		thisWidget = new ComponentName(currentContext, widget.class);
		super.onEnabled(context);
		Log.e("============================================AppWidgetDemo", "onEnabled");
	}
	
	/**
	 * Handles the two button actions; any other action only refreshes the shared fields after
	 * super.onReceive. The new RemoteViews starts empty, so each branch sets the texts, the
	 * picture and all three click targets before updateAppWidget, which replaces the whole view
	 * set the widget showed.
	 */
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		currentContext = context;
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
		appWidgetManagerOfMyWidget = AppWidgetManager.getInstance(currentContext);
		thisWidget = new ComponentName(currentContext, widget.class);
		Log.e("============================================AppWidgetDemo", "onReceive,Action:"+intent.getAction());
		
		// Up, for example with three entries and currentIndex 1: entry 0 is drawn and currentIndex
		// becomes 0. At 0 with a loaded list, a toast says there is no earlier entry and nothing
		// changes.
		if (intent.getAction().equals(ACTION_WIDGET_UP)) {
			if (currentIndex == 0 && listItem.size() > 0) {
				Toast.makeText(context, "没有上一条了", Toast.LENGTH_SHORT).show();
				return;
			}
			// An empty list means nothing has loaded, so a reload starts on its own thread and the
			// widget is left as it is.
			if (listItem.size() == 0) {
				Toast.makeText(context, "重新为您加载数据中...", Toast.LENGTH_SHORT).show();
				getDataAgain();
				return;
			}
			remoteViews.setTextViewText(R.id.NameofWidget, listItem.get(currentIndex - 1).get("sceneryName"));
			remoteViews.setTextViewText(R.id.LocationofWidget, listItem.get(currentIndex - 1).get("distance"));
			remoteViews.setTextViewText(R.id.PriceofWidget, listItem.get(currentIndex - 1).get("sceneryPrice"));
			// getImage returns null on any failure, and the bundled default picture is shown
			// instead.
			Bitmap bitmap = getImage(listItem.get(currentIndex - 1).get("imagePath"));
			if (bitmap == null) {
				bitmap=BitmapFactory.decodeResource(currentContext.getResources(),R.drawable.widget_defalut);
			}
			remoteViews.setImageViewBitmap(R.id.imageofWidget, bitmap);

			Intent detailsIntent=new Intent(context,SceneryDetailActivity.class);
			// With a cached list, the target entry's record is copied into a SceneryObject and
			// sent both whole and as its id; without one, only defaultSceneryId is sent.
			if(all.size() > 0){
				SceneryBylonlatObject sceneryObj = all.get(currentIndex - 1);
				
				SceneryObject sceneryObject = new SceneryObject();
				sceneryObject.setAddress(sceneryObj.getAddress());
				sceneryObject.setFacePrice(sceneryObj.getFacePrice());
				sceneryObject.setSceneryId(sceneryObj.getSceneryId());
				sceneryObject.setSceneryName(sceneryObj.getSceneryName());
				sceneryObject.setSmallImgPath(sceneryObj.getImgPath());
				sceneryObject.setTcPrice(sceneryObj.getTcPrice());
				
				Bundle bd = new Bundle();
				bd.putSerializable("SceneryObject", sceneryObject);
				bd.putString("sceneryId", sceneryObject.getSceneryId());
				detailsIntent.putExtras(bd);
			}else{
				Bundle bd = new Bundle();
				bd.putString("sceneryId", defaultSceneryId);
				detailsIntent.putExtras(bd);
			}
			
			
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras, so a tap opens the entry drawn last.
			pendingIntent = PendingIntent.getActivity(context, 0,detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
			remoteViews.setOnClickPendingIntent(R.id.WidgetToActivity, pendingIntent);
			Intent UpClick=new Intent(ACTION_WIDGET_UP);
			UpClickIntent = PendingIntent.getBroadcast(context, 0, UpClick, 0);
			Intent DownClick=new Intent(ACTION_WIDGET_DOWN);
			DownClickIntent = PendingIntent.getBroadcast(context, 0, DownClick, 0);
			remoteViews.setOnClickPendingIntent(R.id.widget_up, UpClickIntent);
			remoteViews.setOnClickPendingIntent(R.id.widget_down, DownClickIntent);
			AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context,widget.class), remoteViews);  
			// The index moves only after the redraw, because every step above reads currentIndex -
			// 1.
			currentIndex--;
		}else if(intent.getAction().equals(ACTION_WIDGET_DOWN)){
			// Down checks for an empty list first, so with no data it reloads instead of comparing
			// against size - 1.
			if (listItem.size() == 0) {
				Toast.makeText(context, "重新为您加载数据中...", Toast.LENGTH_SHORT).show();
				getDataAgain();
				return;
			}
			// At the last entry there is nothing to step to; with three entries that is
			// currentIndex 2.
			if(currentIndex==listItem.size()-1)
			{
				Toast.makeText(context, "没有下一条了", Toast.LENGTH_SHORT).show();
				return;
			}
			remoteViews.setTextViewText(R.id.NameofWidget, listItem.get(currentIndex + 1).get("sceneryName"));
			remoteViews.setTextViewText(R.id.LocationofWidget, listItem.get(currentIndex + 1).get("distance"));
			remoteViews.setTextViewText(R.id.PriceofWidget, listItem.get(currentIndex + 1).get("sceneryPrice"));
			Bitmap bitmap = getImage(listItem.get(currentIndex + 1).get("imagePath"));
			if (bitmap == null) {
				bitmap=BitmapFactory.decodeResource(currentContext.getResources(),R.drawable.widget_defalut);
			}
			remoteViews.setImageViewBitmap(R.id.imageofWidget, bitmap);
			Intent detailsIntent=new Intent(context,SceneryDetailActivity.class);
			if(all.size() > 0){
				SceneryBylonlatObject sceneryObj = all.get(currentIndex + 1);
				
				SceneryObject sceneryObject = new SceneryObject();
				sceneryObject.setAddress(sceneryObj.getAddress());
				sceneryObject.setFacePrice(sceneryObj.getFacePrice());
				sceneryObject.setSceneryId(sceneryObj.getSceneryId());
				sceneryObject.setSceneryName(sceneryObj.getSceneryName());
				sceneryObject.setSmallImgPath(sceneryObj.getImgPath());
				sceneryObject.setTcPrice(sceneryObj.getTcPrice());
				
				Bundle bd = new Bundle();
				bd.putSerializable("SceneryObject", sceneryObject);
				bd.putString("sceneryId", sceneryObject.getSceneryId());
				detailsIntent.putExtras(bd);
			}else{
				Bundle bd = new Bundle();
				bd.putString("sceneryId", defaultSceneryId);
				detailsIntent.putExtras(bd);
			}
			
			pendingIntent = PendingIntent.getActivity(context, 0,detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
			remoteViews.setOnClickPendingIntent(R.id.WidgetToActivity, pendingIntent);
			Intent UpClick=new Intent(ACTION_WIDGET_UP);
			UpClickIntent = PendingIntent.getBroadcast(context, 0, UpClick, 0);
			Intent DownClick=new Intent(ACTION_WIDGET_DOWN);
			PendingIntent DownClickIntent = PendingIntent.getBroadcast(context, 0, DownClick, 0);
			remoteViews.setOnClickPendingIntent(R.id.widget_up, UpClickIntent);
			remoteViews.setOnClickPendingIntent(R.id.widget_down, DownClickIntent);
			AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context,widget.class), remoteViews);  
			// Example: three entries and currentIndex 0, so entry 1 is drawn and currentIndex
			// becomes 1.
			currentIndex++;
		}
	}
	
	/**
	 * Starts the periodic refresh and points currentIndex at entry 0. Only the click targets are
	 * set here; the texts and the picture are drawn when setData receives a list.
	 */
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		appWidgetManagerOfMyWidget=appWidgetManager;
		currentContext=context;
		remoteViews=new RemoteViews(currentContext.getPackageName(),R.layout.widget);
		thisWidget = new ComponentName(currentContext, widget.class);
		Log.e("============================================AppWidgetDemo", "onUpdate,Count:"+appWidgetIds.length);
		
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// Runs every 100 * 60 * 1000 = 6,000,000 ms, which is 100 minutes. The first run waits one
		// period: RefreshTask's location lookup requests the list itself, and a run at once would hold
		// the only request slot without a position. Each onUpdate call replaces the earlier Timer.
		timer.scheduleAtFixedRate(new RefreshTask(context,appWidgetManager), 100 * 60 * 1000, 100 * 60 * 1000);
		
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
			Intent detailsIntent=new Intent(context,SceneryDetailActivity.class);
			// Reset before all is read, so the detail intent refers to the first cached record.
			currentIndex = 0;
			if(all.size() > 0){
				SceneryBylonlatObject sceneryObj = all.get(currentIndex);
				
				SceneryObject sceneryObject = new SceneryObject();
				sceneryObject.setAddress(sceneryObj.getAddress());
				sceneryObject.setFacePrice(sceneryObj.getFacePrice());
				sceneryObject.setSceneryId(sceneryObj.getSceneryId());
				sceneryObject.setSceneryName(sceneryObj.getSceneryName());
				sceneryObject.setSmallImgPath(sceneryObj.getImgPath());
				sceneryObject.setTcPrice(sceneryObj.getTcPrice());
				
				Bundle bd = new Bundle();
				bd.putSerializable("SceneryObject", sceneryObject);
				bd.putString("sceneryId", sceneryObject.getSceneryId());
				detailsIntent.putExtras(bd);
			}else{
				Bundle bd = new Bundle();
				bd.putString("sceneryId", defaultSceneryId);
				detailsIntent.putExtras(bd);
			}
			
			
			pendingIntent = PendingIntent.getActivity(context, 0,detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.WidgetToActivity, pendingIntent);
			Intent UpClick = new Intent(ACTION_WIDGET_UP);
			PendingIntent UpClickIntent = PendingIntent.getBroadcast(context, 0, UpClick, 0);
			Intent DownClick = new Intent(ACTION_WIDGET_DOWN);
			PendingIntent DownClickIntent = PendingIntent.getBroadcast(context, 0,DownClick, 0);
			remoteViews.setOnClickPendingIntent(R.id.widget_up,UpClickIntent);
			remoteViews.setOnClickPendingIntent(R.id.widget_down, DownClickIntent);
			appWidgetManagerOfMyWidget.updateAppWidget(new ComponentName(context, widget.class), remoteViews);
	}

	/**
	 * TimerTask bound to this widget instance. Its constructor runs one cell lookup right away on
	 * a separate thread, and that lookup requests the list once it has coordinates.
	 */
	private class RefreshTask extends TimerTask {
		String longitude = "";
		String latitude = "";
		TelephonyManager mTManager;

		public RefreshTask(Context context,AppWidgetManager appWidgetManager) {
			mTManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			new Thread() {
				public void run() {
					try {
						getStationLocation();
					} catch (Exception e) {
					}
				}
			}.start();
		}

		/**
		 * Reads the serving cell, posts it to locationUrl, and on a usable answer stores the
		 * coordinates and requests the list. Any exception ends the method with the coordinates
		 * unchanged and no list request.
		 */
		public void getStationLocation() {
			boolean cdmaMode = false;
			int MCC = 0;
			int MNC = 0;
			int LAC = 0;
			int CID = 0;
			int BID = 0;
			int SID = 0;
			int NID = 0;
			int network_type = mTManager.getNetworkType();
			int phoneType = mTManager.getPhoneType();
			// A GPRS or EDGE network, or a GSM phone, is read as a GSM cell, and CDMA-family
			// networks or a CDMA phone as a CDMA cell; anything else leaves every id at 0 and
			// still sends the request.
			if (network_type == TelephonyManager.NETWORK_TYPE_GPRS
					|| network_type == TelephonyManager.NETWORK_TYPE_EDGE
					|| (phoneType == TelephonyManager.PHONE_TYPE_GSM)) {
				cdmaMode = false;
				GsmCellLocation gcl = (GsmCellLocation) mTManager
						.getCellLocation();
				CID = gcl.getCid();
				LAC = gcl.getLac();
				try {
					// The operator string is the country code followed by the network code:
					// "31026" gives MCC 310 and MNC 26. If either parse fails, MCC becomes 460 and
					// MNC stays 0.
					MCC = Integer.valueOf(mTManager.getNetworkOperator().substring(
							0, 3));
					MNC = Integer.valueOf(mTManager.getNetworkOperator().substring(
							3, 5));
				} catch (Exception e) {
					MCC = 460;
				}
			} else if (network_type == TelephonyManager.NETWORK_TYPE_CDMA
					|| network_type == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| network_type == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| network_type == TelephonyManager.NETWORK_TYPE_1xRTT
					|| (phoneType == TelephonyManager.PHONE_TYPE_CDMA)) {
				cdmaMode = true;
				Class<TelephonyManager> c = TelephonyManager.class;
				try {
					Method getITelephonyMethod = c.getDeclaredMethod(
							"getITelephony", (Class[]) null);
					getITelephonyMethod.setAccessible(true);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
				CdmaCellLocation cdmaLocation = (CdmaCellLocation) mTManager
						.getCellLocation();
				if (cdmaLocation == null) {
					return;
				}
				BID = cdmaLocation.getBaseStationId();
				NID = cdmaLocation.getNetworkId();
				SID = cdmaLocation.getSystemId();
				try {
					MCC = Integer.valueOf(mTManager.getNetworkOperator().substring(0,
							3));
				} catch (Exception e) {
					MCC = 460;
				}
				// CDMA ids travel in the GSM fields: system id as network code, network id as area
				// code, base station id as cell id.
				MNC = SID;
				LAC = NID;
				CID = BID;
			}

			try {
				JSONObject holder = new JSONObject();
				holder.put("version", "1.1.0");
				holder.put("host", "maps.google.com");
				holder.put("request_address", true);
				// A CDMA cell also sends its home codes and the cdma
				// radio type.
				if (cdmaMode) {
					holder.put("home_mobile_country_code", MCC);
					holder.put("home_mobile_network_code", MNC);
					holder.put("radio_type", "cdma");
				}
				// A country code of 460 selects zh_CN as the address language; any other value,
				// including 0, selects en_US.
				if (MCC == 460) {
					holder.put("address_language", "zh_CN");
				} else {
					holder.put("address_language", "en_US");
				}
				JSONArray array = new JSONArray();
				JSONObject data = new JSONObject();
				data.put("cell_id", CID);
				data.put("location_area_code", LAC);
				data.put("mobile_country_code", MCC);
				data.put("mobile_network_code", MNC);
				// These fixed extra values are sent only for a CDMA tower.
				if (cdmaMode) {
					data.put("age", 0);
					data.put("signal_strength", -60);
					data.put("timing_advance", 5555);
				}
				array.put(data);
				holder.put("cell_towers", array);
				DefaultHttpClient client = new DefaultHttpClient();
				HttpPost post = new HttpPost(locationUrl);
				StringEntity se = new StringEntity(holder.toString());
				post.setEntity(se);
				HttpResponse resp = client.execute(post);
				String result = null;
				BufferedReader br = null;
				// Only a 200 reply gets a reader; on any other status the read below throws, and
				// the outer catch ends the method.
				if (resp.getStatusLine().getStatusCode() == 200) {
					br = new BufferedReader(new InputStreamReader(resp.getEntity()
							.getContent()));
				}
				// Lines are joined without separators before the whole body is parsed as JSON.
				StringBuffer sb = new StringBuffer();
				result = br.readLine();
				while (result != null) {
					sb.append(result);
					result = br.readLine();
				}
				br.close();
				client.getConnectionManager().shutdown();
				try {
					// Expects an object whose location member holds latitude and longitude; if a
					// member is missing, JSONException is thrown and nothing is stored.
					JSONObject obj = new JSONObject(sb.toString());
					obj = new JSONObject(obj.get("location").toString());
					String latitude = obj.get("latitude").toString();
					String longitude = obj.get("longitude").toString();
					// Both values must be non-empty before anything is overwritten, so a partial
					// answer keeps the earlier coordinates.
					if (longitude.length() > 0 && latitude.length() > 0) {
						this.longitude = longitude;
						this.latitude = latitude;
						SystemConfig.Latitude = latitude;
						SystemConfig.Longitude = longitude;
						Mylongitude = longitude;
						Mylatitude = latitude;
						getSceneryList();
					}
				} catch (JSONException e) {

				}
			} catch (Exception e) {
			}
		}

		/**
		 * Each tick requests the list with the stored coordinates and does not repeat the cell
		 * lookup.
		 */
		@Override
		public void run() {
			getSceneryList();
		}
	}
	
	
	/**
	 * Builds the by-coordinates request from Mylatitude, Mylongitude and the default radius. It
	 * passes the full generic response type, which the TypeToken subclass keeps at runtime, to the
	 * inherited getData.
	 */
	public void getSceneryList(){
		GetSceneryListBylonlatReqBody sceneryListStr = new GetSceneryListBylonlatReqBody();
		sceneryListStr.setLat(Mylatitude);
		sceneryListStr.setLon(Mylongitude);
		sceneryListStr.setRange(SystemConfig.SceneryDefaultRadius + "");
		Type clazz = 
				new TypeToken<ResponseTObject<GetSceneryListBylonlatResBody>>() {}.getType();
			getData(SystemConfig.strParameter[8],
					sceneryListStr, clazz);
	}

	/**
	 * Acts only on responses keyed by the list entry of SystemConfig.strParameter. If a response
	 * carries no list, getDataAgain starts; if it carries one, both caches are replaced, entry 0
	 * is drawn and currentIndex is reset.
	 */
	public void setData(Object obj, String strParam) {
		super.setData(obj, strParam);
		if(strParam.equals(SystemConfig.strParameter[8][0]))
		{
			ResponseTObject<GetSceneryListBylonlatResBody> de = (ResponseTObject<GetSceneryListBylonlatResBody>) obj;
			if(de != null){
				ResponseTBaseObject<GetSceneryListBylonlatResBody> ba = de.getResponse();
				GetSceneryListBylonlatResBody rb = ba.getBody();
				SceneryListBylonlatObject slObjList = rb.getSceneryList();
				if(slObjList == null){
					getDataAgain();
				}else{
					ArrayList<SceneryBylonlatObject> arrayList = slObjList.getScenery();
					// Both lists are cleared and refilled in the same loop, which keeps their
					// indices aligned.
					all.clear();
					listItem.clear();
					for (SceneryBylonlatObject sceneryObject : arrayList) {
						all.add(sceneryObject);
						HashMap<String, String> map = new HashMap<String, String>();
						
						String name = sceneryObject.getSceneryName();
						String tcprice = sceneryObject.getTcPrice();
						String image = sceneryObject.getImgPath();
						String distance = sceneryObject.getDistance();
						
						// Distance arrives in metres as text and is shown in km to two places,
						// rounded half up: "2345" gives 2.345, shown as 2.35.
						BigDecimal metres = new BigDecimal(distance);
						BigDecimal metresPerKm = new BigDecimal("1000");
						map.put("imagePath", image);
						map.put("sceneryName", name);
						map.put("distance", "距离您"
								+ metres.divide(metresPerKm, 2, BigDecimal.ROUND_HALF_UP)
										.doubleValue() + "公里");
						map.put("sceneryId", sceneryObject.getSceneryId());
						
						// An empty or "0" price shows the 未定 label; other prices are cut to whole
						// units, so "128.6" shows as ¥128.
						if (tcprice.equals("") || tcprice.equals("0")) {
							tcprice = "未定";
						}else{
							tcprice = "¥" + (int)Double.parseDouble(tcprice);
						}
						map.put("sceneryPrice", tcprice);
						
						GeoPoint sceneryPoint = new GeoPoint((int) (Double.parseDouble(sceneryObject.getLat()) * 1E6),
																				(int) (Double.parseDouble(sceneryObject.getLon()) * 1E6));
						
						listItem.add(map);
					}
					
					
					// An empty scenery array draws empty texts and the default picture.
					HashMap<String, String> first = listItem.size() > 0 ? listItem.get(0) : new HashMap<String, String>();
					remoteViews.setTextViewText(R.id.NameofWidget, first.get("sceneryName"));
					remoteViews.setTextViewText(R.id.LocationofWidget, first.get("distance"));
					remoteViews.setTextViewText(R.id.PriceofWidget, first.get("sceneryPrice"));
					
					Bitmap bitmap = getImage(first.get("imagePath"));
					if(bitmap == null){
						bitmap=BitmapFactory.decodeResource(currentContext.getResources(), R.drawable.widget_defalut);
					}
					remoteViews.setImageViewBitmap(R.id.imageofWidget, bitmap);
					
					// Same detail-intent rule as the buttons use, here always for entry 0.
					Intent intent = new Intent(currentContext,SceneryDetailActivity.class);
					if(all.size() > 0){
						SceneryBylonlatObject sceneryObj = all.get(0);
						
						SceneryObject sceneryObject = new SceneryObject();
						sceneryObject.setAddress(sceneryObj.getAddress());
						sceneryObject.setFacePrice(sceneryObj.getFacePrice());
						sceneryObject.setSceneryId(sceneryObj.getSceneryId());
						sceneryObject.setSceneryName(sceneryObj.getSceneryName());
						sceneryObject.setSmallImgPath(sceneryObj.getImgPath());
						sceneryObject.setTcPrice(sceneryObj.getTcPrice());
						
						Bundle bd = new Bundle();
						bd.putSerializable("SceneryObject", sceneryObject);
						bd.putString("sceneryId", sceneryObject.getSceneryId());
						intent.putExtras(bd);
					}else{
						Bundle bd = new Bundle();
						bd.putString("sceneryId", defaultSceneryId);
						intent.putExtras(bd);
					}
					pendingIntent = PendingIntent.getActivity(currentContext, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT);  
					remoteViews.setOnClickPendingIntent(R.id.WidgetToActivity, pendingIntent);
					
					Intent UpClick = new Intent(ACTION_WIDGET_UP);
					UpClickIntent = PendingIntent.getBroadcast(currentContext,0, UpClick, 0);
					Intent DownClick = new Intent(ACTION_WIDGET_DOWN);
					 DownClickIntent = PendingIntent.getBroadcast(currentContext, 0,DownClick, 0);
					remoteViews.setOnClickPendingIntent(R.id.widget_up,UpClickIntent);
					remoteViews.setOnClickPendingIntent(R.id.widget_down,DownClickIntent);
					// Reset to match the entry just drawn, so the next Down press shows entry 1.
					currentIndex = 0;
					appWidgetManagerOfMyWidget.updateAppWidget(thisWidget, remoteViews);
				}
			}
		}
	}

	/**
	 * Downloads and decodes the image at path on the calling thread. Any failure, including a null
	 * or malformed path, is swallowed and yields null.
	 */
	public Bitmap getImage(String path) {
		Bitmap bitmap = null ;
    	try{
	        URL url = new URL(path);
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        conn.setRequestProperty("User-agent", "Mozilla/4.0");             
	        conn.connect(); 
	        InputStream inputStream = conn.getInputStream();
	        bitmap = BitmapFactory.decodeStream(inputStream);
	        inputStream.close();
	        conn.disconnect();
    	}catch(Exception e){
    		
    	}
		return bitmap;
	}
	
	/**
	 * Refreshes the location, then requests the list with the coordinates that result, which may
	 * be the old ones if the lookup failed. Both do network I/O, so they run on a new thread, not
	 * on the receiver's.
	 */
	public void getDataAgain()
	{
		new Thread() {
			public void run() {
				getLocationAgain();
				// The coordinates are read after getLocationAgain returns, so this request uses a
				// lookup that succeeded.
				GetSceneryListBylonlatReqBody sceneryListStr = new GetSceneryListBylonlatReqBody();
				sceneryListStr.setLat(Mylatitude);
				sceneryListStr.setLon(Mylongitude);
				sceneryListStr.setRange(SystemConfig.SceneryDefaultRadius + "");
				Type clazz = 
						new TypeToken<ResponseTObject<GetSceneryListBylonlatResBody>>() {}.getType();
					getData(SystemConfig.strParameter[8],
							sceneryListStr, clazz);
			}
		}.start();
	}
	
	// Resolves the current coordinates from the serving cell tower and stores them.
	public void getLocationAgain()
	{
		// This is the same request as RefreshTask.getStationLocation, except that it only stores the
		// coordinates and does not request the list itself.
		TelephonyManager mTManager = (TelephonyManager) currentContext.getSystemService(Context.TELEPHONY_SERVICE);
		boolean cdmaMode = false;
		int MCC = 0;
		int MNC = 0;
		int LAC = 0;
		int CID = 0;
		int BID = 0;
		int SID = 0;
		int NID = 0;
		int network_type = mTManager.getNetworkType();
		int phoneType = mTManager.getPhoneType();
		if (network_type == TelephonyManager.NETWORK_TYPE_GPRS
				|| network_type == TelephonyManager.NETWORK_TYPE_EDGE
				|| (phoneType == TelephonyManager.PHONE_TYPE_GSM)) {
			cdmaMode = false;
			GsmCellLocation gcl = (GsmCellLocation) mTManager.getCellLocation();
			// Without a serving cell there is nothing to send; as in the CDMA branch below, the
			// method returns early and getDataAgain still sends its request.
			if (gcl == null) {
				return;
			}
			CID = gcl.getCid();
			LAC = gcl.getLac();
			try {
				MCC = Integer.valueOf(mTManager.getNetworkOperator().substring(
						0, 3));
				MNC = Integer.valueOf(mTManager.getNetworkOperator().substring(
						3, 5));
			} catch (Exception e) {
				// As in the task version, a failed parse sets MCC to 460 and leaves MNC at 0.
				MCC = 460;
			}
		} else if (network_type == TelephonyManager.NETWORK_TYPE_CDMA
				|| network_type == TelephonyManager.NETWORK_TYPE_EVDO_0
				|| network_type == TelephonyManager.NETWORK_TYPE_EVDO_A
				|| network_type == TelephonyManager.NETWORK_TYPE_1xRTT
				|| (phoneType == TelephonyManager.PHONE_TYPE_CDMA)) {
			cdmaMode = true;
			Class<TelephonyManager> c = TelephonyManager.class;
			try {
				Method getITelephonyMethod = c.getDeclaredMethod(
						"getITelephony", (Class[]) null);
				getITelephonyMethod.setAccessible(true);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			CdmaCellLocation cdmaLocation = (CdmaCellLocation) mTManager
					.getCellLocation();
			// A CDMA phone with no cell location returns before any request is built.
			if (cdmaLocation == null) {
				return;
			}
			BID = cdmaLocation.getBaseStationId();
			NID = cdmaLocation.getNetworkId();
			SID = cdmaLocation.getSystemId();
			try {
				MCC = Integer.valueOf(mTManager.getNetworkOperator().substring(0,
						3));
			} catch (Exception e) {
				MCC = 460;
			}
			// The same mapping as in the task, so both lookups send identical fields for the same
			// tower.
			MNC = SID;
			LAC = NID;
			CID = BID;
		}

		String longitude = "";
		String latitude = "";
		try {
			JSONObject holder = new JSONObject();
			holder.put("version", "1.1.0");
			holder.put("host", "maps.google.com");
			holder.put("request_address", true);
			if (cdmaMode) {
				holder.put("home_mobile_country_code", MCC);
				holder.put("home_mobile_network_code", MNC);
				holder.put("radio_type", "cdma");
			}
			if (MCC == 460) {
				holder.put("address_language", "zh_CN");
			} else {
				holder.put("address_language", "en_US");
			}
			JSONArray array = new JSONArray();
			JSONObject data = new JSONObject();
			data.put("cell_id", CID);
			data.put("location_area_code", LAC);
			data.put("mobile_country_code", MCC);
			data.put("mobile_network_code", MNC);
			if (cdmaMode) {
				data.put("age", 0);
				data.put("signal_strength", -60);
				data.put("timing_advance", 5555);
			}
			array.put(data);
			holder.put("cell_towers", array);
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(locationUrl);
			StringEntity se = new StringEntity(holder.toString());
			post.setEntity(se);
			HttpResponse resp = client.execute(post);
			String result = null;
			BufferedReader br = null;
			// On any status other than 200 the reader stays null, the read throws, and the outer
			// catch leaves the stored coordinates untouched.
			if (resp.getStatusLine().getStatusCode() == 200) {
				br = new BufferedReader(new InputStreamReader(resp.getEntity()
						.getContent()));
			}
			StringBuffer sb = new StringBuffer();
			result = br.readLine();
			while (result != null) {
				sb.append(result);
				result = br.readLine();
			}
			br.close();
			client.getConnectionManager().shutdown();
			try {
				JSONObject obj = new JSONObject(sb.toString());
				obj = new JSONObject(obj.get("location").toString());
				latitude = obj.get("latitude").toString();
				longitude = obj.get("longitude").toString();
				// The coordinates are written to SystemConfig and to the static fields together,
				// so a later list request sends the same pair that SystemConfig holds.
				if (longitude.length() > 0 && latitude.length() > 0) {
					SystemConfig.Latitude = latitude;
					SystemConfig.Longitude = longitude;
					Mylongitude = longitude;
					Mylatitude = latitude;
				}
			} catch (JSONException e) {

			}
		} catch (Exception e) {
			
		}
	}
}
