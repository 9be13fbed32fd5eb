// Stand-in for the map SDK's manager (the SDK is not served by any registry): no map engine or
// server stands behind it, so starting and stopping it only succeed.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}
}
