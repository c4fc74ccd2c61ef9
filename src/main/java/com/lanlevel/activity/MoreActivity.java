/*
 * Builds the More screen: a custom title bar with a back button, rows that open other screens,
 * dial a number, open the store page or run a Umeng update check, and a grid of recommended apps
 * fetched from the server. Every row and the back button share one click handler, onClick, which
 * tells them apart by comparing the clicked view with the stored references. The update check
 * passes its result to update, which reads a flag from the update log to pick a dialog, a direct
 * download or a toast. getRecommandApp sends the request from onCreate, and setDataMore, given a
 * reply of the matching type, fills the grid and its tap handler.
 */
package com.lanlevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.ReqBody.GetRecommandAppReqBody;
import com.lanlevel.entity.ResBody.GetRecommandAppResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.RecommandAppObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.util.ApiConfig;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @todo 更多
 */
public class MoreActivity extends MyBaseActivity implements View.OnClickListener
{
	/**
	 * Starts empty so it is not null before the reply; setDataMore replaces it with the server
	 * list, and both the grid adapter and the item tap handler then read that same list.
	 */
	private ArrayList<RecommandAppObject> recommandList = new ArrayList<RecommandAppObject>();
	private TextView more_title;
	private Button moretitle_left_btn;
	private GridView more_gridview;
	private RelativeLayout rl_weibo, rl_feedback, rl_about, rl_phone, rl_disclaimer, rl_rate,
			rl_update;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title has to be requested before setContentView, since Android rejects
		// feature requests once content is set; the title layout is applied afterwards with
		// setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.more);

		// 顶部标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_one);
		more_title = (TextView) findViewById(R.id.title_textview);
		more_title.setText(R.string.more);
		moretitle_left_btn = (Button) findViewById(R.id.left_btn);
		moretitle_left_btn.setText(R.string.back);

		rl_weibo = (RelativeLayout) findViewById(R.id.more1);
		rl_feedback = (RelativeLayout) findViewById(R.id.more2);
		rl_about = (RelativeLayout) findViewById(R.id.more3);
		rl_phone = (RelativeLayout) findViewById(R.id.more5);
		rl_disclaimer = (RelativeLayout) findViewById(R.id.more6);
		rl_rate = (RelativeLayout) findViewById(R.id.more7);
		rl_update = (RelativeLayout) findViewById(R.id.more9);

		rl_weibo.setOnClickListener(this);
		rl_feedback.setOnClickListener(this);
		rl_about.setOnClickListener(this);
		rl_phone.setOnClickListener(this);
		rl_disclaimer.setOnClickListener(this);
		rl_rate.setOnClickListener(this);
		rl_update.setOnClickListener(this);
		moretitle_left_btn.setOnClickListener(this);

