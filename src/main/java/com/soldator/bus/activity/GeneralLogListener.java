package com.soldator.bus.activity;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

final class GeneralLogListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int iError) {
		Log.d("MyGeneralListener", "onGetNetworkState error is " + iError);
	}

	@Override
	public final void onGetPermissionState(int iError) {
		Log.d("MyGeneralListener", "onGetPermissionState error is " + iError);
	}
}
