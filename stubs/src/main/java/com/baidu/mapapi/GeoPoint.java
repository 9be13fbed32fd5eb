// Stand-in for the map SDK's GeoPoint (the SDK is not served by any registry): degrees times 1e6.
package com.baidu.mapapi;

public class GeoPoint {
	final int latitudeE6;
	final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	/** Metres between two points, on a flat projection around their mean latitude. */
	int distanceTo(GeoPoint other) {
		double dy = Math.toRadians((other.latitudeE6 - latitudeE6) / 1e6);
		double dx = Math.toRadians((other.longitudeE6 - longitudeE6) / 1e6)
				* Math.cos(Math.toRadians((other.latitudeE6 + latitudeE6) / 2e6));
		return (int) Math.round(6371000 * Math.hypot(dx, dy));
	}
}
