/*
 * Stand-in for the Baidu map SDK (1.x and 2.x): the plain view both MapView classes share. It keeps
 * a centre and a zoom level, projects points with Web Mercator (256 pixels per tile), places child
 * views anchored at a geo point and lets the overlays draw; it draws no map.
 */
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class MapViewBase extends FrameLayout {

	protected int centerLatE6, centerLonE6;
	protected float zoom = 12;

	public MapViewBase(Context context) {
		super(context);
	}

	public MapViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** {latE6, lonE6, alignment} of a child placed at a geo point, or null. */
	protected abstract int[] anchorOf(ViewGroup.LayoutParams params);

	protected abstract void drawOverlays(Canvas canvas);

	protected void moveTo(int latE6, int lonE6) {
		centerLatE6 = latE6;
		centerLonE6 = lonE6;
		requestLayout();
		invalidate();
	}

	protected void zoomTo(float level) {
		zoom = level;
		requestLayout();
		invalidate();
	}

	private double worldSize() {
		return 256 * Math.pow(2, zoom);
	}

	private double worldX(int lonE6) {
		return (lonE6 / 1E6 + 180) / 360 * worldSize();
	}

	private double worldY(int latE6) {
		double sin = Math.sin(Math.toRadians(latE6 / 1E6));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
	}

	protected Point pixelsOf(int latE6, int lonE6, Point out) {
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(worldX(lonE6) - worldX(centerLonE6) + getWidth() / 2.0);
		out.y = (int) Math.round(worldY(latE6) - worldY(centerLatE6) + getHeight() / 2.0);
		return out;
	}

	/** {latE6, lonE6} of a pixel of this view. */
	protected int[] pointAt(int x, int y) {
		double wx = worldX(centerLonE6) + x - getWidth() / 2.0;
		double wy = worldY(centerLatE6) + y - getHeight() / 2.0;
		double lon = wx / worldSize() * 360 - 180;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
		return new int[] { (int) Math.round(lat * 1E6), (int) Math.round(lon * 1E6) };
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Point p = new Point();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int[] anchor = anchorOf(child.getLayoutParams());
			if (anchor == null) {
				continue;
			}
			pixelsOf(anchor[0], anchor[1], p);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = p.x, y = p.y;
			switch (anchor[2] & Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.CENTER_HORIZONTAL: x -= w / 2; break;
			case Gravity.RIGHT: x -= w; break;
			}
			switch (anchor[2] & Gravity.VERTICAL_GRAVITY_MASK) {
			case Gravity.CENTER_VERTICAL: y -= h / 2; break;
			case Gravity.BOTTOM: y -= h; break;
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		drawOverlays(canvas);
		super.dispatchDraw(canvas);
	}
}
