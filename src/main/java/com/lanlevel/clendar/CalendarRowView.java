/*
 * Lays out its children as equal-width cells side by side and forwards each cell click to a
 * DayClickListener with that cell's CellTag. CalendarGridView flags its first row as the header,
 * whose cells may be shorter than they are wide. Measurement is skipped when both specs match the
 * last ones measured. cellWidth, set in onMeasure, drives onLayout, so a measure pass must come
 * before layout.
 */
package com.lanlevel.clendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Renders a single week of a month view. */
public class CalendarRowView extends ViewGroup implements View.OnClickListener {
	private boolean headerRow;
	private DayClickListener listener;
	private int cellWidth;
	private int lastWidthSpec;
	private int lastHeightSpec;

	public CalendarRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Every child added gets this row as its click listener, replacing any listener it had.
	 */
	@Override public void addView(View child, int index, LayoutParams params) {
		child.setOnClickListener(this);
		super.addView(child, index, params);
	}

	@Override public void onClick(View view) {
		if (listener != null) {
			// The clicked view's tag is cast to CellTag, so a tag of another type throws
			// ClassCastException.
			listener.onDayClick((CellTag) view.getTag());
		}
	}

	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int height = b - t;
		for (int i = 0, numChildren = getChildCount(); i < numChildren; i++) {
			View child = getChildAt(i);
			// Cell i spans from i times cellWidth; for example, with a cellWidth of 100, the
			// fourth cell (i = 3) covers 300 to 400.
			child.layout(cellWidth * i, 0, cellWidth * (i + 1), height);
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reuse the previous measurement when the specs have not changed
		if (lastWidthSpec == widthMeasureSpec && lastHeightSpec == heightMeasureSpec) {
			setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
			return;
		}

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		// The remainder is discarded; for example, a width of 725 gives 103-pixel cells.
		cellWidth = width / 7;
		int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
		// Cells are square by default, while header cells may be at most as tall as they are wide.
		int cellHeightSpec = cellWidthSpec;
		if (headerRow) {
			cellHeightSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
		}

		int height = 0;
		for (int i = 0, numChildren = getChildCount(); i < numChildren; i++) {
			View child = getChildAt(i);
			child.measure(cellWidthSpec, cellHeightSpec);
			// The row takes the height of its tallest cell.
			if (child.getMeasuredHeight() > height) height = child.getMeasuredHeight();
		}
		setMeasuredDimension(getPaddingLeft() + width + getPaddingRight(),
				getPaddingTop() + height + getPaddingBottom());
		lastWidthSpec = widthMeasureSpec;
		lastHeightSpec = heightMeasureSpec;
	}

	public void setIsHeaderRow(boolean headerRow) {
		this.headerRow = headerRow;
	}

	public void setListener(DayClickListener listener) {
		this.listener = listener;
	}
}
