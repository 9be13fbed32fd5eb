// Stand-in for the map SDK's route (the SDK is not served by any registry): here a walk from one
// point to another.
package com.baidu.mapapi;

public class MKRoute {
	final GeoPoint start;
	final GeoPoint end;

	MKRoute(GeoPoint start, GeoPoint end) {
		this.start = start;
		this.end = end;
	}

	public int getDistance() {
		return start.distanceTo(end);
	}

	public GeoPoint getStart() {
		return start;
	}
}
