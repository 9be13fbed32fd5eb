// Stand-in for the map SDK's ride on one bus or subway line (the SDK is not served by any registry).
package com.baidu.mapapi;

public class MKLine {
	final String title;
	final int type;
	final MKPoiInfo getOnStop;
	final MKPoiInfo getOffStop;
	final int numViaStops;
	final int distance;

	MKLine(String title, int type, MKPoiInfo getOnStop, MKPoiInfo getOffStop, int numViaStops, int distance) {
		this.title = title;
		this.type = type;
		this.getOnStop = getOnStop;
		this.getOffStop = getOffStop;
		this.numViaStops = numViaStops;
		this.distance = distance;
	}

	public String getTitle() {
		return title;
	}

	/** 0 bus, 1 subway. */
	public int getType() {
		return type;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}

	public int getNumViaStops() {
		return numViaStops;
	}

	public int getDistance() {
		return distance;
	}
}
