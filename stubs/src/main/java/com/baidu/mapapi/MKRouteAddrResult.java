// Stand-in for the map SDK's address part of a route result (the SDK is not served by any
// registry): the candidate places of an ambiguous start or end, null for a side that resolved.
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKRouteAddrResult {
	public ArrayList<MKPoiInfo> mStartPoiList;
	public ArrayList<MKPoiInfo> mEndPoiList;
}
