/* Stand-in for the Baidu map SDK 1.x Projection: converts between geo points and MapView pixels. */
package com.baidu.mapapi;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint in, Point out);

	GeoPoint fromPixels(int x, int y);
}
