/* Stand-in for the Baidu map SDK 1.x MKTransitRoutePlan: a transit trip as bus lines, its metres and seconds. */
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKTransitRoutePlan {
	final ArrayList<MKLine> lines = new ArrayList<MKLine>();
	int distance, time;

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public int getDistance() {
		return distance;
	}

	public int getTime() {
		return time;
	}
}
