/*
 * Shows a scenery's images in a cover flow, starting at a given index. The image list and start
 * position come from the intent extras "imgList" and "position", and the inner adapter serves one
 * image per list entry. For each item, getView builds a new MyImageView, tags it by the cover
 * flow's width and loads its path through Tools.setViewImage. It then sizes the view to fit half
 * the cover flow's width and height at a fixed aspect ratio, and writes that size into CoverFlow's
 * static image size fields. The title bar's back button closes the activity.
 */
package com.lanlevel.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevel.base.CoverFlow;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.entity.Scenery.ImageObject;
import com.lanlevel.myWidget.MyImageView;
import com.lanlevel.util.Tools;

import java.util.ArrayList;

public class LookSceneryImageActivity extends MyBaseActivity implements View.OnClickListener{
    private Button titleLeftBtn;
    private LinearLayout layout;
    private CoverFlow cf;
    private Gallery gallery;
    
    private ArrayList<ImageObject> imgList;
    private String sceneryId="";
    private TextView currentImageTextView;
    /**
     * Index to open on, read from the extras; it stays 0 when there are no extras.
     */
    int position;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.view_scenery_image_layout);
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_one);
        
        titleLeftBtn = (Button)findViewById(R.id.left_btn);
        titleLeftBtn.setText(R.string.back);
        titleLeftBtn.setOnClickListener(this);
        
        TextView titleTextView = (TextView)findViewById(R.id.title_textview);
        titleTextView.setText(R.string.show_image);
        currentImageTextView = (TextView)findViewById(R.id.view_scenery_image_current_image_number_textview);
        
        Bundle bundle = getIntent().getExtras();
        
        if(bundle!=null){
        	imgList= (ArrayList<ImageObject>)bundle.getSerializable("imgList");
        	position = bundle.getInt("position");
        }
        
        cf = (CoverFlow) findViewById(R.id.coverflow);
        // Gallery transitions between items take 1000 milliseconds.
        cf.setAnimationDuration(1000);
     
      
        layout = (LinearLayout) findViewById(R.id.layout);
        
        // The adapter is attached only when the list has at least one image.
        if(imgList.size()>0)
        {
            cf.setAdapter(new ImageAdapter(this));
        }
        
        cf.setSelection(position);
        
        cf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
        });
        
    }

	@Override
	public void onClick(View v) {
		if(v==titleLeftBtn)
		{
			this.finish();
		}
	}
	
	
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		   
		public ImageAdapter(Context c) {
		       mContext = c;
		}
		   
		@Override
		public int getCount() {
		   return imgList.size();
		}
		   
		@Override
		public Object getItem(int position) {
		   // Returns the position itself, not the ImageObject at that position.
		   return position;
		}

		@Override
		public long getItemId(int position) {
		   return position;
		}
		   
		@Override
		public View getView(int position, View convertView, ViewGroup parent) { 
			
			MyImageView imageView = new MyImageView(mContext);
		   // The tag records whether the cover flow is narrower than 200 pixels: 1 if so, 0
		   // otherwise.
		   if(cf.getWidth()<200)
		   {
			   imageView.setTag("1");
		   }else
		   {
			   imageView.setTag("0");
		   }
		   // getCount equals the list size, so the modulo leaves each position unchanged; for
		   // example, position 3 with 5 images stays 3.
		   String path = imgList.get(position % imgList.size()).getImagePath();
		   Tools.setViewImage(imageView, path);
		   // The image's aspect ratio, 838:570 (about 1.47). getImageLayoutParams scales this to fit
		   // the cover flow.
		   int w  = 838;
		   int h = 570;
		   imageView.setLayoutParams(getImageLayoutParams(w,h));
		   imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		   return imageView;
		}
		
		/**
		 * Fits the w:h ratio inside half the cover flow's width and height, filling whichever side
		 * binds. For example, an 800x600 cover flow gives a 400x300 box with ratio 1.33. The image
		 * ratio of 1.47 is wider, so the width stays 400 and the height becomes 400 / 1.47 = 272.
		 */
		private Gallery.LayoutParams getImageLayoutParams(int w , int h){
			int cfw = cf.getWidth() / 2 ;
			int cfh = cf.getHeight() / 2 ;
			
			float fImg = (float) w / h ;
			float fCf = (float) cfw / cfh ;
			
			int neww=cfw , newh=cfh ;
			if(fImg > fCf) {
				newh = (int) (neww / fImg);
			}else{
				neww = (int) (newh * fImg);
			}
			// These static fields are overwritten on every getView call, so they hold the size
			// from the latest call.
			CoverFlow.imageWidth = neww ;
			CoverFlow.imageHeight = newh ;
			return new Gallery.LayoutParams(neww , newh) ;
		}
		
		   /** Returns the size (0.0f to 1.0f) of the views 
		    * depending on the 'offset' to the center. */ 
		   public float getScale(boolean focused, int offset) {
			      // Halves with each step away from the centre: offset 0 gives 1.0, an offset of 1
			      // or -1 gives 0.5, and 2 gives 0.25.
			      return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
			   }

		  

	}
}
