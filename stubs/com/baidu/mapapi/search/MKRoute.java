/* Stand-in for the Baidu map SDK 2.x MKRoute: a driving route, its steps, metres and seconds. */
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRoute {
	final ArrayList<MKStep> steps = new ArrayList<MKStep>();
	int distance, time;

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}

	public int getDistance() {
		return distance;
	}

	public int getTime() {
		return time;
	}
}
