/*
 * Page-indicator view that draws a row of dot bitmaps, one per item, with the dot at selectIndex
 * in the selected image. setTotal sizes the layout params from the dot count, setSelectIndex
 * redraws, and onDraw paints the row on the canvas it is handed.
 */
package com.lanlevel.layouts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ImageIndexUtil extends View{
	
	private Context context;
	private final int dotSpacing = 8; //圆点间距
	private Bitmap selectedBitmap;
	private Bitmap normalBitmap;
	private int total;
	private int selectIndex = 0;
	private int itemWidth;
	private int itemHeight;
	private int measuredWidth;
	private int measuredHeight;
	private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	Paint paint = new Paint();
	private Canvas canvas;
	
	public ImageIndexUtil(Context context) {
		super(context);
		this.context = context;
		loadBitmaps(context);
	}
	
	public ImageIndexUtil(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		this.context = context;
		loadBitmaps(context);
		
	}
	
	private void loadBitmaps(Context context) {
		selectedBitmap = BitmapFactory.decodeResource(context.getResources(), 2130837655);
		normalBitmap = BitmapFactory.decodeResource(context.getResources(), 2130837656);
		// Dot size comes from the normal bitmap only and drives both the dot step and setTotal's
		// sizes.
		itemWidth = normalBitmap.getWidth();
		itemHeight = normalBitmap.getHeight();
		setLayoutParams(layoutParams);
	}

	/**
	 * Runs only from onDraw, because it draws on the canvas field saved there. An index outside
	 * 0..total-1 leaves every dot in the normal image.
	 */
	private void drawDots(int currentlyIndex) {
		for (int i = 0; i < total; i++) {
			if (i == currentlyIndex) {
				// The step is the dot width plus the dotSpacing gap (8 px). With width 10,
				// dot i starts at 18*i. The vertical offset centres the dot in the view height.
				canvas.drawBitmap(selectedBitmap, i * (itemWidth + dotSpacing), (measuredHeight - itemHeight) / 2, paint);
			}else {
				canvas.drawBitmap(normalBitmap, i * (itemWidth + dotSpacing), (measuredHeight - itemHeight) / 2, paint);
			}
		}
	}
	
	public int getSelectIndex(){
		return selectIndex;
	}
	
	public int getTotal(){
		return total;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		measuredWidth = getWidth();
		// The real laid-out height replaces the value setTotal computed, so dots are centred on
		// what is actually shown.
		measuredHeight = getHeight();
		drawDots(selectIndex);
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
		invalidate();
	}
	
	public void setTotal(int total) {
		this.total = total;
		// Gaps fall only between dots: 3 dots 10 wide give 30 + 2*8 = 46. Height is twice a dot's,
		// leaving room to centre it.
		measuredWidth = itemWidth * total + (total - 1) * dotSpacing;
		measuredHeight = 2 * itemHeight;
		layoutParams.width = measuredWidth;
		layoutParams.height = measuredHeight;
		setLayoutParams(layoutParams);
	}
	
}
