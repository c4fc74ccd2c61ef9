/*
 * Shows a cancellation screen for a city, with a list of recommended sceneries for that city below
 * it. onCreate reads cityId from the launching intent and requests the list. The response comes
 * back through setDataMore, which inflates one clickable row per scenery. Rows and scenery objects
 * are kept in two lists with matching indexes, so onClick finds the scenery for a tapped row by
 * its position and opens its detail screen. A second button opens the buy screen, and both paths
 * finish this screen.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.Recommand.RecommandSceneryObject;
import com.lanlevel.entity.ReqBody.GetCancelRecommandSceneryReqBody;
import com.lanlevel.entity.ResBody.GetCancelRecommandSceneryResBody;
import com.lanlevel.entity.ResponseTObject;
import com.lanlevel.entity.Scenery.SceneryObject;
import com.lanlevel.entity.base.ResponseTBaseObject;
import com.lanlevel.util.SystemConfig;
import com.lanlevel.util.Tools;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CancelActivity extends MyBaseActivity implements View.OnClickListener
{
	LayoutInflater flater;
	String cityId;
	
	TextView cancel_title_text;
	Button cancel_left_btn;
	
	LinearLayout cancel_another_scenery;
	
	/**
	 * Kept parallel to cObjList: the row at index i shows the scenery at index i, because
	 * setDataMore adds each row in list order.
	 */
	ArrayList<LinearLayout> layoutList = new ArrayList<LinearLayout>();
	ArrayList<RecommandSceneryObject> cObjList = new ArrayList<RecommandSceneryObject>();
	
	Button order_search;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cancel);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_one);
		
		cancel_title_text = (TextView)findViewById(R.id.title_textview);
		cancel_title_text.setText(R.string.cancel_title_tv);
		
		cancel_left_btn = (Button)findViewById(R.id.left_btn);
		cancel_left_btn.setText(R.string.back);
		cancel_left_btn.setOnClickListener(this);
		
		order_search = (Button)findViewById(R.id.order_search);
		order_search.setOnClickListener(this);
		
		cancel_another_scenery = (LinearLayout)findViewById(R.id.cancel_another_scenery);
		flater = LayoutInflater.from(this);
		
		// The launching intent must carry extras, because getExtras() returns null without them
		// and this line then throws.
		cityId = this.getIntent().getExtras().getString("cityId");
		
		GetCancelRecommandList();
	}
	
	public void GetCancelRecommandList()
	{
		GetCancelRecommandSceneryReqBody reqBody = new GetCancelRecommandSceneryReqBody();
		reqBody.setCityId(cityId);
		Type type = new TypeToken<ResponseTObject<GetCancelRecommandSceneryResBody>>() {}.getType();
		
		// loaded without a progress dialog
		getDataNoDialog(SystemConfig.strParameter[13], reqBody, type);
	}
	
	
	public void setDataMore( Object obj, String strParam)
	{
		super.setDataMore(obj, strParam);
		// Only the response to the request sent with strParameter[13] is handled, and it is
		// matched by that entry's first element.
		if (strParam.equals(SystemConfig.strParameter[13][0]))
		{
			ResponseTObject<GetCancelRecommandSceneryResBody> result = (ResponseTObject) obj;
			// A null result adds no rows, so the screen then shows no recommendations.
			if (result != null)
			{
				ResponseTBaseObject<GetCancelRecommandSceneryResBody> response = result.getResponse();
				GetCancelRecommandSceneryResBody body = response.getBody();
				cObjList = body.getSceneryList();
				
				for(RecommandSceneryObject sceneryObject : cObjList){
					
					LinearLayout ll = (LinearLayout)flater.inflate(R.layout.another_scenery_layout, null); 
					// Each row gets this activity as its click listener, which is how onClick can
					// tell a row apart from the two buttons.
					ll.setOnClickListener(this);
					TextView name = (TextView)ll.findViewById(R.id.scenery_name);
					ImageView img = (ImageView)ll.findViewById(R.id.scenery_img);
					
					name.setText(sceneryObject.getSceneryName());
					Tools.setViewImage(img, sceneryObject.getSmallImgPath());
					
					layoutList.add(ll);
					
					cancel_another_scenery.addView(ll);
				}
				
			}
		}
	}
	
	public void onClick(View v) {
		if(v == cancel_left_btn){
			finish();
		}else if(layoutList.contains(v)){
			
			MobclickAgent.onEvent(CancelActivity.this, "36");
			
			int index = layoutList.indexOf(v);
			
			RecommandSceneryObject cObj = cObjList.get(index);
			
			// Only these six fields are copied from the recommendation into the object passed to
			// the detail screen.
			SceneryObject sceneryObj = new SceneryObject();
			sceneryObj.setSceneryId(cObj.getSceneryId());
			sceneryObj.setSceneryName(cObj.getSceneryName());
			sceneryObj.setAddress(cObj.getAddress());
			sceneryObj.setFacePrice(cObj.getFacePrice());
			sceneryObj.setTcPrice(cObj.getTcPrice());
			sceneryObj.setSmallImgPath(cObj.getSmallImgPath());
			
			Bundle bd = new Bundle();
			bd.putSerializable("SceneryObject", sceneryObj);
			bd.putString("sceneryId", sceneryObj.getSceneryId());
			
			Intent it = new Intent();
			it.putExtras(bd);
			it.setClass(CancelActivity.this, SceneryDetailActivity.class);
			startActivity(it);
			// Finishing removes this screen, so going back from the detail screen skips it.
			finish();
			
		}else if(v == order_search){
			
			MobclickAgent.onEvent(CancelActivity.this, "35");
			
			Intent intent = new Intent(CancelActivity.this, MyBuy.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade, R.anim.hold);
			
			finish();
		}
	}
}
