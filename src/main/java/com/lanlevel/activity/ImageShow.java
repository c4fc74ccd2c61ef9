package com.lanlevel.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.Toast;

import com.lanlevel.base.AsyncImageLoader;
import com.lanlevel.base.MyBaseActivity;
import com.lanlevel.helper.ImageAdapter;

import java.util.ArrayList;

public class ImageShow  extends MyBaseActivity {
	
	Gallery gallery;
	// 图片list
	ArrayList<String> imageList;
	// bitmaps集合
	Bitmap[] bitmaps;
	
	ImageAdapter adapter;
	
	Bitmap bitmap;
	Drawable drawable;
	// 需要显示的位置
	int position;
	int i ;
	int j = 10 ;
	int clickCount = 2 ;
	View myview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageshow);
		
		imageList = getIntent().getExtras().getStringArrayList("imagePath");
		position = getIntent().getExtras().getInt("position");
		// One slot per path. Slots stay null until a load fills them.
		bitmaps = new Bitmap[imageList.size()] ;
		gallery = (Gallery) findViewById(R.id.imageshowGallery);
		gallery.setSpacing(80);
		
		if(imageList.size() <= 0){
			Toast.makeText(getApplicationContext(), "\u00fb\ufffd\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG).show();
			return;
		}
		
		// 加载图片
	
		LoadImageTask loadTask = new LoadImageTask() ;
		loadTask.execute() ;
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// Tells the adapter which item is current so it can show it differently from the
				// others.
				adapter.setSelectItem(position);
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
	}

	public Bitmap drawableToBitmap(Drawable drawable)  

	{  
	     // 加载失败时没有drawable
	     if (drawable == null) {
	         return null;
	     }
	     // Only a BitmapDrawable is accepted here; any other drawable type fails the cast.
	     return ((BitmapDrawable) drawable).getBitmap();
	}
	
	class LoadImageTask extends AsyncTask {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The image at the requested position loads with the others in doInBackground, off the
			// main thread; until then the placeholder image holds its slot, so the adapter never
			// gets a null for the selected position.
			bitmaps[position] = BitmapFactory.decodeResource(getResources(), R.drawable.photo_loading) ;
			adapter = new ImageAdapter(getApplicationContext(), bitmaps);
			gallery.setAdapter(adapter);
			// The gallery opens on the requested position while the images are still loading.
			gallery.setSelection(position) ;
		}
		@Override
		protected Object doInBackground(Object... arg0) {
			if(imageList.size() > 0)
			{
				// Loads every slot, including the requested one, and overwrites the shared
				// drawable field on each pass.
				for ( i = 0; i < imageList.size(); i++) {
					AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
					drawable =  asyncImageLoader.loadImageFromUrl(imageList.get(i).replace("_s90", ""));
					bitmaps[i] = drawableToBitmap(drawable);
					if(drawable == null){
						bitmaps[i] = BitmapFactory.decodeResource(getResources(), R.drawable.photo_loading) ;
					}
				}
			}
			
			
			return true;
		}
		
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Refreshes the gallery from the now-filled array and selects the starting position
			// again.
			adapter.notifyDataSetChanged();
			gallery.setSelection(position) ;
		}

	}
 
}
