package com.lanlevel.myWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanlevel.activity.R;

/**
 * 面板: a panel at one edge of its parent (app:position top, bottom, left or right); its content
 * runs along that edge.
 */
public class PanelView extends LinearLayout {

	public PanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
		// top 0, bottom 1: a row across the parent; left 2, right 3: a column
		setOrientation(a.getInt(R.styleable.Panel_position, 1) < 2 ? HORIZONTAL : VERTICAL);
		// Returns the TypedArray for reuse; it must not be read after this.
		a.recycle();
	}
}
