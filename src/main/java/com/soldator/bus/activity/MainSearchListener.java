package com.soldator.bus.activity;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import java.util.ArrayList;

/**
 * Only transit results are handled. The other callbacks do nothing.
 */
final class MainSearchListener implements MKSearchListener {
	final MainActivity activity;

	MainSearchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo res, int error) {
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult iResult, int iError) {
		// 详情页进行显示
		if ((iError == 0) && (iResult != null)) {
			if (iResult.getNumPlan() > 0) {
				this.activity.resultForm.show(iResult, false, null, null);
			} else {
				this.activity.resultForm.show(iResult, false, null, "未查询到路线，请输入正确的地址！");
				this.activity.startNode.pt = null;
				this.activity.endNode.pt = null;
			}
		} else if (iError == 4) {
			// ambiguous address: let the user pick from the suggested places
			ArrayList endPoiList = iResult.getAddrResult().mEndPoiList;
			if ((endPoiList != null) && (endPoiList.size() > 0) && (activity.endNode.pt == null)) {
				//关闭详情窗口
				activity.resultForm.cancel();
				String endString = activity.endEdit.getText().toString().trim();
				activity.addrEndDialog = new AddrSelectDialog(activity, endPoiList, false, endString);
				activity.addrEndDialog.show();
				// If the typed text matches a candidate, it is applied directly and the dialog is
				// closed.
				int endIndex = MainActivity.findPoiIndex(endString, endPoiList);
				if (endIndex >= 0) {
					activity.setAddrEnd(((MKPoiInfo) endPoiList.get(endIndex)).name, endIndex);
					activity.addrEndDialog.cancel();
				}
			}
			ArrayList startPoiList = iResult.getAddrResult().mStartPoiList;
			if ((startPoiList != null) && (startPoiList.size() > 0) && (activity.startNode.pt == null)) {
				activity.resultForm.cancel();
				String startString = activity.startEdit.getText().toString().trim();
				activity.addrBeginDialog = new AddrSelectDialog(activity, startPoiList, true, startString);
				activity.addrBeginDialog.show();
				int startIndex = MainActivity.findPoiIndex(startString, startPoiList);
				if (startIndex >= 0) {
					activity.addrBeginDialog.cancel();
					activity.setAddrBegin(((MKPoiInfo) startPoiList.get(startIndex)).name, startIndex);
				}
			}
		} else if (iError == 100) {
			// Error 100 is handled like a result with no plans.
			this.activity.resultForm.show(iResult, false, null, "未查询到路线，请输入正确的地址！");
			this.activity.startNode.pt = null;
			this.activity.endNode.pt = null;
		} else if ((iError != 2) && (iError != 3)) {
			this.activity.resultForm.show(iResult, false, null, "查询出错了的！");
		} else {
			this.activity.resultForm.show(iResult, false, null, "网络连接异常，请检查网络！");
		}
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}
}
