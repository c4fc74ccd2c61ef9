/*
 * Hosts a MyScrollLayout of pages and records the page index the layout reports through
 * OnViewChange. On page index 3 it starts a one-off background thread that waits, opens
 * HomeActivity and finishes this screen.
 */
package com.lanlevel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.helper.MyScrollLayout;
import com.lanlevel.helper.OnViewChangeListener;

/**
 * Intro pager. Reaching page index 3 opens HomeActivity after a short delay and closes this
 * screen.
 */
public class FirstActivity extends MyBaseActivity implements OnViewChangeListener {
	
   private MyScrollLayout mScrollLayout;

   private int count;
   private int currentItem;
   /**
    * Set to false the first time page 3 is reached, so coming back to that page later starts no
    * second thread.
    */
   private boolean homePending = true;
   
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.first);

	initView();
}

private void initView()
{
	
	mScrollLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
	// The child count bounds the positions setcurrentPoint accepts.
	count = mScrollLayout.getChildCount();
	currentItem = 0;	
	mScrollLayout.SetOnViewChangeListener(this);
}//end initView

public void OnViewChange(int position) {
	setcurrentPoint(position);
	if(position==3){
        if (homePending)  
        {  
            new Thread(){  
                public void run() {  
                    try{  
                        // The 1500 ms wait runs off the main thread so the pages stay responsive;
                        // an interrupt skips the switch to HomeActivity.
                        sleep(1500);  
                        Intent intent = new Intent(FirstActivity.this,HomeActivity.class); 
                        FirstActivity.this.startActivity(intent);  
                        FirstActivity.this.finish();  
                    } catch (InterruptedException e){  
                        e.printStackTrace();  
                    }  
                }
            }.start();  
        }  
        homePending = false;  
	}	
	
}//end OnViewChange


/**
 * Ignores positions outside 0 to count-1 and repeats of the current position; otherwise only
 * currentItem changes.
 */
private void setcurrentPoint(int position) {

	if (position < 0 || position > count - 1 || currentItem == position) {
		return;
	}

	currentItem = position;

	
}//end setcurrentPoint

	
}
