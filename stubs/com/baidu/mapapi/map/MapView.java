/*
 * Stand-in for the Baidu map SDK 2.x MapView: a plain view that keeps its overlays, centre and zoom,
 * places child views at geo points and lets the overlays draw while it is not paused;
 * it draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapViewBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches get no handling of their own here, so a drag does not pan the map, unlike the SDK's
 * MapView, which does.
 */
public class MapView extends MapViewBase {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private boolean paused;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		refresh();
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	void center(GeoPoint point) {
		moveTo(point.getLatitudeE6(), point.getLongitudeE6());
	}

	Point toPixels(GeoPoint point) {
		return pixelsOf(point.getLatitudeE6(), point.getLongitudeE6(), null);
	}

	/** Levels run from 3 (the country) to 19 (streets). */
	boolean zoom(float level) {
		zoomTo(Math.max(3, Math.min(19, level)));
		return zoom == level;
	}

	@Override
	protected int[] anchorOf(ViewGroup.LayoutParams params) {
		if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
			LayoutParams lp = (LayoutParams) params;
			return new int[] { lp.point.getLatitudeE6(), lp.point.getLongitudeE6(), lp.align };
		}
		return null;
	}

	@Override
	protected void drawOverlays(Canvas canvas) {
		if (paused) {
			return;
		}
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this);
		}
	}

	/** A child view's place on the map: the point it is anchored at and how it aligns there. */
	public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