		more_gridview = (GridView) findViewById(R.id.more_gridView);
		getRecommandApp();
	}

	public void onClick(View v)
	{
		if (v == rl_weibo)
		{
			MobclickAgent.onEvent(this, "37");
			Intent intent = new Intent(this, WeiboActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		else if (v == rl_feedback)
		{
			Intent intent = new Intent(this, FeedbackActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		else if (v == rl_about)
		{
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		else if (v == rl_phone)
		{
			// The dial action only puts the phone_number string into the dialer; the user still
			// has to press call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ getString(R.string.phone_number)));
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		else if (v == rl_disclaimer)
		{
			MobclickAgent.onEvent(this, "48");
			Intent intent = new Intent(this, DisclaimerActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		else if (v == rl_rate)
		{
			MobclickAgent.onEvent(this, "49");
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Points the store at this package's details page; if no app handles market URIs,
				// starting the intent throws and the catch below shows the toast.
				intent.setData(Uri.parse("market://details?id=com.lanlevel.activity"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(intent, 13);
			}
			catch (Exception e)
			{
				Toast.makeText(this, "很抱歉，你还没有安装电子市场应用。", Toast.LENGTH_SHORT).show();
			}
		}
		else if (v == moretitle_left_btn)
		{
			finish();
		}
		else if (v == rl_update)
		{
			// Disabled so repeated taps cannot start overlapping checks; the listener re-enables
			// it after every status, including values the switch does not list.
			rl_update.setClickable(false);
			// Auto popup is off so that update decides what to show, and wifi-only is off so the
			// check also runs on mobile data.
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                @Override
                public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                    switch (updateStatus) {
                    case 0: // has update
                    	update(updateInfo);
                        break;
                    case 1: // has no update
                        Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        break;
                    case 2: // none wifi
                    	update(updateInfo);
                        break;
                    case 3: // time out
                        Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    rl_update.setClickable(true);
                }
            });
            UmengUpdateAgent.update(this);
		}
	}
	
	private void update(UpdateResponse updateInfo)
	{
		// updateLog is read as a message, a dash, then a flag; for example "Bug fixes-N" gives
		// message "Bug fixes" and flag "N". Without a dash the flag stays empty and the method
		// ends at the up-to-date toast.
		String log = updateInfo.updateLog;
		final String url = updateInfo.path;
		String version = updateInfo.version;
		
		String message = "", update = "";
		if(log.contains("-"))
		{
			// split breaks at every dash, so a log such as "a-b-Y" yields "b" as the flag, which
			// matches no branch.
			String[] updates = log.split("-");
			message = updates[0];
			if(updates.length > 1)
				update = updates[1];
		}
		// Y and N both show a dialog naming the new version; only N adds the Later button, so with
		// Y the only choice offered is to update. U skips the dialog and downloads at once.
		if("Y".equals(update) || "N".equals(update))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("检测到最新版本"+version);
			builder.setMessage(message);
			builder.setPositiveButton("立即更新",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int whichButton) {
						downApk(url);
					}
				});
			if("N".equals(update))
			{
				builder.setNegativeButton("以后再说",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
						}
					});
			}
			builder.show();
		}
		else if("U".equals(update))
		{
			downApk(url);
		}
		else
			Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
	}
	
	private void downApk(final String url)
	{
		// An empty path does nothing; otherwise the URL is opened with a view intent, and any
		// exception from parsing or starting it is caught with no message shown.
		if(!"".equals(url))
		{
			try 
			{
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(
						Intent.ACTION_VIEW, uri);
				startActivity(intent);

			} 
			catch (Exception e) 
			{}
		}
	}

	/**
	 * 获取推荐应用
	 */
	public void getRecommandApp()
	{
		GetRecommandAppReqBody req = new GetRecommandAppReqBody();
		// App type "2" and the default ref id go into the request; the TypeToken captures the
		// generic reply type, which a plain class literal cannot express, so Gson can build the
		// nested ResponseTObject.
		req.setAppType("2");
		req.setRefId(ApiConfig.DEFAULT_REF_ID);
		Type type = new TypeToken<ResponseTObject<GetRecommandAppResBody>>()
		{}.getType();

		// Row 25 of strParameter names this call; setDataMore recognizes the reply by the first
		// element of that same row.
		getDataNoDialog(SystemConfig.strParameter[25], req, type);
	}

	/**
	 * 设置推荐应用数据
	 */
	public void setDataMore(Object o, String requestType)
	{
		// Base handling runs first for every reply; only the recommend-app type is processed
		// further here.
		super.setData(o, requestType);

		if (requestType.equals(SystemConfig.strParameter[25][0]))
		{
			@SuppressWarnings("unchecked")
			ResponseTObject<GetRecommandAppResBody> de = (ResponseTObject<GetRecommandAppResBody>) o;
			if (de != null)
			{
				ResponseTBaseObject<GetRecommandAppResBody> r = de.getResponse();
				GetRecommandAppResBody body = r.getBody();
				// The field is replaced rather than cleared, so the adapter created next and the
				// tap handler both use this new list; a tap at position 2 opens the URL of the
				// third app.
				recommandList = body.getAppList();

				more_gridview.setAdapter(new MyAdapter(this, more_gridview, recommandList));

				more_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> v, View view, int position, long id)
					{
						Uri uri = Uri.parse(recommandList.get(position).getAppUrl());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * 推荐应用adapter
	 */
	class MyAdapter extends BaseAdapter
	{
		ArrayList<RecommandAppObject> objList = new ArrayList<RecommandAppObject>();

		public MyAdapter(Activity context, GridView gView, ArrayList<RecommandAppObject> objList)
		{
			this.objList = objList;
		}

		public int getCount()
		{
			return objList.size();
		}

		/**
		 * Returns the position itself rather than the app object; rows are filled by reading
		 * objList directly.
		 */
		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public float getScale(boolean focused, int offset)
		{
			// Halves the scale for each step away from offset 0: offset 0 gives 1, plus or minus 1
			// gives 0.5, plus or minus 3 gives 0.125.
			return Math.max(0, 1.0f / (float) Math.pow(2, Math.abs(offset)));
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated on every call without reusing convertView, then given the
			// app's logo URL through Tools.setViewImage and its name as text.
			View v = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.suggest_gridview_item, null);
			ImageView image = (ImageView) v.findViewById(R.id.suggest_image);
			TextView nametext = (TextView) v.findViewById(R.id.suggest_textview);
			Tools.setViewImage(image, objList.get(position).getAppLogoUrl());
			nametext.setText(objList.get(position).getAppName());
			return v;
		}
	}
}
