/*
 * Stand-in for the Baidu map SDK 1.x MapView: a plain view that keeps its overlays, centre and zoom,
 * places child views at geo points, lets the overlays draw and passes a tap on the map to them
 * (topmost first) as a GeoPoint; it draws no map.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.baidu.platform.comapi.map.MapViewBase;

import java.util.ArrayList;
import java.util.List;

public class MapView extends MapViewBase {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		// the stand-in shows no zoom buttons
	}

	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint in, Point out) {
				return pixelsOf(in.getLatitudeE6(), in.getLongitudeE6(), out);
			}

			public GeoPoint fromPixels(int x, int y) {
				int[] p = pointAt(x, y);
				return new GeoPoint(p[0], p[1]);
			}
		};
	}

	void center(GeoPoint point) {
		moveTo(point.getLatitudeE6(), point.getLongitudeE6());
	}

	/** Levels run from 3 (the country) to 18 (streets). */
	int zoom(int level) {
		zoomTo(Math.max(3, Math.min(18, level)));
		return (int) zoom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a lifted finger counts, taken as a tap at that pixel, and every touch is consumed;
		// a drag never moves the map here, unlike the SDK's MapView, which pans on a drag.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = getProjection().fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected int[] anchorOf(ViewGroup.LayoutParams params) {
		if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
			LayoutParams lp = (LayoutParams) params;
			return new int[] { lp.point.getLatitudeE6(), lp.point.getLongitudeE6(), lp.alignment };
		}
		return null;
	}

	@Override
	protected void drawOverlays(Canvas canvas) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false, getDrawingTime());
		}
	}

	/** A child view's place on the map: the point it is anchored at and how it aligns there. */
	public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
