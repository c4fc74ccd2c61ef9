/* Stand-in for the Baidu map SDK 2.x Overlay: a layer of a MapView. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

	void draw(Canvas canvas, MapView mapView) {
	}
}
