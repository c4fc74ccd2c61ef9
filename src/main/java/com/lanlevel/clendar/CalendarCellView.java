/*
 * Provides a TextView cell that adds up to three custom drawable states, for selectable,
 * current-month and today, so state-list drawables can style each date. Each setter stores its
 * flag and calls refreshDrawableState, which makes the view rebuild its state array through
 * onCreateDrawableState. There the flags that are set are merged into the base states.
 */
package com.lanlevel.clendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanlevel.R;

/** Renders a date cell whose drawable state reflects the selectable, current-month and today flags. */
public class CalendarCellView extends TextView {
	/**
	 * All flags start false, so a new cell carries none of the custom states until a setter runs.
	 */
	private boolean selectable = false;
	private boolean currentMonth = false;
	private boolean today = false;

	private static final int[] SELECTABLE_STATE_SET = {R.attr.state_selectable};
	private static final int[] CURRENT_MONTH_STATE_SET = {R.attr.state_current_month};
	private static final int[] TODAY_STATE_SET = {R.attr.state_today};

	public CalendarCellView(Context context) {
		super(context);
	}

	public CalendarCellView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CalendarCellView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override protected int[] onCreateDrawableState(int extraSpace) {
		// Four extra slots are reserved, enough room for the up to three custom states that
		// mergeDrawableStates copies into the free tail of the array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 4);
		if (selectable) {
			mergeDrawableStates(drawableState, SELECTABLE_STATE_SET);
		}
		if (currentMonth) {
			mergeDrawableStates(drawableState, CURRENT_MONTH_STATE_SET);
		}
		if (today) {
			mergeDrawableStates(drawableState, TODAY_STATE_SET);
		}
		return drawableState;
	}

	/** Sets the month activation state. */
	public void setCurrentMonth(boolean currentMonth) {
		this.currentMonth = currentMonth;
		refreshDrawableState();
	}

	/** Sets the selectable activation state. */
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
		refreshDrawableState();
	}

	/** Sets the today activation state. */
	public void setToday(boolean today) {
		this.today = today;
		refreshDrawableState();
	}
}
