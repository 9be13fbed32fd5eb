// Stand-in for the map SDK's place (the SDK is not served by any registry).
package com.baidu.mapapi;

public class MKPoiInfo {
	public String name;
	public String address;
	public GeoPoint pt;
}
