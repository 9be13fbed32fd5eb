// Stand-in for the map SDK's transit plan (the SDK is not served by any registry): its rides, and
// its walks in order (to the first stop, between two rides whose stop names differ, to the end).
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKTransitRoutePlan {
	final ArrayList<MKLine> lines = new ArrayList<>();
	final ArrayList<MKRoute> routes = new ArrayList<>();
	int distance;

	void add(MKLine line) {
		lines.add(line);
		distance += line.distance;
	}

	void add(MKRoute route) {
		routes.add(route);
		distance += route.getDistance();
	}

	public int getDistance() {
		return distance;
	}

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public int getNumRoute() {
		return routes.size();
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}
}
