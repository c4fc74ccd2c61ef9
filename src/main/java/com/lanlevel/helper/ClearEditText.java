/*
 * EditText that shows a clear icon at its right edge while it has text and focus, and empties
 * itself when a touch ends on that icon. Text-change and focus callbacks, both registered on the
 * view itself, decide visibility through setClearIconVisible. The icon's presence in the right
 * drawable slot also serves as the flag that onTouchEvent checks.
 */
package com.lanlevel.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带有删除按钮的EditText组件
 *
 */
public class ClearEditText extends EditText  implements TextWatcher, View.OnFocusChangeListener {
	
	//删除按钮的引用
	private Drawable clearIcon ;
	
	public ClearEditText(Context context){
		this(context, null);
	}
	
	public ClearEditText(Context context, AttributeSet attrs){
		// Passing the platform editTextStyle attribute keeps the default EditText look.
		this(context, attrs, android.R.attr.editTextStyle); 
	}
	
	public ClearEditText(Context context, AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView(){
		//获取EditText的DrawableRight, 第0个为left，1为top，2为right，3为bottom
		clearIcon = this.getCompoundDrawables()[2];
		
		// A right drawable set in the layout is reused as the icon; otherwise a bundled drawable
		// is loaded.
		if (clearIcon == null) {
			clearIcon =  getResources().getDrawable(2130837586);   
		}

		//设置图标的大小
		clearIcon.setBounds(
				0, 0, 
				clearIcon.getIntrinsicWidth(), 
				clearIcon.getIntrinsicHeight());

		// Bounds are set first because setCompoundDrawables draws with the drawable's own bounds.
		// The icon starts hidden until focus or text shows it.
		setClearIconVisible(false);

        //设置焦点变化的监听
        setOnFocusChangeListener(this);

        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable text) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * 当输入框里面的内容发生改变的回调
	 *
	 */
	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		setClearIconVisible(text.length() > 0);
	}

	/**
	 * 焦点变化的时候
	 *
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		}else {
			setClearIconVisible(false);
		}
	}
	
	/**
	 * 当手指离开的时候
	 */
	 @Override
	public boolean onTouchEvent(MotionEvent event) {
		 if (getCompoundDrawables()[2]!= null) {
			if(event.getAction()==MotionEvent.ACTION_UP){
				// A hit is a release inside an icon-wide band just left of the right padding:
				// width 300, padding 10 and icon 40 give 250 < x < 290. Clearing fires
				// onTextChanged with length 0, which hides the icon.
				boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) &&
		                        (event.getX() < ((getWidth() - getPaddingRight())));
				if(isInnerWidth){
					setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置ClearEditText右侧删除图标是否显示
	 *
	 */
	protected void setClearIconVisible(boolean isVisible) {
		// Only the right slot changes; the other three drawables are read back and kept.
		Drawable right = isVisible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
	
}
