/* Stand-in for the Baidu map SDK 1.x MKDrivingRouteResult: the plans a driving search found. */
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKDrivingRouteResult {
	final ArrayList<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
