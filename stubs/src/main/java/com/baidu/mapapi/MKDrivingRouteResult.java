// Stand-in for the map SDK's MKDrivingRouteResult (the SDK is not served by any registry): the app only names the type.
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
