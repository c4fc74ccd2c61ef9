/*
 * Stacks calendar rows vertically into a seven-column grid with square cells and draws grid lines
 * over them. The first child added is flagged as the header row and is measured with at most a
 * cell's height. The other rows get exactly one cell's height. Horizontal lines are drawn under
 * every row as it draws, and vertical lines are taken from the cell edges of the second child. The
 * grid therefore needs at least two rows, the second with seven cells.
 */
package com.lanlevel.clendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevel.R;

public class CalendarGridView extends ViewGroup {
	private final Paint linePaint = new Paint();

	public CalendarGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(getResources().getColor(R.color.calendar_bg));
	}

	@Override public void addView(View child, int index, LayoutParams params) {
		// The first child is cast to CalendarRowView, so any other view type added first throws
		// ClassCastException.
		if (getChildCount() == 0) {
			((CalendarRowView) child).setIsHeaderRow(true);
		}
		super.addView(child, index, params);
	}

	@Override protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The vertical lines start at the top of the first week row, so they skip the header, and
		// run to this view's bottom.
		ViewGroup secondChild = (ViewGroup) getChildAt(1);
		int top = secondChild.getTop();
		int bottom = this.getBottom();
		// The grid's own left offset within its parent is added to the first cell's left edge.
		int left = secondChild.getChildAt(0).getLeft() + this.getLeft();
		canvas.drawLine(left, top, left, bottom, linePaint);
		for (int i = 0; i < 7; i++) {
			// Each line sits one pixel inside a cell's right edge; for example, with 100-pixel
			// cells and a left of 0, lines fall at x = 99, 199 and so on up to 699.
			int x = secondChild.getChildAt(i).getRight() + left - 1;
			canvas.drawLine(x, top, x, bottom, linePaint);
		}
	}

	@Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);

		// A line is drawn along the bottom pixel row of every child and stops two pixels short of
		// its right edge.
		int y = child.getBottom() - 1;
		int startX = child.getLeft();
		int stopX = child.getRight();
		canvas.drawLine(startX, y, stopX - 2, y, linePaint);
		return more;
	}

	/**
	 * Rows are stacked from y = 0 at their measured heights, each spanning the left-to-right range
	 * passed in.
	 */
	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int y = 0;
		for (int i = 0, numChildren = getChildCount(); i < numChildren; i++) {
			View child = getChildAt(i);
			int height = child.getMeasuredHeight();
			child.layout(left, y, right, y + height);
			y += height;
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The available width is rounded down to a multiple of seven; for example, 725 gives a
		// cellSize of 103, a row width of 721 and a measured width of 723.
		final int cellSize = MeasureSpec.getSize(widthMeasureSpec) / 7;
		final int width = cellSize * 7;
		final int numChildren = getChildCount();
		int rowWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);

		int height = 0;
		for (int i = 0; i < numChildren; i++) {
			View child = getChildAt(i);
			// Hidden rows add no height.
			if (child.getVisibility() != View.VISIBLE) continue;

			if (i == 0) {
				// The header row may be shorter than a cell
				measureChild(child, rowWidthSpec, MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.AT_MOST));
			} else {
				measureChild(child, rowWidthSpec, cellHeightSpec);
			}
			height += child.getMeasuredHeight();
		}
		setMeasuredDimension(width + 2, height);
	}
}
