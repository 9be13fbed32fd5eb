// Stand-in for the map SDK's map controller (the SDK is not served by any registry): it keeps the
// point the map is centred on.
package com.baidu.mapapi;

public class MapController {
	GeoPoint center;

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
