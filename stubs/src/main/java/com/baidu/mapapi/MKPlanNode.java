// Stand-in for the map SDK's route end node (the SDK is not served by any registry).
package com.baidu.mapapi;

public class MKPlanNode {
	public String name;
	public GeoPoint pt;
}
